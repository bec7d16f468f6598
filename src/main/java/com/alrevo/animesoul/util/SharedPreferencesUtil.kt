package com.alrevo.animesoul.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences file, named by init; getString gives null for a key that was never stored.
 */
object SharedPreferencesUtil {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context, name: String) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = preferences.getString(key, null)
}
