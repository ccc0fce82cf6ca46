/*
 * Retrofit declarations for the owner, company, branch, station, parking and promotion endpoints.
 * Every suspend method takes an accept-language header per call and returns a Response, so callers
 * check success and body themselves. All of them except getFrameLinks also take the raw
 * Authorization header value. getOwnerImageS3 is the only method that does not suspend: its
 * absolute URL replaces the base URL, and it returns a Call that the caller must execute or
 * enqueue.
 */
package com.melledor.core.webservice.owner

import com.melledor.core.models.BranchOffice
import com.melledor.core.models.CompaniesUser
import com.melledor.core.models.FrameLinks
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Owner
import com.melledor.core.models.ParametersOwner
import com.melledor.core.models.Station
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IOwnerService {
    /**
     * The response type is nullable, so a successful answer may still carry no owner body.
     */
    @GET("melledor-rest/secured/v1/owner/name")
    suspend fun getOwner(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("name") name: String
    ):Response<CompaniesUser?>

    @GET("melledor-rest/secured/v1/owner/{id}/img")
    suspend fun getOwnerImageWrapper(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") id: Int
    ):Response<ImageWrapper>

    @GET("melledor-rest/secured/v1/user/myApps")
    suspend fun getCompanies(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ):Response<ArrayList<CompaniesUser>>

    @GET("melledor-rest/secured/v1/branch/{branchId}/user")
    suspend fun getBranchOffice(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("branchId") branchId: Int
    ):Response<BranchOffice>

    /**
     * The raw ResponseBody is returned unparsed, so the caller reads the image bytes itself and
     * must close the body.
     */
    @GET
    fun getOwnerImageS3(@Url fileUrl: String?): Call<ResponseBody?>

    /**
     * Only this call goes under the gateway path instead of secured, so no token is sent.
     */
    @GET("melledor-rest/gateway/v1/user/frame/links/{ownerId}")
    suspend fun getFrameLinks(
        @Header("accept-language") language: String,
        @Path("ownerId") ownerId: Int,
    ):Response<FrameLinks>

    @PUT("melledor-rest/secured/v1/change/owner/{idOwner}")
    suspend fun changeOwner(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("idOwner") id: Int
    ):Response<Boolean>

    /**
     * Same model and headers as getCompanies; only the pending suffix on the path differs.
     */
    @GET("melledor-rest/secured/v1/user/myApps/pending")
    suspend fun getInvitations(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ):Response<ArrayList<CompaniesUser>>

    /**
     * The id is a Long here, unlike the Int ids of changeOwner or getBranchOffice, and the path
     * sits under user/v1 rather than secured.
     */
    @GET("melledor-rest/user/v1/parameters/owner/{id}")
    suspend fun getOwnerPinAvailable(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") id: Long
    ):Response<ParametersOwner>

    @GET("melledor-rest/secured/v1.1/owner/{id}")
    suspend fun getOwnerCompany(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") id: Long
    ):Response<Owner>

    /**
     * Acceptance goes as a query flag, so the same path serves both a true and a false answer.
     */
    @POST("melledor-rest/secured/v1/userLead/acceptance/owner/{ownerId}")
    suspend fun acceptAppOwner(@Header("Authorization") accessToken: String,
            @Header("accept-language") language: String,
                               @Path("ownerId") id: Int,
                               @Query("acceptance") acceptance: Boolean):Response<Boolean>

    /**
     * Returns a CompaniesUser, the model getCompanies lists, not the ImageWrapper that
     * getOwnerImageWrapper returns.
     */
    @GET("melledor-rest/secured/v1/owner/{id}/img/app")
    suspend fun getCompanyImage(@Header("Authorization") accessToken: String,
                                @Header("accept-language") language: String,
                                @Path("id") id: Long): Response<CompaniesUser>

    @GET("melledor-rest/secured/v1/parking/user/{stationId}")
    suspend fun getStation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("stationId") stationId: Int
    ):Response<Station>

    /**
     * The code is sent as the name query parameter after the path's trailing slash, and the body
     * comes back as a plain String.
     */
    @GET("melledor-rest/secured/v1/promotion/user/search/")
    suspend fun checkIfCodeIsValid(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("name") code: String
    ):Response<String>

}
