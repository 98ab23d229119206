package com.gw.hmjcplaylet.free.utils.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

/**
 * Given to a toast's view on Android 7.1, where showing a toast after its window token expired
 * throws WindowManager.BadTokenException: the window manager reached through this context swallows
 * that exception and cancels the toast instead of crashing.
 */
class SafeToastContext(base: Context, private val toast: Toast) : ContextWrapper(base) {

    override fun getApplicationContext(): Context = ApplicationContextWrapper(baseContext.applicationContext)

    private inner class ApplicationContextWrapper(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any? {
            val service = baseContext.getSystemService(name)
            return if (Context.WINDOW_SERVICE == name) WindowManagerWrapper(service as WindowManager) else service
        }
    }

    private inner class WindowManagerWrapper(private val base: WindowManager) : WindowManager by base {
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                toast.cancel()
            }
        }
    }
}
