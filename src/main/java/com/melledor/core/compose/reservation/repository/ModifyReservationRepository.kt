/*
 * Forwards reservation-change requests to IModifyReservationService: checking an extension window,
 * listing payment methods, extending a reservation and confirming the extension. Each method reads
 * the session token from a newly built AppPreferenceManager at call time. Where the service takes
 * it, each also adds the device language. The service call runs through safeApiCall on the IO
 * dispatcher, so callers receive a ResultWrapper.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.IModifyReservationService
import com.melledor.core.models.PaymentMethod
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.reservation.ResponseReservationExtension
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ModifyReservationRepository @Inject constructor(
    private val modifyReservationService: IModifyReservationService
){
    /**
     * All methods here share this dispatcher, so every service call runs on the IO thread pool
     * rather than on the caller's dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    suspend fun checkReservationExtension(
        reservationId: Int,
        dateStart: Long,
        dateFinish: Long,
        timeZone: String?,
    ): ResultWrapper<ResponseReservationExtension?> {

        return safeApiCall(dispatcher) {
            // The token is read fresh on each call, so a login or logout between calls takes
            // effect. The language is the default locale's ISO 639 code, such as "es" for a
            // Spanish locale.
            modifyReservationService.checkReservationExtension(
                AppPreferenceManager().userToken,
                Locale.getDefault().language,
                reservationId,
                dateStart,
                dateFinish,
                timeZone
            )
        }
    }

    suspend fun getUserPaymentMethods(ownerId: Int): ResultWrapper<List<PaymentMethod>> {

        return safeApiCall(dispatcher) {
            // Besides the owner id, the signed-in user's id from preferences is sent.
            modifyReservationService.getUserPaymentMethods(
                AppPreferenceManager().userToken,
                Locale.getDefault().language,
                AppPreferenceManager().userId,
                ownerId
            )
        }
    }

    suspend fun extendReservation(
        reservationId: Int,
        dateStart: Long,
        dateFinish: Long,
        timeZone: String?,
        pin: String?,
    ): ResultWrapper<String> {

        return safeApiCall(dispatcher) {
            modifyReservationService.extendReservation(
                AppPreferenceManager().userToken,
                Locale.getDefault().language,
                reservationId,
                dateStart,
                dateFinish,
                timeZone,
                pin
            )
        }
    }

    suspend fun confirmExtendedReserve(
        id: Int,
        accept: Boolean,
        paymentIntentId: String?,
    ): ResultWrapper<Int> {

        return safeApiCall(dispatcher) {
            // No language is sent here, and accept and paymentIntentId are passed in the reverse
            // of this method's parameter order.
            modifyReservationService.confirmExtendedReserve(
                AppPreferenceManager().userToken,
                id,
                paymentIntentId,
                accept
            )
        }
    }
}
