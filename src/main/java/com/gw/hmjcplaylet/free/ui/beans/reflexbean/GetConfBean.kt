package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * App config request. province and city are sent but are not part of the signature.
 */
class GetConfBean {
    var nt: Int? = null
    var channel: String? = null
    var province: String? = null
    var city: String? = null
    var ver: String? = null
    var dv_brand: String? = null
    var dv_model: String? = null
    var signature: String? = null
}
