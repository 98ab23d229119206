package com.gw.hmjcplaylet.free.ui.acitivty.player

/**
 * App-wide list of the catalogue chapters loaded so far, one entry per book and chapter id.
 * Callers add their whole accumulated catalogue after each page, so an entry added again replaces
 * the older one and keeps its place.
 */
class ChapterQueueManager private constructor() {

    private val chapterItems = LinkedHashMap<String, ChapterQueueItem>()

    fun addChapterItem(item: ChapterQueueItem) {
        chapterItems["${item.bookId}/${item.arrId}"] = item
    }

    companion object {
        private val instance = ChapterQueueManager()

        @JvmStatic
        fun getInstance(): ChapterQueueManager = instance
    }
}
