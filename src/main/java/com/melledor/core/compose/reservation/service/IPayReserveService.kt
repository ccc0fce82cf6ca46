/*
 * Covers booking and payment for new reservations: quoting a price by category or by vehicle,
 * creating the reservation, listing payment methods and setting the default one, confirming a
 * payment intent, and recording a CRM stage. The category and vehicle paths each pair a price call
 * with a create call. Every method carries an Authorization token and an accept-language header.
 * The companion create() wires the interface to providePayReserveClient.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.providePayReserveClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.StageCRM
import com.melledor.core.webservice.category.ReservePriceCategory
import com.melledor.core.webservice.reservation.BodyCreateReservation
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IPayReserveService {

    /**
     * The optional extra ids become repeated query parameters. For example, extra = [3, 7]
     * produces ?extra=3&extra=7, and null omits the parameter entirely. The pricing request itself
     * is the PUT body.
     */
    @PUT("melledor-rest/secured/v1/reserve/category/{id}/price/mobile")
    suspend fun getPriceReserveCategory(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") categoryId: Int?,
        @Query("extra") extra: ArrayList<Long>?,
        @Body reservationPriceToCreate: ResponseReservationPriceToCreate?,
    ): Response<ResponseReservationPriceAfterCreation>

    /**
     * Posts a ReservePriceCategory body to the category path and gets an Int body back.
     */
    @POST("melledor-rest/secured/v1/booking/category/{id}")
    suspend fun createCategoryReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") category: Int?,
        @Body reservePriceCategory: ReservePriceCategory?,
    ): Response<Int>

    /**
     * The vehicle counterpart of getPriceReserveCategory, on the v1.2 path and without the extra
     * list. It returns the same ResponseReservationPriceAfterCreation type.
     */
    @PUT("melledor-rest/secured/v1.2/reserve/vehicle/{id}/price")
    suspend fun getPricesReserveOfVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int?,
        @Body reservationPriceToCreate: ResponseReservationPriceToCreate?,
    ): Response<ResponseReservationPriceAfterCreation>

    /**
     * Booking data is split: dates, franchise type, time zone and earlyPay travel as query
     * parameters, and any that are null are left out of the URL. BodyCreateReservation is the
     * request body and, apart from the headers, the only non-null argument.
     */
    @POST("melledor-rest/secured/v1.2/reserve/vehicle/{id}")
    suspend fun createReservationVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String, @Path("id") vehicleId: Int?,
        @Query("dateStart") dateStart: Long?, @Query("dateFinish") dateFinish: Long?,
        @Query("franchiseType") franchiseType: Int?, @Query("timeZone") timeZone: String?,
        @Query("earlyPay") earlyPay: Boolean?, @Body bodyCreateReservation: BodyCreateReservation,
    ): Response<Int>

    /**
     * Has the same endpoint and signature as the method of this name in IModifyReservationService,
     * with userId in the path and ownerId in the query.
     */
    @GET("melledor-rest/secured/v1/user/{id}/payment/all")
    suspend fun getUserPaymentMethods(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String, @Path("id") userId: Int,
        @Query("ownerId") ownerId: Int,
    ): Response<List<PaymentMethod>>


    /**
     * Takes the reservation id in the path together with the payment intent id. accept is always
     * sent as true or false, and a null paymentIntentId is left out.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/reserve/{id}")
    suspend fun confirmReserve(@Header("Authorization") accessToken: String,
                               @Header("accept-language") language: String,
                               @Path("id") id: Int,
                               @Query("paymentIntentId") paymentIntentId: String?,
                               @Query("accept") accept: Boolean): Response<Int>

    /**
     * Sends a StageCRM body to the path for idStage and returns a Boolean.
     */
    @POST("melledor-rest/secured/v1/user/stage/{idStage}")
    suspend fun setCrmStage(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("idStage") idStage: String?, @Body stageCrm: StageCRM?,
    ): Response<Boolean>

    /**
     * The card id travels as a custom cardId header, not as a query value or a body, and Retrofit
     * skips a null header value. ownerId is always sent as a query value.
     */
    @PUT("melledor-rest/secured/v2/user/payment/default")
    suspend fun setDefaultPaymentMethod(
        @Header("Authorization") accessToken: String, @Header("accept-language") language: String,
        @Header("cardId") cardId: String?, @Query("ownerId") ownerId: Int,
    ): Response<Boolean>

    companion object {
        // Builds a new client through provideOkHttpClient on every call.
        fun create(): IPayReserveService {
            return providePayReserveClient(provideOkHttpClient())
        }
    }

}
