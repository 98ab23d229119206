/*
 * Response model with a code, a message and two lists of show entries, data1 and data2. Their
 * element classes have identical fields covering ids, name, tag, episode counts, follow and like
 * counts, image, end flag, description and popularity.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class FhFxOtherListBean {

    var code = 0
    var msg: String? = null
    /**
     * Both lists are nullable, so callers must check for null before they iterate.
     */
    var data1: List<Data1DTO>? = null
    var data2: List<Data2DTO>? = null

    class Data1DTO {
        var id = 0
        var channel_id = 0
        var tv_id = 0
        var tv_name: String? = null
        var tag_text: String? = null
        var sort = 0
        var series = 0
        var series_id = 0
        var is_follow = 0
        var all_series = 0
        var update_witch = 0
        var all_like = 0
        var follow_num = 0
        var tv_image: String? = null
        var is_end = 0
        var desc: String? = null
        var popularity = 0
    }

    /**
     * Copies Data1DTO field for field, so a change to one class has to be made in the other to
     * keep both lists read the same way.
     */
    class Data2DTO {
        var id = 0
        var channel_id = 0
        var tv_id = 0
        var tv_name: String? = null
        var tag_text: String? = null
        var sort = 0
        var series = 0
        var series_id = 0
        var is_follow = 0
        var all_series = 0
        var update_witch = 0
        var all_like = 0
        var follow_num = 0
        var tv_image: String? = null
        var is_end = 0
        var desc: String? = null
        var popularity = 0
    }
}
