/*
 * Wraps one shared Gson instance. fromJSON parses a string into a target class or a generic Type,
 * and toJson turns any value back into a string.
 */
package com.alrevo.animesoul.util.http

import com.google.gson.Gson

import java.lang.reflect.Type

/**
 * A null string parses to null.
 */
object GsonUtil {
    private val gson = Gson()

    fun <T> fromJSON(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    /**
     * The Type overload is for generic targets such as lists, where a Class alone loses the
     * element type.
     */
    fun <T> fromJSON(json: String?, type: Type): T? = gson.fromJson(json, type)

    fun toJson(any: Any?): String = gson.toJson(any)
}
