/*
 * Retrieves pack rates through two Retrofit GETs, either filtered by vehicle, category and date
 * range, or by a single pack rate id. Both calls carry the token and accept-language headers.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.providePackRateClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.PackRate

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IPackRateService {

    /**
     * All four filters are nullable, and Retrofit drops null query values. For example, calling
     * with only categoryId = 5 requests pack_rates?categoryId=5.
     */
    @GET("melledor-rest/secured/v1/pack_rates")
    suspend fun getPackRates(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String, @Query("vehicleId") vehicleId: Int?,
        @Query("categoryId") categoryId: Int?, @Query("startDate") startDate: Long?,
        @Query("finishDate") finishDate: Long?,
    ): Response<List<PackRate>>

    /**
     * Looks up one packRateId in the path, but the response is typed as a List of PackRate, so
     * callers read the result from a list.
     */
    @GET("melledor-rest/secured/v1/pack_rate/{packRateId}")
    suspend fun getPackRate(@Header("Authorization") accessToken: String,
                            @Header("accept-language") language: String,
                            @Path("packRateId") packRateId: Int): Response<List<PackRate>>


    companion object {
        // Passes a new client from provideOkHttpClient to providePackRateClient.
        fun create(): IPackRateService {
            return providePackRateClient(provideOkHttpClient())
        }
    }


}
