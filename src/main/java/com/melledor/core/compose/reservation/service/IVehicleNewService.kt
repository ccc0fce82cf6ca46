/*
 * Declares the Retrofit contract for vehicle use: checking and reserving free-floating vehicles,
 * loading images, equipment, damages and penalizations, finding the user's reserved vehicle and
 * starting a travel. Callers get an implementation from create() and call the suspend methods from
 * a coroutine, passing the Authorization value and the accept-language header on each.
 * getOwnerImageS3 is the only method that is neither suspend nor takes those headers. It takes a
 * full URL and returns a Call that the caller must execute or enqueue itself.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.di.provideVehicleClient
import com.melledor.core.models.Damage
import com.melledor.core.models.GenericObject
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleMap
import com.melledor.core.webservice.travel.ResponseStartTravel
import com.melledor.core.webservice.vehicle.ResponseFreeFloatingVehicleReserved
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IVehicleNewService {

    companion object {
        /**
         * Each invocation passes a client from provideOkHttpClient() straight to
         * provideVehicleClient.
         */
        fun create(): IVehicleNewService {
            return provideVehicleClient(provideOkHttpClient())
        }
    }

    /**
     * The Boolean arrives in the body; a non-2xx status leaves body() null, so callers check
     * isSuccessful before reading it.
     */
    @GET("melledor-rest/secured/v1/vehicle/{id}/checkUserCanUse")
    suspend fun checkUserCanUseVehicle(@Header("Authorization") auth: String,
                              @Header("accept-language") idioma: String,
                              @Path("id") idVehicle: Int): Response<Boolean>

    /**
     * Sends no body; the vehicle id in the status/reserved path alone selects the vehicle.
     */
    @POST("melledor-rest/secured/v1.1/vehicle/{id}/status/reserved")
    suspend fun reserveFreeFloatingVehicle(@Header("Authorization") auth: String,
                             @Header("accept-language") idioma: String,
                             @Path("id") idVehicle: Int): Response<ResponseFreeFloatingVehicleReserved>

    /**
     * Targets the same vehicle id through the status/cancelled path and answers with a Boolean
     * body.
     */
    @POST("melledor-rest/secured/v1.1/vehicle/{id}/status/cancelled")
    suspend fun cancelReserveFreeFloatingVehicle(@Header("Authorization") auth: String,
                                    @Header("accept-language") idioma: String,
                                    @Path("id") idVehicle: Int): Response<Boolean>

    /**
     * Returns image references as a list of strings; getDamageImages has the same shape for a
     * damage id.
     */
    @GET("melledor-rest/secured/v1/img/vehicle/{id}")
    suspend fun getVehicleImages(@Header("Authorization") auth: String,
                         @Header("accept-language") idioma: String,
                         @Path("id") idVehicle: Int): Response<ArrayList<String>>

    @GET
    fun getOwnerImageS3(@Url fileUrl: String): Call<ResponseBody>

    /**
     * Returns the owner's image as a deserialized ImageWrapper rather than raw bytes.
     */
    @GET("melledor-rest/secured/v1/owner/{id}/img")
    suspend fun getOwnerImageWrapper(@Header("Authorization") auth: String,
                         @Header("accept-language") idioma: String,
                         @Path("id") idOwner: Int): Response<ImageWrapper>

    @GET("melledor-rest/secured/v1/vehicle/rol/{id}")
    suspend fun getVehicle(@Header("Authorization") auth: String,
                          @Header("accept-language") idioma: String,
                          @Path("id") idVehicle: Int): Response<Vehicle>

    @GET("melledor-rest/secured/v1/vehicle/{id}/equipment")
    suspend fun getVehicleEquipment(@Header("Authorization") auth: String,
                     @Header("accept-language") idioma: String,
                     @Path("id") idVehicle: Int): Response<ArrayList<VehicleEquipment>>

    @GET("melledor-rest/secured/v1/img/damage/{id}")
    suspend fun getDamageImages(@Header("Authorization") auth: String,
                        @Header("accept-language") idioma: String,
                        @Path("id") idDamage: Int): Response<ArrayList<String>>

    /**
     * The brand code is a String path segment that Retrofit URL-encodes, so a code containing a
     * space or slash is escaped rather than splitting the path.
     */
    @GET("melledor-rest/secured/v1/brand/{code}/img")
    suspend fun getBrandImage(@Header("Authorization") auth: String,
                      @Header("accept-language") idioma: String,
                      @Path("code") codeBrand: String): Response<ImageWrapper>

    @GET("melledor-rest/secured/v1/damage/vehicle/{id}")
    suspend fun getVehicleDamages(@Header("Authorization") auth: String,
                          @Header("accept-language") idioma: String,
                          @Path("id") idVehicle: Int): Response<ArrayList<Damage>>

    /**
     * Both bounds are required Long timestamps, sent as dateStart and dateFinish.
     */
    @GET("melledor-rest/secured/v1/category/{categoryId}/penalizations")
    suspend fun getCategoryPenalizations(@Header("Authorization") auth: String,
                             @Header("accept-language") idioma: String,
                             @Path("categoryId") idCategory: Int,
                             @Query("dateStart") timestampStart: Long,
                             @Query("dateFinish") timestampFinish: Long): Response<ArrayList<GenericObject>>

    /**
     * Unlike the category variant, the bounds are nullable: a null bound is left out of the query,
     * so passing both as null sends no date range.
     */
    @GET("melledor-rest/secured/v1/vehicle/{vehicleId}/penalizations")
    suspend fun getVehiclePenalizations(@Header("Authorization") auth: String,
                            @Header("accept-language") idioma: String,
                            @Path("vehicleId") idVehicle: Int,
                            @Query("dateStart") timestampStart: Long?,
                            @Query("dateFinish") timestampFinish: Long?): Response<ArrayList<GenericObject>>

    /**
     * Takes no id, so the Authorization value is the only per-user input on this request.
     */
    @GET("melledor-rest/secured/v1/vehicle/reservation")
    suspend fun getReservedVehicle(@Header("Authorization") auth: String,
                           @Header("accept-language") idioma: String): Response<VehicleMap>

    /**
     * qr and point are nullable query parameters that Retrofit omits when null, and code is sent
     * as the request body; the result is parsed as ResponseStartTravel.
     */
    @POST("melledor-rest/secured/v1.2/travel/vehicle/{id}")
    suspend fun startTravel(@Header("Authorization") auth: String,
                    @Header("accept-language") idioma: String,
                    @Path("id") vehicleId: Int,
                    @Query("qr") vehicleQr: String?,
                    @Query("point") point: String?,
                    @Body code: String?):
            Response<ResponseStartTravel>
}
