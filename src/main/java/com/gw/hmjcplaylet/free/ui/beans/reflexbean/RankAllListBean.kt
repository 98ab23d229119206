/*
 * Mutable request holder with user, channel, signature and version fields, plus page and pagenum
 * for paging and ranktype, classid and dateid as filters.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class RankAllListBean {

    var userid: String = "";
    var channel: String? = "";

    var signature: String = "";
    var ver: String? = "";

    var nt: Int? = null;

    var page: Int? = null;
    var pagenum: Int? = null;
    var ranktype: String = "";
    var classid: Int? = null;
    var dateid: Int? = null;
}
