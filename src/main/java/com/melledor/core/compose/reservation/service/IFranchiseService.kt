/*
 * Lists franchise options either for a category or for a specific vehicle. It does this through
 * two Retrofit GETs that share the token and accept-language headers and return a List of
 * Franchise.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.provideFranchiseClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.Franchise

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IFranchiseService {

    /**
     * earlyPay is a non-null Boolean, so it is always part of the query. For example, false
     * produces ?earlyPay=false.
     */
    @GET("melledor-rest/secured/v1/franchises/category/{id}")
    suspend fun getFranchisesCategory(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") categoryId: Int, @Query("earlyPay") earlyPay: Boolean,
    ): Response<List<Franchise>>

    /**
     * Unlike the category lookup, this takes no earlyPay flag. Only the vehicle id in the path
     * selects the franchises.
     */
    @GET("melledor-rest/secured/v1/reserve/vehicle/{id}/franchises")
    suspend fun getFranchises(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int,
    ): Response<List<Franchise>>


    companion object {
        fun create(): IFranchiseService {
            return provideFranchiseClient(provideOkHttpClient())
        }
    }

}
