// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (the Pangle SDK's ad manager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
