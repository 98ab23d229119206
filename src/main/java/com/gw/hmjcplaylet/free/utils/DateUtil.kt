package com.gw.hmjcplaylet.free.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * The current time in whole seconds since the epoch, sent as the requests' nt. Readable both as
     * the property `cishi` and as `getCishi()`.
     */
    @get:JvmName("cishi")
    val cishi: Int
        get() = getCishi()

    @JvmStatic
    fun getCishi(): Int = (System.currentTimeMillis() / 1000).toInt()

    /**
     * The local date and time now, as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun getToday(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    /**
     * Today's local date as "yyyy-MM-dd", the form getDateForString reads.
     */
    @JvmStatic
    fun getTodays(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    @JvmStatic
    fun getYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Year, month and day of a "yyyy-MM-dd" text. Anything after the third piece is ignored, so
     * "1990-01-05-" gives [1990, 1, 5].
     */
    @JvmStatic
    fun getDateForString(date: String): List<Int> = date.split("-").take(3).map { it.trim().toInt() }
}
