/*
 * Plain nested classes hold a response: a code and msg, ad settings, TV info, user history,
 * paging, and a list of DataDTO entries. None of them implement Parcelable. Int fields start at 0,
 * so a number that is never set reads as 0, not null, while nullable strings stay null.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class GetTVSucBean {
    var code: Int = 0
    var msg: String? = null
    var adconfig: AdconfigDTO? = null
    var tvinfo: TvinfoDTO? = null
    var userhistory: UserHistory? = null
    var pageinfo: PageinfoDTO? = null
    /**
     * Stays null until set, so callers must tell a missing list apart from an empty one.
     */
    var data: MutableList<DataDTO>? = null
    class UserHistory {
        var unlock_series = 0
        var series = 0
        var series_id: String? = null
    }


    class AdconfigDTO {
        var banner_switch: Int = 0
        var banner_adid: String? = null
        var draw_switch: Int = 0
        var draw_adid: String = ""
        /**
         * reward_switch is a String here, while banner_switch, draw_switch and jump_switch are
         * Int, so it cannot be compared with them as a number.
         */
        var reward_switch: String = ""
        var reward_adid: String = ""
        var banner_change_time: Int = 0
        var banner_close_time: Int = 0
        var jump_switch: Int = 0
        var jump_adid: String = ""
        var jump_words: String = ""
    }

    class TvinfoDTO {
        var all_like: Int = 0
        var all_series: Int = 0
        var classname: String = ""
        var desc: String? = null
        var is_end: Int = 0
        var is_follow: Int = 0
        var popularity: Int = 0
        var classid: Int = 0
        var follow_num: Int = 0
        var id: Int = 0
        var tag_text: String? = null
        var tv_image: String? = null
        var tv_name: String? = null
        var update_witch: Int = 0
        var w_series: Int = 0
        var type: Int = 0
        var w_wxapplet_url: String = ""
        var w_dyapplet_url: String = ""
        var w_dyapplet_qrcode: String = ""
        var w_wxapplet_qrcode: String = ""
    }

    class PageinfoDTO {
        var page: Int = 0
        var pageall: Int = 0
        var pagenum: Int = 0
        var total: Int = 0
    }

    class DataDTO {
        /**
         * Typed Any? so it accepts a value of any type, and callers must check its type before
         * using it.
         */
        var desc: Any? = null
        var ad_words: String? = null
        var ad_lock: Int = 0
        var video_url: String? = null
        var ad_onemore_words: String? = null
        var draw_adid: String? = null
        var series: Int = 0
        var title: String? = null
        var jump_lock: Int = 0
        var is_like: Int = 0
        var like_num: Int = 0
        var tv_name: String? = null
        var id: Int = 0
        var tv_id: Int = 0
        var ad_onemore: Int = 0
        var draw_force_time: Int = 0
        var tv_image: String? = null
        var type: Int = 0
        var video_url_cuttime: Int = 0
    }
}
