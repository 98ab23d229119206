/*
 * Logs the click, creative-click and show events of a native draw ad under the "广告" tag, without
 * changing any state.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * None of the three callbacks uses its view or ad argument.
 */
class PlayerActivityAdInteractionListener : TTNativeAd.AdInteractionListener {
    override fun onAdClicked(view: View, ttNativeAd: TTNativeAd) {
        Log.d("广告", "draw click");

    }

    override fun onAdCreativeClick(view: View, ttNativeAd: TTNativeAd) {
        Log.d("广告", "draw creative click");

    }

    override fun onAdShow(ttNativeAd: TTNativeAd) {
        Log.d("广告", "draw show");


    }
}
