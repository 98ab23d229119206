/*
 * Follows the second full-screen ad in a sequence held in TTAdManager.fullScreenVideoAdArrays,
 * logging its show and, when it closes, either ending the sequence or showing the third ad. The
 * ads travel in Ref.ObjectRef holders shared with the caller, and videoAd3 is filled here. Each
 * ending path clears TTAdManager.loadAd and loadCp and calls dismiss(-1, null).
 */
package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import kotlin.jvm.internal.Ref
import me.hgj.jetpackmvvm.util.LogUtils

class SecondVideoAdInteractionListener(
    private val videoAd2: Ref.ObjectRef<TTFullScreenVideoAd>,
    private val activity: Activity,
    private val cpColdArray: List<String>,
    private val isHot: Boolean,
    private val listener: TTAdManager.PlayerListener,
    private val videoAd3: Ref.ObjectRef<TTFullScreenVideoAd>,
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Set only by onSkippedVideo and read when the ad closes.
     */
    private var skipped = false

    override fun onAdShow() {
        TTAdManager.loadAd = true
        videoAd2.element?.mediationManager?.showEcpm?.also {
            // Only reached when an eCPM is reported; cpColdArray then needs at least two entries,
            // index 1 naming this ad's slot.
            TTAdManager.logAd(activity, it, cpColdArray[1], 1, isHot, 1)
            var valid = videoAd2.element?.mediaExtraInfo?.get(it.requestId)
            LogUtils.debugInfo("TTAdManager", ">>>>>>>onAdShow: 插屏去重有效次数：$valid")
        }
    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {
        LogUtils.debugInfo(">>>>>>>onAdClose: ,index=1")
        // After a skip, or with exactly two ads, the sequence ends here. Fewer than two makes
        // closing do nothing.
        if (skipped || TTAdManager.fullScreenVideoAdArrays.size == 2) {
            listener?.dismiss(-1, null)
            TTAdManager.loadAd = false
            TTAdManager.loadCp = false
            return
        }
        if (TTAdManager.fullScreenVideoAdArrays.size >= 3) {
            // With three or more ads, the one at index 2 goes into the shared videoAd3 so its own
            // callbacks read it from there; ads past it are not shown.
            videoAd3.element = TTAdManager.fullScreenVideoAdArrays?.get(2)
            videoAd3.element?.showFullScreenVideoAd(activity)
            videoAd3.element?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    TTAdManager.loadAd = true
                    videoAd3.element?.mediationManager?.showEcpm?.also {
                        // Logging the third ad needs a third cpColdArray entry.
                        TTAdManager.logAd(activity, it, cpColdArray[2], 2, isHot, 1)
                        var valid = videoAd3.element?.mediaExtraInfo?.get(it.requestId)
                        LogUtils.debugInfo("TTAdManager", ">>>>>>>onAdShow: 插屏去重有效次数：$valid")
                    }
                }

                override fun onAdVideoBarClick() {

                }

                override fun onAdClose() {
                    LogUtils.debugInfo(">>>>>>>onAdClose: ,index=2")
                    // Closing the third ad always ends the sequence.
                    TTAdManager.loadAd = false
                    TTAdManager.loadCp = false
                    listener?.dismiss(-1, null)
                }

                override fun onVideoComplete() {

                }

                override fun onSkippedVideo() {
                    // Unlike the second ad, skipping the third ends the sequence at once instead
                    // of waiting for close.
                    TTAdManager.loadAd = false
                    TTAdManager.loadCp = false
                    listener?.dismiss(-1, null)
                }
            })
        }
    }

    override fun onVideoComplete() {

    }

    /**
     * Skipping ends the sequence when the ad is closed, without showing a third ad, even when one
     * is loaded.
     */
    override fun onSkippedVideo() {
        skipped = true
    }
}
