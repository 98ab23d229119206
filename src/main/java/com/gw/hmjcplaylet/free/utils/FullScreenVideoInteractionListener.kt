package com.gw.hmjcplaylet.free.utils

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * Ends an interstitial shown on its own: closing or skipping it reaches the player listener as
 * dismiss(-1, null).
 */
class FullScreenVideoInteractionListener(
    private val listener: TTAdManager.PlayerListener,
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        TTAdManager.loadAd = true
    }

    override fun onAdVideoBarClick() {}

    override fun onAdClose() = end()

    override fun onVideoComplete() {}

    override fun onSkippedVideo() = end()

    private fun end() {
        TTAdManager.loadAd = false
        listener.dismiss(-1, null)
    }
}
