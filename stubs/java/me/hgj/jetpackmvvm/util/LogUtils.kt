// Stands in for me.hgj.jetpackmvvm.util.LogUtils (JetpackMVVM library): debug logging to
// android.util.Log.
package me.hgj.jetpackmvvm.util

import android.util.Log

object LogUtils {
    private const val DEFAULT_TAG = "JetpackMvvm"
    private const val MAX_LENGTH = 3000

    fun debugInfo(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg ?: "")
    }

    fun debugInfo(msg: String?) {
        debugInfo(DEFAULT_TAG, msg)
    }

    /** Splits messages longer than Logcat's line limit over several lines. */
    fun debugLongInfo(msg: String?) {
        (msg ?: "").chunked(MAX_LENGTH).ifEmpty { listOf("") }.forEach { debugInfo(DEFAULT_TAG, it) }
    }
}
