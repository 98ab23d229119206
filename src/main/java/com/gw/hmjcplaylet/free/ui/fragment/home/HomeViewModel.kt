/*
 * Sends shelf, like and follow requests through the shared request helper. Each endpoint reports
 * to its own ResultState LiveData, so observers can tell which action a result belongs to.
 */
package com.gw.hmjcplaylet.free.ui.fragment.home

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.request
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ShelfSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.PlayListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class HomeViewModel : BaseViewModel() {
    /**
     * Carries the shelf list result from getListData as ShelfSucBean. The other four fields carry
     * SucBean2.
     */
    var result: MutableLiveData<ResultState<ShelfSucBean>> = MutableLiveData()
    var result_addlike: MutableLiveData<ResultState<SucBean2>> = MutableLiveData()//收藏
    var result_canclelike:MutableLiveData<ResultState<SucBean2>> = MutableLiveData()//取消收藏
    /**
     * Adding and cancelling a follow report to separate LiveData, so an observer of one never sees
     * the other's outcome.
     */
    var result_addzj:MutableLiveData<ResultState<SucBean2>> = MutableLiveData()//追剧
    var result_canclezj:MutableLiveData<ResultState<SucBean2>> = MutableLiveData()//取消追剧
    /**
     * 获取书架列表数据
     */
    fun getListData(shelfBean: PlayListBean){

        request({ requestAddress.ShelfInfo(shelfBean) }, result)
    }
    /**
     * 收藏剧集
     */
    fun  addlikeopus(shelfBean: AddShelfBean){
        // Like and unlike both take an AddShelfBean but report to different LiveData.
        request({requestAddress.AddLIke(shelfBean)},result_addlike)
    }
    /**
     * 取消收藏剧集
     */
    fun  cancelikeopus(shelfBean: AddShelfBean){
        request({requestAddress.CannclLIke(shelfBean)},result_canclelike)
    }
    /**
     * 追踪这个剧
     */
    fun  addZhuiJu(shelfBean: GetShelfBean){
        request({requestAddress.addZhuiJu(shelfBean)},result_addzj)
    }
    /**
     * 取消追踪这个剧
     */
    fun  delZhuiJu(shelfBean: GetShelfBean){
        // The follow calls take a GetShelfBean, not the AddShelfBean used by the like calls.
        request({requestAddress.delZhuiJu(shelfBean)},result_canclezj)
    }

}
