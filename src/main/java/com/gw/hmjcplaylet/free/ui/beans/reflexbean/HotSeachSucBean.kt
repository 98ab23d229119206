/*
 * Response envelope with an integer code, a message and a list of DataDTO items. Every field here
 * and in DataDTO is public and mutable, and data stays null until it is assigned.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class HotSeachSucBean {

    var code = 0
    var msg: String? = null
    var data: List<DataDTO>? = null

    class DataDTO {
        var id = 0
        var tv_name: String? = null
        var tv_image: String? = null
        var baseurl: String? = null
        var all_series = 0
        var update_witch = 0
        var is_end = 0
        var sort = 0
        var desc: String? = null
        var all_like = 0
        var tag_text: String? = null
        var status = 0
        var rate: String? = null
        var rate_sort = 0
        var follow_num = 0
        var popularity = 0
        var _add_time = 0
        var _update_time = 0
        var series = 0
    }
}
