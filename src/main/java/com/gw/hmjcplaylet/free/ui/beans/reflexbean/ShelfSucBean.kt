/*
 * Response holder that combines a status code and message, ad settings in AdconfigDTO, paging
 * counters in PageinfoDTO and a nullable list of DataDTO entries.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class ShelfSucBean {

    var code: Int = 0;
    var msg: String? = null;
    var adconfig: AdconfigDTO? = null;
    var pageinfo: PageinfoDTO? = null;
    var data: List<DataDTO>? = null;
    /**
     * Counters are non-null Ints that stay 0 until they are assigned.
     */
    class PageinfoDTO {
        var page: Int = 0;
        var pagenum: Int = 0;
        var pageall: Int = 0;
        var total: Int = 0;
    }

    /**
     * draw_switch defaults to 0 and draw_adid to an empty string, so both are non-null even when
     * they were never set.
     */
    class AdconfigDTO {
        var draw_switch: Int = 0;
        var draw_adid: String = "";
    }

    /**
     * Each entry has show details, video fields (video_url, video_url_cuttime), type, ad_id and
     * interval; non-null Ints default to 0, so a missing value reads as 0.
     */
    class DataDTO {
        var id: Int = 0;
        var tv_id: Int = 0;
        var tv_name: String? = null;
        var tag_text: String? = null;
        var rate: String? = null;
        var sort: Int = 0;
        var series: Int = 0;
        var series_id: Int = 0;
        var is_follow: Int = 0;
        var is_like: Int = 0;
        var all_series: Int = 0;
        var update_witch: Int = 0;
        var all_like: Int = 0;
        var follow_num: Int = 0;
        var tv_image: String? = null;
        var title: String? = null;
        var like_num: Int = 0;
        var video_url: String? = null;
        var video_url_cuttime: Int = 0;
        var type: Int = 0;
        var ad_id: String? = null;
        var interval: Int = 0;
    }
}
