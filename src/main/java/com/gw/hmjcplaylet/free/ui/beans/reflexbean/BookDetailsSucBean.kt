/*
 * Serializable book-detail record holding a nested list of NovelsBean entries. Most fields have
 * private setters, so code outside the class can read them but not assign them. Only imageUrl,
 * title, chapters, novel_id, in_shelf and max_unlock_discount stay publicly writable.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

import java.io.Serializable

class BookDetailsSucBean : Serializable {

    var imageUrl: String? = null
    var title: String? = null
    var author: String? = null
        private set
    var chapters = 0
    var errcode = 0
        private set
    var novels: MutableList<NovelsBean>? = null
        private set
    var novel_id = 0
    var total_pages = 0
        private set
    var in_shelf = 0
    var followers = 0
        private set
    var readers = 0
        private set
    var status = 0
        private set
    var introduction: String? = null
        private set
    var max_unlock_discount = 0

    /**
     * Must also be Serializable, because serializing a book whose novels list is non-null writes
     * each of its entries.
     */
    class NovelsBean : Serializable {
        var novel_id = 0
            private set
        var title: String? = null
            private set
        var pic: String? = null
            private set
        var intro: String? = null
            private set
        var read_users = 0
            private set
        var author: String? = null
            private set
        var sort = 0
            private set
    }
}
