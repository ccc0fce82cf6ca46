/*
 * Retrofit interface for two bluetooth calls keyed by the userMobileId query: a POST with no body
 * to the grant path and a GET to the token path, each returning the body as a plain String.
 */
package com.melledor.core.webservice.bluetooth

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IRuptelaService {

    @POST("melledor-rest/secured/v1/vehicle/bluetooth/grant")
    suspend fun getPermissionsUserRuptela(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Query("userMobileId") userMobileId: String?
    ): Response<String>


    /**
     * The Kotlin parameter is named userId, but it is still sent as userMobileId.
     */
    @GET("melledor-rest/secured/v1/vehicle/bluetooth/token")
    suspend fun getAccessTokenUserRuptela(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Query("userMobileId") userId: String?
    ): Response<String>

}
