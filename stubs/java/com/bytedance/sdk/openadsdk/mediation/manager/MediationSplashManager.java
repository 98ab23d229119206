// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager (GroMore splash ad
// manager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager extends MediationBaseManager {
    public MediationSplashManager(String codeId) {
        super(codeId);
    }
}
