package com.gw.hmjcplaylet.free.base.xiazai

/**
 * An episode picked for download in WorkDetailsActivity; the download itself is not implemented
 * there, so it carries nothing yet.
 */
class DownloadBean
