// Stand-in for com.bytedance.sdk.openadsdk.TTNativeAd (Pangle native ad). Its view is blank; render()
// reports render success (and show, to a mediation listener) on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import java.util.List;

public class TTNativeAd {
    private final View adView;
    private final MediationNativeManager mediationManager;
    private ExpressRenderListener renderListener;

    TTNativeAd(Context context, String codeId) {
        adView = new FrameLayout(context);
        mediationManager = new MediationNativeManager(codeId);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Always empty here, unlike the real ad, which gives its title.
     */
    public String getTitle() {
        return "";
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    public void destroy() {
        renderListener = null;
    }

    /**
     * Always reports success with the view's current size, which is 0 by 0 before layout; the real
     * render can fail.
     */
    public void render() {
        TTAdSdk.post(() -> {
            ExpressRenderListener l = renderListener;
            if (l == null) return;
            l.onRenderSuccess(adView, adView.getWidth(), adView.getHeight(), true);
            if (l instanceof MediationExpressRenderListener) ((MediationExpressRenderListener) l).onAdShow();
        });
    }

    /** A self-rendered ad: the app's container counts as shown; clicks on the given views are reported. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) return;
        for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked(view, this));
        for (View v : creativeViews) v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
        TTAdSdk.post(() -> listener.onAdShow(this));
    }
}
