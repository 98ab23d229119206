/*
 * Loads the channel list for ChannelFragment and exposes each request's ResultState through
 * result, which the fragment observes.
 */
package com.gw.hmjcplaylet.free.ui.fragment.channnel

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.getRequestAddress
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ClassificationBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class ChannelViewModel : BaseViewModel() {
    /**
     * 分类列表
     */
    var result=MutableLiveData<ResultState<ClassificationBean>>()
    /**
     * The request helper runs getTabListData with the signed bean and posts success or error into
     * result.
     */
    fun getListData(bean: UserBean) {
        request({ getRequestAddress().getTabListData(bean)}, result)
    }


}
