/*
 * Declares the Retrofit endpoints for obtaining a Token and, with an Authorization header, for
 * reading a Person and saving a notification token. The paths of those last two match the ones in
 * IAuthUserService, but create builds this service over getAuthOkHttpClient instead of
 * provideOkHttpClient.
 */
package com.melledor.core.compose.auth.service

import com.melledor.core.di.getAuthOkHttpClient
import com.melledor.core.di.provideAuthenticationClient
import com.melledor.core.models.Person
import com.melledor.core.models.Token
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IAuthenticationService {

    /**
     * FormUrlEncoded makes Retrofit send each fields entry as a form-encoded key=value pair in the
     * POST body.
     */
    @FormUrlEncoded
    @POST("melledor-rest/oauth/token")
    suspend fun login(
        @retrofit2.http.Header("accept-language") language : String,
        @FieldMap fields : Map<String, String>
    ): Response<Token>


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

    companion object {
        fun create(): IAuthenticationService {
            return provideAuthenticationClient(
                getAuthOkHttpClient()
            )
        }
    }

}
