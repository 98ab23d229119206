// Stand-in for com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener (GroMore hook
// that turns a native ad into a banner view; returning null lets the SDK draw it).
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public abstract class MediationNativeToBannerListener {
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo adInfo) {
        return null;
    }
}
