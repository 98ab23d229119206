/*
 * Applies the auto-unlock switch state from the response code to the reader. It stores the code in
 * mFlag, then sets the totalCheck box, popReadFoot and readViewAdapter to one matching on/off
 * value.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.view.View
import android.widget.CheckBox
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterContentBean

class AutoUnlockStateHandler(private val readActivity: BaseReadActivity) : (SucBean) -> Unit {

    override fun invoke(it: SucBean) {
        readActivity.mFlag = it.code
        //code: 0 关 1：开
        if (it.code == 0) {
            (readActivity.findViewById<View>(R.id.totalCheck) as CheckBox).isChecked = false
            // Any code other than 0 counts as on. popReadFoot and readViewAdapter must already be
            // set, or the !! throws.
            readActivity.popReadFoot!!.setKaiGuan(false)
            readActivity.readViewAdapter!!.setKaiguan(false)
        } else {
            (readActivity.findViewById<View>(R.id.totalCheck) as CheckBox).isChecked = true
            readActivity.popReadFoot!!.setKaiGuan(true)
            readActivity.readViewAdapter!!.setKaiguan(true)
        }
    }
}
