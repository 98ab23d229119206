/*
 * Has the same fields as AddMarkBean: user, novel and chapter ids, bookmark and local date, plus
 * device identifiers, user agent and IP.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class ChapterContentBean {
    var uid: String? = null
    var platform: Int? = null
    var novel_id: Int? = null
    var chapter_id: Int? = null
    var bookmark: String? = null
    var local_date: String? = null
    var os: String? = null
    var imei: String? = null
    var oaid: String? = null
    var android_id: String? = null
    var idfa: String? = null
    var ua: String? = null
    var ip: String? = null
}
