/*
 * Shows a balance response. It stores the bean in activity.list, writes coins to tv_nub and
 * tv_nub2, and writes bonus to tv_nub3 and tv_nub4. Both labels then go to
 * readViewAdapter.setQian, so readViewAdapter must already be set.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.annotation.SuppressLint
import android.widget.TextView

import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.XiaZaiJieSuoBean

class ShowCoinBalance(private val activity: BaseReadActivity) :
    Function1<XiaZaiJieSuoBean, Unit> {
    @SuppressLint("SetTextI18n")
    override fun invoke(it: XiaZaiJieSuoBean) {
        activity.list = it
        // A balance_coins of 120 displays as "120 Coins".
        activity.findViewById<TextView>(R.id.tv_nub).text = "${it.balance_coins} Coins"
        activity.findViewById<TextView>(R.id.tv_nub2).text = "${it.balance_coins} Coins"
        activity.findViewById<TextView>(R.id.tv_nub3).text = "${it.balance_bonus} Bonus"
        activity.findViewById<TextView>(R.id.tv_nub4).text = "${it.balance_bonus} Bonus"
        activity.readViewAdapter!!.setQian("${it.balance_bonus} Bonus", "${it.balance_coins} Coins")
    }

}
