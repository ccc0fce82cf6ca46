/*
 * Declares two Retrofit GET calls that return promotion lists wrapped in Response. One fetches the
 * caller's promotions, and the other appends a Long owner id as a path segment.
 */
package com.melledor.core.webservice.promotion

import com.melledor.core.models.Promotion
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface IPromotionService {
    @GET("melledor-rest/secured/v1/promotion/user/list")
    suspend fun getUserPromotions(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Promotion>>

    /**
     * For ownerId 7 the request goes to promotion/user/list/7.
     */
    @GET("melledor-rest/secured/v1/promotion/user/list/{id}")
    suspend fun getUserOwnerPromotions(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") ownerId: Long
    ): Response<ArrayList<Promotion>>
}
