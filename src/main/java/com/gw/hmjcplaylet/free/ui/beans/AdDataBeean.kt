/*
 * Mutable holder that starts at index 0, with an empty string list and isHot false.
 */
package com.gw.hmjcplaylet.free.ui.beans

class AdDataBeean {
    var index = 0
    var cpColdArray: List<String> = ArrayList()
    var isHot = false
}
