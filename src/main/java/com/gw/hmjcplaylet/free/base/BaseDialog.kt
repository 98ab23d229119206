package com.gw.hmjcplaylet.free.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * Dialog whose creation runs initView (which sets the content view), then initData, then
 * setListener.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        setListener()
    }

    abstract fun initView()

    open fun initData() {}

    open fun setListener() {}
}
