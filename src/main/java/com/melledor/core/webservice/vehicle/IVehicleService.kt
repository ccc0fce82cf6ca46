/*
 * Declares the Retrofit HTTP endpoints for vehicles, zones, branches, parkings, images,
 * reservations and cleanliness reports, and Retrofit builds the implementation at runtime from
 * these annotations. Every endpoint except getVehicleImageFromS3 is a suspend function. Each of
 * those takes the Authorization token and the accept-language header. Each returns a Response, so
 * callers check the status before reading a body that may be null. Query parameters typed as
 * nullable are left out of the URL when passed null, so one method can serve both filtered and
 * unfiltered searches.
 */
package com.melledor.core.webservice.vehicle

import com.melledor.core.models.BranchOffice
import com.melledor.core.models.GenericObject
import com.melledor.core.models.Station
import com.melledor.core.models.ValidationTask
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IVehicleService {

    /*** RELATED WITH USER AND ZONES */
    @GET("melledor-rest/secured/v1/zone/vehicle/user")
    suspend fun getVehiclesInZone(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("range") range: Long?,
            @Query("dateStart") dateStart: Long,
            @Query("dateFinish") dateFinish: Long): Response<List<VehicleMap>>

    /**
     * Takes the same location, range and date window as getVehiclesInZone but returns branch
     * offices instead of vehicles, and a null range is left out of the query.
     */
    @GET("melledor-rest/secured/v1/branch/vehicle/user")
    suspend fun getBranches(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("range") range: Long?,
            @Query("dateStart") dateStart: Long,
            @Query("dateFinish") dateFinish: Long): Response<List<BranchOffice>>

    /**
     * Takes the same parameters again and returns parking stations, so callers switching between
     * vehicle, branch and parking views can reuse one set of arguments.
     */
    @GET("melledor-rest/secured/v1/parking/vehicle/user")
    suspend fun getParkings(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("range") range: Long?,
            @Query("dateStart") dateStart: Long,
            @Query("dateFinish") dateFinish: Long): Response<List<Station>>

    /**
     * Unlike the zone queries, the position is sent as two ready-made strings and range is a
     * non-null Double, so callers must build both point strings themselves.
     */
    @GET("melledor-rest/secured/v1.1/vehicle/list")
    suspend fun getVehiclesMap(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Query("point") referencePoint: String,
            @Query("realPoint") realPoint: String,
            @Query("range") range: Double,
            @Query("dateStart") dateStart: Long,
            @Query("dateFinish") dateFinish: Long): Response<List<VehicleMap>>

    /**
     * The reserveType value becomes a URL path segment, which Retrofit encodes. A null branchId or
     * parkingId is omitted, and page with size selects one slice of the PagedListVehicles result.
     */
    @GET("melledor-rest/secured/v1.2/vehicle/{reserveType}/list")
    suspend fun getFilterListBy(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("reserveType") reserveType: String,
            @Query("dateStart") dateStart: Long,
            @Query("dateFinish") dateFinish: Long,
            @Query("branchId") branchId: Int?,
            @Query("parkingId") parkingId: Int?,
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("page") pageNumber: Int,
            @Query("size") pageSize: Int): Response<PagedListVehicles>

    /*** VEHICLE RELATED */
    @GET("melledor-rest/secured/v1/vehicle/qr")
    suspend fun getVehicleByQr(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Query("qr") qr: String): Response<Vehicle>

    /**
     * The answer is the Boolean body, which Retrofit leaves null when the status is not
     * successful, so check isSuccessful before treating a missing value as false.
     */
    @GET("melledor-rest/secured/v1/vehicle/{id}/checkUserCanUse")
    suspend fun checkUserCanUseVehicle(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("id") vehicleId: Int): Response<Boolean>

    @GET("melledor-rest/secured/v1/vehicle/rol/{id}")
    suspend fun getVehicle(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("id") vehicleId: Int): Response<Vehicle>

    @GET("melledor-rest/secured/v1/vehicle/{id}/equipment")
    suspend fun getVehicleEquipment(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("id") vehicleId: Int): Response<ArrayList<VehicleEquipment>>

    @GET("melledor-rest/secured/v1/img/vehicle/{id}")
    suspend fun getVehicleImages(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("id") vehicleId: Int): Response<ArrayList<String>>

    @GET
    fun getVehicleImageFromS3(
            @Url fileUrl: String): Call<ResponseBody>

    @GET("melledor-rest/secured/v1/vehicle/reservation")
    suspend fun getReservedVehicle(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String): Response<VehicleMap>

    @GET("melledor-rest/secured/v1/vehicle/{id}/check/list")
    suspend fun getValidationList(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("id") vehicleId: Int): Response<ArrayList<ValidationTask>>

    /**
     * Sends the POST with no request body, and the vehicle id in the path selects the target. The
     * reply carries a message and a reservationTime.
     */
    @POST("melledor-rest/secured/v1.1/vehicle/{id}/status/reserved")
    suspend fun reserveFreeFloatingVehicle(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("id") vehicleId: Int): Response<ResponseFreeFloatingVehicleReserved>

    @POST("melledor-rest/secured/v1.1/vehicle/{id}/status/cancelled")
    suspend fun cancelReserveFreeFloatingVehicle(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("id") vehicleId: Int): Response<Boolean>

    /**
     * Null dates are dropped from the query, so passing both as null sends only the vehicle id in
     * the path.
     */
    @GET("melledor-rest/secured/v1/vehicle/{vehicleId}/penalizations")
    suspend fun getVehiclePenalizations(
            @Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
            @Path("vehicleId") vehicleId: Int,
            @Query("dateStart") dateStart: Long?,
            @Query("dateFinish") dateFinish: Long?,): Response<ArrayList<GenericObject>>

    /**
     * Callers that omit size send 0, because Kotlin fills in the default before Retrofit sees the
     * call.
     */
    @POST("melledor-rest/secured/v1.2/vehicle/cleanliness")
    suspend fun postCleanliness(@Header("Authorization") accessToken:String,
                        @Header("accept-language") language: String,
                        @Query("status") status: String,
                        @Query("size") size: Int = 0,
                        @Query("rentalId") rentalId: Int) : Response<ArrayList<String>>
}
