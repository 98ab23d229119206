/*
 * Shows the first loaded native express ad in a container, replacing whatever it held, then
 * renders it; load errors are only logged.
 */
package com.gw.hmjcplaylet.free.utils

import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class LoadNativeExpressAdListener(private val container: ViewGroup) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        Log.e("TTAdManager", "Native Express Ad Load Failed: $message")
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        // An empty list leaves the container untouched, and ads after the first are ignored.
        if (ads.isNotEmpty()) {
            val ad = ads[0]
            container.removeAllViews() // 移除之前的广告视图
            container.addView(ad.expressAdView)
            ad.render()
        }
    }
}
