/*
 * Retrofit declarations for one form-encoded POST to user/app carrying username and password and
 * returning a User envelope, offered both as a Call and as a suspend function.
 */
package com.alrevo.animesoul.api

import com.alrevo.animesoul.model.User

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserService {
    /**
     * Both variants send the first argument as the form field "username".
     */
    @POST("user/app")
    @FormUrlEncoded
    fun loginOrRegister(
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<BasicResponse<User>>

    /**
     * Must be called from a coroutine; it returns the parsed body instead of a Call.
     */
    @POST("user/app")
    @FormUrlEncoded
    suspend fun loginOrRegisterAsync(
        @Field("username") username: String,
        @Field("password") password: String
    ): BasicResponse<User>



}
