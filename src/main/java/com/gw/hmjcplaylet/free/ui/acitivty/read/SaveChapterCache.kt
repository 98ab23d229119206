/*
 * Caches a fetched chapter as JSON, keyed by the activity's bookId and the chapter's id. The
 * previous entry for that pair is deleted before saving.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter

import me.hgj.jetpackmvvm.ext.util.toJson

//保存章节缓存
class SaveChapterCache(private val activity: BaseReadActivity) : Function1<Chapter, Unit> {
    override fun invoke(it: Chapter) {
        // An errcode of 10 skips caching entirely.
        if (it.errcode == 10) {

            return
        }
        if (it.cur_chapter != null) {
            ChapterService.getInstance()
                .deleteChapterCache(activity.bookId!!, it.cur_chapter!!.chapter_id)
            ChapterService.getInstance()
                .saveChapter(it.toJson(), activity.bookId!!, it.cur_chapter!!.chapter_id)
        }

    }

}
