/*
 * Merges a page of fetched chapters into allChapter_array according to refresh1 and finishes the
 * catalog list's loading state. It then registers every chapter with ChapterQueueManager and hands
 * the whole list to catalogListAdapter. It reads bookId and bookDetails, so the book details must
 * be applied first.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.view.View

import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.acitivty.player.ChapterQueueItem
import com.gw.hmjcplaylet.free.ui.acitivty.player.ChapterQueueManager
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView

class LoadChapterList(private val activity: BaseReadActivity) : Function1<ChapterSucBean, Unit> {
    override fun invoke(it: ChapterSucBean) {
        // A refresh1 of -1 replaces the list, 0 puts the page in front, and any other value
        // appends it.
        if (activity.refresh1 == -1) {
            activity.allChapter_array!!.clear()
            activity.allChapter_array!!.addAll(0, it.chapter_list!!)
        } else if (activity.refresh1 == 0) {
            activity.allChapter_array!!.addAll(0, it.chapter_list!!)
        } else {
            // An empty appended page marks the list as having no more data and clears isLoadResh.
            if (it.chapter_list!!.size == 0) {
                activity.findViewById<PullRecyclerView>(R.id.recyclerView_cataList1)
                    .onCompleteNodata(true)
                activity.isLoadResh = false
            } else {
                activity.isLoadResh = true
            }
            activity.allChapter_array!!.addAll(it.chapter_list!!)
        }
        activity.findViewById<PullRecyclerView>(R.id.recyclerView_cataList1).visibility = View.VISIBLE
        activity.findViewById<PullRecyclerView>(R.id.recyclerView_cataList1).onComplete(true)
        // The loop walks the whole merged list, so chapters from earlier pages go to
        // addChapterItem again.
        for (bean in activity.allChapter_array!!) {
            val item = ChapterQueueItem()
            item.arrId = "${bean.chapter_id}"
            item.bookId = "${activity.bookId}"
            item.chapterName = "${bean.chapter_name}"
            item.islock = "${bean.lock}"
            item.isfee = "${bean.free}"
            ChapterQueueManager.getInstance().addChapterItem(item)
        }
        activity.catalogListAdapter!!.setPages(activity.allChapter_array, activity.bookDetails!!)
    }

}
