/*
 * A view model with no members, for screens that need no state.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.welcome

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EmptyViewModel : BaseViewModel()
