/*
 * Declares the Retrofit endpoints for subscriptions: fetching one by category and branch, paging
 * through a searchable list, querying the finalize price for an end date and branch, and
 * cancelling or finalizing one. Every suspend method sends the access token and language as
 * headers and returns the raw Response, so callers must check the status and read the body
 * themselves. The image download is the only non-suspend call, and it returns a Call that does
 * nothing until it is executed or enqueued.
 */
package com.melledor.core.webservice.subscription

import com.melledor.core.models.Subscription
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ISubscriptionService {

    @GET("melledor-rest/secured/v1/subscription/category/{id}")
    suspend fun getSubscription(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") id: Long,
        @Query("branchId") branchId: Long
    ): Response<Subscription>

    /**
     * Results come back wrapped in PagedListSubscriptions, and page and size have no defaults, so
     * every caller chooses the page to fetch; note that branchId is an Int here but a Long in
     * getSubscription.
     */
    @GET("melledor-rest/secured/v1.1/category/subscription")
    suspend fun getSubscriptions(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("q") q: String,
        @Query("branchId") branchId: Int,
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int
    ): Response<PagedListSubscriptions>

    /**
     * Takes the same dateFinish and branchFinishId query pair as finalizeSubscription, so a price
     * can be fetched for exactly the values later sent to finalize.
     */
    @GET("melledor-rest/secured/v1/subscription/{id}/finalize/price/user")
    suspend fun getPenalizationFinalizeSubscription(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") id: Long,
        @Query("dateFinish") dateFinish: Long,
        @Query("branchFinishId") branchFinishId: Long
    ): Response<Int>

    @PUT("melledor-rest/secured/v1/subscription/{id}/cancel/user")
    suspend fun cancelSubscription(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Long,
        @Body pin: String
    ): Response<Int>

    @PUT("melledor-rest/secured/v1/subscription/{id}/finalize/user")
    suspend fun finalizeSubscription(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Long,
        @Query("dateFinish") dateFinish: Long,
        @Query("branchFinishId") branchFinishId: Long,
        @Body pin: String
    ): Response<Int>

    @GET
    fun getSubscriptionImageFromS3(@Url fileUrl: String): Call<ResponseBody>
}
