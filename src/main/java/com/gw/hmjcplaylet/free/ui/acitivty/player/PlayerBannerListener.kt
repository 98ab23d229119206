/*
 * A MediationNativeToBannerListener whose getMediationBannerViewFromNativeAd returns null, so it
 * builds no banner view from native ad info.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener

internal class PlayerBannerListener : MediationNativeToBannerListener() {
    override fun getMediationBannerViewFromNativeAd(adInfo: IMediationNativeAdInfo): View? {
        return null
    }


}
