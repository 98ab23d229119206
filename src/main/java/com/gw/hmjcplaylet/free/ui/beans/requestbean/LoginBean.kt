/*
 * Holds userid, the dv_ fields, ver, channel, auid, nt and signature; every field starts null
 * except signature, which starts empty.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class LoginBean {
    var userid: String? = null
    var dv_imei: String? = null
    var dv_androidid: String? = null
    var dv_oaid: String? = null
    var dv_mac: String? = null
    var dv_brand: String? = null
    var dv_model: String? = null
    var ver: String? = null
    var dv_net: String? = null

    var channel: String? = null
    var auid: String? = null
    var nt: Int? = null
    var signature: String? = ""
}
