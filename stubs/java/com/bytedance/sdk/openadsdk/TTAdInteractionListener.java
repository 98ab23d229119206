// Stand-in for com.bytedance.sdk.openadsdk.TTAdInteractionListener (Pangle ad event listener).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<Object, Object> extras);
}
