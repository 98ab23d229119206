/*
 * Same fields as RankAllListBean but without classid and dateid; strings start empty and numbers
 * start null.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class RankListBean {

    var userid: String = "";
    var channel: String? = "";

    var signature: String = "";
    var ver: String? = "";

    var nt: Int? = null;

    var page: Int? = null;
    var pagenum: Int? = null;
    var ranktype: String = "";

}
