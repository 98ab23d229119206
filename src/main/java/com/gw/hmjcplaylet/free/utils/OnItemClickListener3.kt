/*
 * Click callback with the item position, tvid, series and ad_onemore.
 */
package com.gw.hmjcplaylet.free.utils

import android.view.View

interface OnItemClickListener3 {
    fun onItemClick(view: View, position: Int, tvid: Int, series: Int, ad_onemore: Int)
}
