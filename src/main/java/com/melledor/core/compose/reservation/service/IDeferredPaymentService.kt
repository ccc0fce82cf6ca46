/*
 * Declares one Retrofit GET that prices a vehicle reservation for a start and finish time. Payment
 * options are sent as query parameters, and the answer is typed as
 * ResponseReservationPriceAfterCreation.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.provideDeferredPaymentClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IDeferredPaymentService {

    @GET("melledor-rest/secured/v1.1/reserve/vehicle/{id}/price")
    suspend fun getDeferredPayments(@Header("Authorization") accessToken: String,
                                    @Header("accept-language") language: String,
                                  @Path("id") vehicleId: Int,
                                  @Query("dateStart") dateStart: Long,
                                  @Query("dateFinish") dateFinish: Long,
                                  @Query("timeZone") timeZone: String?,
                                  @Query("franchiseType") franchiseType: Int,
                                  @Query("earlyPay") earlyPay: Boolean?,
                                  @Query("packRateId") packRateId: Int?): Response<ResponseReservationPriceAfterCreation>

    companion object {
        // Calls provideOkHttpClient on every invocation and passes the result to
        // provideDeferredPaymentClient.
        fun create(): IDeferredPaymentService {
            return provideDeferredPaymentClient(provideOkHttpClient())
        }
    }

}
