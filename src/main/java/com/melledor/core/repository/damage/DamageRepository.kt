/*
 * Wraps each damage-related call to the IDamageService client in safeApiCall with a fixed
 * dispatcher. Every method reads the user token and the default locale's language when it is
 * called, then passes them as the first two arguments to the service. The class keeps no state
 * besides the client and the dispatcher, so its methods do not depend on one another or on call
 * order.
 */
package com.melledor.core.repository.damage

import com.melledor.core.models.Damage
import com.melledor.core.models.DamageInfo
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.NOT_FOUND
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.damage.IDamageService
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import java.util.Locale

/**
 * The service client is the only dependency passed in. The token and language are fetched inside
 * each call instead.
 */
class DamageRepository(
    private val damageClient: IDamageService
) {

    /**
     * This is fixed to Dispatchers.IO rather than injected, and it is the dispatcher handed to
     * every safeApiCall in this class.
     */
    private val dispatcher: CoroutineDispatcher =  Dispatchers.IO

    suspend fun getRentalDamages() = safeApiCall(dispatcher) {
        // The token is read for each request through a new AppPreferenceManager and is never
        // cached in this class.
        val token = AppPreferenceManager().userToken
        // Only the language code is sent, so a default locale of es_ES sends "es".
        val lang = Locale.getDefault().language
        damageClient.getRentalDamages(token, lang)
    }

    suspend fun getDamageImages(damageId:Int) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.getDamageImages(token, lang, damageId)
    }

    // A damage id of 0 is reported as not found without calling the service
    suspend fun getDamageImagesRental(damageId:Int) = if (damageId == 0)
        ResultWrapper.Error(NOT_FOUND, "")
    else
        safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val lang = Locale.getDefault().language
            val res = damageClient.getDamageImages(token, lang, damageId)
            // Builds a fresh successful Response from just the body, which drops the original
            // status code and headers. If the service replied with a non-success status,
            // Retrofit's body() is null, and that null is passed on as a success.
            Response.success(res.body())
        }

    suspend fun getVehicleDamages(vehicleId:Int) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.getVehicleDamages(token, lang, vehicleId)
    }

    suspend fun getDamageTypes(type:String, vehicleType:String) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.getDamageTypes(token, lang, type, vehicleType)
    }

    /**
     * The nullable vehicleId and startRental are forwarded to the service unchanged, including
     * null.
     */
    suspend fun registerDamage(
        insExt: String,
        codDamage: Int,
        vehicleId: Int?,
        startRental: Boolean?
    ) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.registerDamage(token, lang, insExt, codDamage, vehicleId, startRental)
    }

    suspend fun getImageUploadPreassignedUrl(size: Int) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.getImageUploadPreassignedUrl(token, lang, size)
    }

    suspend fun confirmDamageUploadImages(damageId: Int) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.confirmUploadImages(token, lang, damageId)
    }

    suspend fun getUserRentalDamages(rentalId: Int) = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.getUserRentalDamages(token, lang, rentalId)
    }

    suspend fun getDamagesWithoutRental() = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.getDamagesWithoutRental(token, lang)
    }

    suspend fun getDamageInTravel() = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().userToken
        val lang = Locale.getDefault().language
        damageClient.getUserInTravelDamages(token, lang)
    }

}
