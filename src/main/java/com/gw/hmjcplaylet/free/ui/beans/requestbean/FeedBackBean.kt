/*
 * Holds feedback text with a user id, nt and signature; signature, version and channel start empty
 * rather than null.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class FeedBackBean {
    var userid: String? = null
    var signature: String? = ""
    var fbcontent: String? = null
    var nt: Int? = null
    var ver: String? = ""
    var channel: String? = ""
}
