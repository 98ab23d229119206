package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * Common response of login, logout and the other calls that answer with a status. data is only
 * filled by the user calls; it is also cached as JSON (CacheUtil.userJson), which is where
 * open_page, tv_id and series are read back from.
 */
class SucBean {
    var code: Int = 0
    var msg: String? = null
    var data: DataDTO? = null

    class DataDTO {
        var userid: String? = null
        var token: String? = null
        var user_nickname: String? = null
        var mobile: String? = null
        var login_status: String? = null
        var open_page: Int? = null
        var tv_id: Int? = null
        var series: Int? = null
    }
}
