/*
 * Declares the Retrofit endpoints for the reservation lifecycle: checking availability and price,
 * creating and confirming a reservation, then reading, cancelling, extending or reducing it, or
 * accepting or rejecting changes. Each method suspends and returns a raw Response, so callers must
 * check the status before reading the body. The Authorization value is sent exactly as passed. The
 * v1, v1.1 and v1.2 routes coexist and must stay as written.
 */
package com.melledor.core.webservice.reservation

import com.melledor.core.models.Franchise
import com.melledor.core.models.Price
import com.melledor.core.models.Reservation
import com.melledor.core.models.ReservationAvailability
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IReservationService {
    /**
     * A nullable id still fills a path segment, and Retrofit rejects a null path value, so
     * vehicleId must be set. Null query values such as timeZone are left out of the URL.
     */
    @GET("melledor-rest/secured/v1.1/reserve/vehicle/{id}/availability")
    suspend fun checkVehicleAvailability(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int?,
        @Query("dateStart") dateStart: Long?,
        @Query("dateFinish") dateFinish: Long?,
        @Query("timeZone") timeZoneId: String?
    ): Response<ReservationAvailability>

    /**
     * This is a GET on v1.1, while the PUT below is on v1.2. franchiseType is always sent, while
     * earlyPay and packRateId are dropped from the query when null.
     */
    @GET("melledor-rest/secured/v1.1/reserve/vehicle/{id}/price")
    suspend fun calculateReservationPriceAfterCreation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int,
        @Query("dateStart") dateStart: Long,
        @Query("dateFinish") dateFinish: Long,
        @Query("timeZone") timeZoneId: String?,
        @Query("franchiseType") franchise: Int,
        @Query("earlyPay") isEarlyPay: Boolean?,
        @Query("packRateId") idPackRate: Int?
    ): Response<ResponseReservationPriceAfterCreation>

    /**
     * Prices a reservation that is not yet created by sending its parameters as a body rather than
     * as query values. It returns the same type as the GET variant.
     */
    @PUT("melledor-rest/secured/v1.2/reserve/vehicle/{id}/price")
    suspend fun calculateReservationPriceToCreate(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int?,
        @Body reservationPriceToCreate: ResponseReservationPriceToCreate?
    ): Response<ResponseReservationPriceAfterCreation>

    /**
     * Unlike confirmReserve, this sends no accept-language header. accept is always in the query,
     * and paymentIntentId only when it is non-null.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/extended/{id}")
    suspend fun confirmExtendedReserve(
        @Header("Authorization") accessToken: String,
        @Path("id") rentalId: Int,
        @Query("paymentIntentId") paymentIntentId: String?,
        @Query("accept") accept: Boolean
    ): Response<Int>

    /**
     * accept is a non-null Boolean, so it is always written to the query as true or false.
     */
    @POST("melledor-rest/secured/v1/stripe/confirm/reserve/{id}")
    suspend fun confirmReserve(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Int,
        @Query("paymentIntentId") paymentIntentId: String?,
        @Query("accept") accept: Boolean
    ): Response<Int>

    /**
     * Dates, franchise type, time zone and earlyPay go in the query and are omitted when null. The
     * pin, owner and pack travel in BodyCreateReservation, and Retrofit refuses a null body.
     */
    @POST("melledor-rest/secured/v1.2/reserve/vehicle/{id}")
    suspend fun createReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int?,
        @Query("dateStart") dateStart: Long?,
        @Query("dateFinish") dateFinish: Long?,
        @Query("franchiseType") franchiseType: Int?,
        @Query("timeZone") timeZone: String?,
        @Query("earlyPay") isEarlyPay: Boolean?,
        @Body bodyCreateReservation: BodyCreateReservation?
    ): Response<Int>

    @GET("melledor-rest/secured/v1/reserve/vehicle/{id}/franchises")
    suspend fun getFranchises(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int
    ): Response<List<Franchise>>

    /**
     * The pin is sent as the request body rather than as a query value, so it must be non-null for
     * the call to be built.
     */
    @PUT("melledor-rest/secured/v1.1/reserve/{id}/cancel")
    suspend fun cancelReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int,
        @Body pin: String?
    ): Response<Int>

    /**
     * Read-only counterpart of extendReservation that takes the same dates and time zone, so a
     * price can be shown before the change is made.
     */
    @GET("melledor-rest/secured/v1.1/reserve/{id}/extension/price")
    suspend fun checkReservationExtension(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int,
        @Query("dateStart") dateStart: Long,
        @Query("dateFinish") dateFinish: Long,
        @Query("timeZone") timeZoneId: String?
    ): Response<ResponseReservationExtension>

    /**
     * Counterpart of reduceReservation: only a new dateFinish is sent, with no dateStart.
     */
    @GET("melledor-rest/secured/v1/reserve/{id}/reduction/price")
    suspend fun checkReservationReduction(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int,
        @Query("dateFinish") dateFinish: Long,
        @Query("timeZone") timeZoneId: String?
    ): Response<ResponseReservationReduction>

    /**
     * Returns the Price a cancellation would cost without cancelling anything.
     */
    @GET("melledor-rest/secured/v1/reserve/{id}/cancel/price")
    suspend fun getCancellationPrice(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int
    ): Response<Price>

    @GET("melledor-rest/secured/v1/reserve/{id}")
    suspend fun getReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int
    ): Response<Reservation>

    /**
     * Reject and accept take only the reservation id and differ solely in the last path segment.
     */
    @PUT("melledor-rest/secured/v1/reserve/{id}/reject")
    suspend fun rejectReservationChanges(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int
    ): Response<String>

    @PUT("melledor-rest/secured/v1/reserve/{id}/accept")
    suspend fun acceptReservationChanges(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int
    ): Response<String>

    /**
     * Unlike the extension quote, this PUT also sends the pin as the body, which must not be null.
     */
    @PUT("melledor-rest/secured/v1.1/reserve/{id}/extension")
    suspend fun extendReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int,
        @Query("dateStart") dateStart: Long,
        @Query("dateFinish") dateFinish: Long,
        @Query("timeZone") timeZoneId: String?,
        @Body pin: String?
    ): Response<String>

    /**
     * Uses v1.2, while checkReservationReduction uses v1. The new finish date and time zone go in
     * the query and the pin in the body.
     */
    @PUT("melledor-rest/secured/v1.2/reserve/{id}/reduction")
    suspend fun reduceReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int,
        @Query("dateFinish") dateFinish: Long,
        @Query("timeZone") timeZoneId: String?,
        @Body pin: String?
    ): Response<String>
}
