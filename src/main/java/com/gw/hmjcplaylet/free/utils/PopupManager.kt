/*
 * Limits a popup to once per hour by storing the last show time in the private "PopupPrefs"
 * preferences. shouldShowPopup only reads that time, so the hour starts counting only after
 * updatePopupTime is called.
 */
package com.gw.hmjcplaylet.free.utils

import android.content.Context
import android.content.SharedPreferences

class PopupManager(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("PopupPrefs", Context.MODE_PRIVATE)
    private val LAST_POPUP_TIME_KEY = "last_popup_time"

    fun shouldShowPopup(): Boolean {
        val currentTime = System.currentTimeMillis()
        // A stored 0 means never shown, and getLong also returns 0 when the key is absent.
        val lastPopupTime = prefs.getLong(LAST_POPUP_TIME_KEY, 0)

        // 如果首次触发或距离上次弹窗已经超过一小时
        return lastPopupTime == 0L || (currentTime - lastPopupTime) >= ONE_HOUR_IN_MILLIS
    }

    fun updatePopupTime() {
        val currentTime = System.currentTimeMillis()
        prefs.edit().putLong(LAST_POPUP_TIME_KEY, currentTime).apply()
    }

    companion object {
        private const val ONE_HOUR_IN_MILLIS = 60 * 60 * 1000L // 一小时的毫秒数
    }
}
