// Stand-in for com.bytedance.sdk.openadsdk.TTDrawFeedAd (Pangle full-page "draw" video feed ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, String codeId) {
        super(context, codeId);
    }
}
