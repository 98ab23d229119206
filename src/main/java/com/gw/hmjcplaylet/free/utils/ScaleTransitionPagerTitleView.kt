/*
 * Tab title for MagicIndicator that scales with page-swipe progress on top of the parent's colour
 * blending. On selection it switches to bold 17sp text, and back to normal 16sp text when
 * deselected.
 */
package com.gw.hmjcplaylet.free.utils

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) :
    ColorTransitionPagerTitleView(context) {
    /**
     * At the default of 1.0 the title never changes scale.
     */
    var minScale = 1.0f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight) // 实现颜色渐变
        // Entering scales from minScale at 0% to 1.0 at 100%; with minScale 0.8, half entered
        // gives 0.9.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight) // 实现颜色渐变
        // Leaving mirrors onEnter, going from 1.0 down to minScale as leavePercent rises.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    override fun onSelected(index: Int, totalCount: Int) {
        this.setTextColor(mSelectedColor)
        this.setTextSize(17f)
        setTypeface(null, Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        this.setTextColor(mNormalColor)
        this.setTextSize(16f)
        setTypeface(null, Typeface.NORMAL)
    }
}
