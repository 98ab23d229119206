/*
 * All fields start null, and the class computes nothing, so smscode, mobile and signature are
 * whatever the caller assigns.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Phone login with an SMS code.
 */
class PhoneBean {
    var userid: String? = null
    var smscode: String? = null
    var mobile: String? = null
    var nt: Int? = null
    var ver: String? = null
    var channel: String? = null
    var auid: String? = null
    var dv_brand: String? = null
    var dv_model: String? = null
    var signature: String? = null
}
