/*
 * Keeps one local date in private shared preferences: isFirstOpenToday compares it with today and
 * saveFirstOpenDate overwrites it with today, so the check stays false until the date changes.
 */
package com.gw.hmjcplaylet.free.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Remembers the last day (local "yyyy-MM-dd") on which the first open was recorded.
 */
object AppOpenHelper {
    private const val PREFS = "app_open"
    private const val KEY = "first_open_date"

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /**
     * Without any saved date the check answers true.
     */
    fun isFirstOpenToday(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") != today()

    fun saveFirstOpenDate(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, today()).apply()
    }
}
