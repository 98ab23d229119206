/*
 * Mutable holder in which every field is a nullable String, including nt, which is an Int in the
 * other request beans. userid, channel, signature, ver, nt and nav_pt start as empty strings; the
 * rest start null.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class TvShatBean {
    var userid: String? = "";
    var channel: String? = "";

    var signature: String? = "";
    var ver: String? = "";

    var dv_brand: String? = null;

    var dv_model: String? = null;

    var nt: String? = "";

    var nav_pt: String? = "";

    var tvid: String? = null;

    var nav_page: String? = null;

    var from_page: String? = null;

    var from_module: String? = null;

    var nav_module: String? = null;
    var opt_result: String? = null;
    var opt: String? = null;
}
