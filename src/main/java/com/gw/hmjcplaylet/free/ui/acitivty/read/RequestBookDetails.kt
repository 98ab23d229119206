/*
 * Once a SucBean arrives, builds a book-details request from the activity's mBookId and cached
 * user and device values, and passes it to mViewModel.getBookDetailsData. The incoming bean itself
 * is never read.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BookDetailsBean
import com.gw.hmjcplaylet.free.utils.CacheUtil

class RequestBookDetails(private val activity: BaseReadActivity) : Function1<SucBean, Unit> {
    override fun invoke(it: SucBean) {
        val bean =
            BookDetailsBean()
        bean.uid = CacheUtil.user
        bean.platform = CacheUtil.sign
        bean.novel_id = activity.mBookId
        bean.os = "0"
        bean.imei = CacheUtil.OAID
        bean.android_id = CacheUtil.androidID
        bean.ua = CacheUtil.uA
        bean.ip = CacheUtil.iP
        activity.mViewModel.getBookDetailsData(bean)
    }

}
