package com.gw.hmjcplaylet.free.utils

import android.os.Handler
import android.os.Looper

/**
 * The device's IP and its rough location, answered from what the device itself knows: no outside
 * service is asked. Every answer is delivered on the main thread.
 */
object IPUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Answers the device's own IPv4 address (from its network interfaces) as text, or null when it
     * has none.
     */
    fun getPublicIPAddress(callback: (String?) -> Unit) {
        val ip = AppUtils.getLocalInetAddress()?.hostAddress
        mainHandler.post { callback(ip) }
    }

    /**
     * Answers (country, province, city) for the IP. Nothing on the device can tell them, so the
     * answer is three empty strings.
     */
    fun getLocationByIP(ip: String, callback: (String, String, String) -> Unit) {
        mainHandler.post { callback("", "", "") }
    }
}
