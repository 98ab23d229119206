/*
 * Carries the user id plus the platform and os codes for a recharge request.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class RechargeBean {
    var uid: String? = null
    var platform: Int? = null
    var os: Int? = null
}
