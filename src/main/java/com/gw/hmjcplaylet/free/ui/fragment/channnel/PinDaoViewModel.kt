/*
 * Sends one page request for the channel list through the shared request helper and publishes the
 * outcome as a ResultState on result, which PinDaoFragment observes.
 */
package com.gw.hmjcplaylet.free.ui.fragment.channnel

import androidx.lifecycle.MutableLiveData

import com.gw.hmjcplaylet.free.base.request
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.TjFxOtherListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FhFxOtherListBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class PinDaoViewModel: BaseViewModel() {

    var result = MutableLiveData<ResultState<FhFxOtherListBean>>()
    fun getListData(create:TjFxOtherListBean){
        request ({requestAddress.getOtherTabListData(create)}, result )
    }
}
