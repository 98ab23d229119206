/*
 * Callback that applies a fetched Chapter result to the reading screen, choosing a branch by its
 * errcode. On code 0 it shows the unlock discount, replaces the cached copy of the current chapter
 * with the new result, records it as the current chapter and opens the book at the saved bookmark
 * offset or at zero. Code 10 starts the login screen. Code 8 stops the reading list's pull
 * handling, and the activity's refrash value chooses between onNonePull and onCompleteNodata.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.acitivty.login.LoginHomeActivity
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import me.hgj.jetpackmvvm.ext.util.toJson

internal class ChapterResultHandler(private val readActivity: BaseReadActivity) : (Chapter) -> Unit {


    override fun invoke(it: Chapter) {
        if (it.errcode == 0) {
            val maxUnlockDiscount =
                readActivity.findViewById<TextView>(R.id.tv_xx_hd)
            maxUnlockDiscount.setText(it.max_unlock_discount.toString() + "")

            if (it.cur_chapter != null) {
                it.cur_chapter?.chapter_id
                // The old cache entry for this book and chapter is deleted before the whole result
                // is saved again as JSON under the same book id and chapter id.
                ChapterService.getInstance().deleteChapterCache(
                    readActivity.bookId!!,
                    it.cur_chapter!!.chapter_id
                )
                //保存章节缓存
                ChapterService.getInstance().saveChapter(
                    it.toJson(), readActivity.bookId!!,
                    it.cur_chapter!!.chapter_id
                )

                //设置当前章节
                readActivity.curChapterId = it.cur_chapter!!.chapter_id

                //书签处理
                if (TextUtils.isEmpty(
                        it.cur_chapter!!.bookmark
                    )
                ) {
                    // An empty or null bookmark opens the chapter at offset 0.
                    readActivity.openBook(readActivity.curChapterId, 0)
                } else {
                    // The bookmark is known to be non-empty here, but toInt still throws
                    // NumberFormatException if it is not a plain integer.
                    readActivity.openBook(
                        readActivity.curChapterId,
                        it.cur_chapter!!.bookmark!!.toInt()
                    )
                }

                // While flages is set, both position markers take this chapter's id. The flag is
                // then cleared, so later results leave the markers unchanged.
                if (readActivity.flages) {

                    readActivity.lastmorestartpos1 = it.cur_chapter!!.chapter_id
                    readActivity.laststartpos1 = it.cur_chapter!!.chapter_id
                    readActivity.flages = false
                }

            }
        } else if (it.errcode == 10) {
            readActivity.startActivity(
                Intent(
                    readActivity,
                    LoginHomeActivity::class.java
                )
            )
        } else if (it.errcode == 8) {
            // Other errcode values, and refrash values other than 0 or 1, fall through with no
            // action.
            if (readActivity.refrash == 0) {
                readActivity.findViewById<PullRecyclerView>(R.id.scroll_read_view).onNonePull()
                readActivity.lastmorestartpos1 = 0
            } else if (readActivity.refrash == 1) {
                val mollPullRecyclerView =
                    readActivity.findViewById<PullRecyclerView>(R.id.scroll_read_view)
                mollPullRecyclerView.onCompleteNodata(true)
            }
        }
    }
}
