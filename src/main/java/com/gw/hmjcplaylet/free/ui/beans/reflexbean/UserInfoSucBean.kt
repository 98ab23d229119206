/*
 * User info response; data carries only the nickname.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class UserInfoSucBean {
    var code: Int = 0
    var msg: String? = null
    var data: DataDTO? = null

    class DataDTO {
        var user_nickname: String? = null
    }
}
