package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * Request for an SMS code. Gson leaves null fields out of the body, so only what the caller set
 * (and signed) is sent.
 */
class VerificationCodeBean {
    var mobile: String? = null
    var userid: String? = null
    var nt: Int? = null
    var ver: String? = null
    var channel: String? = null
    var signature: String? = null
}
