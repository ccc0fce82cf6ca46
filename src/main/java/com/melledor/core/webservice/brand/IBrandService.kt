/*
 * Retrofit interface with one suspend GET that puts code into the brand image path and returns an
 * ImageWrapper; Retrofit rejects a null code at call time.
 */
package com.melledor.core.webservice.brand

import com.melledor.core.models.ImageWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface IBrandService {

    @GET("melledor-rest/secured/v1/brand/{code}/img")
    suspend fun getBrandImage(
        @Header("Authorization") accessToken: String?,
        @Header("accept-language") language: String?,
        @Path("code") code: String?
    ):Response<ImageWrapper>

}
