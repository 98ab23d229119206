package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityAboutBinding
import com.gw.hmjcplaylet.free.ui.acitivty.DevSettingActivity
import com.gw.hmjcplaylet.free.ui.acitivty.welcome.EmptyViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil

class AboutActivity : BaseActivity<EmptyViewModel, ActivityAboutBinding>() {
    /**
     * Number of logo taps in the current fast streak; openDevMod resets it to 0 after any tap that
     * comes 400 ms or more after the previous one.
     */
    private var count = 0
    override fun createObserver() {

    }

    inner class ProxyClick() {

        fun yhxy() {
            // yhxy and yszc share lastClickTime, so tapping one link and then the other within
            // 1500 ms ignores the second tap.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            val intent = Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
            // The only difference from yszc is this "type" value, "2" here and "1" there.
            intent.putExtra("type", "2")
            startActivity(intent)
        }

        fun yszc() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            val intent = Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }

    }

    /**
     * Starts at 0, so the first link tap always gets past the 1500 ms check.
     */
    private var lastClickTime: Long = 0
    private val FAST_CLICK_DELAY_TIME = 1500 // 快速点击的判断时长

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,true)
        findViewById<TextView>(R.id.tv_middle_title).text = "关于我们"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        // Gives the layout binding a ProxyClick so the layout can call yhxy and yszc.
        mDatabind.click = ProxyClick()
        if (AppUtils.getChannelCode(this)=="xiaomi"){
            findViewById<TextView>(R.id.company).text = "甲方示例公司"
            findViewById<TextView>(R.id.cont).text = "Copyright@2024 Example Alpha All Rights Reserved"
        }else{
            findViewById<TextView>(R.id.company).text = "乙方示例公司"
            findViewById<TextView>(R.id.cont).text = "Copyright@2024 Example Beta All Rights Reserved"
        }

        findViewById<TextView>(R.id.tv_verCode).text = AppUtils.getVersionName(this)+" "+AppUtils.getChannelCode(this)
        mDatabind.devModeLayout.setOnClickListener {
            startActivity(Intent(this, DevSettingActivity::class.java))
        }

        mDatabind.logoLayout.setOnClickListener {
            openDevMod()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_about
    }
    /**
     * The developer layout is set here rather than only in initView, so its visibility follows
     * CacheUtil.dev each time the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        CacheUtil.setIsPlayGg(false)
        if(CacheUtil.dev){
            mDatabind.devModeLayout.visibility = View.VISIBLE
        }else{
            mDatabind.devModeLayout.visibility = View.GONE
        }
    }

    /**
     * Kept apart from lastClickTime and measured with SystemClock.uptimeMillis, so the logo streak
     * and the link guard do not affect each other.
     */
    private var mLastClickTime: Long = 0

    /**
     * 连续快速点击的最小间隔 (ms)
     */
    private val CLICK_INTERVAL: Long = 400

    /**
     * Worked trace: the first tap finds a large gap from 0 and sets count to 0. Each later tap
     * under 400 ms adds one, so the eleventh quick tap in a row brings count to 10 and turns
     * developer mode on. Further quick taps push count past 10 and do not repeat that step.
     */
    private fun openDevMod() {
        // Once developer mode is on, every logo tap shows this toast, whatever the gap between
        // taps.
        if (CacheUtil.dev) {
            ToastUtils.showShort("已进入开发者模式")
        }
        val currentTime = SystemClock.uptimeMillis()
        // 这次点击和上次点击的间隔
        val timeInterval = currentTime - mLastClickTime
        mLastClickTime = currentTime
        if (timeInterval < CLICK_INTERVAL) {
            // 小于 CLICK_INTERVAL ms 视为连续快速点击
            count += 1
            if (count == 10) {
                CacheUtil.dev = true
                mDatabind.devModeLayout.visibility = View.VISIBLE
                ToastUtils.showShort("已进入开发者模式")
            }
        } else {
            // 大于 CLICK_INTERVAL ms 视为正常点击，重置click次数
            count = 0
        }
    }
}
