// Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd (Pangle rewarded video). Showing opens the
// SDK's ad screen (Stub_Standard_Portrait_Activity) for a 1 s video: watched to its end, it reports
// video complete, the reward (name and amount from the request) and close; closed early with back,
// it reports skipped and close without a reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

public class TTRewardVideoAd {
    private final MediationBaseManager mediationManager;
    private final MediationAdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        mediationManager = new MediationBaseManager(adSlot.getCodeId());
        slot = adSlot.getMediationAdSlot() != null ? adSlot.getMediationAdSlot() : new MediationAdSlot();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Stub_Standard_Portrait_Activity.play(activity, 1000, new Stub_Standard_Portrait_Activity.Watcher() {
            @Override
            public void onShow() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onEnd(boolean watched) {
                RewardAdInteractionListener l = listener;
                if (l == null) return;
                if (watched) {
                    l.onVideoComplete();
                    l.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                    l.onRewardArrived(true, 0, new Bundle());
                } else {
                    l.onSkippedVideo();
                }
                l.onAdClose();
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
