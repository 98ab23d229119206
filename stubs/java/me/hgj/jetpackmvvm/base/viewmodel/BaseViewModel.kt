// Stands in for me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel (JetpackMVVM library): the view
// model every screen's view model extends; requests run in its viewModelScope.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
