/*
 * Exposes one LiveData of SucBean result state for the settings screen to observe, built on the
 * library's BaseViewModel.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class SettingViewModel : BaseViewModel() {

    var loginResult: MutableLiveData<ResultState<SucBean>> = MutableLiveData<ResultState<SucBean>>()


}
