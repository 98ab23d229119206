/*
 * Shows a launch screen with an animated loading image, asks for privacy consent on first launch,
 * and then forwards to the main screen, sometimes after a cold-start splash ad. initView reads the
 * stored consent flag. If consent was given earlier, it calls setInit, which checks the cached ad
 * config and either loads a splash ad through TTAdManager or schedules goToMainActivity. If
 * consent is not yet given, accepting the dialog only starts the SDK and a token request; the
 * screen then waits for a "token-ad-Success" string on EventBus, and onEventMainThread repeats the
 * ad decision and also routes by the user's open_page. The activity registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.welcome

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityWelcomeBinding
import com.gw.hmjcplaylet.free.dialog.PrivacyPolicyDialog
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AdConfigSuc
import com.gw.hmjcplaylet.free.ui.main.MainActivity
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.TTAdManager
import me.hgj.jetpackmvvm.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelcomeActivity : BaseActivity<WelcomeViewModel, ActivityWelcomeBinding>() {
    /**
     * Holds CacheUtil.firstInstall, which is true once the privacy dialog has been accepted. Ads
     * are only considered while it is true.
     */
    private var isFristOpen = false

    /**
     * Set to true when a splash ad's dismiss callback runs, just before this screen navigates
     * away.
     */
    var isLoading = false

    override fun layoutId() = R.layout.activity_welcome

    /**
     * Unregistering here pairs with the registration in initView, so a late token event cannot
     * reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so the guard matters when
        // initView runs again on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        AppUtils.addChenJinShi(this, true)
        // firstInstall is written true on accept and false on cancel, so true means consent was
        // already given.
        isFristOpen = CacheUtil.firstInstall
        // The GIF stays up as a loading placeholder until a splash ad is shown or the screen
        // finishes.
        Glide.with(this).asGif().load(R.raw.img_jzloding).into(mDatabind.imgStart)
        if (!isFristOpen) {
            val dialog = PrivacyPolicyDialog(this)
            dialog.show()
            // The accept path does not call setInit. After it, only the token event handler moves
            // the screen forward.
            dialog.setOnDialogClickListener {
                CacheUtil.firstInstall = true
                MyApplication.instance.initSdk()
                HttpUtils.getToken(MyApplication.instance.applicationContext, true, true)
                isFristOpen = true
                dialog.dismiss()
                // The loading image is shown while the token request and the event are pending.
                mDatabind.imgStart.visibility = View.VISIBLE
            }
            // Cancel stores false and closes the screen, so the dialog appears again on the next
            // launch.
            dialog.setOnDialogCanleClickListener {
                CacheUtil.firstInstall = false
                isFristOpen = false
                dialog.dismiss()
                finish()
            }
        } else {
            setInit()

        }
    }

    /**
     * The splash ad is tried only when the config has an open_cold entry whose switch is not 0 and
     * whose ad_id is usable. For example, switch=1 with ad_id "123" loads the ad, while switch=0
     * or a missing config goes to goToMainActivity. Here the main screen opens with no open_page
     * routing.
     */
    fun setInit() {
        val adConfg: AdConfigSuc? = CacheUtil.getAdConfg()
        LogUtils.debugInfo("TAG", ">>>>>>>>>>111111111 ")
        mDatabind.imgStart.visibility = View.VISIBLE
        if (isFristOpen) {
            if (adConfg != null && adConfg.data != null && adConfg.data!!.open_cold != null
                && !(adConfg.data!!.open_cold!!.switch == 0)
            ) {
                // A null id, an empty id and the literal string "null" all skip the splash and go
                // straight to MainActivity.
                if (adConfg.data!!.open_cold!!.ad_id == null || TextUtils.isEmpty(adConfg.data!!.open_cold!!.ad_id)
                    || adConfg.data!!.open_cold!!.ad_id == "null"
                ) {
                    goToMainActivity(true)
                } else {
                    LogUtils.debugInfo("TAG", ">>>>>>>>>>22222222 ")
                    // The window's root view is the container handed to the ad manager, so the
                    // splash covers the whole window.
                    val vroot =
                        this@WelcomeActivity.window.decorView.rootView as ViewGroup
                    // The start time is kept so dismiss can log how long the ad took from load to
                    // close.
                    var currentTime = System.currentTimeMillis()
                    TTAdManager.loadSplashAd(
                        this@WelcomeActivity,
                        adConfg.data!!.open_cold!!.ad_id!!,
                        vroot,
                        3000,
                        false,
                        object : TTAdManager.PlayerListener {
                            override fun onSplashAdShow(splashAd: CSJSplashAd?) {

                                // The GIF is hidden once the ad is visible, so it does not show
                                // through the splash.
                                mDatabind.imgStart.visibility = View.GONE
                                LogUtils.debugInfo("TAG", ">>>>>>>>>>3333333 ")
                            }

                            // After the ad closes, MainActivity opens without extras. Unlike the
                            // event handler, this path ignores open_page.
                            override fun dismiss(vode: Int, splashAd: CSJSplashAd?) {
                                isLoading = true
                                var currentTimeEnd = System.currentTimeMillis()
                                LogUtils.debugInfo(">>>>>>>>>加载开屏广告时间>>>>" + (currentTimeEnd - currentTime))

                                val intent = Intent(
                                    this@WelcomeActivity,
                                    MainActivity::class.java
                                )

                                this@WelcomeActivity.startActivity(intent)
                                overridePendingTransition(
                                    android.R.anim.fade_in, android.R.anim.fade_out
                                )
                                // The mediation manager is destroyed only when both it and the ad
                                // object exist, releasing the ad before this screen finishes.
                                if (splashAd != null && splashAd.mediationManager != null) {
                                    splashAd!!.mediationManager!!.destroy()
                                }
                                finish()

                            }

                            override fun adClick(splashAd: CSJSplashAd?) {

                            }

                        })

                    // This log runs as soon as the load call returns, before any listener
                    // callback.
                    LogUtils.debugInfo("TAG", ">>>>>>>>>>333333 ")
                }
            } else goToMainActivity(true)

        } else goToMainActivity(true)
    }

    /**
     * The delay is 3000 ms only when delaya is true and consent is still missing, otherwise 1200
     * ms. Callers in this class all pass true, and setInit runs after consent, so a typical call
     * waits 1200 ms. Handler() binds to the calling thread's looper, here the main thread.
     */
    private fun goToMainActivity(delaya: Boolean) {
        val intent =
            Intent(this, MainActivity::class.java)

        if (delaya && !isFristOpen) {
            Handler().postDelayed({
                startActivity(intent)
                overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
                finish()
            }, 3000)
        } else {

            Handler().postDelayed({
                startActivity(intent)
                overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
                finish()
            }, 1200)
        }
    }

    /**
     * No LiveData is observed. Navigation is driven by callbacks and the EventBus event.
     */
    override fun createObserver() {

    }

    /**
     * Every String posted on the default bus arrives here on the main thread, but only
     * "token-ad-Success" triggers navigation. The work runs 1200 ms later and makes the same ad
     * decision as setInit, but every route to the main screen here honours open_page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(body: String) {
        if (body.equals("token-ad-Success")) {
            Handler().postDelayed({
                // The ad config is read inside the delayed runnable, so it reflects the cache 1200
                // ms after the event rather than at event time.
                val adConfg: AdConfigSuc? = CacheUtil.getAdConfg()
                LogUtils.debugInfo("TAG", ">>>>>>>>>>9999999 ")
                // Without consent, the ad is skipped and the user goes straight to open_page
                // routing.
                if (isFristOpen) {
                    if (adConfg != null && adConfg.data != null && adConfg.data!!.open_cold != null
                        && !(adConfg.data!!.open_cold!!.switch == 0)
                    ) {
                        if (adConfg.data!!.open_cold!!.ad_id == null || TextUtils.isEmpty(adConfg.data!!.open_cold!!.ad_id)
                            || adConfg.data!!.open_cold!!.ad_id == "null"
                        ) {
                            // This branch is reached when the ad is enabled but has no usable id,
                            // so navigation happens at once with no splash.
                            LogUtils.debugInfo("TAG", ">>>>>>>>>>bbbbbb ")
                            val suc = CacheUtil.getUserBean()
                            val open_page = suc?.data?.open_page
                            val intent = Intent(this, MainActivity::class.java)
                            // open_page picks the start tab, or opens the player on top of the main page
                            when (open_page) {
                                // open_page 1 opens the main screen on tab index 3 and then starts
                                // PlayerActivity with the stored tv_id, series and type 3.
                                // Starting MainActivity first leaves it beneath the player in the
                                // back stack.
                                1 -> {
                                    val intent2 = Intent(this, PlayerActivity::class.java)
                                    intent2.putExtra("bookId", suc?.data?.tv_id)
                                    intent2.putExtra("series", suc?.data?.series)
                                    intent2.putExtra("type", 3)
                                    intent.putExtra("currentItem", 3)
                                    startActivity(intent)
                                    startActivity(intent2)
                                }

                                // open_page 2 selects currentItem 0.
                                2 -> {
                                    intent.putExtra("currentItem", 0)
                                    startActivity(intent)
                                }

                                // open_page 3 selects currentItem 2, so the mapping is not
                                // one-to-one. A null user bean or any other value starts
                                // MainActivity with no currentItem extra.
                                3 -> {
                                    intent.putExtra("currentItem", 2)
                                    startActivity(intent)
                                }

                                else -> startActivity(intent)
                            }
                            // The fade applies to the activity start just made, replacing the
                            // default transition.
                            overridePendingTransition(
                                android.R.anim.fade_in, android.R.anim.fade_out
                            )
                            // Finishing removes the welcome screen, so Back from the main screen
                            // does not return to it.
                            finish()

                        } else {
                            // An enabled ad with a real id loads the same way as in setInit, with
                            // the same container and arguments.
                            LogUtils.debugInfo("TAG", ">>>>>>>>>>ccccccc ")
                            val vroot =
                                this@WelcomeActivity.window.decorView.rootView as ViewGroup
                            var currentTime = System.currentTimeMillis()
                            TTAdManager.loadSplashAd(
                                this@WelcomeActivity,
                                adConfg.data!!.open_cold!!.ad_id!!,
                                vroot,
                                3000,
                                false,
                                object : TTAdManager.PlayerListener {
                                    override fun onSplashAdShow(splashAd: CSJSplashAd?) {

                                        mDatabind.imgStart.visibility = View.GONE
                                        LogUtils.debugInfo("TAG", ">>>>>>>>>>3333333 ")
                                    }

                                    // Here the mediation manager is destroyed before routing, and
                                    // navigation follows the same open_page mapping as the no-ad
                                    // branches.
                                    override fun dismiss(vode: Int, splashAd: CSJSplashAd?) {
                                        isLoading = true
                                        if (splashAd != null && splashAd.mediationManager != null) {
                                            splashAd!!.mediationManager!!.destroy()
                                        }
                                        val suc = CacheUtil.getUserBean()
                                        val open_page = suc?.data?.open_page
                                        val intent =
                                            Intent(this@WelcomeActivity, MainActivity::class.java)
                                        when (open_page) {
                                            1 -> {
                                                val intent2 = Intent(
                                                    this@WelcomeActivity,
                                                    PlayerActivity::class.java
                                                )
                                                intent2.putExtra("bookId", suc?.data?.tv_id)
                                                intent2.putExtra("series", suc?.data?.series)
                                                intent2.putExtra("type", 3)
                                                intent.putExtra("currentItem", 3)
                                                this@WelcomeActivity.startActivity(intent)
                                                this@WelcomeActivity.startActivity(intent2)
                                            }

                                            2 -> {
                                                intent.putExtra("currentItem", 0)
                                                this@WelcomeActivity.startActivity(intent)
                                            }

                                            3 -> {
                                                intent.putExtra("currentItem", 2)
                                                this@WelcomeActivity.startActivity(intent)
                                            }

                                            else -> this@WelcomeActivity.startActivity(intent)
                                        }
                                        overridePendingTransition(
                                            android.R.anim.fade_in,
                                            android.R.anim.fade_out
                                        )

                                        finish()
                                        // The elapsed time is measured after navigation and
                                        // finish, so it includes the routing work.
                                        var currentTimeEnd = System.currentTimeMillis()
                                        LogUtils.debugInfo(">>>>>>>>>加载开屏广告时间>>>>" + (currentTimeEnd - currentTime))
                                    }

                                    override fun adClick(splashAd: CSJSplashAd?) {

                                    }

                                })

                            LogUtils.debugInfo("TAG", ">>>>>>>>>>333333 ")
                        }
                    } else {
                        // This branch runs when the config is missing or the switch is 0, and it
                        // routes by open_page without any ad.
                        LogUtils.debugInfo("TAG", ">>>>>>>>>>aaaaaaa ")
                        val suc = CacheUtil.getUserBean()
                        val open_page = suc?.data?.open_page
                        val intent = Intent(this, MainActivity::class.java)
                        when (open_page) {
                            1 -> {
                                val intent2 = Intent(this, PlayerActivity::class.java)
                                intent2.putExtra("bookId", suc?.data?.tv_id)
                                intent2.putExtra("series", suc?.data?.series)
                                intent2.putExtra("type", 3)
                                intent.putExtra("currentItem", 3)
                                startActivity(intent)
                                startActivity(intent2)

                            }

                            2 -> {
                                intent.putExtra("currentItem", 0)
                                startActivity(intent)
                            }

                            3 -> {
                                intent.putExtra("currentItem", 2)
                                startActivity(intent)
                            }

                            else -> startActivity(intent)
                        }
                        overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                        finish()

                    }

                } else {
                    // Without consent, the same open_page routing runs without any ad.
                    LogUtils.debugInfo("TAG", ">>>>>>>>>>aaaaaaa ")
                    val suc = CacheUtil.getUserBean()
                    val open_page = suc?.data?.open_page
                    val intent = Intent(this, MainActivity::class.java)
                    when (open_page) {
                        1 -> {
                            val intent2 = Intent(this, PlayerActivity::class.java)
                            intent2.putExtra("bookId", suc?.data?.tv_id)
                            intent2.putExtra("series", suc?.data?.series)
                            intent2.putExtra("type", 3)
                            intent.putExtra("currentItem", 3)
                            startActivity(intent)
                            startActivity(intent2)
                        }

                        2 -> {
                            intent.putExtra("currentItem", 0)
                            startActivity(intent)
                        }

                        3 -> {
                            intent.putExtra("currentItem", 2)
                            startActivity(intent)
                        }

                        else -> startActivity(intent)
                    }
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    finish()

                }
            }, 1200)

        }
    }

}
