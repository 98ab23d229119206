/*
 * Carries a user request with the same fields and defaults as ShelfBean.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class UserBean {
    var userid: String? = null
    var signature: String? = ""
    var nt: Int? = null
    var ver: String? = ""
    var channel: String? = ""
}
