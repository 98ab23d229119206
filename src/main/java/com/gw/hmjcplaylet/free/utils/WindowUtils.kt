/*
 * Screen width and height in pixels, read from the context's display metrics.
 */
package com.gw.hmjcplaylet.free.utils

import android.content.Context

object WindowUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
