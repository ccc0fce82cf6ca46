/*
 * Fetches pack rates from IPackRateService in one of two ways: a list for a vehicle or category
 * over a date range, or the entries for one pack rate id. Both calls add the session token from a
 * new AppPreferenceManager and the default locale's language. Both run through safeApiCall on the
 * IO dispatcher to yield a ResultWrapper.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.IPackRateService
import com.melledor.core.models.PackRate
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PackRateRepository @Inject constructor(
    private val packRateService: IPackRateService
){
    private val dispatcher = Dispatchers.IO

    suspend fun getPackRates(
        vehicleId: Int?,
        categoryId: Int?,
        startDate: Long,
        finishDate: Long,
    ): ResultWrapper<List<PackRate>> {

        return safeApiCall(dispatcher) {
            // vehicleId and categoryId are passed through unchanged, null included.
            packRateService.getPackRates(
                AppPreferenceManager().userToken,
                Locale.getDefault().language,
                vehicleId,
                categoryId,
                startDate,
                finishDate,
            )
        }
    }

    suspend fun getPackRateDetail(
        packRateId: Int,
    ): ResultWrapper<List<PackRate>> {

        return safeApiCall(dispatcher) {
            // The lookup for a single id still yields a list, matching the declared result type.
            packRateService.getPackRate(
                AppPreferenceManager().userToken,
                Locale.getDefault().language,
                packRateId,
            )
        }
    }
}
