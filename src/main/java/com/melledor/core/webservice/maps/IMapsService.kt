/*
 * Retrofit call for nearby gas stations: radius and type are fixed in the path, and only location
 * and key vary.
 */
package com.melledor.core.webservice.maps

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IMapsService {
    @GET("maps/api/place/nearbysearch/json?&radius=10000&types=gas_station&rankBy=distance&sensor=true")
    suspend fun getLocalGasStations(@Query("location") location: String, @Query("key") mapsKey: String) : Response<ResponseGasStations>
}
