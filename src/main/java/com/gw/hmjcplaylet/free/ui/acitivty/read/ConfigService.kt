/*
 * Wraps the MMKV store with ID "app" for typed reads with defaults and for writes. Each call looks
 * the store up by that ID again instead of keeping a reference.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import com.tencent.mmkv.MMKV

object ConfigService {
    fun getStringValue(key: String, defValue: String): String {
        return MMKV.mmkvWithID("app").decodeString(key, defValue)
    }

    /**
     * The one-argument getters return an empty string, 0 or false when the key is absent.
     */
    fun getStringValue(key: String): String {
        return MMKV.mmkvWithID("app").decodeString(key, "")
    }

    @JvmStatic
    fun getIntValue(
        key: String,
        defValue: Int
    ): Int {
        return MMKV.mmkvWithID("app").decodeInt(key, defValue)
    }

    @JvmStatic
    fun getIntValue(
        key: String
    ): Int {
        return MMKV.mmkvWithID("app").decodeInt(key, 0)
    }

    @JvmStatic
    fun getFloatValue(key: String, defValue: Float): Float {
        return MMKV.mmkvWithID("app").decodeFloat(key, defValue)
    }

    fun getBooleanValue(key: String, defValue: Boolean): Boolean {
        return MMKV.mmkvWithID("app").decodeBool(key, defValue)
    }

    @JvmStatic
    fun getBooleanValue(key: String): Boolean {
        return MMKV.mmkvWithID("app").decodeBool(key, false)
    }

    @JvmStatic
    fun saveValue(key: String, value: Any?) {
        val mmkv = MMKV.mmkvWithID("app")
        // The checks run in order: Int, Long, Boolean, Float. Any other value, including null,
        // reaches the String? cast, and that cast throws ClassCastException for a Double or any
        // other non-String type.
        if (value is Int) {
            mmkv.encode(key, value as Int)
        } else if (value is Long) {
            mmkv.encode(key, value as Long)
        } else if (value is Boolean) {
            mmkv.encode(key, value as Boolean)
        } else if (value is Float) {
            mmkv.encode(key, value as Float)
        } else {
            mmkv.encode(key, value as String?)
        }
    }
}
