package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * Status-only response: 200 ok, 402 token expired.
 */
class SucBean2 {
    var code: Int = 0
}
