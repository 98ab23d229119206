/*
 * Request fields for a bookmark: user, novel and chapter ids, the mark and a local date, then
 * device identifiers, user agent and IP.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class AddMarkBean {
    var uid: String? = null
    var platform: Int? = null
    var novel_id: Int? = null
    var chapter_id: Int? = null
    var bookmark: String? = null
    var local_date: String? = null
    /**
     * Here os is a String, while AddLogBean and AddVerBean hold it as an Int.
     */
    var os: String? = null
    var imei: String? = null
    var oaid: String? = null
    var android_id: String? = null
    var idfa: String? = null
    var ua: String? = null
    var ip: String? = null
}
