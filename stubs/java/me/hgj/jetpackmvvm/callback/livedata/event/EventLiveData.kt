// Stands in for me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData (JetpackMVVM library): a
// LiveData used as an app-wide event channel.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.lifecycle.MutableLiveData

class EventLiveData<T> : MutableLiveData<T>()
