package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * Search result page; the rows carry the same series fields as HotSeachSucBean.DataDTO.
 */
class SearchSucBean {
    var code: Int = 0
    var data: List<DataDTO>? = null

    class DataDTO {
        var id: Int = 0
        var tv_name: String? = null
        var tv_image: String? = null
        var desc: String? = null
        var tag_text: String? = null
        var series: Int = 0
        var follow_num: Int = 0
    }
}
