/*
 * Requests the deferred-payment options for a vehicle over a booking period through the injected
 * service, running the call via safeApiCall on the IO dispatcher. The stored user token and
 * default-locale language are read at call time and placed before the caller's arguments, which
 * are forwarded in the same order.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.IDeferredPaymentService
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class DeferredPaymentsRepository @Inject constructor(private val deferredPaymentService: IDeferredPaymentService) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The nullable timeZone, earlyPay and packRateId are forwarded as given, and no defaults are
     * filled in here.
     */
    suspend fun getDeferredPayments(
        vehicleId: Int,
        dateStart: Long,
        dateFinish: Long,
        timeZone: String?,
        franchiseType: Int,
        earlyPay: Boolean?,
        packRateId: Int?
    ) =
        safeApiCall(dispatcher) {
            deferredPaymentService.getDeferredPayments(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                vehicleId,
                dateStart,
                dateFinish,
                timeZone,
                franchiseType,
                earlyPay,
                packRateId
            )
        }
}
