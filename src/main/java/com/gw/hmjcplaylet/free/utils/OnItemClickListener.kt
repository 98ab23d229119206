/*
 * Callback for a click on the list item at position.
 */
package com.gw.hmjcplaylet.free.utils

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
