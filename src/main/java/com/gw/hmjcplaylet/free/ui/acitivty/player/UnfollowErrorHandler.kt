/*
 * Ignores a failed unfollow request; nothing is shown or retried.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import me.hgj.jetpackmvvm.network.AppException

/**
 * 取消追剧请求失败时不做处理
 */
object UnfollowErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
