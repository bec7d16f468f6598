package com.alrevo.animesoul.util.http

import androidx.core.content.ContextCompat

import com.alrevo.animesoul.AnimeSoulApplication
import com.alrevo.animesoul.R

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit for the whole app, built on first use after Application.onCreate has set
 * appContext. The base URL is the base_url setting. Callbacks run on the main thread, as
 * Retrofit does on a device, wherever the app is hosted.
 */
object RetrofitManager {
    @JvmField
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AnimeSoulApplication.appContext.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(ContextCompat.getMainExecutor(AnimeSoulApplication.appContext))
        .build()

    fun getRetrofit(): Retrofit = retrofit
}
