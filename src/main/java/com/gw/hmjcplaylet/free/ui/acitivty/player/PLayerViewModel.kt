/*
 * Exposes one method per server call, and each hands a lambda calling requestAddress to the base
 * request helper along with its own LiveData. The helper reports the call's progress and outcome
 * as ResultState values in that LiveData, so a screen learns each outcome by observing the
 * matching field. The methods share no other state and need no particular calling order.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.request
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetTVBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.JlLockBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetTVSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class PLayerViewModel : BaseViewModel() {
    /**
     * This is the only field typed with GetTVSucBean. The other five all carry SucBean2, so
     * observers tell those outcomes apart by which field fires, not by type.
     */
    var result: MutableLiveData<ResultState<GetTVSucBean>> = MutableLiveData()
    var result_addlike: MutableLiveData<ResultState<SucBean2>> = MutableLiveData()
    var result_canclelike: MutableLiveData<ResultState<SucBean2>> = MutableLiveData()
    var result_addzj: MutableLiveData<ResultState<SucBean2>> = MutableLiveData()
    var result_canclezj: MutableLiveData<ResultState<SucBean2>> = MutableLiveData()
    var result_getJllock: MutableLiveData<ResultState<SucBean2>> = MutableLiveData()
    fun getListData(shelfBean: GetTVBean) {
        request({ requestAddress.getSerList(shelfBean) }, result)
    }

    fun addlikeopus(shelfBean: AddShelfBean) {
        request({ requestAddress.AddLIke(shelfBean) }, result_addlike)
    }

    fun cancelikeopus(shelfBean: AddShelfBean) {
        request({ requestAddress.CannclLIke(shelfBean) }, result_canclelike)
    }

    fun addZhuiJu(shelfBean: GetShelfBean) {
        request({ requestAddress.addZhuiJu(shelfBean) }, result_addzj)
    }

    fun delZhuiJu(shelfBean: GetShelfBean) {
        request({ requestAddress.delZhuiJu(shelfBean) }, result_canclezj)
    }

    /**
     * Takes a JlLockBean rather than a shelf bean, despite the parameter name.
     */
    fun getJllock(shelfBean: JlLockBean) {
        request({ requestAddress.getJllock(shelfBean) }, result_getJllock)
    }

}
