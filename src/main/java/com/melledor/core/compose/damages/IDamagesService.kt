/*
 * Declares the Retrofit HTTP contract for damage data: two GET calls return damage lists, and a
 * third returns image strings for one damage. Each call sends the access token and language as
 * request headers. The companion create builds an implementation by passing provideOkHttpClient to
 * provideDamagesClient.
 */
package com.melledor.core.compose.damages

import com.melledor.core.di.provideDamagesClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.Damage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface  IDamagesService {

    @GET("melledor-rest/secured/v1/damage/user/rental")
    suspend fun getUserInTravelDamages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Damage>?>

    @GET("melledor-rest/secured/v1/damage/user/rental/others")
    suspend fun getDamagesReported(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Damage>>

    /**
     * The {id} path segment is filled from damageId.
     */
    @GET("melledor-rest/secured/v1/img/damage/{id}")
    suspend fun getDamageImages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") damageId: Int
    ): Response<ArrayList<String>?>

    companion object {
        fun create(): IDamagesService{
            return provideDamagesClient(provideOkHttpClient())
        }
    }
}
