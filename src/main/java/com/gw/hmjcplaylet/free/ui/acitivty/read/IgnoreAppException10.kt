/*
 * Handles a failed request's AppException by ignoring it, showing nothing.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import me.hgj.jetpackmvvm.network.AppException

internal object IgnoreAppException10 : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        //请求失败回调
    }

}
