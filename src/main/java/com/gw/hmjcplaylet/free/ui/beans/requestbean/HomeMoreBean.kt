package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Page request for one tag's list. nt is text here, unlike the Int nt of the other requests.
 */
class HomeMoreBean {
    var tagid: Int? = null
    var userid: String? = null
    var ver: String? = null
    var channel: String? = null
    var page: Int? = null
    var pagenum: Int? = null
    var nt: String? = null
    var signature: String? = null
}
