/*
 * Backs the recent-listened screen with three independent requests, each paired with its own
 * LiveData: reading history goes to loginResult, adding to the shelf goes to result_addCollect,
 * and removing from the shelf goes to result_cancelCollect. The request helper posts each outcome
 * as a ResultState, so the screen observes these fields rather than reading return values.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReadingHistoryBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RecentListenedViewModel : BaseViewModel() {

    var loginResult: MutableLiveData<ResultState<ReadingHistorySucBean>> = MutableLiveData<ResultState<ReadingHistorySucBean>>()
    var result_addCollect: MutableLiveData<ResultState<SucBean>> = MutableLiveData<ResultState<SucBean>>()
    var result_cancelCollect: MutableLiveData<ResultState<SucBean2>> = MutableLiveData<ResultState<SucBean2>>()


    fun goRecentListen(paramsMap: ReadingHistoryBean) {
        request({ requestAddress.ReadingHistoryInfo(paramsMap) }, loginResult)
    }

    /**
     * Both shelf calls take the same GetShelfBean; only the endpoint and the target LiveData
     * differ.
     */
    fun addCollect(paramsMap: GetShelfBean) {
        request({ requestAddress.AddShelf(paramsMap) }, result_addCollect)
    }

    fun cancelCollect(paramsMap: GetShelfBean) {
        request({ requestAddress.RemoveShelfInfo(paramsMap) }, result_cancelCollect)
    }


}
