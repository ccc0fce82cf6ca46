/*
 * Declares a POST call that sends a key request and returns the raw HTTP response.
 */
package com.melledor.core.bluetooth.mobilityoncloud

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MocWebservice {
    @POST("/moc-server/btkey/btkeycbcget")
    suspend fun getBtKey(@Body mocKeyRequestBody: MocNetRequest): Response<MocNetResponse>
}
