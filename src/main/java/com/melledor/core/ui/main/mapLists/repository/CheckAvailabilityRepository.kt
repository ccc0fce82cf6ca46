/*
 * Wraps availability and reservation-change requests so each runs through safeApiCall on the IO
 * dispatcher. Every method reads the user token from a new AppPreferenceManager and the device
 * locale's language at call time, then forwards its arguments to ICheckAvailabilityService. The
 * month and day checks share one service endpoint and differ only by a mode string. Extension and
 * reduction each pair a check call with a commit call that adds a pin.
 */
package com.melledor.core.ui.main.mapLists.repository

import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.mapLists.service.ICheckAvailabilityService
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Singleton
class CheckAvailabilityRepository  @Inject constructor(
    private val checkAvailabilityService: ICheckAvailabilityService
) {
    /**
     * Handed to safeApiCall by every method, so each service call runs on Dispatchers.IO.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Sends the category id unchanged, along with the token and language read on each call.
     */
    suspend fun getBranchOfficesFromCategory(categoryId: Long) = safeApiCall(dispatcher) {
        checkAvailabilityService.getBranchOfficesFromCategory(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            categoryId
        )
    }

    /**
     * Takes the branch id as an Int, while the availability checks take a Long branchId.
     */
    suspend fun getBranchOffice(branchId: Int) = safeApiCall(dispatcher) {
        checkAvailabilityService.getBranchOffice(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            branchId
        )
    }

    /**
     * Identical to checkAvailabilityDay except for the "MON" mode string; rentalId, date,
     * branchId, pickUp and dateStart pass through unchanged.
     */
    suspend fun checkAvailabilityMonth(idVehicle: Long?,
                                       idCategory: Long?,
                                       date: Long,
                                       branchId: Long?,
                                       rentalId: Long?,
                                       pickUp: Boolean?,
                                       dateStart: Long?
    ) = safeApiCall(dispatcher){
        // Example: idVehicle=5 and idCategory=0 send a null category and vehicle 5. idVehicle=5
        // and idCategory=3 send null for both. idVehicle=null and idCategory=3 send category 3 and
        // a null vehicle.
        checkAvailabilityService.checkAvailability(
            AppPreferenceManager().userToken ,
            Locale.getDefault().language ,
            "MON" ,
            // A positive vehicle id drops the category id, and a positive category id drops the vehicle id
            if (idVehicle == null || idVehicle <= 0) idCategory else null ,
            if (idCategory== null || idCategory <= 0) idVehicle else null ,
            rentalId ,
            date ,
            branchId ,
            pickUp ,
            dateStart ,
        )
    }

    /**
     * Uses the same id selection as checkAvailabilityMonth, so a caller passing two positive ids
     * gets a request with neither id.
     */
    suspend fun checkAvailabilityDay(idVehicle: Long?,
                                     idCategory: Long?,
                                     date: Long,
                                     branchId: Long?,
                                     rentalId: Long?,
                                     pickUp: Boolean?,
                                     dateStart: Long?
    ) = safeApiCall(dispatcher){
        checkAvailabilityService.checkAvailability(
            AppPreferenceManager().userToken ,
            Locale.getDefault().language ,
            "DAY" ,
            // A positive vehicle id drops the category id, and a positive category id drops the vehicle id
            if (idVehicle == null || idVehicle <= 0) idCategory else null ,
            if (idCategory== null || idCategory <= 0) idVehicle else null ,
            rentalId ,
            date ,
            branchId ,
            pickUp ,
            dateStart ,
        )
    }

    /**
     * Sends no pin; extendReservation takes the same four values plus a pin to commit the change.
     */
    suspend fun checkReservationExtension(
        reservationId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        timeZone: String?
    ) = safeApiCall(dispatcher) {
        checkAvailabilityService.checkReservationExtension(
            accessToken = AppPreferenceManager().userToken,
            language = Locale.getDefault().language,
            reservationId = reservationId,
            dateStart = dateStart,
            dateFinish = dateFinish,
            timeZone = timeZone
        )
    }

    /**
     * A null pin becomes a single-space string, so the service never receives null for it.
     */
    suspend fun extendReservation(
        reservationId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        timeZone: String?,
        pin: String?
    ) = safeApiCall(dispatcher) {
        checkAvailabilityService.extendReservation(
            accessToken = AppPreferenceManager().userToken,
            language = Locale.getDefault().language,
            reservationId = reservationId,
            dateStart = dateStart,
            dateFinish = dateFinish,
            timeZone = timeZone,
            pin = pin ?: " "
        )
    }

    /**
     * Mirrors checkReservationExtension for shortening a reservation, with the same named
     * arguments and no pin.
     */
    suspend fun checkReservationReduction(
        reservationId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        timeZone: String?
    ) = safeApiCall(dispatcher) {
        checkAvailabilityService.checkReservationReduction(
            accessToken = AppPreferenceManager().userToken,
            language = Locale.getDefault().language,
            reservationId = reservationId,
            dateStart = dateStart,
            dateFinish = dateFinish,
            timeZone = timeZone
        )
    }

    /**
     * Substitutes a single space for a null pin, as extendReservation does, before committing the
     * reduction.
     */
    suspend fun reduceReservation(
        reservationId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        timeZone: String?,
        pin: String?
    ) = safeApiCall(dispatcher) {
        checkAvailabilityService.reduceReservation(
            accessToken = AppPreferenceManager().userToken,
            language = Locale.getDefault().language,
            reservationId = reservationId,
            dateStart = dateStart,
            dateFinish = dateFinish,
            timeZone = timeZone,
            pin = pin ?: " "
        )
    }
}
