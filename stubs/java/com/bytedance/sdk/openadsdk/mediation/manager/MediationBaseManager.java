// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager (GroMore per-ad
// manager: the shown ad's eCPM info and destroy()).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String codeId) {
        showEcpm = new MediationAdEcpmInfo(codeId);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
    }
}
