package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Channel tabs plus the hot series shown in the search box.
 */
class ClassificationBean {
    var code: Int = 0
    var data: List<DataDTO>? = null
    var hottv: HottvDTO? = null

    class DataDTO {
        var id: Int? = null
        var channel_name: String? = null
    }

    class HottvDTO {
        var tv_name: String? = null
    }
}
