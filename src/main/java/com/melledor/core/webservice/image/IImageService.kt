/*
 * Uploads a request body with an HTTP PUT to a full URL given per call; a null header makes
 * Retrofit leave x-amz-acl out.
 */
package com.melledor.core.webservice.image

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface IImageService {
    @PUT
    suspend fun uploadImage(@Url url: String, @Body body: RequestBody, @Header("x-amz-acl") header: String? = null): Response<Unit>
}
