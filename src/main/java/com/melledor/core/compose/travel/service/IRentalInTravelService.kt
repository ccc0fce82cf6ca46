/*
 * Declares Retrofit endpoints for rentals, reservations and zone checks during a trip. Each call
 * carries the Authorization and accept-language headers and returns a Retrofit Response for the
 * caller to inspect. getVehicle and getUserInTravel hit the same paths as in IInTravelService, but
 * here the vehicle id is a non-null Int.
 */
package com.melledor.core.compose.travel.service

import com.melledor.core.models.Price
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.models.Vehicle
import com.melledor.core.webservice.travel.ResponseUserInTravel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface IRentalInTravelService {

    /**
     * Sends a PUT with no body to the out/zone path built from both ids, and reads back a Boolean.
     */
    @PUT("melledor-rest/secured/v1/travel/user/{userId}/vehicle/{vehicleId}/out/zone")
    suspend fun checkVehicleIsInZone(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("userId") userId: Int,
        @Path("vehicleId") vehicleId: Int): Response<Boolean>

    @GET("melledor-rest/secured/v1/reserve/{id}")
    suspend fun getReservation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") reservationId: Int): Response<Reservation>

    @GET("melledor-rest/secured/v1/rental/{id}/user")
    suspend fun getRental(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Int): Response<Rental>

    @GET("melledor-rest/secured/v1/vehicle/rol/{id}")
    suspend fun getVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int): Response<Vehicle>

    /**
     * Uses the v1.1 path and sends the currency string as a header alongside the language.
     */
    @GET("melledor-rest/secured/v1.1/travel/penalization/user/{id}")
    suspend fun getPenalizationPrice(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Header("currency") currency: String,
        @Path("id") userId: Int): Response<Price>

    @GET("melledor-rest/secured/v1/travel/existent/user")
    suspend fun getUserInTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String): Response<ResponseUserInTravel>

    /**
     * Unlike checkVehicleIsInZone, this is a GET keyed only by the vehicle id.
     */
    @GET("melledor-rest/secured/v1/vehicle/{vehicleId}/zone")
    suspend fun checkVehicleIsInsideZone(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("vehicleId") vehicleId: Int): Response<Boolean>
}
