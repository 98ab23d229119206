/*
 * Loads one splash ad each time it runs and places its view in a container, reporting outcomes to
 * a PlayerListener and keeping TTAdManager.loadAd in step. On render success, show and close
 * handling is set up inside AppSchedulers.main; every failure and each close with an ad ends in a
 * dismiss call carrying a code.
 */
package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdInteractionListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import me.hgj.jetpackmvvm.util.LogUtils

class LoadSplashAdRunnable(
    private val context: Activity,
    private val adSlotId: String,
    private val timeout: Int,
    private val listener: TTAdManager.PlayerListener,
    private val container: ViewGroup,
    private val isHot: Boolean,
) : Runnable {

    override fun run() {

        // A fresh loader is made per run; timeout goes unchanged to loadSplashAd.
        val adNative = TTAdSdk.getAdManager().createAdNative(context)

        val slot = TTAdManager.buildSplashAdslot(adSlotId, 1, context)

        adNative.loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // Success here only attaches an event logger; the view waits for render success.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                ad?.apply {
                    setAdInteractionListener(object : TTAdInteractionListener {
                        override fun onAdEvent(type: Int, extras: Map<Any, Any>?) {
                            LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashRenderSuccess: >>>>.1")
                        }
                    })
                }
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                val view = csjSplashAd.splashView
                // With no view there is nothing to show, so the caller gets the fixed code
                // 20482048 and loadAd is cleared.
                if (view == null) {
                    listener?.dismiss(20482048, null)
                    TTAdManager.loadAd = false
                    LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashRenderSuccess: dismiss")
                    return
                }

                AppSchedulers.main {
                    LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashRenderSuccess: $csjSplashAd  $view")
                    TTAdManager.loadAd = true
                    csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(p0: CSJSplashAd?) {
                            listener?.onSplashAdShow(p0)
                            val ecpm = p0?.mediationManager?.showEcpm
                            ecpm?.also {
                                // Logged only when an eCPM is reported, as index 0 with isHot; the
                                // mediaExtraInfo value for its request id is just written to the
                                // log.
                                TTAdManager.logAd(context, it, adSlotId, 0, isHot, 0)
                                var valid = p0?.mediaExtraInfo?.get(ecpm.requestId)

                                LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashAdShow: 开屏去重有效次数：$valid")
                            }
                        }

                        override fun onSplashAdClick(p0: CSJSplashAd?) {
                            LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashAdClick: ")
                        }

                        override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                            LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashAdClose: $p1")
                            TTAdManager.loadAd = false
                            // loadAd is cleared on every close, but dismiss needs a non-null ad;
                            // the close type p1 becomes the dismiss code.
                            p0?.also {
                                listener?.dismiss(p1, it)
                            }
                        }
                    })

                    val splashView: View? = csjSplashAd.splashView
                    if (splashView != null) {
                        // Removing first ensures the view is not already a child here, since
                        // ViewGroup.addView rejects a child that still has a parent.
                        container?.removeView(csjSplashAd.splashView)
                        container?.addView(csjSplashAd.splashView)
                    }
                }
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashLoadFail: ${csjAdError.code}:${csjAdError.msg}")
                // Forwards the SDK error code with no ad and leaves loadAd unchanged.
                listener?.dismiss(csjAdError.code, null)
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                LogUtils.debugInfo("TTAdManager", ">>>>>>>onSplashRenderFail: ${csjAdError.code}:${csjAdError.msg}")
                // Uses the fixed code 404, passes the ad and clears loadAd.
                listener?.dismiss(404, csjSplashAd)
                TTAdManager.loadAd = false
            }
        }, timeout)
    }
}
