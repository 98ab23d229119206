/*
 * Holds tv, series and user ids with signature, nt, version and channel; signature starts empty
 * rather than null.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class AddShelfBean {
    var tvid: Int? = null
    var seriesid: Int? = null
    var userid: String? = null
    var signature: String? = ""
    var nt: Int? = null
    var ver: String? = null
    var channel: String? = null
}
