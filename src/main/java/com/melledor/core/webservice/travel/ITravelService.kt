/*
 * Declares the Retrofit endpoints that drive a vehicle trip: starting it from a vehicle id and QR
 * value, opening and closing the vehicle, pausing, reporting fuel and kilometres, confirming
 * exterior photos, and stopping with a price and payments. Every method is a suspend call that
 * sends the access token and language headers and returns the raw Response, leaving status checks
 * and body parsing to the caller. User and vehicle ids travel as path segments, while optional
 * values go as query parameters.
 */
package com.melledor.core.webservice.travel

import com.melledor.core.models.ClosestPoint
import com.melledor.core.models.CurrentFuelKm
import com.melledor.core.models.Payment
import com.melledor.core.models.TravelPhotos
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ITravelService {

    @GET("melledor-rest/secured/v1/travel/fuel")
    suspend fun getFuel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<Int>

    /**
     * size is sent as a path segment rather than a query parameter, and the reply is a plain list
     * of strings.
     */
    @GET("melledor-rest/secured/v1/url/{size}/img")
    suspend fun getImageUploadPreassignedUrl(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("size") size: Int
    ): Response<ArrayList<String>>

    /**
     * Through Kotlin's default argument, callers that omit unit send the header unit: m; point is
     * passed as a single string query value.
     */
    @GET("melledor-rest/secured/v1.2/zone/vehicle/{id}")
    suspend fun getClosestPointToZone(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int,
        @Query("point") point: String,
        @Header("unit") unit: String = "m"
    ): Response<ClosestPoint>

    @GET("melledor-rest/secured/v1/travel/price")
    suspend fun getTravelPaymentsAfterFinish(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Payment>>

    @PUT("melledor-rest/secured/v1/travel/user/{userId}/vehicle/{vehicleId}/pause")
    suspend fun pauseTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("userId") userId: Int,
        @Path("vehicleId") vehicleId: Int
    ): Response<Int>

    /**
     * rating and registeredFuel are nullable, and Retrofit leaves a null query parameter out of
     * the URL entirely; comment is the non-null request body, and currency goes as a header.
     */
    @PUT("melledor-rest/secured/v1.2/travel/user/{userId}/vehicle/{vehicleId}/stop/price")
    suspend fun stopTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Header("currency") currency: String,
        @Path("userId") userId: Int,
        @Path("vehicleId") vehicleId: Int,
        @Query("rating") rating: Int?,
        @Query("registeredFuel") registeredFuel: Int?,
        @Body comment: String
    ): Response<ResponseFinishTravel>

    @PUT("melledor-rest/secured/v1/travel/survey/init/exterior")
    suspend fun confirmExteriorPhotosOnStart(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<Boolean>

    @GET("melledor-rest/secured/v1/travel/{id}")
    suspend fun getPhotosSurvey(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int
    ): Response<TravelPhotos>

    @POST("melledor-rest/secured/v1/travel/open")
    suspend fun openVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<Boolean>

    @POST("melledor-rest/secured/v1/travel/close")
    suspend fun closeVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<Boolean>

    @GET("melledor-rest/secured/v1/travel/existent/user")
    suspend fun getUserInTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ResponseUserInTravel>

    /**
     * Uses the same path and arguments as stopTravel plus a required paymentIntentId query, so the
     * two requests differ only by that parameter.
     */
    @PUT("melledor-rest/secured/v1.2/travel/user/{userId}/vehicle/{vehicleId}/stop/price")
    suspend fun confirmPayStopTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Header("currency") currency: String,
        @Path("userId") userId: Int,
        @Path("vehicleId") vehicleId: Int,
        @Query("rating") rating: Int?,
        @Query("registeredFuel") registeredFuel: Int?,
        @Query("paymentIntentId") paymentIntentId: String,
        @Body comment: String
    ): Response<ResponseFinishTravel>

    /**
     * qr is non-null and so always sent, while a null point is dropped from the query; the pin
     * travels as the request body.
     */
    @POST("melledor-rest/secured/v1.2/travel/vehicle/{id}")
    suspend fun startTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int,
        @Query("qr") vehicleQr: String,
        @Query("point") point: String?,
        @Body pin: String
    ): Response<ResponseStartTravel>

    /**
     * idRental goes in the query and the fuel and km readings as the body, encoded by whichever
     * converter the Retrofit instance uses.
     */
    @POST("melledor-rest/secured/v1/travel/fuel/km/offline")
    suspend fun updateFuelAndKm(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("idRental") idRental: Int,
        @Body currentFuelKm: CurrentFuelKm
    ): Response<Boolean>
}
