/*
 * Carries a shelf request made up of the user id plus signature, nt, ver and channel.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class ShelfBean {
    var userid: String? = null
    var signature: String? = ""
    var nt: Int? = null
    var ver: String? = ""
    var channel: String? = ""
}
