/*
 * Declares the Retrofit contract for user account calls, where each suspend function maps to one
 * HTTP endpoint. Each one returns a Retrofit Response, so callers must check the status code and
 * body themselves, because a non-2xx status does not throw. Every call sends an accept-language
 * header. Calls on secured paths also take an Authorization header, which the caller passes in as
 * a parameter each time. Bodies such as the change requests, Person and UserSettings are
 * serialized by the converter the Retrofit instance is built with.
 */
package com.melledor.core.webservice.user

import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Person
import com.melledor.core.models.RegisterUserStep1
import com.melledor.core.models.UserSettings
import com.melledor.core.webservice.person.PasswordTokenBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// User creation
interface IUserService {

    /**
     * Sends the username as a query parameter on a POST with no body and reads the response body
     * as an Int, with no Authorization header.
     */
    @POST("melledor-rest/user/v1/login")
    suspend fun getIdByUsername(
        @Header("accept-language") language: String,
        @Query("username") username: String,
        @Query("client_ID") clientId: String?
    ): Response<Int>

    /**
     * Unsecured registration call that posts the first-step form as the body, sends the client id
     * as a query parameter and returns the server's reply as a String.
     */
    @POST("melledor-rest/user/v1/firstRegister")
    suspend fun firstRegister(
        @Header("accept-language") language: String,
        @Body person: RegisterUserStep1,
        @Query("clientId") clientId: String?
    ): Response<String>

    /**
     * Enviar Mail a usuario
     */
    @POST("melledor-rest/user/v1/login/{id}/token")
    suspend fun sendEmailRequest(
        @Header("accept-language") language: String,
        @Path("id") userId: Int,
        @Query("newMail") email: String?,
        @Query("option") option: String
    ): Response<Int>

    /**
     * Sends the id, username and token together in one body under the secured path, so the request
     * also carries the Authorization header.
     */
    @POST("melledor-rest/secured/v1/user/token/username")
    suspend fun changeEmailWithToken(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body changeEmailWithTokenRequest: ChangeEmailWithTokenRequest
    ): Response<Boolean>

    /**
     * Editar informacion principal del usuario
     */
    @POST("melledor-rest/secured/v1/user/update_information")
    suspend fun editMainInfoUser(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body person: Person
    ): Response<String>

    // User settings
    @GET("melledor-rest/secured/v1/user/settings")
    suspend fun getUserSettings(@Header("Authorization") accessToken: String,
                                @Header("accept-language") language: String
    ): Response<UserSettings>

    /**
     * Replaces the settings as a whole object, while the two unique-setting calls below change a
     * single named value.
     */
    @PUT("melledor-rest/secured/v1/user/settings")
    suspend fun saveUserSettings(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body userSettings: UserSettings
    ): Response<Boolean>

    // Endpoint for set only one value
    @PUT("melledor-rest/secured/v1/user/settings/unique")
    suspend fun saveValueSettings(@Header("Authorization") accessToken: String,
                                  @Header("accept-language") language: String,
                                  @Query("settingName") settingName: String,
                                  @Query("settingValue") settingValue: Int)
    : Response<UserSettings>

    /**
     * Uses the same PUT path and query names as saveValueSettings, differing only in sending a
     * Boolean instead of an Int; Retrofit writes either value into the query string as text.
     */
    @PUT("melledor-rest/secured/v1/user/settings/unique")
    suspend fun saveTipValueSettings(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("settingName") settingName: String,
        @Query("settingValue") settingValue: Boolean): Response<UserSettings>

    // Change password n pin
    @POST("melledor-rest/secured/v1/user/pin")
    suspend fun changePin(@Header("Authorization") accessToken: String,
                          @Header("accept-language") language: String,
                          @Body changePinRequest: ChangePinRequest
    ): Response<Boolean>

    /**
     * Unlike changePin, this call sends no old PIN; the body carries the new PIN with a token
     * instead.
     */
    @POST("melledor-rest/secured/v1/user/token/pin")
    suspend fun changePinWithToken(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Body changePinWithTokenRequest: ChangePinWithTokenRequest
    ): Response<Boolean>

    /**
     * Takes a ChangePasswordRequest body despite the parameter name and returns only a Boolean
     * flag.
     */
    @POST("melledor-rest/secured/v1/user/password")
    suspend fun changePassword(@Header("Authorization") accessToken: String,
                               @Header("accept-language") language: String,
                               @Body changePinRequest: ChangePasswordRequest
    ): Response<Boolean>

    // Update Phone
    @PUT("melledor-rest/secured/v1/user/update_phone")
    suspend fun editPhone(@Header("Authorization") accessToken: String,
                          @Header("accept-language") language: String,
                          @Body phoneNumber: String
    ): Response<String>

    /**
     * Unsecured call that posts a PasswordTokenBody and returns a Boolean result; resetPassword
     * below posts the same body type to its own path.
     */
    @POST("melledor-rest/user/v1/login/token/validate")
    suspend fun validateTokenResetPassword(
        @Header("accept-language") language: String,
        @Body passwordTokenBody: PasswordTokenBody
    ): Response<Boolean>

    /**
     * Posts the PasswordTokenBody to the reset path with no Authorization header.
     */
    @POST("melledor-rest/user/v1/login/token/pass/user")
    suspend fun resetPassword(
        @Header("accept-language") language: String,
        @Body passwordTokenBody: PasswordTokenBody
    ): Response<Boolean>

    // Payment methods
    @GET("melledor-rest/secured/v1/user/{id}/payment/all")
    suspend fun getUserPaymentMethods(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") userId: Int,
        @Query("ownerId") ownerId: Int
    ): Response<List<PaymentMethod>>

    /**
     * Targets the v1.1 path and passes the card id and owner id as query parameters, so it sends
     * no request body.
     */
    @POST("melledor-rest/secured/v1.1/user/{id}/payment/new")
    suspend fun newPayment(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") userId: Int,
        @Query("cardId") cardId: String,
        @Query("ownerId") ownerId: Int): Response<Boolean>

    @HTTP(method = "DELETE", path = "melledor-rest/secured/v1/user/{id}/payment", hasBody = true)
    suspend fun removePayment(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") userId: Int,
        @Body cardId: String
    ): Response<Boolean>

    /**
     * Sends the card id as a request header rather than a query parameter and reads the response
     * as a Person.
     */
    @PUT("melledor-rest/secured/v1/user/{id}/payment/default")
    suspend fun setDefaultPayment(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Header("cardId") cardId: String,
        @Path("id") userId: Int
    ): Response<Person>

    /**
     * Sends only the two headers, with no user id in the path, query or body.
     */
    @DELETE("melledor-rest/secured/v1/user/account/deletion")
    suspend fun setUnsubscribe(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<String>

    /**
     * The v2 form of setting a default card; it drops the user id path segment, adds an ownerId
     * query parameter and returns a Boolean instead of a Person.
     */
    @PUT("melledor-rest/secured/v2/user/payment/default")
    suspend fun setDefaultPaymentMethod(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Header("cardId") cardId: String,
        @Query("ownerId") ownerId: Int
    ): Response<Boolean>
}
