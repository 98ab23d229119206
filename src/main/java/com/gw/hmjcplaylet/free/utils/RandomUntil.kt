package com.gw.hmjcplaylet.free.utils

import java.util.Random

object RandomUntil {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /**
     * A random string of the given length made of letters and digits.
     */
    @JvmStatic
    fun getRandom(length: Int): String {
        val random = Random()
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
