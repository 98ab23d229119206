// Stand-in for com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener (GroMore
// render and show callbacks of an express native/draw ad).
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public interface MediationExpressRenderListener extends TTNativeAd.ExpressRenderListener {
    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();
}
