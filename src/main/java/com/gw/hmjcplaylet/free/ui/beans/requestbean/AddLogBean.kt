/*
 * Request body for a log entry, holding a user id, platform and os codes, and ad and novel
 * details.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class AddLogBean {
    var uid: String? = null
    var platform: Int? = null
    var os: Int? = null
    var ad_source: String? = null
    var intermediary: String? = null
    var keyword: String? = null
    var novel_id: String? = null
    var ad_name: String? = null
}
