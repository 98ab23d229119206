/*
 * Holds three LiveData results for the start screen. addData sends the AdConfig parameters through
 * getRequestAddress().AdConfig, and request() posts the ResultState of that call to loginResult.
 * loginResult2 and loginResult3 are not written anywhere in this class.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.welcome

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.getRequestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdConfig
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AdConfigSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class StartViewModel : BaseViewModel() {


    var loginResult = MutableLiveData<ResultState<AdConfigSuc>>()
    var loginResult2 = MutableLiveData<ResultState<SucBean>>()
    var loginResult3 = MutableLiveData<ResultState<GetConfSucBean>>()


    /**
     * 获取广告配置
     */
    fun addData(paramsMap: AdConfig) {
        request(
            { getRequestAddress().AdConfig( paramsMap ) },
            loginResult
        )
    }



}
