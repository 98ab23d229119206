/*
 * Rx OnSubscribe that waits the given delay, then asks the activity's view model for a chapter
 * list, using startpos as the page and endpos as the limit.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.os.SystemClock
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterListBean
import com.gw.hmjcplaylet.free.utils.CacheUtil
import rx.Observable
import rx.Subscriber

class LoadDataOnSubscribe(
    private val sleep: Long,
    private val readActivity: BaseReadActivity
) : Observable.OnSubscribe<Array<String>> {



    /**
     * This method never calls onNext or onCompleted on the subscriber.
     */
    override fun call(subscriber: Subscriber<in Array<String>>) {
        // Blocks the subscribing thread for sleep milliseconds.
        SystemClock.sleep(sleep)

        val bean = ChapterListBean()
        bean.setUid(CacheUtil.user)
        bean.setPlatform(CacheUtil.sign)
        bean.setNovel_id(readActivity.bookId)
        bean.setPage(readActivity.startpos)
        bean.setLimit(readActivity.endpos)
        readActivity.mViewModel.getCataListData(bean)
    }

}
