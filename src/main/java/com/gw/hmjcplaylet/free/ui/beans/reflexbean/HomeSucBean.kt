/*
 * Home-feed record nested three levels deep: a list of categories, each with id, name, sort, type
 * and its own list of NovelsBean entries. Every field at each level has a private setter, so code
 * outside its class can read it but never assign it.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class HomeSucBean {

    var category_novels: List<CategoryNovelsBean>? = null
        private set
    var errcode = 0
        private set

    class CategoryNovelsBean {
        var id = 0
            private set
        var name: String? = null
            private set
        var sort = 0
            private set
        var type = 0
            private set
        var novels: List<NovelsBean>? = null
            private set

        class NovelsBean {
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
}
