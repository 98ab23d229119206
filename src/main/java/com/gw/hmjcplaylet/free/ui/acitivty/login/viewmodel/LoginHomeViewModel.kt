/*
 * Sends the two login-screen network calls: each method passes a request to the shared
 * requestAddress service, and the request helper posts its loading, success or error state into
 * that method's own LiveData, which the screen observes.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.VerificationCodeBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.PhoneBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class LoginHomeViewModel : BaseViewModel() {

    /**
     * Receives the state of the phone-login call made by addData; loginResult2 receives the state
     * of the verification-code call made by VerificationCode.
     */
    var loginResult = MutableLiveData<ResultState<SucBean>>()
    var loginResult2 = MutableLiveData<ResultState<SucBean>>()


    fun addData(paramsMap: PhoneBean) {
        request({ requestAddress.PhoneLogin(paramsMap) }, loginResult)
    }

    fun VerificationCode(verificationCodeBean: VerificationCodeBean) {
        request({ requestAddress.getYZM(verificationCodeBean) }, loginResult2)
    }
}
