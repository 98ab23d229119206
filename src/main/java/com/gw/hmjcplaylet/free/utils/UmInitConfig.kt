package com.gw.hmjcplaylet.free.utils

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/** Starts Umeng analytics after consent, with the app key and channel given to preInit. */
class UmInitConfig {
    fun UMinit(context: Context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
