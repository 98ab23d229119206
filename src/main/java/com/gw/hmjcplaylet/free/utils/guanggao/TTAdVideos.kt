/*
 * Loads and plays a rewarded video ad through TTAdSdk, keeping at most one ready ad in a
 * process-wide singleton. init preloads, and showAd either plays the cached ad or records the
 * activity as pending and starts a load. A load completes only when onRewardVideoCached(ad) fires:
 * the ad is stored, the callback is told, and any pending show is played. Closing the ad reports
 * whether a reward arrived, clears the callback and the cache, and starts the next load at once.
 * All results go to the single currentCallback that showAd sets.
 */
package com.gw.hmjcplaylet.free.utils.guanggao

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.gw.hmjcplaylet.free.utils.CacheUtil

class TTAdVideos private constructor(private val codeId: String) {
    /**
     * Stops a second SDK request while one is in flight; it is cleared only on error or on the
     * cached callback.
     */
    private var isLoading = false
    private var cachedAd: TTRewardVideoAd? = null
    /**
     * Activity waiting for a load to finish; handleAdLoaded uses it once, and onError drops it.
     */
    private var pendingShowRequest: Activity? = null
    /**
     * Only one listener at a time: a later showAd replaces it, and onAdClose clears it, so results
     * of the reload after a close reach nobody until the next showAd.
     */
    private var currentCallback: RewardAdCallback? = null

    fun init(activity: Activity) {
        // Does nothing while an ad is ready or a load is running, so repeated calls never stack
        // requests.
        if (cachedAd == null && !isLoading) {
            loadAd(activity)
        }
    }

    fun showAd(activity: Activity, callback: RewardAdCallback) {
        this.currentCallback = callback
        if (cachedAd != null) {
            // 如果有缓存的广告，直接展示
            showLoadedAd(activity, cachedAd!!)
        } else {
            // 如果没有缓存，保存当前请求并开始加载
            callback.onAdLoading()
            pendingShowRequest = activity
            // If a load is already running, only the pending activity is recorded and that load
            // will play it.
            if (!isLoading) loadAd(activity)
        }
    }

    private fun loadAd(activity: Activity) {
        // Set before the async request so that init or showAd calls made meanwhile see the load as
        // running.
        isLoading = true
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(buildRewardAdslot(), object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    Log.i(TAG, "加载失败: $message")
                    isLoading = false
                    currentCallback?.onAdError(code, message)
                    pendingShowRequest = null
                }

                // A loaded but uncached ad is only logged; the ad counts as usable once it is
                // cached.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    Log.i(TAG, "加载成功")
                }

                // The overload without an ad is ignored; only the one that passes the ad completes
                // a load.
                override fun onRewardVideoCached() {}
                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    Log.i(TAG, "缓存成功可以展示了")
                    handleAdLoaded(ad)
                }

                private fun handleAdLoaded(ad: TTRewardVideoAd) {
                    isLoading = false
                    cachedAd = ad
                    currentCallback?.onAdLoaded(ad)
                    // Plays the waiting request with the activity saved when it was made, then
                    // clears it so a later load does not replay it.
                    pendingShowRequest?.let { activity ->
                        showLoadedAd(activity, ad)
                        pendingShowRequest = null
                    }
                }
            })
    }

    private fun showLoadedAd(activity: Activity, ad: TTRewardVideoAd) {
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            // Starts false for each show, so closing before onRewardArrived reports no reward.
            private var mISSuc = false
            override fun onAdShow() {
                Log.i(TAG, "广告展示")
                currentCallback?.onAdShow(ad)
            }

            override fun onAdVideoBarClick() {
                Log.i(TAG, "广告被点击")
            }

            override fun onAdClose() {
                currentCallback?.onAdClosed(mISSuc)
                if (cachedAd == ad) cachedAd = null
                currentCallback = null
                // Uses the closing activity to prepare the next ad in advance.
                loadAd(activity)
            }

            override fun onVideoComplete() {
                Log.i(TAG, "视频播放完成")
            }

            override fun onVideoError() {
                Log.i(TAG, "视频播放出错")
            }

            override fun onRewardVerify(
                isSuc: Boolean,
                amount: Int,
                itemName: String,
                unique: Int,
                add: String
            ) {
                Log.i(TAG, "奖励验证：$isSuc, 金额：$amount, 名称：$itemName")
            }

            override fun onSkippedVideo() {
                Log.i(TAG, "视频被跳过")
            }

            // The stored result is what onAdClose passes to onAdClosed.
            override fun onRewardArrived(isSuc: Boolean, i: Int, bundle: Bundle) {
                mISSuc = isSuc
                Log.i(TAG, (if (isSuc) "奖励发放成功" else "奖励发放失败"))
            }
        })
        ad.showRewardVideoAd(activity)
    }


    /**
     * Request uses this instance's code id, the user id from CacheUtil, sound on, reward amount 1
     * and one extra key/value for mediation.
     */
    private fun buildRewardAdslot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setUserID(CacheUtil.user)
            // 1 = 竖屏
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setRewardName("111")
                    .setRewardAmount(1)
                    .setExtraObject(
                        "gromoreExtra",
                        "tv"
                    )
                    .build()
            )
            .build()
    }

    interface RewardAdCallback {
        fun onAdLoading()
        fun onAdLoaded(ad: TTRewardVideoAd)
        fun onAdShow(ad: TTRewardVideoAd)
        fun onAdClosed(isSuc: Boolean)
        fun onAdError(code: Int, message: String)
    }

    companion object {
        private const val TAG = "TTAdVideos"

        @Volatile
        private var instance: TTAdVideos? = null

        fun getInstance(codeId: String): TTAdVideos {
            // Double-checked locking: the volatile read skips the lock once created, and the
            // second check inside it lets only one thread build the instance.
            return instance ?: synchronized(this) {
                instance ?: TTAdVideos(codeId).also { instance = it }
            }
        }
    }
}
