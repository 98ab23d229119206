package com.gw.hmjcplaylet.free

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import standin.host.Device

/** What the tests do the same way as a user: the first start, an SMS login, a pull on a list. */
object Steps {
    /** First start: consent, then the day's youth-mode prompt closed; false when no prompt showed. */
    fun firstStart(): Boolean {
        Device.start()
        Device.tap("同意")
        Device.settle(3000)
        return Device.tap("我知道了")
    }

    /** SMS login from the mine tab's "点击登录": number, code request, the agreement box, the code. */
    fun smsLogin(mobile: String) {
        Device.tap("点击登录")
        Device.type("edtTxt_login_username", mobile)
        Device.tap("tv_hqyzm"); Device.settle(500)
        first(Device.topWindow()!!, CheckBox::class.java)!!.performClick()
        Device.type("edtTxt_login_yzm", Device.backend.smsCode(mobile)); Device.settle(1000)
    }

    /** Taps a row of the mine tab with its page scrolled to the end, where a finger brings the lower rows. */
    fun mineRow(text: String) {
        Device.scroll("ScrollView", 10_000)
        Device.tap(text)
    }

    /** Pulls [list] down by [distance] px from its top and lets go, as a finger would. */
    fun pull(list: View, distance: Float) {
        val t = SystemClock.uptimeMillis()
        for ((i, y) in listOf(10f, 60f, distance, distance).withIndex()) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50,
            if (i == 0) MotionEvent.ACTION_DOWN else if (i == 3) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, 50f, y, 0))
        Device.settle(2500)
    }

    /** The first view of [type] under [v], depth first. */
    fun <T : View> first(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }
}
