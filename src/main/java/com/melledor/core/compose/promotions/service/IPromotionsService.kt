/*
 * Declares the Retrofit endpoints for the signed-in user's promotions: listing them, looking up a
 * code by name, and linking a promotion to a user. Every call is a suspend function that sends the
 * access token as the Authorization header and an optional accept-language header. Each returns
 * the raw Response, so callers check the status and body themselves.
 */
package com.melledor.core.compose.promotions.service

import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.di.providePromotionClient
import com.melledor.core.models.Promotion

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IPromotionsService {

    companion object {
        /**
         * Passes the OkHttp client from provideOkHttpClient into providePromotionClient, which
         * returns the implementation.
         */
        fun create(): IPromotionsService {
            return providePromotionClient(provideOkHttpClient())

        }
    }

    @GET("melledor-rest/secured/v1/promotion/user/list")
    suspend fun getUserPromotions(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String?
    ): Response<ArrayList<Promotion>>


    @GET("melledor-rest/secured/v1/promotion/user/search/")
    suspend fun checkIfCodeIsValid(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String?,
        @Query("name") code: String
    ): Response<String>


    /**
     * The two path placeholders are filled by name from promotionId and userId.
     */
    @PUT("melledor-rest/secured/v1/promotion/{promotionId}/user/{userId}")
    suspend fun activePromotion(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String?,
        @Path("promotionId") promotionId: Int,
        @Path("userId") userId: Int
    ): Response<Int>
}
