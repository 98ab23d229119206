/*
 * Runs the reader's follow-up after an unlock succeeds. It hides three layouts, calls
 * readManager.shifouhuadong(true), resets the paging positions and calls loadData(0). It then asks
 * mViewModel for batch-unlock info and recharge options. When type is true, it also clears
 * chapterList and refetches from the chapter at mPosition4. Finally it logs the unlock and, like
 * AutoUnlockOnHandler, records the neighbouring chapter ids and sends a request for each chapter
 * that exists.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.view.View
import android.widget.RelativeLayout
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BatchNnlockingBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterContentBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RechargeBean
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.LogEventUtlis

class UnlockSuccessHandler(private val readActivity: BaseReadActivity) : (SucBean) -> Unit {

    override fun invoke(it: SucBean) {
        // The three layouts are hidden first, before any reload or request begins.
        readActivity.findViewById<RelativeLayout>(R.id.re_shoufei).visibility = View.GONE
        readActivity.findViewById<RelativeLayout>(R.id.rel_stores).visibility = View.GONE
        readActivity.findViewById<RelativeLayout>(R.id.re_shoufeixz).visibility = View.GONE
        readActivity.readManager!!.shifouhuadong(true)
        readActivity.iskeyidiNJI = true
        //页面刷新
        readActivity.startpos = 1
        // Together with startpos = 1 above, these set the window to start 1 and end 100.
        // laststartpos is 0 and lastmorestartpos is 1. All of them are assigned before loadData(0)
        // is called.
        readActivity.laststartpos = 0
        readActivity.lastmorestartpos = 1
        readActivity.endpos = 100
        var i = readActivity.refresh
        readActivity.loadData(0)
        // The batch-unlock request names the book by bookId and the chapter by curChapterId.
        val bean = BatchNnlockingBean()
        bean.uid = CacheUtil.user
        bean.platform = CacheUtil.sign
        bean.novel_id = readActivity.bookId
        bean.chapter_id = readActivity.curChapterId
        //请求批量解锁信息
        readActivity.mViewModel.BatchNnlockingInfo(bean)

        // os is the number 0 here, while ChapterContentBean takes the string "0".
        val bean1 = RechargeBean()
        bean1.uid = CacheUtil.user
        bean1.platform = CacheUtil.sign
        bean1.os = 0
        //请求充值项
        readActivity.mViewModel.getVipPricList(bean1)
        // type marks a pending full reload. It is set back to false at the end of this block, so
        // one unlock triggers the reload once.
        if (readActivity.type) {
            readActivity.refrash = -1
            //解锁成功后从当前章节往下读取,从该章开始可读
            readActivity.laststartpos1 = readActivity.chapterList[readActivity.mPosition4].cur_chapter!!.chapter_id
            readActivity.lastmorestartpos1 = readActivity.chapterList[readActivity.mPosition4].cur_chapter!!.chapter_id


            val bean =  ChapterContentBean()
            bean.uid = CacheUtil.user
            bean.platform = CacheUtil.sign
            bean.novel_id = readActivity.bookDetails!!.novel_id
            bean.chapter_id = readActivity.chapterList[readActivity.mPosition4].cur_chapter!!.chapter_id
            bean.bookmark = ""
            bean.local_date = DateUtil.getToday()
            bean.os = "0"
            bean.imei = CacheUtil.OAID
            bean.android_id = CacheUtil.androidID
            bean.ua = CacheUtil.uA
            bean.ip = CacheUtil.iP
            // The list is cleared only after its last read at mPosition4. The loading view is
            // shown before getListData is asked to fetch that chapter.
            readActivity.chapterList.clear()
            readActivity.showPageLoading(true)
            readActivity.mViewModel.getListData(bean)
            readActivity.type = false
        }

        //上报解锁事件
        LogEventUtlis.logEventLock(
            readActivity.bookId.toString(),
            readActivity.bookDetails!!.title,
            CacheUtil.jsS,
            CacheUtil.yHBL
        )
        // Unlike AutoUnlockOnHandler there is no early return here, so a null chapter
        // throws.
        if (readActivity.chapter!!.previous_chapter == null) {
            readActivity.preChapterId = -1
        } else {
            readActivity.preChapterId = readActivity.chapter!!.previous_chapter!!.chapter_id
            // This builds the same user, sign, device and today's-date bean as
            // AutoUnlockOnHandler, here for the previous chapter's id.
            val bean =  ChapterContentBean()
            bean.uid = CacheUtil.user
            bean.platform = CacheUtil.sign
            bean.novel_id = readActivity.bookDetails!!.novel_id
            bean.chapter_id = readActivity.preChapterId
            bean.bookmark = ""
            bean.local_date = DateUtil.getToday()
            bean.os = "0"
            bean.imei = CacheUtil.OAID
            bean.android_id = CacheUtil.androidID
            bean.ua = CacheUtil.uA
            bean.ip = CacheUtil.iP
           readActivity. mViewModel.huancun(bean)
        }

        // The next chapter is handled separately, so up to two requests go out, previous first. A
        // missing neighbour leaves its id at -1.
        if (readActivity.chapter!!.next_chapter == null) {
            readActivity.nextChapterId = -1
        } else {
            readActivity.nextChapterId = readActivity.chapter!!.next_chapter!!.chapter_id
            val bean =  ChapterContentBean()
            bean.uid = CacheUtil.user
            bean.platform = CacheUtil.sign
            bean.novel_id = readActivity.bookDetails!!.novel_id
            bean.chapter_id = readActivity.nextChapterId
            bean.bookmark = ""
            bean.local_date = DateUtil.getToday()
            bean.os = "0"
            bean.imei = CacheUtil.OAID
            bean.android_id = CacheUtil.androidID
            bean.ua = CacheUtil.uA
            bean.ip = CacheUtil.iP
            readActivity.mViewModel.huancun(bean)
        }
    }
}
