package com.gw.hmjcplaylet.free.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread. */
object AppSchedulers {
    /** Posts block to the main looper, even when called from the main thread. */
    fun main(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
