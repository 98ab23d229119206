/*
 * Ignores the SucBean it receives and only shows a fixed toast message.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.utils.AppUtils

object ShowAddedToast : Function1<SucBean, Unit> {
    override fun invoke(it: SucBean) {
        AppUtils.Toast("Added to the libraray")
    }

}
