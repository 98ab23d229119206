/*
 * Exposes book details, chapter list, and shelf add and remove calls to the screen. Each method
 * hands a request lambda and one LiveData holder to the shared request helper. Observers then read
 * each outcome as a ResultState from the matching field.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.request
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BookDetailsBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class WorkDetailsViewModel : BaseViewModel() {
    var result = MutableLiveData<ResultState<BookDetailsSucBean>>()
    /**
     * Receives ChapterListInfo outcomes from getCataListData.
     */
    var result1 = MutableLiveData<ResultState<ChapterSucBean>>()
    var loginResult = MutableLiveData<ResultState<ReadingHistorySucBean>>()
    var result_addRecentListen = MutableLiveData<ResultState<SucBean>>()
    var result_addCollect = MutableLiveData<ResultState<SucBean>>()
    /**
     * Unlike adding, cancelling is typed with SucBean2, so observers of the two shelf actions
     * handle different bean types.
     */
    var result_cancelCollect = MutableLiveData<ResultState<SucBean2>>()
    var loginResultlog = MutableLiveData<ResultState<SucBean>>()
    fun getListData(bean: BookDetailsBean) {
        // The call sits inside a lambda, so it runs when request invokes it rather than at this
        // line.
        request({ requestAddress.BookDetailsInfo(bean) }, result)
    }

    fun getCataListData(bean: ChapterListBean) {
        request({ requestAddress.ChapterListInfo(bean) }, result1)
    }

    //收藏书籍
    fun addCollect(cancelCollectBean: GetShelfBean) {
        // Adding and removing take the same GetShelfBean but post to separate fields, so a screen
        // can tell the outcomes apart by which field changes.
        request(
            { requestAddress.AddShelf(cancelCollectBean) },
            result_addCollect
        )
    }

    //取消收藏
    fun cancelCollect(cancelCollectBean: GetShelfBean) {
        request(
            { requestAddress.RemoveShelf(cancelCollectBean) },
            result_cancelCollect
        )
    }
}
