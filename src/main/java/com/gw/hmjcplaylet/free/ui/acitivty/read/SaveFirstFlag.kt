/*
 * Writes a flag through CacheUtil.setfirsFF: a pay of 0 stores "true" and any other pay stores
 * "false". A nonzero errcode leaves the stored value untouched.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.IsShouchongSuc
import com.gw.hmjcplaylet.free.utils.CacheUtil

//保存首充状态
object SaveFirstFlag : Function1<IsShouchongSuc, Unit> {
    override fun invoke(it: IsShouchongSuc) {
        if (it.errcode == 0) {
            if (it.pay == 0) {
                CacheUtil.setfirsFF("true")
            } else {
                CacheUtil.setfirsFF("false")
            }
        }


    }

}
