/*
 * Defines the Retrofit API for checking reservation availability, shortening or extending an
 * existing reservation, and looking up branch offices. Every call is a suspend function that sends
 * the access token and language as headers. Each returns the raw Response, so callers must check
 * the status and body themselves. Shortening and extending each pair a GET price quote with a PUT
 * that applies the change, and nothing here forces the quote to come first.
 */
package com.melledor.core.ui.main.mapLists.service

import com.melledor.core.di.provideCheckAvailabilityClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.webservice.reservation.ResponseReservationExtension
import com.melledor.core.webservice.reservation.ResponseReservationReduction

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ICheckAvailabilityService {

    /**
     * The {type} segment selects the kind of availability. Retrofit drops any query whose argument
     * is null, so date is the only query always sent. idBranch sends 0 when the caller leaves it
     * out.
     */
    @GET("melledor-rest/secured/v1/reserve/availability/{type}")
    suspend fun checkAvailability(
        @Header("Authorization") accessToken:String,
        @Header("accept-language") language:String,
        @Path("type")type:String,
        @Query("idCategory")idCategory:Long?,
        @Query("idVehicle")idVehicle:Long?,
        @Query("idRental")idRental:Long?,
        @Query("date")date:Long,
        @Query("idBranch")idBranch:Long?=0,
        @Query("pickUp")pickUp:Boolean?,
        @Query("startDate")startDate:Long?
    ): Response<ArrayList<ReserveMonthAvailability>>


    /**
     * Callers must pass a non-null reservationId, because Retrofit rejects a null path value
     * before sending anything. A null dateStart, dateFinish or timeZone is simply left out of the
     * query. The pin travels as the request body.
     */
    @PUT("melledor-rest/secured/v1.2/reserve/{id}/reduction")
    suspend fun reduceReservation(
        @Header("Authorization")
        accessToken:String,
        @Header("accept-language")
        language:String,
        @Path("id")
        reservationId:Int?,
        @Query("dateStart")
        dateStart:Long?,
        @Query("dateFinish")
        dateFinish:Long?,
        @Query("timeZone")
        timeZone:String?,
        @Body
        pin:String,
    ): Response<String>

    /**
     * Takes the same id, dates and time zone as reduceReservation but no pin, so a quote can be
     * fetched for exactly the dates later sent to the PUT.
     */
    @GET("melledor-rest/secured/v1/reserve/{id}/reduction/price")
    suspend fun checkReservationReduction(
        @Header("Authorization")
        accessToken:String,
        @Header("accept-language")
        language:String,
        @Path("id")
        reservationId:Int?,
        @Query("dateStart")
        dateStart:Long?,
        @Query("dateFinish")
        dateFinish:Long?,
        @Query("timeZone")
        timeZone:String?
    ): Response<ResponseReservationReduction>


    /**
     * Mirrors reduceReservation for lengthening a reservation, with the same null rules for the id
     * path and the date and time zone queries.
     */
    @PUT("melledor-rest/secured/v1.1/reserve/{id}/extension")
    suspend fun extendReservation(
        @Header("Authorization")
        accessToken:String,
        @Header("accept-language")
        language:String,
        @Path("id")
        reservationId:Int?,
        @Query("dateStart")
        dateStart:Long?,
        @Query("dateFinish")
        dateFinish:Long?,
        @Query("timeZone")
        timeZone:String?,
        @Body
        pin:String,
    ): Response<String>



    @GET("melledor-rest/secured/v1.1/reserve/{id}/extension/price")
    suspend fun checkReservationExtension(
        @Header("Authorization")
        accessToken:String,
        @Header("accept-language")
        language:String,
        @Path("id")
        reservationId:Int?,
        @Query("dateStart")
        dateStart:Long?,
        @Query("dateFinish")
        dateFinish:Long?,
        @Query("timeZone")
        timeZone:String?
    ): Response<ResponseReservationExtension>

    @GET("melledor-rest/secured/v1/branch/category/{categoryId}")
    suspend fun getBranchOfficesFromCategory(
        @Header("Authorization") accessToken:String,
        @Header("accept-language") language:String,
        @Path("categoryId") categoryId:Long
    ):Response<ArrayList<BranchOffice>>

    /**
     * branchId is an Int, while the category and availability calls take Long ids, so a caller
     * holding a Long must convert it.
     */
    @GET("melledor-rest/secured/v1/branch/{branchId}/user")
    suspend fun getBranchOffice(
        @Header("Authorization") accessToken:String,
        @Header("accept-language") language:String,
        @Path("branchId") branchId:Int
    ): Response<BranchOffice>


    companion object {
        // Each call asks provideOkHttpClient for a client and passes it to
        // provideCheckAvailabilityClient, which returns the implementation of this interface.
        fun create() : ICheckAvailabilityService {
            return provideCheckAvailabilityClient(
                provideOkHttpClient()
            )
        }
    }

}
