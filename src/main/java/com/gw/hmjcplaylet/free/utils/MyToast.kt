package com.gw.hmjcplaylet.free.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object MyToast {

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same as showToast, but shown in the middle of the screen.
     */
    fun showToast2(context: Context, text: String) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
