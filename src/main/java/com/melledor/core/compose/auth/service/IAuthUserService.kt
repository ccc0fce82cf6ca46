/*
 * Declares the Retrofit HTTP endpoints for user lookup, password-reset tokens, person data,
 * notification tokens and frame links. Each is a suspend call returning a Retrofit Response, so
 * non-2xx statuses arrive as values the caller checks with isSuccessful rather than as thrown
 * errors. Every call sends the caller's accept-language header. Only getPersonByUsername and
 * saveTokenFCM also take an Authorization header. Instances come from create, which hands an
 * OkHttp client to provideAuthUserClient.
 */
package com.melledor.core.compose.auth.service

import com.melledor.core.di.provideAuthUserClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.FrameLinks
import com.melledor.core.models.Person
import com.melledor.core.webservice.person.PasswordTokenBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IAuthUserService {

    /**
     * Username and client_ID travel as URL query parameters even though this is a POST.
     */
    @POST("melledor-rest/user/v1/login")
    suspend fun getIdByUsername(
        @retrofit2.http.Header("accept-language") language : String,
        @Query("username") username: String,
        @Query("client_ID") clientId: String,
    ): Response<Int>

    /**
     * The userId fills the {id} path segment, and Retrofit leaves the newMail query out entirely
     * when email is null.
     */
    @POST("melledor-rest/user/v1/login/{id}/token")
    suspend fun sendEmailRequest(
        @retrofit2.http.Header("accept-language") language : String,
        @Path("id") userId: Int,
        @Query("newMail") email: String?,
        @Query("option") option: String,
    ): Response<Int>

    @POST("melledor-rest/user/v1/login/token/validate")
    suspend fun validateTokenResetPassword(
        @retrofit2.http.Header("accept-language") language : String,
        @Body passwordTokenBody: PasswordTokenBody,
    ): Response<Boolean>

    @POST("melledor-rest/user/v1/login/token/pass/user")
    suspend fun resetPassword(
        @retrofit2.http.Header("accept-language") language : String,
        @Body passwordTokenBody: PasswordTokenBody,
    ): Response<Boolean>

    /**
     * The Authorization value is sent exactly as given, so the caller must supply any scheme
     * prefix the server expects.
     */
    @GET("melledor-rest/secured/v1/person")
    suspend fun getPersonByUsername(
        @retrofit2.http.Header("Authorization") accessToken : String,
        @retrofit2.http.Header("accept-language") language : String,
        @Query("username") username : String
    ): Response<Person>

    @POST("melledor-rest/secured/v1/person/tokenNotifications")
    suspend fun saveTokenFCM(
        @retrofit2.http.Header("Authorization") accessToken: String,
        @retrofit2.http.Header("accept-language") language : String,
        @Body token: String
    ): Response<Boolean>

    @GET("melledor-rest/gateway/v1/user/frame/links/{ownerId}")
    suspend fun getFrameLinks(
        @retrofit2.http.Header("accept-language") language : String,
        @Path("ownerId") ownerId: Int
    ): Response<FrameLinks>

    companion object {
        fun create(): IAuthUserService {
            return provideAuthUserClient(
                provideOkHttpClient()
            )
        }
    }
}
