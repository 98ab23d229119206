package com.gw.hmjcplaylet.free.base

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Shared event channels; collectEvent carries a CollectBus.
 */
class EventViewModel : BaseViewModel() {

    val collectEvent = EventLiveData<CollectBus>()

    val shareArticleEvent = EventLiveData<Boolean>()

    val todoEvent = EventLiveData<Boolean>()
}
