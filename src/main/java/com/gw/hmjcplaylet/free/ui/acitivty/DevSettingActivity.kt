/*
 * Developer screen that shows the cached user JSON, the cached ad config JSON and build details:
 * version name and code, request host and channel code. Opening it sets CacheUtil.dev to false.
 * Each of its two buttons writes a different base address to CacheUtil.url, then finishes and
 * removes every task of the app and ends the process.
 */
package com.gw.hmjcplaylet.free.ui.acitivty

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.net.RequestAddress
import com.gw.hmjcplaylet.free.databinding.ActivityDevSettingBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel.SettingViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil

class DevSettingActivity : BaseActivity<SettingViewModel, ActivityDevSettingBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_dev_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<TextView>(R.id.tv_middle_title).text = "开发者模式"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { view -> finish() }
        mDatabind.title.text = String.format("User : %s", CacheUtil.userJson + ")")
        mDatabind.adTv.text = String.format("Ad : %s", CacheUtil.getAdConfgJson() + ")")
        mDatabind.info.text =
            "apk : VERSION_NAME:${AppUtils.getVersionName(this)},VERSION_CODE:${AppUtils.getVersionCode(this)},HOST:${RequestAddress.HOST},ChannelCode:${
                AppUtils.getChannelCode(this)
            }"
        // This runs on every entry to the screen, before any button is pressed.
        CacheUtil.dev = false
            mDatabind.switchtestUrl.setOnClickListener {
                CacheUtil.url = "http://api.dev.backend.example"
                val am =
                    MyApplication.instance.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val appTaskList = am.appTasks
                // appTasks lists only this app's own tasks. finishAndRemoveTask also drops each
                // one from the recents list before System.exit(0) stops the process.
                for (appTask in appTaskList) {
                    appTask.finishAndRemoveTask()
                }
                System.exit(0)
            }
            // This handler is identical to the one above except for the address it writes.
            mDatabind.switchUrl.setOnClickListener {
                CacheUtil.url = "http://api.backend.example"
                val am =
                    MyApplication.instance.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val appTaskList = am.appTasks
                for (appTask in appTaskList) {
                    appTask.finishAndRemoveTask()
                }
                System.exit(0)
            }
    }

    override fun createObserver() {
    }

}
