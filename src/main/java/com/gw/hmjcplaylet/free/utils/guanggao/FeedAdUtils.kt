package com.gw.hmjcplaylet.free.utils.guanggao

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/** Views for self-rendered (non-express) feed and draw ads. */
object FeedAdUtils {
    /**
     * The ad's media view with its title at the bottom, registered with the SDK so shows and
     * clicks reach listener. convertView, when a FrameLayout, is reused. Null without an ad.
     */
    fun getFeedAdFromFeedInfo(ad: TTFeedAd?, context: Context?, convertView: View?, listener: TTNativeAd.AdInteractionListener?): View? {
        if (ad == null || context == null) return null
        val root = convertView as? FrameLayout ?: FrameLayout(context)
        root.removeAllViews()
        ad.adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        val title = TextView(context)
        title.text = ad.title
        title.setTextColor(Color.WHITE)
        root.addView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        ad.registerViewForInteraction(root, listOf<View>(root), listOf<View>(title), listener)
        return root
    }
}
