/*
 * Declares the Retrofit contract for subscription reservations: pricing, creation, payment
 * confirmation, cancellation and listing, the category data a subscription flow reads, and a CRM
 * stage update. Callers get an implementation from create() and call the suspend methods from a
 * coroutine. Every method takes the Authorization value and the accept-language header as
 * arguments, so the caller supplies both on each request. Each returns a Retrofit Response: an
 * HTTP error status comes back as an unsuccessful response with a null body() rather than an
 * exception, while network failures still throw.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.di.provideSubscriptionsClient
import com.melledor.core.models.Franchise
import com.melledor.core.models.Permanence
import com.melledor.core.models.StageCRM
import com.melledor.core.models.Subscription
import com.melledor.core.models.SubscriptionCreated
import com.melledor.core.models.SubscriptionOptions
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ISubscriptionsService {
    companion object {
        /**
         * Each invocation asks provideOkHttpClient() for a client and hands it to
         * provideSubscriptionsClient, which returns the implementation callers use.
         */
        fun create(): ISubscriptionsService {
            val okHttpClient = provideOkHttpClient()
            return provideSubscriptionsClient(okHttpClient)
        }
    }

    /**
     * The reservation id fills the path, and paymentIntentId travels as a query parameter;
     * paymentWeek is sent under the query name accept, not paymentWeek.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/reserve/{id}")
    suspend fun confirmReserve(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idReservation: Int,
        @Query("paymentIntentId") paymentIntentId: String,
        @Query("accept") paymentWeek: Boolean
    ): Response<Int>

    /**
     * Uses a PUT with the rental id in the path and pin as the request body; how that String body
     * is encoded depends on the converter the client was built with.
     */
    @PUT("melledor-rest/secured/v1/subscription/{id}/cancel/user")
    suspend fun cancelSubscription(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idRental: Long, @Body pin: String
    ): Response<Int>

    /**
     * Each id in isExtras becomes its own extra query parameter (for example [3, 7] gives
     * extra=3&extra=7), and an empty list sends none. The body type matches
     * createSubscriptionReservation, so the same object can be priced first and then submitted.
     */
    @POST("melledor-rest/secured/v1/subscription/{id}/user/price")
    suspend fun getPriceReserveSubscription(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idCategory: Int,
        @Query("extra") isExtras: ArrayList<Long>,
        @Body reservePriceCategory: ResponseReservationPriceToCreate
    ): Response<ResponseReservationPriceAfterCreation>

    /**
     * Both ids are Long here, while pricing and creation take the category id as Int.
     */
    @GET("melledor-rest/secured/v1/subscription/category/{id}")
    suspend fun getSubscription(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idCategory: Long, @Query("branchId") idBranch: Long
    ): Response<Subscription>

    @GET("melledor-rest/secured/v1/subscriptions/user")
    suspend fun getSubscriptionsUser(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String
    ): Response<ArrayList<SubscriptionCreated>>

    /**
     * Shares its URL template with createSubscriptionReservation but is a GET, with a Long id
     * filling the path.
     */
    @GET("melledor-rest/secured/v1/subscription/{id}/user")
    suspend fun getSubscriptionCreatedByUser(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idReservation: Long
    ): Response<Subscription>

    /**
     * POSTs the same body type used for pricing to the category's path; the Int is read from the
     * response body and is null when the call fails.
     */
    @POST("melledor-rest/secured/v1/subscription/{id}/user")
    suspend fun createSubscriptionReservation(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idCategory: Int,
        @Body reservePriceCategory: ResponseReservationPriceToCreate
    ): Response<Int>

    /**
     * The category id fills the rental/{id} path segment.
     */
    @GET("melledor-rest/secured/v1/rental/{id}/extras_services/app")
    suspend fun getExtrasAdditionalServicesCategory(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idCategory: Int
    ): Response<ResponseExtrasAdditionalServices>

    /**
     * isEarlyPay is always sent as the earlyPay query parameter, whether true or false.
     */
    @GET("melledor-rest/secured/v1/franchises/category/{id}")
    suspend fun getFranchisesCategory(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idCategory: Int, @Query("earlyPay") isEarlyPay: Boolean
    ): Response<List<Franchise>>

    @GET("melledor-rest/secured/v1/category/{id}/options")
    suspend fun getOptions(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idCategory: Long
    ): Response<SubscriptionOptions>

    /**
     * entry is nullable; Retrofit drops a null query value, so passing null sends the request with
     * no entry parameter at all.
     */
    @GET("melledor-rest/secured/v1/category/{id}/entry/permanence")
    suspend fun getPermanencesWithEntry(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("id") idCategory: Long, @Query("entry") entry: Double?
    ): Response<ArrayList<Permanence>>

    /**
     * idStage fills the path as a String while the StageCRM object goes in the body; the Boolean
     * is read from the response body.
     */
    @POST("melledor-rest/secured/v1/user/stage/{idStage}")
    suspend fun setCrmStage(
        @Header("Authorization") auth: String,
        @Header("accept-language") idioma: String,
        @Path("idStage") idStage: String,
        @Body stageCRM: StageCRM
    ): Response<Boolean>

}
