/*
 * Request fields naming a user, platform and novel, followed by device identifiers, user agent and
 * IP address.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class BookDetailsBean {
    var uid: String? = null
    var platform: Int? = null
    var novel_id: Int? = null
    var os: String? = null
    var imei: String? = null
    var oaid: String? = null
    var android_id: String? = null
    var idfa: String? = null
    var ua: String? = null
    var ip: String? = null
}
