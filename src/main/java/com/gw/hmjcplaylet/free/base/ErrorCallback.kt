/*
 * LoadSir callback whose view is inflated from R.layout.layout_error.
 */
package com.gw.hmjcplaylet.free.base

import com.gw.hmjcplaylet.free.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {

    override fun onCreateView() = R.layout.layout_error
}
