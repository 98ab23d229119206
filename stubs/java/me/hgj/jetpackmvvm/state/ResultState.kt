// Stands in for me.hgj.jetpackmvvm.state.ResultState (JetpackMVVM library): the outcome of a
// request as posted to a LiveData.
package me.hgj.jetpackmvvm.state

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.network.AppException

sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

/** Posts a plain response as Success; must run on the main thread. */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    value = ResultState.Success(result)
}

/** Posts a failure as Error; must run on the main thread. */
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    value = ResultState.Error(e as? AppException ?: AppException(e))
}
