/*
 * Loads the channel list and shows each channel as a tab page. initView builds a UserBean from the
 * cached user id, a timestamp, the app version and the channel code, signs the same values and
 * asks ChannelViewModel to load the list. The observer on the view model's result turns a 200
 * response into parallel title and PinDaoFragment lists, then binds them to the ViewPager2 and
 * MagicIndicator. The same response sets the search box text, which ProxyClick.search passes on to
 * SearchActivity.
 */
package com.gw.hmjcplaylet.free.ui.fragment.channnel

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.base.bindViewPager
import com.gw.hmjcplaylet.free.base.init
import com.gw.hmjcplaylet.free.databinding.LayoutHomefragmentBinding
import com.gw.hmjcplaylet.free.ui.acitivty.player.SearchActivity
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import me.hgj.jetpackmvvm.ext.parseState
import net.lucode.hackware.magicindicator.MagicIndicator
import java.util.TreeMap

class ChannelFragment : BaseFragment<ChannelViewModel, LayoutHomefragmentBinding>() {

    var index: Int = 0
    /**
     * Holds the last response's hottv name, or an empty string until a response arrives or when
     * hottv is null.
     */
    private var t_name=""

    /**
     * Filled together with nameList, one entry per channel, so both lists always have the same
     * size.
     */
    private var fragments = arrayListOf<Fragment>()
    val nameList = arrayListOf<String>()

    override fun layoutId() = R.layout.layout_homefragment


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()


        // Read once so the bean's nt and the signed "nt" entry carry the same value.
        val timeStamp = DateUtil.cishi
        //参数必须
        val userBean =
            UserBean()

        // Spaces are stripped here and again in the signed map so the two user ids match.
        userBean.userid = CacheUtil.user.replace(" ","")
        userBean.nt = timeStamp
        userBean.ver = AppUtils.getVersionName(mActivity)
        userBean.channel = AppUtils.getChannelCode(mActivity)


        //进行排序
        val params = sortedMapOf<String, String>(
            "userid" to  CacheUtil.user.replace(" ",""),
            "nt" to timeStamp.toString(),
            "ver" to AppUtils.getVersionName(mActivity),
            "channel" to
                    AppUtils.getChannelCode(mActivity)
        )
        // sortedMapOf orders keys alphabetically (channel, nt, userid, ver) before they are handed
        // to key_sort.
        val signature = AppUtils.key_sort(TreeMap(params))
        userBean.signature = signature

        //获取分类列表
        mViewModel.getListData(userBean)


    }
    override fun createObserver() {
        mViewModel.result.observe(this) { data ->
            parseState(data, { data1 ->
                if (data1.code == 200) {
                    // Names and fragments are refilled in the same order, so tab i's title matches
                    // page i.
                    nameList.clear()
                    fragments.clear()
                    // The !! on data and channel_name throws if the response omits either.
                    for (i in data1.data!!.indices) {
                        nameList.add(data1.data!![i].channel_name!!)
                        fragments.add(PinDaoFragment.newInstance(data1.data!![i].id))

                    }
                    requireView().findViewById<ViewPager2>(R.id.view_pager).init(this, fragments)
                    requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
                        .bindViewPager(requireView().findViewById<ViewPager2>(R.id.view_pager), nameList)
                    // Keeps one page on each side of the current one alive.
                    requireView().findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit=1

                    t_name= data1.hottv?.tv_name ?: ""

                    requireView().findViewById<TextView>(R.id.tv_search).text=t_name
                } else if (data1.code==402){
                    // Only requests a token; this observer does not reload the list afterwards.
                    HttpUtils.getToken(mActivity)
                }
            }, {

            })
        }
    }
    override fun onResume() {
        super.onResume()
        CacheUtil.setIsPlayGg(false)
    }
    inner class ProxyClick {
        /**
         * Sends t_name, which is empty if no response has set it yet.
         */
        fun search (){
            var intent = Intent(mActivity, SearchActivity::class.java)
            intent.putExtra("searchContent",t_name)
            startActivity(intent)


        }


    }

}
