/*
 * Holds a request's fields as nullable properties, each null until a caller sets it.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Logout request.
 */
class TcUserBean {
    var userid: String? = null
    var auid: String? = null
    var nt: Int? = null
    var ver: String? = null
    var channel: String? = null
    var signature: String? = null
}
