/*
 * Fetches the current user's promotions from the remote promotion client, either all of them or
 * those for one owner. Each request runs through safeApiCall on the IO dispatcher and comes back
 * as a ResultWrapper. The stored user token and the device language are read anew inside every
 * call.
 */
package com.melledor.core.repository.promotion

import com.melledor.core.models.Promotion
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.promotion.IPromotionService
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class PromotionRepository(private val promotionClient: IPromotionService) {

    /**
     * Fixed to IO rather than passed in, so every request from this class runs on that dispatcher.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getUserPromotions(): ResultWrapper<ArrayList<Promotion>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            promotionClient.getUserPromotions(userToken, language)
        }

    suspend fun getUserOwnerPromotions(ownerId: Int): ResultWrapper<ArrayList<Promotion>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            // The client takes the owner id as a Long, and widening an Int never changes its
            // value.
            promotionClient.getUserOwnerPromotions(userToken, language, ownerId.toLong())
        }
}
