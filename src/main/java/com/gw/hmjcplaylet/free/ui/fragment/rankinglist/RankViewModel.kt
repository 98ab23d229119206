/*
 * Fetches ranking data through three independent calls on requestAddress, each handing its outcome
 * to its own LiveData field that the UI observes. The calls share no state and need no order, and
 * calling one again posts a new state into the same field.
 */
package com.gw.hmjcplaylet.free.ui.fragment.rankinglist

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.RankAllListBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.RankListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankAllListBeanSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBaseBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RankViewModel : BaseViewModel() {
    /**
     * Receives the ResultState from getListData, so observers see its loading, success or error
     * outcome.
     */
    var result = MutableLiveData<ResultState<RankReqBean>>()
    fun getListData(bean: RankListBean) {
        request({ requestAddress.getRankListData(bean) }, result)
    }

    /**
     * Filled only by getRankBase, separate from result.
     */
    var result1 = MutableLiveData<ResultState<RankReqBaseBean>>()
    fun getRankBaseInfo(bean: UserBean) {
        request({ requestAddress.getRankBase(bean) }, result1)
    }
    /**
     * Filled only by getAllRankListData, so both lists can be observed at once.
     */
    var result2 = MutableLiveData<ResultState<RankAllListBeanSuc>>()
    fun getAllRankListData(bean: RankAllListBean) {
        request({ requestAddress.getAllRankListData(bean) }, result2)
    }
}
