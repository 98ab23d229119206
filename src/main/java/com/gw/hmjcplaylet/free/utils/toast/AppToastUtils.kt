/*
 * Shows a custom toast inflated from popup_img, anchored top-left 50 px down, 80 ms after the call
 * on the main thread. Each call builds a new Toast and overwrites sToast, and disssToast cancels
 * the current one and drops any delayed shows not yet run. On API 25 the view's context is swapped
 * by reflection for a SafeToastContext.
 */
package com.gw.hmjcplaylet.free.utils.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.R

object AppToastUtils {
    private var sToast: Toast? = null
    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * 吐司弹出公用方法 左上方
     *
     * @param show_length Toast.LENGTH_LONG
     */
    @SuppressLint("InflateParams")
    fun show(massage: String?, show_length: Int) {
        // Returns silently when the application instance is not yet available.
        val mContext: Context = MyApplication.instance ?: return
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        mHandler!!.postDelayed(Runnable {
            val view = LayoutInflater.from(mContext).inflate(R.layout.popup_img, null)

            sToast = Toast(mContext)
            sToast!!.setGravity(Gravity.LEFT or Gravity.TOP, 0, 50)
            sToast!!.setMargin(0f, 0f)
            sToast!!.setDuration(show_length)
            sToast!!.setView(view)
            // Must run before show so the swapped context is in place when the system attaches the
            // view.
            setContextCompat(view, SafeToastContext(view.context, sToast!!))
            sToast!!.show()
        }, 80)
    }

    // Android 7.1 (API 25) 适配系统bug
    private fun setContextCompat(view: View, cxt: Context) {
        if (Build.VERSION.SDK_INT == 25) {
            try {
                // Reflection may fail on some builds; the exception is printed and the toast still
                // shows.
                val mContext = View::class.java.getDeclaredField("mContext")
                mContext.isAccessible = true
                mContext[view] = cxt
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * 销毁
     */
    fun disssToast() {
        sToast?.cancel()
        sToast = null
        // A null token removes every pending show posted on this handler.
        mHandler?.removeCallbacksAndMessages(null)
    }
}
