/*
 * Declares GET calls that fetch the privacy policy and the terms and conditions, each parsed as
 * LegalWarning, with accept-language always sent. The token-free user paths identify the caller
 * through the isPremium and idOwner query values. The secured paths send an Authorization header
 * instead, and one of them selects terms by a corporate network id in the path.
 */
package com.melledor.core.webservice.legalwarning

import com.melledor.core.models.LegalWarning

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ILegalWarningService {

    @GET("melledor-rest/user/v1/privacyPolicy")
    suspend fun getLegalWarningWithoutToken(@Header("accept-language") language: String, @Query("isPremium") isPremium: Boolean, @Query("idOwner") idOwner: Int): Response<LegalWarning>

    /**
     * The privacy policy uses v1 while the terms use v1.1, on both the user and the secured paths.
     */
    @GET("melledor-rest/user/v1.1/termsAndConditions")
    suspend fun getTermsAndConditionsWithoutToken(@Header("accept-language") language: String, @Query("isPremium") isPremium: Boolean, @Query("idOwner") idOwner: Int): Response<LegalWarning>

    /**
     * The token goes into Authorization exactly as passed, with no scheme prefix added here.
     */
    @GET("melledor-rest/secured/v1/privacyPolicy")
    suspend fun getLegalWarning(@Header("Authorization") accessToken: String, @Header("accept-language") language: String): Response<LegalWarning>

    @GET("melledor-rest/secured/v1.1/termsAndConditions")
    suspend fun getTermsAndConditions(@Header("Authorization") accessToken: String, @Header("accept-language") language: String): Response<LegalWarning>

    @GET("melledor-rest/secured/v1.1/termsAndConditions/corporateNetwork/{id}")
    suspend fun getLegalWarningByCorporateNetworkId(@Header("Authorization") accessToken: String, @Header("accept-language") language: String, @Path("id") corporateNetworkId: Int): Response<LegalWarning>
}
