// Stand-in for com.bytedance.sdk.openadsdk.TTNativeExpressAd (Pangle express/banner ad). Its view is
// blank; once rendered or given an interaction listener it reports render success and show on the
// main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    private final View adView;
    private final MediationBaseManager mediationManager;
    private ExpressAdInteractionListener listener;
    private boolean shown;

    TTNativeExpressAd(Context context, String codeId) {
        adView = new FrameLayout(context);
        mediationManager = new MediationBaseManager(codeId);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public View getExpressAdView() {
        return adView;
    }

    /**
     * Setting the listener also renders here, while the real SDK waits for render(). Render runs
     * only once and always reports success and then show with type 0.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        render();
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        if (shown) return;
        shown = true;
        TTAdSdk.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            listener.onAdShow(adView, 0);
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
