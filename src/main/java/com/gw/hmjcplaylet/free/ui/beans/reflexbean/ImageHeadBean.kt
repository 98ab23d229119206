package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * Avatar upload result: errcode 0 means success and url is the stored image.
 */
class ImageHeadBean {
    var errcode: Int = 0
    var url: String = ""
}
