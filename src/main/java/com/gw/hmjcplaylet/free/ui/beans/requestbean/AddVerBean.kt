/*
 * Holds a user id, platform and os codes, and a version string.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class AddVerBean {
    var uid: String? = null
    var platform: Int? = null
    var os: Int? = null
    var ver: String? = null
}
