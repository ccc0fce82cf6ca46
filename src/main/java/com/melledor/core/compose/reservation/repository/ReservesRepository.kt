/*
 * Wraps the reservation, category, tip-setting, travel and PDF endpoints of IReservesService as
 * suspend calls. Each method sends the service a user token, the default locale's language code
 * and the caller's arguments, and runs the call through safeApiCall with one shared dispatcher. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.IReservesService
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.extensions.toJSONString
import com.melledor.core.webservice.safeApiCall
import com.google.android.gms.maps.model.LatLng

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class ReservesRepository @Inject constructor(private val reservesService: IReservesService) {

    /**
     * Every method passes this same dispatcher to safeApiCall. Dispatchers.IO is the
     * kotlinx.coroutines pool meant for blocking I/O.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A new AppPreferenceManager is built inside the block on every call, so the token is read at
     * request time and not stored when this singleton is created. The language comes from
     * Locale.getDefault() at the same moment.
     */
    suspend fun getReservation(reservationId: Int) = safeApiCall(dispatcher) {
        reservesService.getReservation(AppPreferenceManager().userToken, Locale.getDefault().language, reservationId)
    }

    suspend fun getReservations() = safeApiCall(dispatcher) {
        reservesService.getReservations(AppPreferenceManager().userToken, Locale.getDefault().language)
    }

    suspend fun acceptReservationChanges(reservationId: Int) = safeApiCall(dispatcher) {
        reservesService.acceptReservationChanges(AppPreferenceManager().userToken, Locale.getDefault().language, reservationId)
    }

    suspend fun rejectReservationChanges(reservationId: Int) = safeApiCall(dispatcher) {
        reservesService.rejectReservationChanges(AppPreferenceManager().userToken, Locale.getDefault().language, reservationId)
    }

    suspend fun getCategory(id: Int) = safeApiCall(dispatcher) {
        reservesService.getCategory(AppPreferenceManager().userToken, Locale.getDefault().language, id)
    }

    suspend fun getExtrasAdditionalServicesCategory(id: Int) = safeApiCall(dispatcher) {
        reservesService.getExtrasAdditionalServicesCategory(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            id
        )
    }

    suspend fun getRentalPdfDownloadUrl(rentalId: Int) = safeApiCall(dispatcher) {
        reservesService.getRentalPdfDownloadUrl(AppPreferenceManager().userToken, Locale.getDefault().language, rentalId)
    }

    /**
     * A null settingName is passed on unchanged.
     */
    suspend fun saveTipValueSettings(settingName: String?, settingValue: Boolean) = safeApiCall(dispatcher) {
        reservesService.saveTipValueSettings(AppPreferenceManager().userToken, Locale.getDefault().language, settingName, settingValue)
    }

    suspend fun getUserInTravel() = safeApiCall(dispatcher) {
        reservesService.getUserInTravel(AppPreferenceManager().userToken, Locale.getDefault().language)
    }

    /**
     * A non-null point is turned into a JSON string with toJSONString before it is sent. A null
     * point, vehicleQr or pin is sent as null.
     */
    suspend fun startTravel(vehicleId: Int, vehicleQr: String?, point: LatLng?, pin: String?) =
        safeApiCall(dispatcher) {
        reservesService.startTravel(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            vehicleId,
            vehicleQr,
            point?.toJSONString(),
            pin)
    }

    /**
     * This follows the same pattern as getRentalPdfDownloadUrl, but takes a payment id.
     */
    suspend fun getPaymentPdfDownloadUrl(paymentId: Int) = safeApiCall(dispatcher) {
        reservesService.getPaymentPdfDownloadUrl(AppPreferenceManager().userToken, Locale.getDefault().language, paymentId)
    }
}
