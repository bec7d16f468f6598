/*
 * Author record with all fields nullable; bio is untyped, held as Any.
 */
package com.alrevo.animesoul.model

data class Creator(
    val avatar: String?,
    val bio: Any?,
    val id: String?,
    val username: String?
)
