package com.gw.hmjcplaylet.free.utils

import com.tencent.mmkv.MMKV

object SettingUtil {

    /**
     * The stored list animation mode; 0 until one is saved under "mode" in the "setting" store.
     */
    fun getListMode(): Int = MMKV.mmkvWithID("setting").decodeInt("mode", 0)
}
