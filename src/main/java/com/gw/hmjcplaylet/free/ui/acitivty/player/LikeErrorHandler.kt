/*
 * Accepts an AppException and ignores it, because the body is empty.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import me.hgj.jetpackmvvm.network.AppException

internal object LikeErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
