/*
 * Chapter-list record in which every field except isIsdownload has a private setter, so code
 * outside each class can only read it.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class ChapterSucBean {

    var imageUrl: String? = null
        private set
    var title: String? = null
        private set
    var chapters = 0
        private set
    var errcode = 0
        private set
    var chapter_list: List<ChapterListBean>? = null
        private set

    class ChapterListBean {
        var chapter_id = 0
            private set
        var chapter_name: String? = null
            private set
        var lock = 0
            private set
        var free = 0
            private set

        var downstate : String? = null
            private set

        /**
         * A val initialised to false, so Kotlin code can never set it to true or null.
         */
        val isIsdownload: Boolean? = false
    }
}
