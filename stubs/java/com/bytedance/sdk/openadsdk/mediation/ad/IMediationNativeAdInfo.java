// Stand-in for com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo (GroMore native ad
// data handed to a native-to-banner listener; the stand-in SDK never builds one).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeAdInfo {
}
