/*
 * Gives callers suspend functions for reservation operations. Each one forwards its arguments to
 * IReservationService inside safeApiCall, using one shared IO dispatcher. Every call builds a new
 * AppPreferenceManager to read the user token. All methods but one also read the default locale's
 * language at that moment. The repository therefore holds no token or language between calls. Each
 * method returns whatever type safeApiCall yields for its service call.
 */
package com.melledor.core.repository.reservation

import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.reservation.BodyCreateReservation
import com.melledor.core.webservice.reservation.IReservationService
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import com.melledor.core.webservice.safeApiCall

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import java.util.Locale

/**
 * Its only dependency is the service client. The token and language are gathered on each call
 * rather than injected.
 */
class ReservationRepository(
    private val reservationClient: IReservationService,
) {

    /**
     * This is fixed to Dispatchers.IO and not taken from the constructor, so every method hands
     * the same dispatcher to safeApiCall.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Locale.getDefault().language gives a lowercase language code, for example "en" on an en_US
     * device. It is read anew on each call, so a locale change applies to the next request.
     */
    suspend fun acceptReservationChanges(reservationId: Int) = safeApiCall(dispatcher) {
        reservationClient.acceptReservationChanges(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId
        )
    }

    /**
     * pin may be null and is passed through unchanged as the last argument.
     */
    suspend fun cancelReservation(reservationId: Int, pin: String?) = safeApiCall(dispatcher) {
        reservationClient.cancelReservation(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId,
            pin
        )
    }

    suspend fun checkVehicleAvailability(
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        timeZone: String?
    ) = safeApiCall(dispatcher) {
        reservationClient.checkVehicleAvailability(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            vehicleId,
            dateStart,
            dateFinish,
            timeZone
        )
    }

    /**
     * Arguments are positional: the token, the language, then the seven values from vehicleId to
     * earlyPay in this order. Last come pin, ownerId and packId, bundled into one
     * BodyCreateReservation rather than sent as separate arguments.
     */
    suspend fun createReservation(
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        franchiseType: Int?,
        timeZone: String?,
        earlyPay: Boolean?,
        pin: String?,
        ownerId: Int?,
        packId: Int?
    ) = safeApiCall(dispatcher) {
        reservationClient.createReservation(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            vehicleId,
            dateStart,
            dateFinish,
            franchiseType,
            timeZone,
            earlyPay,
            BodyCreateReservation(
                pin,
                ownerId,
                packId
            )
        )
    }

    suspend fun getCancellationPrice(reservationId: Int) = safeApiCall(dispatcher) {
        reservationClient.getCancellationPrice(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId
        )
    }

    suspend fun getFranchises(vehicleId: Int) = safeApiCall(dispatcher) {
        reservationClient.getFranchises(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            vehicleId
        )
    }

    suspend fun getReservation(reservationId: Int) = safeApiCall(dispatcher) {
        reservationClient.getReservation(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId
        )
    }

    suspend fun rejectReservationChanges(reservationId: Int) = safeApiCall(dispatcher) {
        reservationClient.rejectReservationChanges(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId
        )
    }

    /**
     * Takes the same reservation id, dates and time zone as extendReservation, but no pin.
     */
    suspend fun checkReservationExtension(
        reservationId: Int,
        dateStart: Long,
        dateFinish: Long,
        timeZone: String?
    ) = safeApiCall(dispatcher) {
        reservationClient.checkReservationExtension(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId,
            dateStart,
            dateFinish,
            timeZone
        )
    }

    suspend fun extendReservation(
        reservationId: Int,
        dateStart: Long,
        dateFinish: Long,
        timeZone: String?,
        pin: String?
    ) = safeApiCall(dispatcher) {
        reservationClient.extendReservation(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId,
            dateStart,
            dateFinish,
            timeZone,
            pin
        )
    }

    /**
     * franchiseType and the ids and dates must be non-null here, while timeZone, earlyPay and
     * idPackRate may be null. All are forwarded positionally after the language.
     */
    suspend fun calculateReservationPriceAfterCreation(
        vehicleId: Int,
        dateStart: Long,
        dateFinish: Long,
        timeZone: String?,
        franchiseType: Int,
        earlyPay: Boolean?,
        idPackRate: Int?
    ) = safeApiCall(dispatcher) {
        reservationClient.calculateReservationPriceAfterCreation(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            vehicleId,
            dateStart,
            dateFinish,
            timeZone,
            franchiseType,
            earlyPay,
            idPackRate
        )
    }

    /**
     * The price object is passed to the service as it is, with no null check in this method.
     */
    suspend fun calculateReservationPriceToCreate(
        vehicleId: Int?,
        reservationPriceToCreate: ResponseReservationPriceToCreate?
    ) = safeApiCall(dispatcher) {
        reservationClient.calculateReservationPriceToCreate(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            vehicleId,
            reservationPriceToCreate
        )
    }

    /**
     * Only a finish date is sent, unlike the extension methods, which send both start and finish.
     */
    suspend fun checkReservationReduction(
        reservationId: Int,
        dateFinish: Long,
        timeZone: String?
    ) = safeApiCall(dispatcher) {
        reservationClient.checkReservationReduction(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId,
            dateFinish,
            timeZone
        )
    }

    suspend fun reduceReservation(
        reservationId: Int,
        dateFinish: Long,
        timeZone: String?,
        pin: String?
    ) = safeApiCall(dispatcher) {
        reservationClient.reduceReservation(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reservationId,
            dateFinish,
            timeZone,
            pin
        )
    }

    /**
     * The service call receives paymentIntentId before accept, the reverse of this method's own
     * parameter order.
     */
    suspend fun confirmReserve(id: Int, accept: Boolean, paymentIntentId: String?) = safeApiCall(dispatcher) {
        reservationClient.confirmReserve(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            id,
            paymentIntentId,
            accept
        )
    }

    /**
     * Unlike every other method here, no language argument is sent. The service gets only the
     * token, id, paymentIntentId and accept.
     */
    suspend fun confirmExtendedReserve(id: Int, accept: Boolean, paymentIntentId: String?) =
        safeApiCall(dispatcher) {
            reservationClient.confirmExtendedReserve(
                AppPreferenceManager().userToken,
                id,
                paymentIntentId,
                accept,
            )
        }

}
