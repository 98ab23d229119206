package com.gw.hmjcplaylet.free.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.ext.parseState as libParseState
import me.hgj.jetpackmvvm.ext.request as libRequest

/**
 * Runs block in viewModelScope and posts its response to resultState as Success, or the failure
 * as Error.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>
): Job = libRequest(block, resultState)

/**
 * Runs block in viewModelScope and hands its response to success, or the failure to error, on the
 * main thread; nothing is posted to a LiveData.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    runCatching { block() }
        .onSuccess(success)
        .onFailure { error(it as? AppException ?: AppException(it)) }
}

/** Success runs onSuccess with the response, Error runs onError, Loading runs onLoading. */
fun <T> BaseActivity<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = libParseState(resultState, onSuccess, onError, onLoading)

fun <T> BaseFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = libParseState(resultState, onSuccess, onError, onLoading)

/** The same, with the screen passed first, as in parseState(this, it, {...}, {...}). */
fun <T> parseState(
    activity: BaseActivity<*, *>,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = activity.libParseState(resultState, onSuccess, onError)

fun <T> parseState(
    fragment: BaseFragment<*, *>,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = fragment.libParseState(resultState, onSuccess, onError)
