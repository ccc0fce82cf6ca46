/*
 * Loads a vehicle's franchises and the franchise categories for an id through the injected
 * service, each call wrapped in safeApiCall on the IO dispatcher. The user token comes from a new
 * AppPreferenceManager and the language from the default locale, both read per call, so a changed
 * login or locale applies to the next request.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.IFranchiseService
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class FranchiseRepository @Inject constructor(private val franchiseService: IFranchiseService) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getFranchises(vehicleId: Int) =
        safeApiCall(dispatcher) {
            franchiseService.getFranchises(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                vehicleId
            )
        }

    /**
     * Unlike in DeferredPaymentsRepository, earlyPay is non-null here, so callers must always
     * supply it.
     */
    suspend fun getFranchisesCategory(id: Int, earlyPay: Boolean) =
        safeApiCall(dispatcher) {
            franchiseService.getFranchisesCategory(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                id,
                earlyPay
            )
        }

}
