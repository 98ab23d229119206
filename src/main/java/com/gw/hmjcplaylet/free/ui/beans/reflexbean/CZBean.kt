package com.gw.hmjcplaylet.free.ui.beans.reflexbean

/**
 * Recharge options with the reader's balance.
 */
class CZBean {
    var balance_coins: Int = 0
    var balance_bonus: Int = 0
    var options: List<OptionsBean>? = null

    class OptionsBean
}
