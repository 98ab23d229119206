package com.gw.hmjcplaylet.free.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    /**
     * An empty text gives null; malformed text throws JsonSyntaxException to the caller.
     */
    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
}
