/*
 * Error body with status code, message list and error text.
 */
package com.alrevo.animesoul.api

data class BadReqRes (
    val statusCode : Int,
    val message : List<String>,
    val error : String
)
