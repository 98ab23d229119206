/*
 * Chapter payload holding the current chapter and its previous and next neighbours, each with id,
 * name, coins, content and lock fields. Only cur_chapter and its fields can be assigned from
 * outside. The neighbour references, errcode, max_unlock_discount and every field of both
 * neighbour beans have private setters.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class Chapter {

    var cur_chapter: CurChapterBean? = null
    var previous_chapter: PreviousChapterBean? = null
        private set
    var next_chapter: NextChapterBean? = null
        private set
    var errcode = 0
        private set
    var max_unlock_discount: String? = null
        private set

    class CurChapterBean {
        var chapter_id = 0
        var chapter_name: String? = null
        var coins = 0
        var content: String? = null
        var lock = 0
        var bookmark: String? = null

        /**
         * These overrides only call Any's versions, so two CurChapterBean objects are equal only
         * when they are the same instance, whatever their field values. Their hash codes and
         * strings follow identity in the same way.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun toString(): String {
            return super.toString()
        }
    }

    class PreviousChapterBean {
        var chapter_id = 0
            private set
        var chapter_name: String? = null
            private set
        var coins = 0
            private set
        var content: String? = null
            private set
        var lock = 0
            private set
    }

    class NextChapterBean {
        var chapter_id = 0
            private set
        var chapter_name: String? = null
            private set
        var coins = 0
            private set
        var content: String? = null
            private set
        var lock = 0
            private set
    }
}
