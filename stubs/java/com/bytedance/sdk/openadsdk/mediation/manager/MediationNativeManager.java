// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager (GroMore native/draw
// ad manager). Stand-in ads are always express (SDK-rendered).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(String codeId) {
        super(codeId);
    }

    public boolean isExpress() {
        return true;
    }
}
