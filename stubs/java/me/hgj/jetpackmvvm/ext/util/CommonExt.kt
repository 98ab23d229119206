// Stands in for me.hgj.jetpackmvvm.ext.util.CommonExt (JetpackMVVM library): screen size and JSON
// helpers. Java sees these as CommonExtKt.getScreenWidth(Context) / getScreenHeight(Context).
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import com.google.gson.Gson

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

fun Any?.toJson(): String = Gson().toJson(this)
