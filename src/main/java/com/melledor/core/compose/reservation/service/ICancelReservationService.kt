/*
 * Declares Retrofit endpoints for cancelling a reservation and for reading its cancellation Price.
 * Both send an Authorization token and an accept-language header and take the reservation id as a
 * path segment. The companion create() builds the implementation from
 * provideCancelReservationClient over the client from provideOkHttpClient.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.provideCancelReservationClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.Price

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface ICancelReservationService {

    /**
     * Uses the v1.1 path while the price lookup uses v1. The optional pin is sent as the PUT
     * request body, and the response body is typed as Int.
     */
    @PUT("melledor-rest/secured/v1.1/reserve/{id}/cancel")
    suspend fun cancelReservation(@Header("Authorization") accessToken: String,
                                  @Header("accept-language") language: String,
                                  @Path("id") reservationId: Int,
                                  @Body pin: String?): Response<Int>

    /**
     * A GET on the same reservation id that returns a Price.
     */
    @GET("melledor-rest/secured/v1/reserve/{id}/cancel/price")
    suspend fun getCancellationPrice(@Header("Authorization") accessToken: String,
                                     @Header("accept-language") language: String,
                                     @Path("id") reservationId: Int): Response<Price>


    companion object {
        // Calls provideOkHttpClient on every invocation and hands the result to
        // provideCancelReservationClient.
        fun create(): ICancelReservationService {
            return provideCancelReservationClient(provideOkHttpClient())
        }
    }

}
