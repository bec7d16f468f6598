/*
 * Retrofit endpoint declarations for posts. The post/list overloads send offset and optionally
 * sort and title as query parameters; one post and its videos are fetched by path id; test calls
 * the base URL itself. Most methods return a Call that the caller executes, but queryPostVideos is
 * a suspend function returning the envelope directly.
 */
package com.alrevo.animesoul.api

import com.alrevo.animesoul.model.Post
import com.alrevo.animesoul.model.Video

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PostService {
    @GET("post/list")
    fun queryPostList(@Query("offset") offset: Int): Call<BasicResponse<List<Post>>>

    /**
     * 帖子查询接口，暂定只有title和sort两个请求字段
     */
    @GET("post/list")
    fun queryPostList(@Query("offset") offset: Int, @Query("sort") sort: String): Call<BasicResponse<List<Post>>>

    /**
     * 帖子查询接口，暂定只有title和sort两个请求字段
     */
    @GET("post/list")
    fun queryPostList(
        @Query("offset") offset: Int,
        @Query("sort") sort: String,
        @Query("title") title: String
    ): Call<BasicResponse<List<Post>>>

    @GET("post/{id}")
    fun queryPostInfo(@Path("id") id: String): Call<BasicResponse<Post>>

    @GET("post/{id}/videos")
    suspend fun queryPostVideos(@Path("id") id: String): BasicResponse<List<Video>>

    /**
     * "." is the base URL itself; Retrofit rejects an empty path and a wildcard in the type.
     */
    @GET(".")
    fun test(): Call<BasicResponse<Any>>


}
