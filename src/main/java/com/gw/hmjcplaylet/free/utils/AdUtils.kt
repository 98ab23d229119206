/*
 * Decides which start-up ad to show from the cached ad config: a hot-start splash ad, or a
 * full-screen interstitial. loadAd tries the splash first and falls back to openInsertAd when the
 * splash is switched off or has no id. After a splash is dismissed, loadAd also calls
 * openInsertAd. openInsertAd collects the non-empty ad ids for the cold or hot case and has
 * TTAdManager preload each one. loadInsertAd then shows the preloaded ads.
 */
package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AdConfigSuc
import me.hgj.jetpackmvvm.util.LogUtils

object AdUtils {
    /**
     * Reset to false by loadInsertAd and loadAd before an ad is shown.
     */
    var showAdFloting = false

    fun openInsertAd(activity: Activity, isHot: Boolean, isPreLoad: Boolean) {
        // The given isHot and isPreLoad are passed on, with time=3000 ms.
        openInsertAd(activity, isHot, isPreLoad, 3000) //加载全屏
    }

    /**
     * time is the time spent in the background, in milliseconds, and is only checked on the hot
     * path.
     */
    fun openInsertAd(
        activity: Activity,
        isHot: Boolean,
        isPreLoad: Boolean,
        time: Long
    ) {
        val adConfg = CacheUtil.getAdConfg()
        val list = ArrayList<String>()
        if (!isHot) { //插屏屏冷启动
            // A missing config or section returns silently. A null switch passes the next check
            // and counts as on.
            if (null == adConfg || null == adConfg.data || null == adConfg.data!!.insert_cold) {
                return
            }
            if (adConfg.data != null && adConfg.data!!.insert_cold != null && adConfg.data!!.insert_cold!!.switch != null && adConfg.data!!.insert_cold!!.switch == 0) { //开关为0时不加载
                return
            }
            // Ids are kept in the order ad_id, ad_id_1, ad_id_2 and empty ones are skipped, so the
            // list holds zero to three entries.
            if (!TextUtils.isEmpty(adConfg.data!!.insert_cold!!.ad_id)) list.add(adConfg.data!!.insert_cold!!.ad_id.toString())
            if (!TextUtils.isEmpty(adConfg.data!!.insert_cold!!.ad_id_1)) list.add(adConfg.data!!.insert_cold!!.ad_id_1.toString())
            if (!TextUtils.isEmpty(adConfg.data!!.insert_cold!!.ad_id_2)) list.add(adConfg.data!!.insert_cold!!.ad_id_2.toString())
        } else { //插屏热启动
            if (null == adConfg || null == adConfg.data || null == adConfg.data!!.insert_hot) {
                return
            }
            if (adConfg.data != null && adConfg.data!!.insert_hot != null && adConfg.data!!.insert_hot!!.switch != null && adConfg.data!!.insert_hot!!.switch == 0) { //开关为0时不加载
                return
            }
            //热启动需在后台停留超过interval秒才加载全屏广告
            val cold_interval = adConfg.data!!.insert_hot?.interval!! * 1000
            LogUtils.debugInfo(">>>>>>>onActivityStarted>后台热启动时间=" + cold_interval + ",停留后台总时间" + time)
            // interval is in seconds and is scaled to milliseconds. For example, interval 5 gives
            // 5000, so a time of 3000 returns and 6000 goes on.
            if (time < cold_interval) {
                return
            }
            if (!TextUtils.isEmpty(adConfg.data!!.insert_hot!!.ad_id)) list.add(adConfg.data!!.insert_hot!!.ad_id.toString())
            if (!TextUtils.isEmpty(adConfg.data!!.insert_hot!!.ad_id_1)) list.add(adConfg.data!!.insert_hot!!.ad_id_1.toString())
            if (!TextUtils.isEmpty(adConfg.data!!.insert_hot!!.ad_id_2)) list.add(adConfg.data!!.insert_hot!!.ad_id_2.toString())
        }
        // With no ids this returns before destroying any video that was already preloaded.
        if (list.size == 0) {
            return
        }
        TTAdManager.destoryFullScreenVideo(); //销毁之前来自预加载的全屏视频, 再进行预加载
        // Each id is passed with its position i and the whole list.
        for (i in 0 until list.size) {
            TTAdManager.preloadFullScreenVideoAd(
                activity,
                list[i], i, list, isHot
            );
        }
    }

    /**
     * 广告弹出
     * */
    fun loadInsertAd(activity: Activity, cpColdArray: List<String>, isHot: Boolean) {
        showAdFloting = false
        // The hot or cold flag is stored in the cache before the show call.
        CacheUtil.setIsCpRq(isHot)
        TTAdManager.preShowInterstitialFullAd(
            activity, cpColdArray, isHot,
            object : TTAdManager.PlayerListener {
                override fun dismiss(vode: Int, csjSplashAd: CSJSplashAd?) {
                    TTAdManager.destoryFullScreenVideo()
                }
            })
    }

    /**
     * 开屏广告
     * */
    fun loadAd(activity: Activity, isHot: Boolean, time: Long) {
        val adConfg = CacheUtil.getAdConfg()
        // A switch of 0 or a missing open_hot section falls back to the hot interstitial. A null
        // switch is not 0, so the splash is still tried.
        if (adConfg == null || adConfg.data == null || adConfg.data!!.open_hot == null || adConfg.data!!.open_hot!!.switch == 0) { //开屏广告不可用时改走插屏
            openInsertAd(activity, true, false, time)
            return
        }
        //热启动需在后台停留超过interval秒才显示开屏广告
        val cold_interval = adConfg.data!!.open_hot?.interval!! * 1000

        LogUtils.debugInfo(">>>>>>>onActivityStarted>loadAd==>后台热启动时间=" + cold_interval + ",停留后台总时间" + time)
        // A short background stay shows neither a splash nor an interstitial.
        if (time < cold_interval) {
            return
        }
        val ad_id = adConfg.data!!.open_hot!!.ad_id
        // The literal string "null" is treated as an empty id.
        if (ad_id == null || TextUtils.isEmpty(ad_id) || ad_id == "null") { //若开屏广告id为空，则改走插屏
            openInsertAd(activity, true, false, time)
            return
        }
        showAdFloting = false
        // The splash is attached to the window's root view, which dismiss later removes it from.
        val decorView = activity.window.decorView.rootView as ViewGroup
        TTAdManager.loadSplashAd(
            activity,
            ad_id,
            decorView,
            3500,
            true,
            object : TTAdManager.PlayerListener {
                override fun dismiss(vode: Int, csjSplashAd: CSJSplashAd?) {
                    // Runs on the UI thread because it removes a view. It then chains to the
                    // interstitial with the same time, so the interstitial's own hot interval
                    // check still applies.
                    activity.runOnUiThread {
                        decorView.removeView(csjSplashAd?.splashView)
                        csjSplashAd?.mediationManager?.destroy()
                        openInsertAd(activity, true, false, time)
                    }
                }

                override fun adClick(ad: CSJSplashAd?) {}
            })
    }
}
