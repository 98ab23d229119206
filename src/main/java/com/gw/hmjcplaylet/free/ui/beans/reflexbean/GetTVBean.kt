package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * Episode list request for one series: page and pagenum are the first and last episode asked for.
 */
class GetTVBean {
    var userid: String? = null
    var nt: Int? = null
    var page: Int? = null
    var pagenum: Int? = null
    var tvid: Int? = null
    var startseries: Int? = null
    var channel: String? = null
    var dv_brand: String? = null
    var dv_model: String? = null
    var ver: String? = null
    var signature: String? = null
}
