// Stands in for me.hgj.jetpackmvvm.ext.util.CommonExt (JetpackMVVM library): screen size and JSON
// helpers. Java sees these as CommonExtKt.getScreenWidth(Context) / getScreenHeight(Context).
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonIOException

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

// Java 17 keeps Throwable's fields closed to Gson (Android does not): an exception is written as its text there.
fun Any?.toJson(): String = try { Gson().toJson(this) } catch (e: JsonIOException) { Gson().toJson(toString()) }
