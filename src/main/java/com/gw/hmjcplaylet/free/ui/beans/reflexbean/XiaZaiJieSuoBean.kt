/*
 * Response holder with an error code, coin and bonus balances and a nullable list of
 * UnlockOptionsBean choices.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class XiaZaiJieSuoBean {
    /**
     * Every property here and in UnlockOptionsBean has a private setter, so outside code can read
     * the values but cannot assign them.
     */
    var errcode: Int = 0
        private set
    var balance_coins: Int = 0
        private set
    var balance_bonus: Int = 0
        private set
    var unlock_options: List<UnlockOptionsBean>? = null
        private set

    /**
     * Each option pairs total and discounted coin amounts with total and unlocked chapter counts;
     * discount is stored as a String.
     */
    class UnlockOptionsBean {
        var unlock_id: Int = 0
            private set
        var title: String? = null
            private set
        var total_coins: Int = 0
            private set
        var discount_coins: Int = 0
            private set
        var total_chapters: Int = 0
            private set
        var unlock_chapters: Int = 0
            private set
        var discount: String? = null
            private set
    }
}
