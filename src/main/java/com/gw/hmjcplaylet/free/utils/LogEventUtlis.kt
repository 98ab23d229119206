package com.gw.hmjcplaylet.free.utils

import com.gw.hmjcplaylet.free.MyApplication
import com.umeng.analytics.MobclickAgent

/** Custom analytics events, sent through Umeng. */
object LogEventUtlis {
    fun logEventFisrstLogin() {
        MobclickAgent.onEvent(MyApplication.instance, "first_login")
    }

    /** A chapter unlock: the book, its title, the number of chapters and the discount. */
    fun logEventLock(bookId: String, title: String?, count: String?, discount: String?) {
        MobclickAgent.onEventObject(
            MyApplication.instance, "unlock",
            mapOf("book_id" to bookId, "title" to title, "count" to count, "discount" to discount)
        )
    }
}
