/*
 * Ignores the AppException it receives, so that failure has no visible effect.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import me.hgj.jetpackmvvm.network.AppException

object ObserverSevenErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
