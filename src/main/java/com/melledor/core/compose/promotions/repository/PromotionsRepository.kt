/*
 * Wraps the promotions web service as one shared instance. Each call reads the stored user token
 * and the device language at the moment it runs, plus the user id for activation. It then sends
 * the request through safeApiCall on the IO dispatcher.
 */
package com.melledor.core.compose.promotions.repository

import com.melledor.core.compose.promotions.service.IPromotionsService
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Singleton
class PromotionsRepository @Inject constructor(private val promotionService: IPromotionsService) {
    private val dispatcher = Dispatchers.IO

    suspend fun getUserPromotions() = safeApiCall(dispatcher) {
        // Reading per call rather than caching means each request uses whatever getUserToken
        // returns right then.
        val token = AppPreferenceManager().getUserToken()
        // language gives only the language code, for example "en" for en_US, without the region.
        val locale = Locale.getDefault().language
        promotionService.getUserPromotions(token, locale)
    }

    suspend fun checkIfCodeIsValid(code: String) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val locale = Locale.getDefault().language
        promotionService.checkIfCodeIsValid(token, locale, code)
    }

    suspend fun activePromotion(promotionId: Int) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val userId = AppPreferenceManager().getUserId()
        val locale = Locale.getDefault().language
        promotionService.activePromotion(token, locale, promotionId, userId)
    }

}
