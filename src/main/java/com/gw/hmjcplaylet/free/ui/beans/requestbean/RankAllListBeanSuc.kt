/*
 * Models a paged ranking result holding a status code, a message, a list of show entries and
 * paging details. Every field is nullable and starts as null, so any value that is never set stays
 * null.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class RankAllListBeanSuc {
    var code: Int? = null
    var msg: String? = null
    var data: List<DataDTO>? = null
    var pageinfo: PageinfoDTO? = null

    class DataDTO {
        var tv_id: Int? = null
        var tv_name: String? = null
        var desc: String? = null
        var all_series: Int? = null
        var update_witch: Int? = null
        var follow_num: Int? = null
        var tv_image: String? = null
        var class_id: Int? = null
        var is_end: Int? = null
        var popularity_str: String? = null
        var series: Int? = null
        var tag_id: Int? = null
        var tag_text: String? = null
        var tagrank_isshow: Int? = null
        var tag_rank: String? = null
    }

    /**
     * The paging counters are nullable, so callers must check for null before doing arithmetic
     * with them.
     */
    class PageinfoDTO {
        var pagenum: Int? = null
        var total: Int? = null
        var pageall: Int? = null
        var page: Int? = null
    }
}
