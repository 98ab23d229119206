/*
 * Mutable request holder whose fields start empty or null, except obj_type, which starts as "tv".
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class JlLockBean {
    var userid: String = "";
    var channel: String? = "";

    var signature: String = "";
    var ver: String? = "";

    var obj_type: String = "tv";

    var obj_id: String? = null;

    var obj_series: String? = null;

    var obj_action: String? = null;

    var nt: Int? = null;
}
