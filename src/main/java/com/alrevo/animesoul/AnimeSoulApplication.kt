/*
 * Application entry point: on process start it publishes the application context through the
 * companion, initializes SharedPreferencesUtil with the class tag, and logs
 * RetrofitManager.retrofit.
 */
package com.alrevo.animesoul

import android.app.Application
import android.content.Context
import android.util.Log

import com.alrevo.animesoul.util.SharedPreferencesUtil
import com.alrevo.animesoul.util.http.RetrofitManager

class AnimeSoulApplication : Application() {
    private val tag = "AnimeSoulApplication"

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        SharedPreferencesUtil.init(this, tag)

        Log.d("TAG", "onCreate: ${RetrofitManager.retrofit}")

    }
}
