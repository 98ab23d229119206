package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Page request for the watch history and the followed list.
 */
class ReadingHistoryBean {
    var userid: String? = null
    var nt: Int? = null
    var page: Int? = null
    var pagenum: Int? = null
    var ver: String? = null
    var channel: String? = null
    var signature: String? = null
}
