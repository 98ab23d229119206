/*
 * Holds two LiveData result holders for the user screen and fills them through the base class's
 * request helper. One call fetches user info and the other sends a logout request, and observers
 * read each outcome as a ResultState.
 */
package com.gw.hmjcplaylet.free.ui.fragment.mine

import androidx.lifecycle.MutableLiveData

import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.UserInfoSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.TcUserBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class MineViewModel : BaseViewModel() {
    /**
     * Receives the logout outcome, while getUserInfo writes to loginResult3 instead.
     */
    var loginResult: MutableLiveData<ResultState<SucBean>> = MutableLiveData()
    var loginResult3: MutableLiveData<ResultState<UserInfoSucBean>> = MutableLiveData()

    /**获取基础信息*/
    fun getUserInfo(paramsMap: UserBean) {
        request({ requestAddress.UserInfo(paramsMap) }, loginResult3)
    }
    /**用户退出*/
    fun TuichuInfo(paramsMap: TcUserBean) {
        request({ requestAddress.TuichuInfo(paramsMap) }, loginResult)
    }
}
