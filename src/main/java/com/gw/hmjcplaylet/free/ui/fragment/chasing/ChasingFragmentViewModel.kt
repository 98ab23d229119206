/*
 * Exposes three network calls; each passes its request bean to the API object from
 * getRequestAddress, and request publishes the outcome as a ResultState into its own LiveData
 * field for observers.
 */
package com.gw.hmjcplaylet.free.ui.fragment.chasing

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.getRequestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReadingHistoryBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class ChasingFragmentViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<ReadingHistorySucBean>>()
    /**
     * goRecentListen and gozhuiJu take the same bean type and return the same response type, so
     * their results are told apart only by which field receives them.
     */
    var loginResult2 = MutableLiveData<ResultState<ReadingHistorySucBean>>()
    /**
     * Filled only by delZhuiJu, whose SucBean2 result type differs from the other two calls.
     */
    var loginResult3 = MutableLiveData<ResultState<SucBean2>>()

    fun goRecentListen(paramsMap: ReadingHistoryBean) {
        request({
            getRequestAddress().ReadingHistoryInfo(paramsMap)
        }, loginResult)
    }

    fun gozhuiJu(paramsMap: ReadingHistoryBean) {
        request({
            getRequestAddress().getZhuiJu(paramsMap)
        }, loginResult2)
    }

    /**
     * Takes a GetShelfBean rather than the ReadingHistoryBean the other two calls use.
     */
    fun delZhuiJu(paramsMap: GetShelfBean) {
        request({
            getRequestAddress().delZhuiJu(paramsMap)
        }, loginResult3)
    }
}
