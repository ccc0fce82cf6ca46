/*
 * Wraps travel endpoints of ITravelService in suspend functions that each run through safeApiCall
 * with the IO dispatcher and return its ResultWrapper. Every request reads the user token from a
 * new AppPreferenceManager and sends the device's current language code. Some requests also send
 * the stored user id. Apart from the injected service and the dispatcher, nothing is held between
 * calls, so the repository itself needs no particular call order.
 */
package com.melledor.core.repository.travel

import com.melledor.core.models.CurrentFuelKm
import com.melledor.core.models.Payment
import com.melledor.core.models.TravelPhotos
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.extensions.toJSONString
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.travel.ITravelService
import com.melledor.core.webservice.travel.ResponseFinishTravel
import com.melledor.core.webservice.travel.ResponseStartTravel
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class TravelRepository(
    private val travelClient: ITravelService
) {

    /**
     * This one dispatcher is passed to safeApiCall by every method.
     */
    private val dispatcher = Dispatchers.IO

    suspend fun getUserInTravel(): ResultWrapper<ResponseUserInTravel?> = safeApiCall(dispatcher) {
        // Locale.getDefault().language is read on each call, giving a code such as "en" or "es",
        // so a locale change applies from the next request on.
        travelClient.getUserInTravel(AppPreferenceManager().getUserToken(), Locale.getDefault().language)
    }

    suspend fun openVehicle(): ResultWrapper<Boolean?> = safeApiCall(dispatcher) {
        travelClient.openVehicle(AppPreferenceManager().getUserToken(), Locale.getDefault().language)
    }
    suspend fun closeVehicle(): ResultWrapper<Boolean?> = safeApiCall(dispatcher) {
        travelClient.closeVehicle(AppPreferenceManager().getUserToken(), Locale.getDefault().language)
    }
    suspend fun getFuel(): ResultWrapper<Int?> = safeApiCall(dispatcher) {
        travelClient.getFuel(AppPreferenceManager().getUserToken(), Locale.getDefault().language)
    }

    suspend fun getImageUploadPreassignedUrl(
        size: Int
    ): ResultWrapper<ArrayList<String>?> = safeApiCall(dispatcher) {
        // size is forwarded unchanged as the last argument.
        travelClient.getImageUploadPreassignedUrl(AppPreferenceManager().getUserToken(), Locale.getDefault().language, size)
    }

    suspend fun stopTravel(
        vehicleId: Int,
        comment: String,
        rating: Int?,
        registeredFuel: Int?,
    ): ResultWrapper<ResponseFinishTravel?> = safeApiCall(dispatcher) {
        // The currency is fixed to "EUR" and the user id comes from preferences, so callers supply
        // only trip data. A null rating or registeredFuel is passed through as null.
        travelClient.stopTravel(
            AppPreferenceManager().getUserToken(),
            Locale.getDefault().language,
            "EUR",
            AppPreferenceManager().getUserId(),
            vehicleId,
            rating = rating,
            registeredFuel = registeredFuel,
            comment = comment
        )
    }

    suspend fun confirmPayStopTravel(
        vehicleId: Int,
        comment: String,
        rating: Int?,
        registeredFuel: Int?,
        paymentIntentId : String
    ): ResultWrapper<ResponseFinishTravel?> = safeApiCall(dispatcher) {
        // This takes the same arguments as stopTravel, plus the paymentIntentId that was passed
        // in.
        travelClient.confirmPayStopTravel(
            AppPreferenceManager().getUserToken(),
            Locale.getDefault().language,
            "EUR",
            AppPreferenceManager().getUserId(),
            vehicleId,
            rating = rating,
            registeredFuel = registeredFuel,
            paymentIntentId = paymentIntentId,
            comment = comment
        )
    }

    suspend fun startTravel(
        vehicleId: Int,
        vehicleQr: String,
        point: LatLng?,
        pin: String
    ): ResultWrapper<ResponseStartTravel?> = safeApiCall(dispatcher) {
        // A null point becomes a null argument through the safe call instead of throwing. A given
        // point is serialized with toJSONString before it is sent.
        travelClient.startTravel(
            AppPreferenceManager().getUserToken(),
            Locale.getDefault().language,
            vehicleId,
            vehicleQr,
            point?.toJSONString(),
            pin,
        )
    }

    suspend fun confirmExteriorPhotosOnStart(): ResultWrapper<Boolean?> = safeApiCall(dispatcher) {
        travelClient.confirmExteriorPhotosOnStart(AppPreferenceManager().getUserToken(), Locale.getDefault().language)
    }


    /**
     * The user id comes from preferences, and the caller gives only the vehicle.
     */
    suspend fun pauseTravel(vehicleId: Int): ResultWrapper<Int?> = safeApiCall(dispatcher) {
        travelClient.pauseTravel(AppPreferenceManager().getUserToken(), Locale.getDefault().language, AppPreferenceManager().getUserId(), vehicleId)
    }

    suspend fun getTravelPaymentsAfterFinish(
    ): ResultWrapper<ArrayList<Payment>?> = safeApiCall(dispatcher) {
        travelClient.getTravelPaymentsAfterFinish(AppPreferenceManager().getUserToken(), Locale.getDefault().language)
    }

    /**
     * The return type is inferred from the service method. Unlike startTravel, point is non-null
     * here and is always serialized.
     */
    suspend fun getClosestPointToZone(vehicleId: Int, point: LatLng) = safeApiCall(dispatcher) {
        travelClient.getClosestPointToZone(
            AppPreferenceManager().getUserToken(),
            Locale.getDefault().language,
            vehicleId,
            point.toJSONString()
        )
    }

    suspend fun getPhotosSurvey(
        travelId: Int
    ): ResultWrapper<TravelPhotos?> = safeApiCall(dispatcher) {
        travelClient.getPhotosSurvey(AppPreferenceManager().getUserToken(), Locale.getDefault().language, travelId)
    }

    suspend fun updateFuelAndKm(currentFuelKm: CurrentFuelKm, rentalId: Int): ResultWrapper<Boolean?> = safeApiCall(dispatcher) {
        // The service receives rentalId before currentFuelKm, which is the reverse of this
        // method's parameter order.
        travelClient.updateFuelAndKm(AppPreferenceManager().getUserToken(), Locale.getDefault().language, rentalId, currentFuelKm)
    }
}
