/*
 * Post record in which every field is nullable, including the nested Creator.
 */
package com.alrevo.animesoul.model

/**
 * The list fields are List<Any>, so their element types are not checked.
 */
data class Post(
    val appraisals: List<Any>?,
    val categories: List<Any>?,
    val commentCount: Int?,
    val content: String?,
    val cover: String?,
    val createdAt: String?,
    val creator: Creator?,
    val id: String?,
    val rate: Int?,
    val status: Int?,
    val subtitle: String?,
    val tags: List<Any>?,
    val title: String?,
    val type: Int?,
    val up: Int?,
    val updatedAt: String?,
    val view: Int?,
    val videoCount: Int?
)
