/*
 * Loads a full-screen video ad and shows it in the given Activity once it is cached, reporting
 * outcomes to a PlayerListener. A load error or a null cached ad ends with dismiss(-1, null);
 * otherwise a FullScreenVideoInteractionListener wrapping the same listener is attached before
 * showing.
 */
package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import me.hgj.jetpackmvvm.util.LogUtils

class LoadFullScreenVideoAdListener(
    private val listener: TTAdManager.PlayerListener,
    private val context: Activity,
) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, msz: String?) {
        LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashRenderFail: $code:$msz")
        listener?.dismiss(-1, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onFullScreenVideoCached() {

    }

    /**
     * Nothing happens on load; showing waits for the cached callback below.
     */
    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
        if (ttFullScreenVideoAd == null) {
            listener.dismiss(-1, null)
            return
        }
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoInteractionListener(listener))

        ttFullScreenVideoAd.showFullScreenVideoAd(context)

        LogUtils.debugInfo("TTAdManager",
            ">>>>>>>onFullScreenVideoCached: ${ttFullScreenVideoAd}")
    }
}
