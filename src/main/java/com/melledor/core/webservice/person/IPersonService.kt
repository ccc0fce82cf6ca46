/*
 * Declares the Retrofit calls for a person's profile, tokens, PIN, notification token, identity
 * documents, liveness check and address against a REST backend. Every method is a suspend function
 * that returns Response, so HTTP error codes come back as values the caller must inspect rather
 * than as exceptions, and the body should be read only after checking success. Each call takes its
 * Authorization and accept-language header values from the caller, and nothing here stores or adds
 * them. Relative paths are resolved against the base URL of the Retrofit instance that creates
 * this interface.
 */
package com.melledor.core.webservice.person

import com.melledor.core.models.LinksUploadPhotos
import com.melledor.core.models.Person
import com.melledor.core.models.RegisterUserAddress
import com.melledor.core.models.UploadDates
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IPersonService {
    /**
     * The id is written into the {id} path segment, so id 42 requests
     * melledor-rest/secured/v1/person/42.
     */
    @GET("melledor-rest/secured/v1/person/{id}")
    suspend fun getPersonById(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") id: Int
    ): Response<Person>


    /**
     * Looks the person up by query string rather than by path, so username ana becomes
     * person?username=ana.
     */
    @GET("melledor-rest/secured/v1/person")
    suspend fun getPersonByUsername(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("username") username: String
    ): Response<Person>


    /**
     * The ValidateTokenRequestBody pair is serialized as the request body by the converter
     * registered on the Retrofit instance.
     */
    @POST("melledor-rest/secured/v1/person/token")
    suspend fun validateToken(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body validateTokenRequestBody: ValidateTokenRequestBody
    ): Response<Int>


    @POST("melledor-rest/secured/v1/person/pin")
    suspend fun generatePin(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body pinRequestBody: PinRequestBody
    ): Response<String>


    /**
     * Shares its path with removeTokenFCM, and only the HTTP method tells the server to store
     * rather than remove: POST here and PUT there.
     */
    @POST("melledor-rest/secured/v1/person/tokenNotifications")
    suspend fun saveTokenFCM(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body token: String
    ): Response<Boolean>

    @PUT("melledor-rest/secured/v1/person/tokenNotifications")
    suspend fun removeTokenFCM(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body token: String = ""
    ): Response<Boolean>

    @GET("melledor-rest/secured/v1/user/check_images_user")
    suspend fun checkImagesUser(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<LinksUploadPhotos>

    @PUT("melledor-rest/secured/v1/user/update/documentation/confirmation")
    suspend fun confirmUpdateDocumentation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<String>

    @GET("melledor-rest/secured/v1/person/register/url/img")
    suspend fun getUploadImagesUrl(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
    ): Response<ArrayList<String>>

    /**
     * Although named as getters, this method and getUploadUpdateLinks send PUT with UploadDates.
     * They differ only in path, register versus update, and both return LinksUploadPhotos.
     */
    @PUT("melledor-rest/secured/v1/user/register/documentation")
    suspend fun getUploadLicenseLinks(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body uploadDates: UploadDates
    ): Response<LinksUploadPhotos>

    @GET("melledor-rest/secured/v1/user/register/life_test")
    suspend fun getUploadLinks(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
    ): Response<LinksUploadPhotos>

    @PUT("melledor-rest/secured/v1/user/update/documentation")
    suspend fun getUploadUpdateLinks(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body uploadDates: UploadDates
    ): Response<LinksUploadPhotos>

    /**
     * Takes no body, so only the headers and the path identify what is being confirmed.
     */
    @PUT("melledor-rest/secured/v1/user/confirm/documentation")
    suspend fun confirmDocumentation(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
    ): Response<String>

    @PUT("melledor-rest/secured/v1/user/confirm/life_test")
    suspend fun confirmLifeTest(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
    ): Response<String>

    /**
     * Retrofit leaves out any query parameter whose value is null, so only expirationNIFDate is
     * always sent. With licenseTypeA null, for example, no licenseTypeA parameter appears in the
     * URL.
     */
    @PUT("melledor-rest/secured/v1/person/register/licensedates")
    suspend fun registerLicenseDates(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("expirationNIFDate") expirationNIFDate: Long,
        @Query("expeditionLicenseDateB") expeditionLicenseDateB: Long?,
        @Query("expirationLicenseDate") expirationLicenseDate: Long?,
        @Query("expeditionLicenseDateA") expeditionLicenseDateA: Long?,
        @Query("licenseTypeA") licenseTypeA: String?
    ): Response<Boolean>

    @POST("melledor-rest/secured/v1/user/address")
    suspend fun setRegisterUserAddress(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body address: RegisterUserAddress
    ): Response<String>
}
