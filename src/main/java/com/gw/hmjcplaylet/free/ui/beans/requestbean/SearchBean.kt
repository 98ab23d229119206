/*
 * Carries a search request: user id, search words, page and pagenum paging values, and client
 * fields.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class SearchBean {
    var userid: String? = null
    var words: String? = null
    /**
     * Unlike ShelfBean and UserBean, signature here starts with a fixed non-empty value.
     */
    var signature: String? = "abcde"
    var page: Int? = null
    var pagenum: Int? = null
    var nt: Int? = null
    var ver: String? = ""
    var channel: String? = ""
}
