/*
 * Holds a paged list response: a code, a message, a PageinfoDTO of counters and a list of DataDTO
 * entries, all nullable and null until assigned.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class MoreSucBean {
    class PageinfoDTO {
        var page: Int? = null
        var pagenum: Int? = null
        var pageall: Int? = null
        var total: Int? = null
    }

    class DataDTO {
        var tv_id: Int? = null
        var tv_name: String? = null
        var tv_image: String? = null
        var all_series: Int? = null
        var update_witch: Int? = null
        var is_end: Int? = null
        var desc: String? = null
        var tag_text: String? = null
        var follow_num: Int? = null
        var series: Int? = null
    }

    /**
     * code, pageinfo and msg are private, so only data is visible outside the class; the other
     * three can only be read or set from inside it.
     */
    private var code: Int? = null
     var data: List<DataDTO>? = null
    private var pageinfo: PageinfoDTO? = null
    private var msg: String? = null
}
