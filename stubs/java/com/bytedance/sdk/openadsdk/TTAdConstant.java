// Stand-in for com.bytedance.sdk.openadsdk.TTAdConstant (Pangle SDK constants).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
