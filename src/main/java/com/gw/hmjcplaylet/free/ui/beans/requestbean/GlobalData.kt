package com.gw.hmjcplaylet.free.ui.beans.requestbean

import com.bytedance.sdk.openadsdk.CSJSplashAd

/** Hands a loaded splash ad from where it was loaded to the screen that shows it. */
class GlobalData private constructor() {
    private var splashAd: CSJSplashAd? = null

    fun getSplashAdInstance(): CSJSplashAd? = splashAd

    fun setSplashAdInstance(ad: CSJSplashAd?) {
        splashAd = ad
    }

    companion object {
        private val instance = GlobalData()

        @JvmStatic
        fun getInstance() = instance
    }
}
