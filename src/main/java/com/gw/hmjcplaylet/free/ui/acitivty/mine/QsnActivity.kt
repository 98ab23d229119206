/*
 * Shows whether the mode flag in CacheUtil.qsn is on, and sends the user to turn it on or off.
 * Turning it on requires the agreement box to be ticked, then starts QsnLockActivity. Turning it
 * off starts ColseQsnActivity. The screen registers with EventBus in initView and unregisters in
 * onDestroy. In between, onEventMainThread updates both the stored flag and the labels when the
 * "mimachenggong" or "mimaguganbi" string arrives, so the result of the password screens appears
 * here without reopening this screen.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityQsnBinding
import com.gw.hmjcplaylet.free.ui.acitivty.welcome.EmptyViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QsnActivity : BaseActivity<EmptyViewModel, ActivityQsnBinding>(),
    View.OnClickListener {
    /**
     * Agreement state is kept here, toggled in onClick rather than read back from the CheckBox,
     * and starts false.
     */
    private var mFlag = false
    private var lastClickTime = 0L
    override fun layoutId(): Int = R.layout.activity_qsn
    private var isqsn = false


    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        findViewById<TextView>(R.id.tv_middle_title).text = "青少年模式"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        // The guard avoids a second register call, which EventBus rejects with an exception for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<CheckBox>(R.id.totalCheck).setOnClickListener(this)
        findViewById<TextView>(R.id.totalCheck_yhxy).setOnClickListener(this)
        findViewById<TextView>(R.id.go_hp).setOnClickListener(this)
        // Read once to pick the initial labels and agreement row visibility; onClick reads
        // CacheUtil.qsn again because the event handler may have changed it since.
        isqsn = CacheUtil.qsn
        if (isqsn) {
            findViewById<TextView>(R.id.text_ds).text = "青少年模式已开启"
            findViewById<TextView>(R.id.go_hp).text = "关闭青少年模式"
            findViewById<LinearLayout>(R.id.lin_xieyi).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.text_ds).text = "青少年模式未开启"
            findViewById<TextView>(R.id.go_hp).text = "开启青少年模式"
            findViewById<LinearLayout>(R.id.lin_xieyi).visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.totalCheck -> {
                // CompoundButton toggles itself before the click listener runs, so writing mFlag
                // back sets the same value the tap produced and keeps the flag and the box in
                // step.
                mFlag = !mFlag
                findViewById<CheckBox>(R.id.totalCheck).isChecked = mFlag
            }
            R.id.go_hp -> {
                isqsn = CacheUtil.qsn
                if (!isqsn) {
                    if (!mFlag) {
                        AppUtils.Toast("请同意勾选")
                    } else {
                        startActivity(Intent(this, QsnLockActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, ColseQsnActivity::class.java))
                }
            }
            R.id.totalCheck_yhxy -> {
                // 设置两次点击按钮之间的点击间隔不能少于1500毫秒
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    lastClickTime = System.currentTimeMillis()
                    Intent(this, PrivacyPolicyActivity::class.java).apply {
                        putExtra("type", "3")
                    }.run {
                        startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread. QrQsnLockActivity posts
     * from a click handler on the main thread, which lets these view updates run. Strings other
     * than the two matched here are ignored.
     */
    @Subscribe
    fun onEventMainThread(event: String) {
        try {
            if (event == "mimachenggong") {
                CacheUtil.SetQsn(true)
                findViewById<TextView>(R.id.text_ds).text = "青少年模式已开启"
                findViewById<TextView>(R.id.go_hp).text = "关闭青少年模式"
                findViewById<LinearLayout>(R.id.lin_xieyi).visibility = View.GONE
                AppUtils.Toast("青少年模式已开启")
            } else if (event == "mimaguganbi") {
                CacheUtil.SetQsn(false)
                findViewById<TextView>(R.id.text_ds).text = "青少年模式未开启"
                findViewById<TextView>(R.id.go_hp).text = "开启青少年模式"
                findViewById<LinearLayout>(R.id.lin_xieyi).visibility = View.VISIBLE
                AppUtils.Toast("青少年模式已关闭")
            }
        } catch (e: Exception) {

        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register in initView; without it EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * In milliseconds, compared against differences of System.currentTimeMillis().
         */
        private const val FAST_CLICK_DELAY_TIME = 1500//设置点击时间间隔

    }

    override fun createObserver() {
    }

    override fun onResume() {
        super.onResume()

        CacheUtil.setIsPlayGg(false)
    }
}
