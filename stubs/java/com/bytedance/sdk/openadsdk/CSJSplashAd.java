// Stand-in for com.bytedance.sdk.openadsdk.CSJSplashAd (Pangle splash ad). Its view is blank; once a
// splash listener is set the ad reports itself shown and then closed (count-down over), on the main
// looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    private final View splashView;
    private final MediationSplashManager mediationManager;
    private SplashAdListener listener;
    private boolean shown;

    CSJSplashAd(Context context, String codeId) {
        splashView = new FrameLayout(context);
        mediationManager = new MediationSplashManager(codeId);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() != null) ((ViewGroup) splashView.getParent()).removeView(splashView);
        container.addView(splashView);
    }

    /**
     * Setting the listener here posts show and then close (type 2) at once, whether or not the
     * view was shown; the real ad reports these as it is displayed and counts down.
     */
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        if (shown) return;
        shown = true;
        TTAdSdk.post(() -> this.listener.onSplashAdShow(this));
        TTAdSdk.post(() -> this.listener.onSplashAdClose(this, 2));
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
