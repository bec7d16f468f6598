package com.alrevo.animesoul.model

/**
 * One episode of a post, as post/{id}/videos lists it.
 */
data class Video(
    val episode: Int?,
    val title: String?,
    val playUrl: String?
)
