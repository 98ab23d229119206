package com.gw.hmjcplaylet.free.utils

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Public IP and its rough location, fetched on OkHttp's threads. Every answer is delivered on the
 * main thread.
 */
object IPUtils {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Answers the public IP as text, or null when it cannot be fetched.
     */
    fun getPublicIPAddress(callback: (String?) -> Unit) {
        get("https://api.ipify.org") { body -> callback(body?.trim()?.takeIf { it.isNotEmpty() }) }
    }

    /**
     * Answers (country, province, city) for the IP, in Chinese where the service has it. Any
     * failure answers three empty strings.
     */
    fun getLocationByIP(ip: String, callback: (String, String, String) -> Unit) {
        get("http://ip-api.com/json/$ip?lang=zh-CN") { body ->
            val json = try {
                body?.let { JSONObject(it) }?.takeIf { it.optString("status") == "success" }
            } catch (e: Exception) {
                null
            }
            callback(json?.optString("country") ?: "", json?.optString("regionName") ?: "", json?.optString("city") ?: "")
        }
    }

    /**
     * Calls back on the main thread with the body of a 2xx response, or null.
     */
    private fun get(url: String, onMain: (String?) -> Unit) {
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onMain(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body()?.string() else null }
                mainHandler.post { onMain(body) }
            }
        })
    }
}
