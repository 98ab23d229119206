/*
 * Flat mutable record of device, ad and user fields. Every field is nullable and starts as null,
 * except ad_place, which starts as an empty string.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class AdStatBean {

    var nt: Int? = null
    var channel: String? = null
    var dv_brand: String? = null
    var dv_model: String? = null
    var ad_codeid: String? = null
    var ad_gmid: String? = null
    var ad_ecpm: String? = null
    var ad_platform: String? = null
    var ad_place: String? = ""
    var signature: String? = null
    var userid: String? = null
    var ver: String? = null
}
