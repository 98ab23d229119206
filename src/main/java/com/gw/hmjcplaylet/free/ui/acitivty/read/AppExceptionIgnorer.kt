/*
 * Error callback for AppException whose body ignores the exception and takes no action.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import me.hgj.jetpackmvvm.network.AppException

object AppExceptionIgnorer : (AppException) -> Unit {
    override fun invoke(ignore: AppException) {
        //不处理
    }
}
