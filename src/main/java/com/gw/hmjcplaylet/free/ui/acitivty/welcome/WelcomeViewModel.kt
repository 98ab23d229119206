/*
 * Welcome-screen view model whose fetch methods each pass a call on requestAddress and the
 * matching LiveData to request, so observers read the outcome as a ResultState from that LiveData.
 * The ad-config and settings-config fetches are independent and can be started in any order.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.welcome

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdConfig
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetConfBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AdConfigSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class WelcomeViewModel : BaseViewModel() {

    /**
     * Shared by every getAdConfig call, so each new call's state replaces the previous value.
     */
    var adConfigLiveData: MutableLiveData<ResultState<AdConfigSuc>> = MutableLiveData()
    fun getAdConfig(paramsMap: AdConfig){
        request({ requestAddress.AdConfig(paramsMap) }, adConfigLiveData)
    }

    var userLoginLiveData: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    /**
     * Shared by every initSettingConfig call in the same way.
     */
    var settingConfigLiveData: MutableLiveData<ResultState<GetConfSucBean>> = MutableLiveData()
    fun initSettingConfig(paramsMap: GetConfBean){
        request({ requestAddress.GetConf(paramsMap) }, settingConfigLiveData)
    }


}
