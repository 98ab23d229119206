/*
 * Shows a rewarded video as soon as it loads, attaching the caller's interaction listener first;
 * load errors and caching are only logged.
 */
package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class LoadRewardedVideoAdListener(private val listener: TTRewardVideoAd.RewardAdInteractionListener, private val context: Context) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String) {
        Log.e("TTAdManager", "Reward Video Ad Load Failed: $message")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        ad.setRewardAdInteractionListener(listener)
        // The safe cast yields null when context is not an Activity, and that null is what
        // showRewardVideoAd receives.
        ad.showRewardVideoAd(context as? Activity)
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
        Log.d("TTAdManager", "Reward Video Ad Cached")
    }
}
