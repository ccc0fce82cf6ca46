/*
 * Declares Retrofit suspend calls for the country list and a user's saved places, each returning
 * Response so that HTTP errors arrive as values. Adding, editing and removing a place share the
 * myPlace path and differ by HTTP method. POST returns an Int, PUT returns a Boolean, and DELETE
 * takes the place id as a path segment.
 */
package com.melledor.core.webservice.place

import com.melledor.core.models.Country
import com.melledor.core.models.Place
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IPlaceService {
    /**
     * Its path sits under user/v1 rather than secured/v1, yet the Authorization header is still
     * sent.
     */
    @GET("melledor-rest/user/v1/country/list")
    suspend fun getCountries(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Country>>

    @GET("melledor-rest/secured/v1/user/{id}/myPlace")
    suspend fun getMyPlaces(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") userId: Int
    ): Response<ArrayList<Place>>

    @POST("melledor-rest/secured/v1/myPlace")
    suspend fun addPlaceToFavorites(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body place: Place
    ): Response<Int>

    @PUT("melledor-rest/secured/v1/myPlace")
    suspend fun editPlace(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body place: Place
    ): Response<Boolean>

    @DELETE("melledor-rest/secured/v1/myPlace/{id}")
    suspend fun removePlaceFromFavorites(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") placeId: Int
    ): Response<Boolean>
}
