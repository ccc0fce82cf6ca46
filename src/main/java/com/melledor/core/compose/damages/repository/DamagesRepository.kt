/*
 * Fetches the current user's damage data through IDamagesService and returns each result as the
 * ResultWrapper produced by safeApiCall. Every call reads the user token from AppPreferenceManager
 * and the default locale's language when it runs, so a change to either applies from the next
 * request. The image lookup sends no request when the id is 0.
 */
package com.melledor.core.compose.damages.repository

import com.melledor.core.compose.damages.IDamagesService
import com.melledor.core.models.Damage
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.NOT_FOUND
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

@Singleton
class DamagesRepository @Inject constructor(
    private val damagesService: IDamagesService,
) {
    /**
     * This dispatcher is passed to every safeApiCall in the class.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getDamageInTravel() = safeApiCall(dispatcher) {

        val token = AppPreferenceManager().getUserToken()
        // Only the language code is sent, for example "en" for an en_US locale, with no region.
        val lang = Locale.getDefault().language

        return@safeApiCall damagesService.getUserInTravelDamages(
            token,
            lang
        )
    }


    suspend fun getDamagesReported() = safeApiCall(dispatcher) {

        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language

        return@safeApiCall damagesService.getDamagesReported(
            token,
            lang
        )
    }

    suspend fun getDamageImagesRental(damageId: Int): ResultWrapper<ArrayList<String>?> =
        if (damageId != 0)
            safeApiCall(dispatcher) {
                val token = AppPreferenceManager().getUserToken()
                val lang = Locale.getDefault().language

                // The body is wrapped in a new successful Response. Retrofit's body() is null when
                // the HTTP call fails, so a failed call reaches safeApiCall as a success carrying
                // a null list.
                return@safeApiCall Response.success(
                    damagesService.getDamageImages(
                        token,
                        lang,
                        damageId
                    ).body()
                )
            }
        else
            ResultWrapper.Error(NOT_FOUND, "")

}
