/*
 * Retrofit contract for vehicle damage data. It lists damage types and existing damages by
 * vehicle, rental or user, fetches a damage's image list, registers a new damage, and handles
 * image upload URLs and their confirmation. Every call is a suspend function that sends the access
 * token and language as headers. Each call returns a Retrofit Response, so callers must check
 * isSuccessful before reading the body. getDamageImages and confirmUploadImages are keyed by a
 * damage id in the path.
 */
package com.melledor.core.webservice.damage

import com.melledor.core.models.Damage
import com.melledor.core.models.DamageInfo

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IDamageService {
    /**
     * type fills a path segment and vehicleType goes out as the query parameter typeVehicleCode,
     * so "x" and "y" give damage/x?typeVehicleCode=y.
     */
    @GET("melledor-rest/secured/v1/damage/{type}")
    suspend fun getDamageTypes(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("type") type: String,
        @Query("typeVehicleCode") vehicleType: String
    ): Response<ArrayList<DamageInfo>>

    @GET("melledor-rest/secured/v1/damage/vehicle/{id}")
    suspend fun getVehicleDamages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int
    ): Response<ArrayList<Damage>>

    @GET("melledor-rest/secured/v1/damage/travel/user")
    suspend fun getRentalDamages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Damage>>

    @GET("melledor-rest/secured/v1/damage/rental/{id}/user")
    suspend fun getUserRentalDamages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Int
    ): Response<ArrayList<Damage>>

    @GET("melledor-rest/secured/v1/damage/user/rental")
    suspend fun getUserInTravelDamages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Damage>>

    @GET("melledor-rest/secured/v1/img/damage/{id}")
    suspend fun getDamageImages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") damageId: Int
    ): Response<ArrayList<String>>

    /**
     * All four values travel in the query string, not a request body. Retrofit drops a null
     * vehicleId or startRental from the URL.
     */
    @POST("melledor-rest/secured/v1/damage")
    suspend fun registerDamage(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("ins_ext_damage") insExt: String,
        @Query("cod_damage") codDamage: Int,
        @Query("vehicleId") vehicleId: Int?,
        @Query("startRental") startRental: Boolean?
    ): Response<Damage>

    /**
     * size is written into the path, so size 3 requests damage/url/3/img. The reply is read as a
     * list of strings.
     */
    @GET("melledor-rest/secured/v1/damage/url/{size}/img")
    suspend fun getImageUploadPreassignedUrl(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("size") size: Int
    ): Response<ArrayList<String>>

    /**
     * A PUT with no request body: only the headers and the damage id in the path are sent, and the
     * reply is read as a plain String.
     */
    @PUT("melledor-rest/secured/v1/damage/{id}/validate/upload/img")
    suspend fun confirmUploadImages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") damageId: Int
    ): Response<String>

    @GET("melledor-rest/secured/v1/damage/user/rental/others")
    suspend fun getDamagesWithoutRental(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<Damage>>
}
