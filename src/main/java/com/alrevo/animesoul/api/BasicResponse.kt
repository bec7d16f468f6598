/*
 * Generic envelope of code, optional message and optional typed payload.
 */
package com.alrevo.animesoul.api

data class BasicResponse<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
)
