/*
 * Loads configuration for the privacy policy screen: addData3 passes a GetConfBean to
 * requestAddress.GetConf, and the request helper posts the outcome as a ResultState into
 * loginResult.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetConfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class PrivacyPolicyViewModel : BaseViewModel() {

    var loginResult: MutableLiveData<ResultState<GetConfSucBean>> = MutableLiveData<ResultState<GetConfSucBean>>()


    /**
     * Returns nothing; the screen must observe loginResult to get the result.
     */
    fun addData3(paramsMap: GetConfBean) {
        request({ requestAddress.GetConf(paramsMap) }, loginResult)
    }


}
