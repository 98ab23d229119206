/*
 * Shows a fixed toast whenever a SucBean2 result arrives, without reading anything from that
 * result.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import com.gw.hmjcplaylet.free.utils.AppUtils

object ShowRemovedToast : (SucBean2) -> Unit {

    override fun invoke(it: SucBean2) {
        AppUtils.Toast("Removed from libraray")
    }
}
