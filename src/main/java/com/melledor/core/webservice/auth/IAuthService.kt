/*
 * Retrofit interface whose two suspend calls post identical form-encoded requests to the same
 * oauth/token path and return the raw Response carrying a Token. Only the field map the caller
 * passes tells a login from a refresh.
 */
package com.melledor.core.webservice.auth

import com.melledor.core.models.Token
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface IAuthService {

    @FormUrlEncoded
    @POST("melledor-rest/oauth/token")
    suspend fun login(@Header("accept-language") language: String?, @FieldMap fields: Map<String, String?>): Response<Token>

    @FormUrlEncoded
    @POST("melledor-rest/oauth/token")
    suspend fun refreshToken(
        @Header("accept-language") language: String?,
        @FieldMap fields: Map<String, String?>
    ): Response<Token>

}
