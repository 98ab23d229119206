/*
 * Holds app-wide events for theme colour and list animation; appAnimation starts from
 * SettingUtil.getListMode(), appColor starts with no value.
 */
package com.gw.hmjcplaylet.free.base

import com.gw.hmjcplaylet.free.utils.SettingUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel : BaseViewModel() {

    var appColor = EventLiveData<Int>()
    var appAnimation = EventLiveData<Int>()

    init {
        appAnimation.value = SettingUtil.getListMode()
    }

}
