/*
 * Loads search results and hot-search terms for a search screen and exposes each result as a
 * ResultState in its own LiveData. Observers of loginResult and loginResult3 receive the outcomes.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.HotSeachSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SearchSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SearchBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ShelfBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class SearchActivityViewModel : BaseViewModel() {
    //请求结果
    var loginResult = MutableLiveData<ResultState<SearchSucBean>>()
    /**
     * 获取搜索结果
     */
    fun getSearchData(paramsMap: SearchBean) {
        // request runs the SearchListInfo call and posts its loading, success or error state into
        // loginResult.
        request({ requestAddress.SearchListInfo(paramsMap) }, loginResult)
    }

    var loginResult3 = MutableLiveData<ResultState<HotSeachSucBean>>()
    /**
     * 获取热门搜索
     */
    fun getPopularData(bean: ShelfBean) {
        // Hot-search results go to loginResult3, separate from the search results, so the two
        // observers never see each other's data.
        request({ requestAddress.HotSearchInfo(bean) }, loginResult3)
    }
}
