package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Profile edit request. headimgur is only read (to cache the avatar); nothing sets it yet.
 */
class ReplaceUserBean {
    var uid: String? = null
    var platform: Int? = null
    var mail: String? = null
    var birthday: String? = null
    var username: String? = null
    var headimgur: String? = null
}
