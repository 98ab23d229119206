/*
 * Base for data-binding activities. It turns the loading hooks into no-ops and reports resume and
 * pause to Umeng analytics under the same CacheUtil.firstInstall check that MyApplication.initSdk
 * uses to initialize that SDK.
 */
package com.gw.hmjcplaylet.free.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (CacheUtil.firstInstall) {

            MobclickAgent.onResume(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (CacheUtil.firstInstall) {
            MobclickAgent.onPause(this)
        }
    }

}
