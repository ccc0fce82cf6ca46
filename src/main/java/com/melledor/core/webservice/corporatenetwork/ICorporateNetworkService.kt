/*
 * Retrofit contract for corporate-network membership. The three suspend calls send the access
 * token and language as headers and return a wrapped Response. The image download is a plain Call
 * instead, so it must be executed or enqueued by the caller. Its @Url argument replaces the base
 * URL and sends no auth header.
 */
package com.melledor.core.webservice.corporatenetwork

import com.melledor.core.models.CorporateNetwork

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface ICorporateNetworkService {
    /**
     * Retrofit writes the Boolean into the path as text, so passing true builds a URL ending in
     * /status/true.
     */
    @PUT("melledor-rest/secured/v1/corporateNetwork/{id}/status/{state}")
    suspend fun  changeCorporateNetworkUserState(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") corporateNetworkId: Int,
        @Path("state") userAccepted: Boolean
    ): Response<ResponseCorporateNetworkUser>

    @GET("melledor-rest/secured/v1/corporateNetwork/user")
    suspend fun  getMyCorporateNetworks(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ArrayList<CorporateNetwork>>

    /**
     * Returns only a Boolean flag, a lighter check than fetching the full list with
     * getMyCorporateNetworks.
     */
    @GET("melledor-rest/secured/v1/corporateNetwork/user/flag")
    suspend fun  hasCorporateNetworks(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<Boolean>

    // Downloads the image at the given S3 URL
    @GET
    fun getCorporateNetworkImageS3(
        @Url fileUrl: String
    ): Call<ResponseBody>
}
