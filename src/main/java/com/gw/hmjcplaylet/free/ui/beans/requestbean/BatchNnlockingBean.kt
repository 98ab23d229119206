/*
 * Holds the user, platform, novel and chapter ids for one request.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class BatchNnlockingBean {
    var uid: String? = null
    var platform: Int? = null
    var novel_id: Int? = null
    var chapter_id: Int? = null
}
