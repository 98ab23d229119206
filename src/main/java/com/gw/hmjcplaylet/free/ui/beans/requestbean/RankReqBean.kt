/*
 * Models a paged ranking result shaped like RankAllListBeanSuc but with fewer entry fields. Its
 * numeric fields default to 0 rather than null, so a value that was never set looks the same as a
 * real zero.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class RankReqBean {
    var code: Int = 0
    var msg: String? = null
    var data: List<DataDTO>? = null
    var pageinfo: PageinfoDTO? = null

    class PageinfoDTO {
        var pagenum: Int = 0
        var total: Int = 0
        var pageall: Int = 0
        var page: Int = 0
    }

    class DataDTO {
        var all_series: Int = 0
        var desc: String? = null
        var series: Int = 0
        var tv_image: String? = null
        var tv_name: String? = null
        var follow_num: Int = 0
        var update_witch: Int = 0
        var tv_id: Int = 0
        var is_end: Int = 0
        var tag_text: String? = null
    }
}
