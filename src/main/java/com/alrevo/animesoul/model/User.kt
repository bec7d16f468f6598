/*
 * User account record; every field is non-null except token, which may be absent.
 */
package com.alrevo.animesoul.model

data class User(
    val avatar: String,
    val bio: String,
    val createdAt: String,
    val email: String,
    val id: String,
    val roleLevel: Int,
    val status: Int,
    val updatedAt: String,
    val username: String,
    val token: String?
)
