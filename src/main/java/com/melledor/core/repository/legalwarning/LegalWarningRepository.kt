/*
 * Fetches legal warning and terms-and-conditions content from ILegalWarningService, wrapping each
 * request in safeApiCall on the IO dispatcher. Token-less calls send the device language with the
 * build's IS_PREMIUM and ID_OWNER values. The other calls read the stored user token from a fresh
 * AppPreferenceManager and send it with the language.
 */
package com.melledor.core.repository.legalwarning

import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.legalwarning.ILegalWarningService
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class LegalWarningRepository(private val legalWarningClient: ILegalWarningService) {
    /**
     * Shared by every method here, so all service calls run off the caller's thread.
     */
    private val dispatcher = Dispatchers.IO

    suspend fun getLegalWarningWithoutToken() = safeApiCall(dispatcher) {
        legalWarningClient.getLegalWarningWithoutToken(
            Locale.getDefault().language,
            AppBuildConfiguration.IS_PREMIUM,
            AppBuildConfiguration.ID_OWNER
        )
    }

    suspend fun getLegalWarning() = safeApiCall(dispatcher) {
        // The token is read on each call rather than held by the repository.
        val userToken = AppPreferenceManager().userToken
        // Language code of the device's default locale at call time, for example "es".
        val language = Locale.getDefault().language
        legalWarningClient.getLegalWarning(userToken, language)
    }

    suspend fun getLegalWarningByCorporateNetworkId(corporateNetworkId: Int) = safeApiCall(dispatcher) {
        val userToken = AppPreferenceManager().userToken
        val language = Locale.getDefault().language
        legalWarningClient.getLegalWarningByCorporateNetworkId(userToken, language, corporateNetworkId)
    }

    // Served by the token-less endpoint, scoped by build configuration.
    suspend fun getTermsAndConditionsWithToken() = safeApiCall(dispatcher) {
        legalWarningClient.getTermsAndConditionsWithoutToken(
            Locale.getDefault().language,
            AppBuildConfiguration.IS_PREMIUM,
            AppBuildConfiguration.ID_OWNER
        )
    }

    suspend fun getTermsAndConditions() = safeApiCall(dispatcher) {
        val userToken = AppPreferenceManager().userToken
        val language = Locale.getDefault().language
        legalWarningClient.getTermsAndConditions(userToken, language)
    }
}
