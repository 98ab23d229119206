/*
 * Sets up process-wide state at startup and watches every activity to drive ad display. onCreate
 * stores the singleton, initializes MMKV under filesDir/mmkv, enqueues the AppWork background job,
 * initializes Fresco, registers the lifecycle callbacks and then starts the ad and analytics SDKs,
 * which only happens when CacheUtil.firstInstall is true. The callbacks count started activities
 * to detect moving between background and foreground. On a return to the foreground they request a
 * hot ad load with the time spent away. They also add a popup view over known ad SDK activities
 * once after PlayerActivity resumes.
 */
package com.gw.hmjcplaylet.free

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.facebook.drawee.backends.pipeline.Fresco
import com.gw.hmjcplaylet.free.base.AppWork
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.acitivty.welcome.WelcomeActivity
import com.gw.hmjcplaylet.free.ui.main.MainActivity
import com.gw.hmjcplaylet.free.utils.AdUtils
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.TTAdManager
import com.gw.hmjcplaylet.free.utils.UmInitConfig
import com.kwad.sdk.api.proxy.BaseProxyActivity
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity
import com.qq.e.ads.PortraitADActivity
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import me.hgj.jetpackmvvm.util.LogUtils

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must be set before afterInit, because startBoot passes it to WorkManager and AppWork
        // reads MyApplication.instance; reading the lateinit earlier would throw.
        instance = this
        // Runs ahead of afterInit and initSdk so every later startup step can already use MMKV.
        MMKV.initialize(filesDir.absolutePath + "/mmkv")
        afterInit()
        Fresco.initialize(this)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        initSdk()
    }


    class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Started minus stopped activities; zero means no activity of the app is visible.
         */
        private var activityReferences = 0
        /**
         * Set by the activity being stopped and cleared at the end of each onActivityStarted, so a
         * rotation's stop/start pair is not treated as leaving and returning.
         */
        private var isActivityChangingConfigurations = false

        private var isInBackground = false // 记录是否在后台
        private var lastBackgroundTime: Long = 0 // 记录最后一次进入后台的时间

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogUtils.debugInfo(">>>>>>>onActivityCreated>" + activity.localClassName)
            // A MainActivity recreated by a configuration change is created while the flag from
            // its stop is still true, so rotating does not open the insert ad again.
            if (activity is MainActivity && !isActivityChangingConfigurations) {
                //打开首页
                AdUtils.openInsertAd(activity, isHot = false, isPreLoad = false)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityStarted>" + activity.localClassName + ", TTAdManager.isLoadAd=" + TTAdManager.isLoadAd())
            ++activityReferences
            // Example: the last activity stops (count 1→0) and the app is marked as in the
            // background; when it starts again (0→1) this branch runs. During a rotation the stop
            // sets the flag, so neither transition is recorded.
            if (activityReferences == 1 && !isActivityChangingConfigurations) {
                // 应用进入前台
                if (isInBackground) { // 判断是否从后台返回

                    // 首先，获取当前的时间
                    val currentTime = System.currentTimeMillis()
                    // time is the gap since the last pause, e.g. paused at 10,000 ms and started
                    // at 70,000 ms gives 60,000; the load is skipped on WelcomeActivity or while
                    // TTAdManager.isLoadAd() is true.
                    if (activity !is WelcomeActivity && !TTAdManager.isLoadAd()) {
                        AdUtils.loadAd(activity, isHot = true, time = currentTime - lastBackgroundTime)
                        LogUtils.debugInfo(">>>>>>>onActivityStarted>loadAd")
                    }
                }
                isInBackground = false
            }
            isActivityChangingConfigurations = false
        }

        override fun onActivityResumed(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityResumed>" + activity.localClassName)

            // The flag is armed by PlayerActivity and consumed by the first matching ad activity
            // resumed afterwards, so the popup is added at most once per arming.
            if (activity is PlayerActivity) AdUtils.showAdFloting = true
            if (activity is BaseProxyActivity
                || activity is com.kwad.sdk.api.proxy.BaseProxyActivity
                || activity is Stub_Standard_Portrait_Activity
                || activity is KsRewardVideoActivity
                || activity is PortraitADActivity
            ) {
                if (AdUtils.showAdFloting) {
                    // Inflated with no parent and added straight onto the decor view, on top of
                    // the ad activity's own content.
                    val view: View = LayoutInflater.from(activity).inflate(R.layout.popup_img, null)
                    val activityRootView: View = activity.window.decorView.rootView
                    (activityRootView as ViewGroup).addView(view)
                    AdUtils.showAdFloting = false
                    LogUtils.debugInfo(">>>>>>>onActivityResumed>showAdFloting")

                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityPaused>" + activity.localClassName)
            // Updated on every pause, not only when the app leaves, so the value used on return is
            // the time of the most recent pause.
            lastBackgroundTime = System.currentTimeMillis() // 记录最后一次进入后台的时间
        }

        override fun onActivityStopped(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityStopped>" + activity.localClassName)
            isActivityChangingConfigurations = activity.isChangingConfigurations
            // Decrement happens before the test; a stop caused by a configuration change never
            // marks the app as in the background.
            if (--activityReferences == 0 && !isActivityChangingConfigurations) {
                // 应用进入后台
                isInBackground = true

            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            LogUtils.debugInfo(">>>>>>>onActivitySaveInstanceState>" + activity.localClassName)
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityDestroyed>" + activity.localClassName)

        }


    }

    companion object {

        /**
         * Assigned in onCreate; any access before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    fun initSdk() {
        // When firstInstall is false, neither the ad SDK nor the Umeng SDK is initialized;
        // BaseActivity uses the same check before calling MobclickAgent.
        if (CacheUtil.firstInstall) {

            //初始化穿山甲
            TTAdManager.init(this)
            //初始化友盟
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppUtils.getChannelCode(this))
            UMConfigure.setLogEnabled(true)
            UmInitConfig().UMinit(this@MyApplication.applicationContext)


        }
    }

    private fun afterInit() {
        startBoot()
    }

    private fun startBoot() {
        //交给 AppWork 在后台执行启动任务
        val startApp = OneTimeWorkRequest.Builder(AppWork::class.java).build()
        // The local val is not in scope in its own initializer, so the argument is the companion's
        // MyApplication.instance.
        val instance = WorkManager.getInstance(instance)
        instance.enqueue(startApp)
    }

}
