/*
 * Account deletion screen that shows the stored phone number masked and keeps the delete button
 * disabled through a 60-second countdown started in initView. After the countdown, tapping delete
 * opens a confirmation dialog, and confirming sends a signed UserBean through zhuXiaoInfo. On code
 * 200 the loginResult observer marks the user as logged out, swaps the top layout for the bottom
 * one and stores any returned token and user id. Code 402 requests a token, and other codes show
 * the server message.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityLogOffBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel.LogOffViewModel
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.HttpUtils
import kotlinx.android.synthetic.main.activity_log_off.*
import java.util.TreeMap

/**
 * 账号注销
 */
class LogOffActivity : BaseActivity<LogOffViewModel, ActivityLogOffBinding>(),
    View.OnClickListener {
    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    private val COUNTDOWN_TIME: Long = 60000 // 60秒
    override fun layoutId(): Int {
        return R.layout.activity_log_off
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        tv_middle_title.text = "注销账号"
        iv_left_back.setOnClickListener { finish() }
        val photoMiddle = CacheUtil.photoMiddle
        // Assumes photoMiddle has at least 7 characters: "12345678901" becomes "123****8901".
        val substring: String = photoMiddle.substring(0, 3)
        val substring1: String = photoMiddle.substring(7)
        val xj: String = substring + "****" + substring1
        phone.setText(xj)
        submitBtn.setOnClickListener(this)
        quitBtn.setOnClickListener(this)
        // The button stays disabled until onFinish. The first tick changes its drawable to
        // anniu2_90.
        submitBtn.setEnabled(false)
        submitBtn.setText("注销账户")
        submitBtn.background = getResources().getDrawable(R.drawable.anniu_90)
        countDownTimer = object : CountDownTimer(COUNTDOWN_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms remaining shows as "59s".
                val mill = millisUntilFinished / 1000
                submitBtn.text = "注销账户(" + mill + "s)"
                submitBtn.background = getResources().getDrawable(R.drawable.anniu2_90)
            }

            override fun onFinish() {
                submitBtn.text = "注销账户"
                submitBtn.background = getResources().getDrawable(R.drawable.anniu_90)
                // This is the only place the button is enabled.
                submitBtn.setEnabled(true)
            }
        }
        countDownTimer?.start()
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer {
            parseState(it, {
                when (it.code) {
                    200 -> {
                        CacheUtil.setIsLogin(false)
                        top_xml.visibility = View.GONE
                        bottom_xml.visibility = View.VISIBLE
                        // The token and user id are stored only when the response data contains
                        // them.
                        it.data?.token?.let { it1 -> CacheUtil.token = it1 }
                        it.data?.userid?.let { it1 -> CacheUtil.setUserId(it1.toString()) }
                    }

                    402 -> {
                        HttpUtils.getToken(this)
                    }

                    else -> {
                        // A null msg shows no toast.
                        it.msg?.let { it1 -> AppUtils.Toast(it1) }
                    }
                }
            }, { errmsg -> AppUtils.Toast("注销失败") })
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitBtn -> {
                // The first lambda runs on confirm. The second, for the other choice, does
                // nothing.
                DialogUtils.showDownloadedDialog(
                    this, "确认注销吗？", "账号注销后不可恢复，请谨慎操作",
                    "确定", "再想想",
                    {
                        var userBean = UserBean()
                        val cishi = DateUtil.getCishi()
                        // Here the bean's userid has spaces removed, the same as the signed value.
                        userBean.userid = CacheUtil.user.replace(" ", "")
                        userBean.nt = cishi
                        userBean.ver = AppUtils.getVersionName(this)
                        userBean.channel = AppUtils.getChannelCode(this)
                        val params: Map<String, String> = mapOf(
                            "userid" to CacheUtil.user.replace(" ", ""),
                            "nt" to cishi.toString(),
                            "ver" to AppUtils.getVersionName(this),
                            "channel" to AppUtils.getChannelCode(this)
                        )
                        // The keys reach key_sort in ascending order: channel, nt, userid, ver.
                        val treeMap: TreeMap<String, String> = TreeMap(params)
                        userBean.signature = AppUtils.key_sort(treeMap)
                        mViewModel.zhuXiaoInfo(userBean)
                    },
                    {

                    }, true
                )
            }

            R.id.quitBtn -> {
                // Finishes this activity and the activities below it in the task that share its
                // affinity.
                finishAffinity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CacheUtil.setIsPlayGg(false)
    }

    override fun onDestroy() {
        // Cancelling before destruction stops later ticks from writing to submitBtn once the
        // activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
