/*
 * Result holding only an integer code, with no other payload.
 */
package com.alrevo.animesoul.model

data class DoneWithNothing(
    val code: Int
)
