package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * One date choice of the ranking filter.
 */
class RiQiBean {
    var id: Int? = null
    var date: String? = null
}
