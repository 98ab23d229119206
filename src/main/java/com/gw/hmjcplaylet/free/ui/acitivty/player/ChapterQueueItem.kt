/*
 * Plain mutable holder for one chapter's values, all kept as strings.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

class ChapterQueueItem {
    /**
     * Only nullable field; every other field defaults to an empty string.
     */
    var chapter_num: String? = null
    var bookId: String = ""
    var chapterName: String = ""
    var arrId: String = ""
    var chapterFilePath: String = ""
    var islock: String = ""
    var duration: String = ""
    var bookfeetype: String = ""
    var isvip: String = ""
    var isfee: String = ""
}
