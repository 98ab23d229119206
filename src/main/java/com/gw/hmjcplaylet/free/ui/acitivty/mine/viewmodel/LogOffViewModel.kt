/*
 * Submits a UserBean to the ZhuXiaoInfo endpoint through the app's own request helper, not the
 * library one, with loginResult carrying the ResultState<SucBean> that the view observes.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.base.request
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class LogOffViewModel : BaseViewModel(){
    var loginResult = MutableLiveData<ResultState<SucBean>>()
    fun zhuXiaoInfo(paramsMap: UserBean){
        request({ requestAddress.ZhuXiaoInfo(paramsMap)},loginResult)
    }
}
