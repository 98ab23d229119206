/*
 * Click callback carrying the item position plus id, zt and zt2.
 */
package com.gw.hmjcplaylet.free.utils

import android.view.View

interface OnItemClickListener1 {
    fun onItemClick(view: View, position: Int, id: Int, zt: Int, zt2: Int)
}
