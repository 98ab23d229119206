/*
 * Swallows a failed follow request, leaving the screen unchanged.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import me.hgj.jetpackmvvm.network.AppException

/**
 * 请求失败时不做处理
 */
object FollowErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
