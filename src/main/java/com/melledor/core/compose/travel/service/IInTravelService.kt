/*
 * Declares the Retrofit endpoints used while a trip is under way. They cover the exterior photo
 * survey, image upload, opening and closing the vehicle, fuel, extra costs, payment methods,
 * promotions, stopping the trip and the vehicle checklist. Every call except uploadImage sends the
 * access token in Authorization and the language in accept-language. Each is a suspend function
 * returning a Retrofit Response, so callers must check the status and body themselves. The
 * companion create builds an instance through the project's client providers.
 */
package com.melledor.core.compose.travel.service

import com.melledor.core.di.provideInTravelClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Payment
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Promotion
import com.melledor.core.models.TravelPhotos
import com.melledor.core.models.ValidationTask
import com.melledor.core.models.Vehicle
import com.melledor.core.webservice.travel.ResponseFinishTravel
import com.melledor.core.webservice.travel.ResponseUserInTravel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IInTravelService {

    @PUT("melledor-rest/secured/v1/travel/survey/init/exterior")
    suspend fun confirmExteriorPhotosOnStart(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String): Response<Boolean>

    @PUT
    suspend fun uploadImage(@Url url: String, @Body body: RequestBody, @Header("x-amz-acl") header: String? = null): Response<Unit>

    /**
     * size fills the path segment. The reply is a plain list of strings.
     */
    @GET("melledor-rest/secured/v1/url/{size}/img")
    suspend fun getImageUploadPreassignedUrl(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("size") size: Int
    ): Response<ArrayList<String>>

    @GET("melledor-rest/secured/v1/travel/{id}")
    suspend fun getPhotosSurvey(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int?
    ): Response<TravelPhotos>

    @POST("melledor-rest/secured/v1/travel/open")
    suspend fun openVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String): Response<Boolean>

    @POST("melledor-rest/secured/v1/travel/close")
    suspend fun closeVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String): Response<Boolean>

    @GET("melledor-rest/secured/v1/vehicle/rol/{id}")
    suspend fun getVehicle(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int?): Response<Vehicle>

    /**
     * userId goes in the path and ownerId in the query string. A null ownerId drops the ownerId
     * parameter from the URL entirely.
     */
    @GET("melledor-rest/secured/v1/user/{id}/payment/all")
    suspend fun getUserPaymentMethods(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") userId: Int,
        @Query("ownerId") ownerId: Int?): Response<List<PaymentMethod>>

    @GET("melledor-rest/secured/v1/travel/price")
    suspend fun getExtraCosts(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String): Response<ArrayList<Payment>>

    @GET("melledor-rest/secured/v1/travel/fuel")
    suspend fun getFuel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String): Response<Int>

    /**
     * Uses the v1.2 path and adds a currency header. A null rating or registeredFuel is omitted
     * from the query. The comment string becomes the body through whichever converter the client
     * was built with.
     */
    @PUT("melledor-rest/secured/v1.2/travel/user/{userId}/vehicle/{vehicleId}/stop/price")
    suspend fun stopTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Header("currency") currency: String,
        @Path("userId") userId: Int,
        @Path("vehicleId") vehicleId: Int?,
        @Query("rating") rating: Int?,
        @Query("registeredFuel") registeredFuel: Int?,
        @Body comment: String): Response<ResponseFinishTravel>

    @GET("melledor-rest/secured/v1/promotion/user/list/{id}")
    suspend fun getUserOwnerPromotions(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") ownerId: Long): Response<ArrayList<Promotion>>

    @GET("melledor-rest/secured/v1/owner/{id}/img")
    suspend fun getOwnerImageWrapper(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") id: Int): Response<ImageWrapper>

    @GET("melledor-rest/secured/v1/travel/existent/user")
    suspend fun getUserInTravel(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String): Response<ResponseUserInTravel>

    @GET("melledor-rest/secured/v1/vehicle/{id}/check/list")
    suspend fun getValidationList(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") vehicleId: Int): Response<ArrayList<ValidationTask>>

    /**
     * create passes the result of provideOkHttpClient to provideInTravelClient on every call and
     * returns what that yields.
     */
    companion object{
        fun create(): IInTravelService {
            return provideInTravelClient(provideOkHttpClient())
        }
    }
}
