/*
 * Carries an unlock request with the user, platform, novel, chapter and unlock ids, the local
 * time, and device identifiers.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class UnlockBean {
    var uid: String? = null
    var platform: Int? = null
    var novel_id: Int? = null
    var chapter_id: Int? = null
    var unlock_id: Int? = null
    var local_time: String? = null
    /**
     * os is a String here, while RechargeBean types os as Int.
     */
    var os: String? = null
    var imei: String? = null
    var oaid: String? = null
    var android_id: String? = null
    var idfa: String? = null
    var ua: String? = null
    var ip: String? = null
}
