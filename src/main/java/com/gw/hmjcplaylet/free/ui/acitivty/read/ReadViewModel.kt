/*
 * Runs the reading screen's network calls: each public method wraps one remote call obtained from
 * getRequestAddress() and passes it to the library's request helper along with its own
 * MutableLiveData, where the outcome arrives as a ResultState. No method returns a value, so the
 * screen must observe the matching loginResult field to see any result. The fields hold no other
 * shared state, and the methods need no call order among themselves. Several fields carry the same
 * payload type (SucBean), so an observer knows which action finished by which field fires, not by
 * the payload.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.getRequestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.CZBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.IsShouchongSuc
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.XiaZaiJieSuoBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddMarkBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BatchNnlockingBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BookDetailsBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterContentBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.IsShouchongBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LocKStateBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RechargeBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UnlockBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UnlockingButton
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * desc  :阅读页接口
 */
class ReadViewModel : BaseViewModel() {


    //正文接口
    var loginResult: MutableLiveData<ResultState<Chapter>> = MutableLiveData()
    //缓存正文
    var loginResult0: MutableLiveData<ResultState<Chapter>> = MutableLiveData()

    //添加书架
    var loginResult1: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    //移除书架
    var loginResult2: MutableLiveData<ResultState<SucBean2>> = MutableLiveData()

    //目录接口
    var loginResult3: MutableLiveData<ResultState<ChapterSucBean>> = MutableLiveData()

    //批量下载解锁
    var loginResult4: MutableLiveData<ResultState<XiaZaiJieSuoBean>> = MutableLiveData()

    //解锁单个
    var loginResult5: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    //获取充值values
    var loginResult6: MutableLiveData<ResultState<CZBean>> = MutableLiveData()

    //获取自动解锁下一张状态
    var loginResult7: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    //开启自动解锁下一张
    var loginResult8: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    //添加阅读记录
    var loginResult9: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    //获取是否首冲信息接口
    var loginResult10: MutableLiveData<ResultState<IsShouchongSuc>> = MutableLiveData()

    //书籍详情信息
    var loginResult11: MutableLiveData<ResultState<BookDetailsSucBean>> = MutableLiveData()

    var loginResult12: MutableLiveData<ResultState<SucBean>> = MutableLiveData()

    //获取章节内容
    fun getListData(paramsMap: ChapterContentBean) {
        // The call sits inside a lambda, so getRequestAddress() and GoReadInfo run only when
        // request executes it. If this is called again before the first request finishes, both
        // post into loginResult, and whichever completes last sets the final value.
        request({ getRequestAddress().GoReadInfo(paramsMap) }, loginResult)
    }

    //缓存章节
    fun huancun(paramsMap: ChapterContentBean) {
        // Calls the same GoReadInfo endpoint as getListData but posts to loginResult0, so
        // prefetched chapters do not trigger the observer of the visible chapter.
        request({ getRequestAddress().GoReadInfo(paramsMap) }, loginResult0)
    }

    //添加收藏
    fun addCollect(paramsMap: GetShelfBean) {
        // Both shelf methods take a GetShelfBean but report to different fields; adding posts a
        // SucBean into loginResult1.
        request({ getRequestAddress().AddShelf(paramsMap) }, loginResult1)
    }

    //取消收藏
    fun cancelCollect(paramsMap : GetShelfBean){
        // Removal reports through loginResult2, whose payload is SucBean2 rather than SucBean, so
        // its observer reads a different type.
        request({ getRequestAddress().RemoveShelf(paramsMap) }, loginResult2)
    }
    //章节目录
    fun getCataListData(paramsMap: ChapterListBean) {
        // The catalogue arrives as a ChapterSucBean in loginResult3, separate from the
        // chapter-text fields.
        request({ getRequestAddress().ChapterListInfo(paramsMap) }, loginResult3)
    }
    //批量下载
    fun BatchNnlockingInfo(paramsMap: BatchNnlockingBean) {
        // The batch result has its own type, XiaZaiJieSuoBean, delivered through loginResult4.
        request({ getRequestAddress().BatchNnlockingInfo(paramsMap) }, loginResult4)
    }
    //解锁单个章节
    fun unlock(paramsMap : UnlockBean){
        // The single-unlock outcome goes to loginResult5; its SucBean type matches several other
        // fields, so only the field tells it apart.
        request({ getRequestAddress().UnlockInfo(paramsMap) }, loginResult5)
    }
    //去获取充值列表信息
    fun getVipPricList(paramsMap : RechargeBean){
        // Recharge options come back as a CZBean in loginResult6.
        request({ getRequestAddress().RechargeInfo(paramsMap) }, loginResult6)
    }
    //获取阅读页自动解锁状态
    fun getStatusData(paramsMap : LocKStateBean){
        // Reading the auto-unlock state posts to loginResult7, while turning it on posts to
        // loginResult8, so the two never overwrite each other.
        request({ getRequestAddress().getStatusData(paramsMap) }, loginResult7)
    }
    //开启阅读自动解锁下一张
    fun UnlockingButtonInfo(paramsMap: UnlockingButton){
        // Posts its SucBean into loginResult8, not into the status field loginResult7.
        request({ getRequestAddress().UnlockingButtonInfo(paramsMap) }, loginResult8)
    }
    //添加阅读记录
    fun AddHistoryInfo(paramsMap: AddMarkBean){
        // Reading-record results land in loginResult9.
        request({ getRequestAddress().AddHistoryInfo(paramsMap) }, loginResult9)
    }
    /**
     * 获取是否有首充接口
     */
    fun getShouciData(paramsMap: IsShouchongBean){
        // Posts an IsShouchongSuc into loginResult10.
        request({ getRequestAddress().getShouciData(paramsMap) }, loginResult10)
    }
    /**
     * 获取书籍详情信息接口
     */
    fun getBookDetailsData(paramsMap: BookDetailsBean){
        // Book details arrive as a BookDetailsSucBean in loginResult11.
        request({ getRequestAddress().BookDetailsInfo(paramsMap) }, loginResult11)
    }

}
