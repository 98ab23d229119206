/*
 * Carries an unlocking-button request with the user, platform, novel id and a type code.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class UnlockingButton {
    var uid: String? = null
    var platform: Int? = null
    var novel_id: Int? = null
    var type: Int? = null
}
