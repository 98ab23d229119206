package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * Ad config request; the answer is AdConfigSuc.
 */
class AdConfig {
    var userid: String? = null
    var nt: Int? = null
    var channel: String? = null
    var dv_brand: String? = null
    var dv_model: String? = null
    var ver: String? = null
    var signature: String? = null
}
