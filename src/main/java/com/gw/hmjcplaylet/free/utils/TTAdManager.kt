package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.gw.hmjcplaylet.free.ui.beans.AdDataBeean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import me.hgj.jetpackmvvm.util.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * Pangle (GroMore) ads: the splash ad, and up to three preloaded interstitials (full-screen videos)
 * shown one after another. Every impression is reported to /api/ad/AdStat.
 */
object TTAdManager {
    /** True while a splash or interstitial is on screen. */
    var loadAd = false

    /** True from the start of an interstitial sequence until it ends. */
    var loadCp = false

    /** Preloaded interstitials by their position in the id list. */
    private val preloaded = TreeMap<Int, TTFullScreenVideoAd>()

    /** The preloaded interstitials in id-list order; a failed id leaves no gap. */
    val fullScreenVideoAdArrays: List<TTFullScreenVideoAd>
        get() = preloaded.values.toList()

    fun isLoadAd() = loadAd || loadCp

    fun init(application: Application) {
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtils.debugInfo("TTAdManager", ">>>>>>>init success")
            }

            override fun fail(code: Int, msg: String?) {
                LogUtils.debugInfo("TTAdManager", ">>>>>>>init fail: $code:$msg")
            }
        })
    }

    /** type is the orientation, 1 = portrait. The image is asked at the screen's size. */
    fun buildSplashAdslot(id: String, type: Int, act: Activity): AdSlot {
        val metrics = act.resources.displayMetrics
        return AdSlot.Builder()
            .setCodeId(id)
            .setOrientation(type)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .build()
    }

    /**
     * Shows the splash ad id in container. The listener's dismiss ends it in every case: closed,
     * failed, or the SDK failing to start.
     */
    fun loadSplashAd(act: Activity, id: String, container: ViewGroup, timeout: Int, isHot: Boolean, listener: PlayerListener) {
        val task = LoadSplashAdRunnable(act, id, timeout, listener, container, isHot)
        if (TTAdSdk.isInitSuccess()) {
            AppSchedulers.main { task.run() }
            return
        }
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() = AppSchedulers.main { task.run() }

            override fun fail(code: Int, msg: String?) = listener.dismiss(code, null)
        })
    }

    /**
     * Preloads interstitial ids[index]. Once it is ready an AdDataBeean tells MainActivity, which
     * starts the sequence on index 0.
     */
    fun preloadFullScreenVideoAd(act: Activity, id: String, index: Int, ids: List<String>, isHot: Boolean) {
        val slot = AdSlot.Builder()
            .setCodeId(id)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build()
        TTAdSdk.getAdManager().createAdNative(act).loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.debugInfo("TTAdManager", ">>>>>>>preload $index fail: $code:$message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {}

            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                if (ad == null) return
                preloaded[index] = ad
                EventBus.getDefault().post(AdDataBeean().also {
                    it.index = index
                    it.cpColdArray = ids
                    it.isHot = isHot
                })
            }
        })
    }

    /**
     * Shows the preloaded interstitials in order, the second and third through
     * SecondVideoAdInteractionListener. With none preloaded, the first id is loaded and shown now.
     */
    fun preShowInterstitialFullAd(act: Activity, cpColdArray: List<String>, isHot: Boolean, listener: PlayerListener) {
        val first = fullScreenVideoAdArrays.firstOrNull()
        if (first == null) {
            if (cpColdArray.isEmpty()) return listener.dismiss(-1, null)
            val slot = AdSlot.Builder().setCodeId(cpColdArray[0]).setOrientation(1).build()
            TTAdSdk.getAdManager().createAdNative(act).loadFullScreenVideoAd(slot, LoadFullScreenVideoAdListener(listener, act))
            return
        }
        loadCp = true
        val videoAd2 = Ref.ObjectRef<TTFullScreenVideoAd>()
        val videoAd3 = Ref.ObjectRef<TTFullScreenVideoAd>()
        first.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            private var skipped = false

            override fun onAdShow() {
                loadAd = true
                first.mediationManager?.showEcpm?.also { logAd(act, it, cpColdArray[0], 0, isHot, 1) }
            }

            override fun onAdVideoBarClick() {}

            override fun onAdClose() {
                if (skipped || fullScreenVideoAdArrays.size < 2) return end()
                videoAd2.element = fullScreenVideoAdArrays[1]
                videoAd2.element.setFullScreenVideoAdInteractionListener(
                    SecondVideoAdInteractionListener(videoAd2, act, cpColdArray, isHot, listener, videoAd3)
                )
                videoAd2.element.showFullScreenVideoAd(act)
            }

            override fun onVideoComplete() {}

            // A skip ends the sequence once the ad, with its end card, is closed.
            override fun onSkippedVideo() {
                skipped = true
            }

            private fun end() {
                loadAd = false
                loadCp = false
                listener.dismiss(-1, null)
            }
        })
        first.showFullScreenVideoAd(act)
    }

    fun destoryFullScreenVideo() {
        preloaded.values.forEach { it.mediationManager?.destroy() }
        preloaded.clear()
    }

    /**
     * Reports one impression. kind 0 = splash (open_*), 1 = interstitial (insert_*); id is the
     * configured ad id, index its position in the sequence.
     */
    fun logAd(act: Activity, ecpm: MediationAdEcpmInfo, id: String, index: Int, isHot: Boolean, kind: Int) {
        val bean = AdStatBean()
        bean.userid = CacheUtil.user.replace(" ", "")
        bean.nt = DateUtil.getCishi()
        bean.ad_platform = when (ecpm.sdkName) {
            "pangle" -> "csj"
            "gdt" -> "ylh"
            "ks", "baidu" -> ecpm.sdkName
            else -> ""
        }
        bean.ad_place = (if (kind == 0) "open_" else "insert_") + (if (isHot) "hot" else "cold")
        bean.ad_gmid = id
        bean.ad_codeid = ecpm.slotId ?: ""
        bean.ad_ecpm = ecpm.ecpm ?: ""
        bean.channel = AppUtils.getChannelCode(act)
        bean.dv_brand = AppUtils.getDeviceBrand()
        bean.dv_model = AppUtils.getDeviceModel()
        bean.ver = AppUtils.getVersionName(act)
        // Signed over exactly the values sent.
        val params = TreeMap(
            mapOf(
                "userid" to bean.userid!!, "nt" to bean.nt.toString(), "ad_platform" to bean.ad_platform!!,
                "ad_place" to bean.ad_place!!, "ad_gmid" to id, "ad_codeid" to bean.ad_codeid!!,
                "ad_ecpm" to bean.ad_ecpm!!, "channel" to bean.channel!!, "dv_brand" to bean.dv_brand!!,
                "dv_model" to bean.dv_model!!, "ver" to bean.ver!!
            )
        )
        bean.signature = AppUtils.key_sort(params)
        LogUtils.debugInfo("TTAdManager", ">>>>>>>logAd ${bean.ad_place} #$index ${bean.ad_codeid}")
        HttpUtils.addAdvertisement(bean)
    }

    interface PlayerListener {
        fun onSplashAdShow(splashAd: CSJSplashAd?) {}

        fun dismiss(vode: Int, splashAd: CSJSplashAd?)

        fun adClick(splashAd: CSJSplashAd?) {}
    }
}
