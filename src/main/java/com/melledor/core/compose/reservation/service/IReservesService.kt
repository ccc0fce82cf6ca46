/*
 * Collects the calls around a user's existing reservations and trips: listing and fetching
 * reservations, fetching receipt and rental PDF links, reading a category, checking for and
 * starting a trip, accepting or rejecting reservation changes, saving a setting, and loading
 * extras and owner images. Every method except getOwnerImageS3 is a suspend function taking the
 * token and language headers. getOwnerImageS3 instead returns a Call for a raw ResponseBody at a
 * full URL, with no headers.
 */
package com.melledor.core.compose.reservation.service

import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.di.provideReservesClient
import com.melledor.core.models.Category
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Reservation
import com.melledor.core.models.UserSettings
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.melledor.core.webservice.travel.ResponseStartTravel
import com.melledor.core.webservice.travel.ResponseUserInTravel

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IReservesService {

    /**
     * Identifies the user only through the Authorization token; no user id or paging parameters
     * are sent.
     */
    @GET("melledor-rest/secured/v1/reserve/user")
    suspend fun getReservations(@Header("Authorization") accessToken: String,
                                @Header("accept-language") language: String,):
    Response<ArrayList<Reservation>>

    /**
     * Fetches one Reservation by the id in the path.
     */
    @GET("melledor-rest/secured/v1/reserve/{id}")
    suspend fun getReservation(@Header("Authorization") accessToken: String,
                                @Header("accept-language") language: String,
                               @Path("id") reservationId: Int):
    Response<Reservation>

    /**
     * The body is typed as a String rather than binary content, and receipts are keyed by payment
     * id.
     */
    @GET("melledor-rest/secured/v1/payment/{id}/receipt")
    suspend fun getPaymentPdfDownloadUrl(@Header("Authorization") accessToken: String,
                               @Header("accept-language") language: String,
                               @Path("id") paymentId: Int):
    Response<String>

    /**
     * Has the same shape as the receipt call but is keyed by rental id on a rental path.
     */
    @GET("melledor-rest/secured/v1/rental/{id}/pdf")
    suspend fun getRentalPdfDownloadUrl(@Header("Authorization") accessToken: String,
                                         @Header("accept-language") language: String,
                                         @Path("id") rentalId: Int):
            Response<String>



    /**
     * Reads a Category on a user-scoped path for the given category id.
     */
    @GET("melledor-rest/secured/v1/category/{id}/user")
    suspend fun getCategory(@Header("Authorization") accessToken: String,
                            @Header("accept-language") language: String,
                    @Path("id") categoryId: Int):
            Response<Category>


    /**
     * Takes no id, so the token alone selects whose trip state comes back as ResponseUserInTravel.
     */
    @GET("melledor-rest/secured/v1/travel/existent/user")
    suspend fun getUserInTravel(@Header("Authorization") accessToken: String,
                                @Header("accept-language") language: String)
    : Response<ResponseUserInTravel>


    /**
     * Starts travel for a vehicle on the v1.2 path. qr and point are optional query values that
     * are dropped when null, and the optional pin is the body.
     */
    @POST("melledor-rest/secured/v1.2/travel/vehicle/{id}")
    suspend fun startTravel(@Header("Authorization") accessToken: String,
                            @Header("accept-language") language: String,
                            @Path("id") vehicleId: Int, @Query("qr") vehicleQr: String?,
                            @Query("point") point: String?, @Body pin: String?):
            Response<ResponseStartTravel>


    /**
     * Accept and reject share one path shape and differ only in the final segment. Both return a
     * String body.
     */
    @PUT("melledor-rest/secured/v1/reserve/{id}/accept")
    suspend fun acceptReservationChanges(@Header("Authorization") accessToken: String,
                                         @Header("accept-language") language: String,
                    @Path("id") reservationId: Int):
    Response<String>

    @PUT("melledor-rest/secured/v1/reserve/{id}/reject")
    suspend fun rejectReservationChanges(@Header("Authorization") accessToken: String,
                                         @Header("accept-language") language: String,
                    @Path("id") reservationId: Int):
    Response<String>

    /**
     * Writes a single setting by name with a Boolean value, for example
     * settingName=x&settingValue=true, and returns a UserSettings. A null settingName is left out
     * of the query.
     */
    @PUT("melledor-rest/secured/v1/user/settings/unique")
    suspend fun saveTipValueSettings(@Header("Authorization") accessToken: String,
                                     @Header("accept-language") language: String,
                    @Query("settingName") settingName: String?,
                    @Query("settingValue") settingValue: Boolean):
            Response<UserSettings>


    /**
     * The path is a rental id, even though the response type comes from the category package.
     */
    @GET("melledor-rest/secured/v1/rental/{id}/extras_services/app")
    suspend fun getExtrasAdditionalServicesCategory(@Header("Authorization") accessToken: String,
                                                    @Header("accept-language") language: String,
                    @Path("id") id: Int): Response<ResponseExtrasAdditionalServices>


    /**
     * Returns an ImageWrapper for the owner id, not image bytes.
     */
    @GET("melledor-rest/secured/v1/owner/{id}/img")
    suspend fun getOwnerImageWrapper(@Header("Authorization") accessToken: String,
                                     @Header("accept-language") language: String,
                    @Path("id") id: Int): Response<ImageWrapper>

    @GET
    fun getOwnerImageS3(@Url fileUrl: String): Call<ResponseBody>


    companion object {
        // Passes a new client from provideOkHttpClient to provideReservesClient.
        fun create(): IReservesService {
            return provideReservesClient(provideOkHttpClient())
        }
    }

}
