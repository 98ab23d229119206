// Stands in for me.hgj.jetpackmvvm.network.AppException (JetpackMVVM library): a failed request as
// the error callbacks receive it; errorMsg is the text to show, errorLog the detail to log.
package me.hgj.jetpackmvvm.network

import retrofit2.HttpException

class AppException(
    var errCode: Int,
    error: String?,
    var errorLog: String? = error,
    var throwable: Throwable? = null
) : Exception(error) {

    var errorMsg: String = error ?: "请求失败，请稍后再试"

    /** Wraps any failure: an HTTP error keeps its status code, anything else gets -1. */
    constructor(e: Throwable) : this((e as? HttpException)?.code() ?: -1, e.message, e.toString(), e)
}
