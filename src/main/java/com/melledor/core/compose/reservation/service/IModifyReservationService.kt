/*
 * Groups the calls that change an existing reservation: pricing an extension of its dates,
 * applying the extension, confirming a payment intent for the extended reserve, and listing a
 * user's payment methods. The price check and the extension take the same reservation id, dates
 * and time zone, so one window can be quoted and then applied. The companion create() wires the
 * interface to provideModifyReservationClient.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.provideModifyReservationClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.PaymentMethod
import com.melledor.core.webservice.reservation.ResponseReservationExtension

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IModifyReservationService {

    /**
     * Declared as Response<ResponseReservationExtension?>, so callers must handle a null body as
     * well as a failed status. A null timeZone is left out of the query.
     */
    @GET("melledor-rest/secured/v1.1/reserve/{id}/extension/price")
    suspend fun checkReservationExtension(@Header("Authorization") accessToken: String,
                                          @Header("accept-language") language: String,
                                          @Path("id") reservationId: Int,
                                          @Query("dateStart") dateStart: Long,
                                          @Query("dateFinish") dateFinish: Long,
                                          @Query("timeZone") timeZone: String?): Response<ResponseReservationExtension?>

    /**
     * Takes the same path id and date and time-zone query as the price check, plus the optional
     * pin as the request body. The response body is typed as String.
     */
    @PUT("melledor-rest/secured/v1.1/reserve/{id}/extension")
    suspend fun extendReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int,
        @Query("dateStart") dateStart: Long,
        @Query("dateFinish") dateFinish: Long,
        @Query("timeZone") timeZone: String?,
        @Body pin: String?,
    ): Response<String>

    /**
     * Unlike the other methods here, this sends no accept-language header. accept is a non-null
     * Boolean and is always sent, while a null paymentIntentId is omitted from the query.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/extended/{id}")
    suspend fun confirmExtendedReserve(
        @Header("Authorization") accessToken: String,
        @Path("id") id: Int, @Query("paymentIntentId") paymentIntentId: String?,
        @Query("accept") accept: Boolean,
    ): Response<Int>

    /**
     * Has the same endpoint and signature as getUserPaymentMethods in IPayReserveService. userId
     * goes in the path and ownerId, always sent, in the query.
     */
    @GET("melledor-rest/secured/v1/user/{id}/payment/all")
    suspend fun getUserPaymentMethods(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String, @Path("id") userId: Int,
        @Query("ownerId") ownerId: Int,
    ): Response<List<PaymentMethod>>


    companion object {
        // Builds a new OkHttp client through provideOkHttpClient each time it is called.
        fun create(): IModifyReservationService {
            return provideModifyReservationClient(provideOkHttpClient())
        }
    }

}
