package com.gw.hmjcplaylet.free.utils

import android.webkit.MimeTypeMap

object MediaFile {

    /**
     * The MIME type for the path's extension, such as "image/jpeg", or "" when it is unknown.
     */
    fun getFileType(path: String): String {
        val ext = path.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: ""
    }
}
