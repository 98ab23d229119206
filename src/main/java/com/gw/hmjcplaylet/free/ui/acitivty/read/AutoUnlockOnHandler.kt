/*
 * Refreshes the reader's neighbouring-chapter state after a successful response. For the previous
 * and the next chapter of the current chapter, it records that chapter's id on the activity, or -1
 * if there is none. When one exists, it also sends a ChapterContentBean for it to
 * mViewModel.huancun. The SucBean payload is never read.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterContentBean
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil

class AutoUnlockOnHandler(private val readActivity: BaseReadActivity) : (SucBean) -> Unit {

    override fun invoke(it: SucBean) {
        // With no current chapter nothing changes, so preChapterId and nextChapterId keep their
        // earlier values.
        if (readActivity.chapter == null) return
        if (readActivity.chapter!!.previous_chapter == null) {
            // -1 marks a missing previous chapter, and no request is sent for it.
            readActivity.preChapterId = -1
        } else {
            readActivity.preChapterId = readActivity.chapter!!.previous_chapter!!.chapter_id
            // bookDetails must be non-null whenever a neighbour exists, or the !! throws.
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
            readActivity.mViewModel.huancun(bean)
        }

        // The next chapter is handled separately from the previous one, so zero, one or two
        // requests go out, previous first.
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
