/*
 * Click callback passing the item position together with tvid and series.
 */
package com.gw.hmjcplaylet.free.utils

import android.view.View

interface OnItemClickListener2 {
    fun onItemClick(view: View, position: Int, tvid: Int, series: Int)
}
