/*
 * Drives the "mine" tab: it shows the user header, opens the account, settings and info screens,
 * and sends the logout request. Each onResume reads the login state from CacheUtil. If the user is
 * logged in, it sends a signed user-info request through MineViewModel. The observers set up in
 * createObserver then fill in the header from that result. The logout request reports back through
 * a second observer, which resets the header to its logged-out look and stores the new user id and
 * token. Both requests carry a signature built from a TreeMap of the same fields the request bean
 * holds.
 */
package com.gw.hmjcplaylet.free.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.FragmentMineBinding
import com.gw.hmjcplaylet.free.ui.acitivty.login.LoginHomeActivity
import com.gw.hmjcplaylet.free.ui.acitivty.mine.AboutActivity
import com.gw.hmjcplaylet.free.ui.acitivty.mine.FeedbackActivity
import com.gw.hmjcplaylet.free.ui.acitivty.mine.LogOffActivity
import com.gw.hmjcplaylet.free.ui.acitivty.mine.QsnActivity
import com.gw.hmjcplaylet.free.ui.acitivty.mine.RecentlyListenedActivity
import com.gw.hmjcplaylet.free.ui.acitivty.mine.SettingsActivity
import com.gw.hmjcplaylet.free.ui.beans.requestbean.TcUserBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import com.gw.hmjcplaylet.free.utils.AppOpenHelper
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.HttpUtils
import kotlinx.android.synthetic.main.fragment_mine.*
import java.util.TreeMap

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    override fun layoutId(): Int = R.layout.fragment_mine


    /**
     * Binds the view model and a ProxyClick instance to the layout, so the layout's click handlers
     * call ProxyClick methods. The questionnaire dialog appears only on the first open of a day,
     * as AppOpenHelper judges it, and only while CacheUtil.qsn is not true.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        var swbool: Boolean = CacheUtil.qsn
        if (AppOpenHelper.isFirstOpenToday(mActivity) && swbool != true) {
            // The date is saved before the dialog is shown, so later calls on the same day fail
            // the first-open check and skip the dialog.
            AppOpenHelper.saveFirstOpenDate(mActivity)
            DialogUtils.showqsnDialog(mActivity,
                fun(_: View) {
                    val intent = Intent(mActivity, QsnActivity::class.java)
                    this.startActivity(intent)
                },false)
        }
    }

    /**
     * Runs every time the fragment comes back to the front, so the header picks up login or logout
     * done on other screens, such as LoginHomeActivity.
     */
    override fun onResume() {
        super.onResume()
        //进入页面重置播放广告状态
        CacheUtil.setIsPlayGg(false)
        // Logged out: shows the default avatar and the "tap to log in" text, and hides the ID,
        // intro and the two account rows.
        if (!CacheUtil.isLogin) {
            imageView.setActualImageResource(R.mipmap.img_mine_head)
            tv_nickname.text = "点击登录"
            tv_ID.visibility = View.GONE
            tv_jianjie.visibility = View.GONE
            re_zxdl.visibility = View.GONE
            re_tcdl.visibility = View.GONE
        } else {
            var userbean = UserBean()
            var nt = DateUtil.getCishi()
            // Spaces are stripped from CacheUtil.user here and again in the signature map, so the
            // signed userid equals the one sent.
            userbean.userid = CacheUtil.user.replace(" ", "")
            userbean.nt = nt
            userbean.ver = AppUtils.getVersionName(mActivity)
            userbean.channel = AppUtils.getChannelCode(mActivity)
            //生成签名
            val treeMap = TreeMap(mapOf(
                "userid" to CacheUtil.user.replace(" ", ""),
                "nt" to nt.toString(),
                "ver" to AppUtils.getVersionName(mActivity),
                "channel" to AppUtils.getChannelCode(mActivity)
            ))
            // TreeMap sorts its keys, so key_sort always receives them in the order channel, nt,
            // userid, ver, whatever order mapOf used; nt goes in as its string form. The !! throws
            // if key_sort returns null.
            userbean.signature = AppUtils.key_sort(treeMap)!!
            mViewModel.getUserInfo(userbean)
            // The rows become visible at once, before any response arrives; the observer fills in
            // their text later.
            tv_ID.visibility = View.VISIBLE
            tv_jianjie.visibility = View.VISIBLE
            re_zxdl.visibility = View.VISIBLE
            re_tcdl.visibility = View.VISIBLE

        }
    }

    /**
     * Both observers use this fragment as the lifecycle owner. Each parseState error callback is
     * empty, so a failed request leaves the header as it was.
     */
    override fun createObserver() {
        mViewModel.loginResult3.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Code 200 updates the header, 402 calls HttpUtils.getToken, and any other code
                // shows msg as a toast when msg is not null.
                if (it.code == 200) {
                    // The cached nickname changes only when the server sends one; it.data!! throws
                    // if data is null.
                    if(it.data!!.user_nickname!=null)
                        CacheUtil.nickName = it.data!!.user_nickname!!
                    if (!TextUtils.isEmpty(CacheUtil.user)) {
                        tv_jianjie.text = CacheUtil.user
                    } else {
                        tv_jianjie.text = ""
                    }
                    // If the cached nickname is empty, the raw user value is shown as the nickname
                    // instead.
                    if (!TextUtils.isEmpty(CacheUtil.nickName)) {
                        tv_nickname.text =CacheUtil.nickName
                    } else {
                        tv_nickname.text = CacheUtil.user
                    }
                }
                else if(it.code == 402){
                    HttpUtils.getToken(mActivity)
                }
                else {
                    it.msg?.let { it1 -> AppUtils.Toast(it1) }
                }
            }, {

            })
        })


        // On a 200 result, this resets the header exactly like the logged-out branch of onResume
        // and clears the login flag. It stores userid and token only when each is non-null, so a
        // missing field keeps the old cached value.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (it.code == 200) {
                    imageView.setActualImageResource(R.mipmap.img_mine_head)
                    tv_nickname.text = "点击登录"
                    tv_ID.visibility = View.GONE
                    tv_jianjie.visibility = View.GONE
                    re_zxdl.visibility = View.GONE
                    re_tcdl.visibility = View.GONE
                    CacheUtil.setIsLogin(false)
                    //登出成功后获取游客id
                    if (it.data!!.userid != null) {
                        CacheUtil.setUserId(it.data!!.userid!!)
                    }
                    if (it.data!!.token != null) {
                        CacheUtil.token = it.data!!.token!!
                    }
                }
                else if(it.code == 402){
                    HttpUtils.getToken(mActivity)
                }
                else {
                    it.msg?.let { it1 -> AppUtils.Toast(it1) }
                }
            }, {

            })
        })
    }


    // 定义点击事件
    inner class ProxyClick {
        //设置
        fun setting() {
            this@MineFragment.startActivity(
                Intent(
                    mActivity,
                    SettingsActivity::class.java
                )
            )
        }
        //退出登录
        fun tuichudenglu() {
            // Asks for confirmation first; the request is built only inside the confirm callback.
            DialogUtils.showDownloadedDialog(
                mActivity,
                "确认退出当前账号吗？",
                "",
                "确定",
                "再想想",
                fun(_: View) {
                    // Same fields as the user-info request plus auid from CacheUtil.unionid, which
                    // also goes into the signature map. Sorted, the keys run auid, channel, nt,
                    // userid, ver.
                    var tcUserBean = TcUserBean()
                    var nt = DateUtil.getCishi()
                    tcUserBean.userid = CacheUtil.user.replace(" ", "")
                    tcUserBean.auid = CacheUtil.unionid
                    tcUserBean.nt = nt
                    tcUserBean.ver = AppUtils.getVersionName(mActivity)
                    tcUserBean.channel = AppUtils.getChannelCode(mActivity)
                    //生成签名
                    val treeMap = TreeMap(mapOf(
                        "userid" to CacheUtil.user.replace(" ", ""),
                        "nt" to nt.toString(),
                        "ver" to AppUtils.getVersionName(mActivity),
                        "channel" to AppUtils.getChannelCode(mActivity),
                        "auid" to CacheUtil.unionid
                    ))
                    tcUserBean.signature = AppUtils.key_sort(treeMap)!!
                    // The header is not reset here; that happens only in the loginResult observer
                    // once a 200 response arrives.
                    mViewModel.TuichuInfo(tcUserBean)
                },
                fun(_: View){

                },
                true,
            )

        }
        //账号注销
        fun zhuxiao() {
            this@MineFragment.startActivity(
                Intent(
                    activity,
                    LogOffActivity::class.java
                )
            )
        }

        /**
         * 关于我们
         */
        fun xiaoxi() {
            this@MineFragment.startActivity(
                Intent(
                    activity,
                    AboutActivity::class.java
                )
            )
        }

        /**
         * 意见反馈
         */
        fun feedbank() {
            this@MineFragment.startActivity(
                Intent(
                    activity,
                    FeedbackActivity::class.java
                )
            )
        }

        fun ziliao() {
            // Opens the login screen only when logged out; when logged in, the tap does nothing.
            if (!CacheUtil.isLogin) {
                this@MineFragment.startActivity(
                    Intent(
                        mActivity,
                        LoginHomeActivity::class.java
                    )
                )
            }
        }

        fun downloads() {

            // Opens the same QsnActivity as the daily questionnaire dialog, with no date or login
            // check.
            this@MineFragment.startActivity(
                Intent(
                    activity,
                    QsnActivity::class.java
                )
            )
        }

        fun qianbao() {
            // Same rule as ziliao: it leads to login only when logged out.
            if (!CacheUtil.isLogin) {
                this@MineFragment.startActivity(
                    Intent(
                        mActivity,
                        LoginHomeActivity::class.java
                    )
                )
            }
        }

        fun shangdian() {
            // Same rule as ziliao and qianbao.
            if (!CacheUtil.isLogin) {
                this@MineFragment.startActivity(
                    Intent(
                        mActivity,
                        LoginHomeActivity::class.java
                    )
                )
            }

        }
        /**
         * 最近收听
         */
        fun zuijinshouting() {
            // Opens RecentlyListenedActivity without checking the login state.
            this@MineFragment.startActivity(
                Intent(
                    activity,
                    RecentlyListenedActivity::class.java
                )
            )
        }



    }

}
