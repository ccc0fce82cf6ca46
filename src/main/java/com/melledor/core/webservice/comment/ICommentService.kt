/*
 * Declares one Retrofit suspend endpoint that posts a comment, sending the token and language as
 * headers and the rest in the query string.
 */
package com.melledor.core.webservice.comment

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ICommentService {
    @POST("melledor-rest/secured/v1/comment")
    suspend fun addComment(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("comment") comment: String,
        @Query("vehicle") vehicleId: Int?,
        @Query("travel") travelId: Int?,
        @Query("type") type: String
    ): Response<String>
}
