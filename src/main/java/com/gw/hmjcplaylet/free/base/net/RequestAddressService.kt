package com.gw.hmjcplaylet.free.base.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's API service: Retrofit with Gson on RequestAddress.HOST, built on first use.
 */
val requestAddress: RequestAddress by lazy {
    Retrofit.Builder()
        .baseUrl(RequestAddress.HOST)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RequestAddress::class.java)
}
