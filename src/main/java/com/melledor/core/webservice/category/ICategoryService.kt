/*
 * Retrofit interface for category pricing, booking, availability, extras and reservation edits.
 * Suspend methods take nullable Authorization and accept-language headers, which Retrofit omits
 * when null, and return the raw Response so callers check the status first. Retrofit throws before
 * sending when a @Path or @Body argument is null. The one non-suspend method returns a Call that
 * does nothing until executed or enqueued.
 */
package com.melledor.core.webservice.category

import com.melledor.core.models.Category
import com.melledor.core.models.CategoryAvailability
import com.melledor.core.models.Extra
import com.melledor.core.models.ExtrasAndServices
import com.melledor.core.models.Franchise
import com.melledor.core.models.GenericObject
import com.melledor.core.models.Price
import com.melledor.core.models.Reservation
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.models.StageCRM
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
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

interface ICategoryService {

    /**
     * Each element of extra becomes its own repeated query parameter, so a list of 3 and 7 sends
     * extra=3&extra=7, and a null list sends no extra parameter at all. This call uses PUT,
     * whereas the subscription price call uses POST.
     */
    @PUT("melledor-rest/secured/v1/reserve/category/{id}/price/mobile")
    suspend fun getPriceReserveCategory(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") categoryId: Int?,
        @Query("extra") extra: ArrayList<Long>?,
        @Body reservationPriceToCreate: ResponseReservationPriceToCreate?
    ): Response<ResponseReservationPriceAfterCreation>

    /**
     * Takes the same body and extra list as the category price call, but the path is under
     * subscription; the parameter name categoryId is only a label.
     */
    @POST("melledor-rest/secured/v1/subscription/{id}/user/price")
    suspend fun getPriceReserveSubscription(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") categoryId: Int?,
        @Query("extra") extra: ArrayList<Long>?,
        @Body reservationPriceToCreate: ResponseReservationPriceToCreate?
    ): Response<ResponseReservationPriceAfterCreation>


    /**
     * Returns an Int read from the response body; the body here is ReservePriceCategory, unlike
     * the subscription creation call, which sends ResponseReservationPriceToCreate.
     */
    @POST("melledor-rest/secured/v1/booking/category/{id}")
    suspend fun createCategoryReservation(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") category: Int?,
        @Body reservePriceCategory: ReservePriceCategory?
    ): Response<Int>


    @POST("melledor-rest/secured/v1/subscription/{id}/user")
    suspend fun createSubscriptionReservation(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") category: Int,
        @Body reservePriceCategory: ResponseReservationPriceToCreate?
    ): Response<Int>

    /**
     * Sends the range as dateStart and dateFinish, while getExtras sends startDate and finishDate;
     * keep each name matched to its endpoint.
     */
    @GET("melledor-rest/secured/v1/category/{categoryId}/penalizations")
    suspend fun getCategoryPenalizations(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("categoryId") categoryId: Int,
        @Query("dateStart") dateStart: Long,
        @Query("dateFinish") dateFinish: Long,
    ): Response<ArrayList<GenericObject>>

    @GET("melledor-rest/secured/v1/extras/availability/{id}")
    suspend fun getExtras(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") categoryId: Int,
        @Query("startDate") dateStart: Long,
        @Query("finishDate") dateFinish: Long,
    ): Response<ArrayList<Extra>>

    /**
     * The path segment is rental/{id}, so this id goes under rental rather than category.
     */
    @GET("melledor-rest/secured/v1/rental/{id}/extras_services/app")
    suspend fun getExtrasAdditionalServicesCategory(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") id: Int
    ): Response<ResponseExtrasAdditionalServices>

    @GET("melledor-rest/secured/v1/category/{id}/user")
    suspend fun getCategory(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") categoryId: Int
    ): Response<Category>


    /**
     * earlyPay is sent in the query as the text true or false.
     */
    @GET("melledor-rest/secured/v1/franchises/category/{id}")
    suspend fun getFranchisesCategory(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") categoryId: Int,
        @Query("earlyPay") earlyPay: Boolean,
    ): Response<List<Franchise>>

    @POST("melledor-rest/secured/v1/subscription/category/{id}/availability")
    suspend fun checkSubscriptionAvailability(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") categoryId: Int,
        @Body categoryInfo: CategoryAvailability?
    ): Response<Boolean>


    /**
     * Uses the v1.1 path and a Long? id, and answers with a ReservationAvailability rather than
     * the Boolean of the subscription check.
     */
    @POST("melledor-rest/secured/v1.1/reserve/category/{id}/availability")
    suspend fun checkCategoryAvailability(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") categoryId: Long?,
        @Body categoryInfo: CategoryAvailability?
    ): Response<ReservationAvailability>

    @GET
    fun getCategoryImageFromS3(@Url fileUrl: String?): Call<ResponseBody>

    @PUT("melledor-rest/secured/v1.1/reserve/{id}/modify")
    suspend fun editExtrasAndAdditionalServices(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") id: Int,
        @Body extrasAndServices: ExtrasAndServices?
    ): Response<Reservation>

    /**
     * Sends the same ExtrasAndServices body as the modify call to the v1 price path, returning a
     * Price instead of a Reservation.
     */
    @PUT("melledor-rest/secured/v1/reserve/{id}/modify/price")
    suspend fun editExtrasAndAdditionalServicesPrice(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("id") id: Int,
        @Body extrasAndServices: ExtrasAndServices?
    ): Response<Price>


    /**
     * idStage is a String, inserted into the path after Retrofit's path encoding.
     */
    @POST("melledor-rest/secured/v1/user/stage/{idStage}")
    suspend fun setCrmStage(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("idStage") idStage: String?,
        @Body stageCrm: StageCRM?
    ):Response<Boolean>


}
