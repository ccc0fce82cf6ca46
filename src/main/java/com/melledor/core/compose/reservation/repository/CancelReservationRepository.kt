/*
 * Fetches the cancellation price of a reservation and cancels it, each through the injected
 * service wrapped in safeApiCall on the IO dispatcher. Both requests send the stored user token
 * and the default-locale language, read fresh on every call, ahead of the reservation id.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.ICancelReservationService
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class CancelReservationRepository @Inject constructor(private val cancelRepositoryService: ICancelReservationService) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * No order is enforced between the two methods, so callers decide whether to ask for the price
     * before cancelling.
     */
    suspend fun getCancellationPrice(reservationId: Int) = safeApiCall(dispatcher) {
        cancelRepositoryService.getCancellationPrice(
            AppPreferenceManager().getUserToken(),
            Locale.getDefault().language,
            reservationId
        )
    }

    /**
     * The pin is passed through unchanged, so a null pin reaches the service as null.
     */
    suspend fun cancelReservation(reservationId: Int, pin: String?) = safeApiCall(dispatcher) {
        cancelRepositoryService.cancelReservation(
            AppPreferenceManager().getUserToken(),
            Locale.getDefault().language,
            reservationId,
            pin
        )
    }
}
