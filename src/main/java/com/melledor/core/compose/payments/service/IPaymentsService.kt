/*
 * Declares the Retrofit API for payments, Stripe setup and stored payment methods, all under
 * secured melledor-rest paths. Every suspend method sends the caller's Authorization token and
 * accept-language headers and returns a Retrofit Response. Callers must therefore check the status
 * and a possibly null body themselves, because an HTTP error does not arrive as an exception.
 * Retrofit leaves nullable ownerId parameters out of the query string when they are null. An
 * implementation is obtained through the companion create(), which passes an OkHttp client into
 * providePaymentsClient.
 */
package com.melledor.core.compose.payments.service

import com.melledor.core.di.providePaymentsClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.PaymentPrice
import com.melledor.core.webservice.payment.ResponseMonthsYearsWithPayments
import com.melledor.core.webservice.payment.ResponseMyPayments
import com.melledor.core.webservice.payment.ResponsePendingData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Payments service
 */
interface IPaymentsService {

    /**
     * Confirm unpaid
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/payment/{paymentId}/common")
    suspend fun confirmUnpaidPayment(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("paymentId") paymentId: Int,
        @Query("paymentIntentId") paymentIntentId: String,
        @Query("accept") accept: Boolean
    ): Response<Long>

    /**
     * Issues a PUT that carries only the two headers and no body parameter, and hands back the
     * response body as a String.
     */
    @PUT("melledor-rest/secured/v1/stripe/customer/")
    suspend fun getCustomerStripe(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<String>

    /**
     * Here ownerId is a required Int, unlike the nullable ownerId taken by getStripeKey,
     * getUserPaymentMethods and setDefaultPaymentMethod.
     */
    @GET("melledor-rest/secured/v1/stripe/intent/")
    suspend fun getIntentStripe(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String, @Query("ownerId") ownerId: Int
    ): Response<String>

    @GET("melledor-rest/secured/v1/payment/user/monthyear")
    suspend fun getMonthsYearsWithPayments(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
    ): Response<ResponseMonthsYearsWithPayments>

    /**
     * The receipt result comes back as a String body rather than as raw bytes.
     */
    @GET("melledor-rest/secured/v1/payment/{id}/receipt")
    suspend fun getPaymentPdfDownloadUrl(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") paymentId: Int,
    ): Response<String>

    /**
     * Paged query: month=3, pageNumber=0 and pageSize=20 request
     * .../month/3/year/{year}?page=0&size=20, and the server decides what page and size mean.
     */
    @GET("melledor-rest/secured/v1/payment/user/month/{month}/year/{year}")
    suspend fun getPaymentsByMonthYear(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("month") month: Int,
        @Path("year") year: Int,
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
    ): Response<ResponseMyPayments>

    /**
     * A POST with only the path id and no body, whose response is decoded into PaymentPrice.
     */
    @POST("melledor-rest/secured/v1/stripe/pay/{paymentId}/reservation/price")
    suspend fun getPendingReservationWithPromotions(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("paymentId") paymentId: Int
    ): Response<PaymentPrice>

    /**
     * When ownerId is null the request carries no ownerId query at all, rather than an empty
     * value.
     */
    @GET("melledor-rest/secured/v1/stripe/apiKey")
    suspend fun getStripeKey(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("ownerId") ownerId: Int?
    ): Response<ApiKeyUser>

    @GET("melledor-rest/secured/v1/user/{id}/payment/all")
    suspend fun getUserPaymentMethods(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") userId: Int,
        @Query("ownerId") ownerId: Int?
    ): Response<List<PaymentMethod>>

    /**
     * Uses the same endpoint as confirmUnpaidPayment but without paymentIntentId, so the server
     * receives only the accept flag.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/payment/{paymentId}/common")
    suspend fun payPendingPayment(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("paymentId") paymentId: Int,
        @Query("accept") accept: Boolean
    ): Response<Long>

    @PUT("melledor-rest/secured/v1/stripe/pay/{paymentId}/reservation")
    suspend fun payPendingReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("paymentId") paymentId: Int
    ): Response<Int>

    @POST("melledor-rest/secured/v1/stripe/pay/{paymentId}/confirm")
    suspend fun payUnpaidConfirm(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("paymentId") paymentId: Int
    ): Response<Boolean>

    @GET("melledor-rest/secured/v1/stripe/pay/{paymentId}")
    suspend fun pendingDataStripe(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("paymentId") paymentId: Int
    ): Response<ResponsePendingData>

    /**
     * The card id travels as a header named cardId rather than in the path or query, and this is
     * the only call in this interface on the v2 path.
     */
    @PUT("melledor-rest/secured/v2/user/payment/default")
    suspend fun setDefaultPaymentMethod(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Header("cardId") cardId: String,
        @Query("ownerId") ownerId: Int?
    ): Response<Boolean>

    companion object {
        fun create(): IPaymentsService {
            // Both providers are called again on every invocation, so whether this yields fresh or
            // shared clients depends on them.
            return providePaymentsClient(provideOkHttpClient())
        }
    }
}
