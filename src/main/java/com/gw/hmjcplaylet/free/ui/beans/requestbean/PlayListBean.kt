/*
 * page and pagenum start null like every other field, and nothing here derives or checks signature
 * from the rest.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Page request for the recommended feed.
 */
class PlayListBean {
    var userid: String? = null
    var nt: Int? = null
    var page: Int? = null
    var pagenum: Int? = null
    var channel: String? = null
    var dv_brand: String? = null
    var dv_model: String? = null
    var ver: String? = null
    var signature: String? = null
}
