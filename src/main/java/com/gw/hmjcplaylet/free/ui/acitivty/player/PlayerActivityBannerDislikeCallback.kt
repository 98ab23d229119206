/*
 * When the user picks a dislike reason on the player screen's banner, this callback removes the ad
 * views and swaps the banner area for the fallback image views.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.gw.hmjcplaylet.free.R

class PlayerActivityBannerDislikeCallback(private val container: ViewGroup?, private val activity: PlayerActivity) :
    TTAdDislike.DislikeInteractionCallback {

    override fun onShow() {
    }

    /**
     * The position, value and enforce arguments are ignored, so every choice gets the same
     * handling. The container is cleared before fl_banner is hidden. The img and view_di views are
     * shown in the same way as in the banner's render-failure path.
     */
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        container?.removeAllViews()
        val flBanner = activity.findViewById<FrameLayout>(R.id.fl_banner)
        flBanner.visibility = View.GONE
        val img = activity.findViewById<ImageView>(R.id.img)
        img.visibility = View.VISIBLE
        val viewDi = activity.findViewById<View>(R.id.view_di)
        viewDi.visibility = View.VISIBLE
    }

    override fun onCancel() {
    }
}
