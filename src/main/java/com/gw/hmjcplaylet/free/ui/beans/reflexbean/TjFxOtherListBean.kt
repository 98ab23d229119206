/*
 * Mutable request holder with the shared user, channel, signature and version fields, plus page,
 * pagenum and channelid.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class TjFxOtherListBean {

    var userid: String = "";
    var channel: String? = "";

    var signature: String = "";
    var ver: String? = "";

    var nt: Int? = null;

    var page: Int? = null;
    var pagenum: Int? = null;
    var channelid: Int? = null;

}
