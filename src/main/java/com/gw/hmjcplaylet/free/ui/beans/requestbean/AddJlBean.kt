package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Watch record of one episode: duration is the time played, from_page and from_module where the
 * series was opened from.
 */
class AddJlBean {
    var userid: String? = null
    var nt: Int? = null
    var tvid: Int? = null
    var seriesid: Int? = null
    var duration: Int? = null
    var channel: String? = null
    var ver: String? = null
    var from_page: String? = null
    var from_module: String? = null
    var signature: String? = null
}
