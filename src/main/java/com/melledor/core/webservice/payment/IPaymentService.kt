/*
 * Declares the Retrofit endpoints for the Stripe payment flow and the user's payment history, all
 * under the secured REST prefix. Each suspend call takes the access token and the language as
 * headers. Each returns a Retrofit Response, so HTTP error codes arrive as an unsuccessful
 * Response rather than an exception, while network failures still throw. Several calls share paths
 * keyed by a paymentId, and the history calls pair a month-year listing with a paged query for one
 * month.
 */
package com.melledor.core.webservice.payment

import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.PaymentPrice
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them against the path of the base URL
 * rather than the root of its host.
 */
interface IPaymentService {

    /**
     * Uses PUT with no request body despite its get prefix, and the reply body is typed as a plain
     * String.
     */
    @PUT("melledor-rest/secured/v1/stripe/customer/")
    suspend fun getCustomerStripe(@Header("Authorization") accessToken: String,
                                  @Header("accept-language") language: String): Response<String>

    /**
     * ownerId is sent as a query parameter, so an ownerId of 5 adds ?ownerId=5 to the intent path.
     */
    @GET("melledor-rest/secured/v1/stripe/intent/")
    suspend fun getIntentStripe(@Header("Authorization") accessToken: String,
                                @Header("accept-language") language: String,
                                @Query("ownerId") ownerId: Int): Response<String>

    @GET("melledor-rest/secured/v1/stripe/apiKey")
    suspend fun getStripeKey(@Header("Authorization") accessToken: String,
                             @Header("accept-language") language: String,
                             @Query("ownerId") ownerId: Int): Response<ApiKeyUser>

    @GET("melledor-rest/secured/v1/user/{id}/payment/all")
    suspend fun getUserPaymentMethods(@Header("Authorization") accessToken: String,
                                      @Header("accept-language") language: String,
                                      @Path("id") userId: Int,
                                      @Query("ownerId") ownerId: Int): Response<List<PaymentMethod>>

    /**
     * The card identifier travels as a cardId header, not in the path or the body, while ownerId
     * goes in the query.
     */
    @PUT("melledor-rest/secured/v2/user/payment/default")
    suspend fun setDefaultPaymentMethod(@Header("Authorization") accessToken: String,
                                        @Header("accept-language") language: String,
                                        @Header("cardId") cardId: String,
                                        @Query("ownerId") ownerId: Int): Response<Boolean>

    /**
     * The reply maps to ResponsePendingData, whose four fields are declared non-null.
     */
    @GET("melledor-rest/secured/v1/stripe/pay/{paymentId}")
    suspend fun pendingDataStripe(@Header("Authorization") accessToken: String,
                                  @Header("accept-language") language: String,
                                  @Path("paymentId") paymentId: Int): Response<ResponsePendingData>

    @PUT("melledor-rest/secured/v1/stripe/pay/{paymentId}/reservation")
    suspend fun payPendingReservation(@Header("Authorization") accessToken: String,
                                      @Header("accept-language") language: String,
                                      @Path("paymentId") paymentId: Int): Response<Int>

    /**
     * POST with no request body; only the paymentId in the path selects the reservation.
     */
    @POST("melledor-rest/secured/v1/stripe/pay/{paymentId}/reservation/price")
    suspend fun getPendingReservationWithPromotions(@Header("Authorization") accessToken: String,
                                                    @Header("accept-language") language: String,
                                                    @Path("paymentId") paymentId: Int): Response<PaymentPrice>

    @POST("melledor-rest/secured/v1/stripe/pay/{paymentId}/confirm")
    suspend fun payUnpaidConfirm(@Header("Authorization") accessToken: String,
                                 @Header("accept-language") language: String,
                                 @Path("paymentId") paymentId: Int): Response<Boolean>

    /**
     * Shares its endpoint with payPendingPayment. Retrofit leaves a null paymentIntentId out of
     * the query, so a null here sends the same request as payPendingPayment with the same accept
     * flag.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/payment/{paymentId}/common")
    suspend fun confirmUnpaidPayment(@Header("Authorization") accessToken: String,
                                     @Header("accept-language") language: String,
                                     @Path("paymentId") paymentId: Int,
                                     @Query("paymentIntentId") paymentIntentId: String?,
                                     @Query("accept") accept: Boolean): Response<Long>

    /**
     * Sends only the accept flag, so accept true adds ?accept=true to the common confirm path.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/payment/{paymentId}/common")
    suspend fun payPendingPayment(@Header("Authorization") accessToken: String,
                                  @Header("accept-language") language: String,
                                  @Path("paymentId") paymentId: Int,
                                  @Query("accept") accept: Boolean): Response<Long>

    /**
     * month and year fill path segments, while pageNumber and pageSize become the page and size
     * query parameters. For example, 0 and 20 give ?page=0&size=20.
     */
    @GET("melledor-rest/secured/v1/payment/user/month/{month}/year/{year}")
    suspend fun getPaymentsByMonthYear(@Header("Authorization") accessToken: String,
                                       @Header("accept-language") language: String,
                                       @Path("month") month: Int,
                                       @Path("year") year: Int,
                                       @Query("page") pageNumber: Int,
                                       @Query("size") pageSize: Int): Response<ResponseMyPayments>

    /**
     * Takes no ids, so the user is identified only by the Authorization token.
     */
    @GET("melledor-rest/secured/v1/payment/user/monthyear")
    suspend fun getMonthsYearsWithPayments(@Header("Authorization") accessToken: String,
                                           @Header("accept-language") language: String): Response<ResponseMonthsYearsWithPayments>

    /**
     * Returns a String body rather than the PDF bytes.
     */
    @GET("melledor-rest/secured/v1/payment/{id}/receipt")
    suspend fun getPaymentPdfDownloadUrl(@Header("Authorization") accessToken: String,
                                         @Header("accept-language") language: String,
                                         @Path("id") paymentId: Int): Response<String>
}
