package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import android.graphics.Rect

/**
 * Tells when the soft keyboard shows or hides, judged from the window's visible height.
 */
object SoftKeyBoardListener {
    /** A height change smaller than this is not counted as the keyboard. */
    private const val MIN_KEYBOARD_HEIGHT = 200

    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener?) {
        val rootView = activity.window.decorView
        var visibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val height = r.height()
            if (visibleHeight == 0) {
                visibleHeight = height
            } else if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                listener?.keyBoardShow(visibleHeight - height)
                visibleHeight = height
            } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener?.keyBoardHide(height - visibleHeight)
                visibleHeight = height
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }
}
