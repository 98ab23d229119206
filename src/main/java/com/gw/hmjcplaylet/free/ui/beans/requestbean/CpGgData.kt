package com.gw.hmjcplaylet.free.ui.beans.requestbean

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/** Holds the interstitial (full-screen video) StartActivity preloads, for AdvertisementActivity to show. */
class CpGgData private constructor() {
    private var fullScreenAd: TTFullScreenVideoAd? = null

    fun setSplashAdInstance(ad: TTFullScreenVideoAd?) {
        fullScreenAd = ad
    }

    fun getSplashAdInstance(): TTFullScreenVideoAd? = fullScreenAd

    companion object {
        private val instance = CpGgData()

        @JvmStatic
        fun getInstance() = instance
    }
}
