/*
 * Holds the list result as LiveData and passes the MoreInfo call to the base request helper, which
 * reports into result for MoreActivity to render.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.home

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.request
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.MoreSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.HomeMoreBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class MoreViewModel : BaseViewModel() {

    var result = MutableLiveData<ResultState<MoreSucBean>>()

    /**
     * Called from MoreActivity's IO thread with the signed bean; each call's outcome arrives in
     * the same result.
     */
    fun getListData(bean: HomeMoreBean){
        request({
            requestAddress.MoreInfo(bean)
        },result)
    }
}
