/*
 * Holds uid, novel_id and platform as nullable fields, all starting null.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class LocKStateBean {
    var uid: String?=null
    var novel_id: Int?=null
    var platform: Int? = null

}
