/*
 * Holder where userid, nt and tvid start null, and ver, signature and channel start empty.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class GetShelfBean {

        var userid: String? = null
        var nt: Int? = null
        var ver: String? = ""
        var signature: String? = ""
        var tvid: Int? = null
        var channel: String? = ""
}
