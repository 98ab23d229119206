/*
 * Shows a CZBean balance. It stores its options in activity.mType and writes coins to tv_nub6 and
 * bonus to tv_nub5, the reverse of their id order.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.annotation.SuppressLint
import android.widget.TextView

import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.CZBean

class ShowCzBalance(private val activity: BaseReadActivity) :
    Function1<CZBean, Unit> {
    @SuppressLint("SetTextI18n")
    override fun invoke(it: CZBean) {
        activity.mType = it.options
        activity.findViewById<TextView>(R.id.tv_nub6).text = "${it.balance_coins} Coins"
        activity.findViewById<TextView>(R.id.tv_nub5).text = "${it.balance_bonus} Bonus"

    }

}
