/*
 * Sends a FeedBackBean to the FeedBackInfo endpoint through the library request helper, which
 * reports the call's outcome as a ResultState<SucBean2> in loginResult for the view to observe.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FeedBackBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class FeedbackViewModel : BaseViewModel(){
    var loginResult = MutableLiveData<ResultState<SucBean2>>()

    fun goSure(paramsMap: FeedBackBean){
        request({ requestAddress.FeedBackInfo(paramsMap)},loginResult)
    }

}
