/*
 * Payment and reservation requests go to IPayReserveService through this repository. Each method
 * runs one service call inside safeApiCall on the IO dispatcher and returns its ResultWrapper.
 * Every call first reads the stored user token and takes the device's current language code, so
 * callers pass only the request-specific values. The repository keeps no mutable state, so its
 * methods can be called in any order.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.IPayReserveService
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ReservePriceCategory
import com.melledor.core.webservice.reservation.BodyCreateReservation
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injection graph supplies one shared instance; this is harmless because the only field is a
 * fixed dispatcher.
 */
@Singleton
class PayReserveRepository @Inject constructor(private val payReserveService: IPayReserveService) {
    
    /**
     * Dispatchers.IO suits blocking network work and is passed to every safeApiCall here.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * The stored token is read when each request is built, so a changed token applies to the next
     * call.
     */
    suspend fun getPricesReserveOfVehicle(vehicleId: Int?, reservationPriceToCreate: ResponseReservationPriceToCreate?) = safeApiCall(dispatcher){
        payReserveService.getPricesReserveOfVehicle(AppPreferenceManager().userToken,Locale.getDefault().language, vehicleId, reservationPriceToCreate)
    }

    suspend fun getPriceReservationCategory(id: Int?, extra: ArrayList<Long>?, responseReservationPriceToCreate: ResponseReservationPriceToCreate?) = safeApiCall(dispatcher){
        payReserveService.getPriceReserveCategory(AppPreferenceManager().userToken,Locale.getDefault().language, id, extra, responseReservationPriceToCreate)
    }
    
    /**
     * Both the stored user id and the given ownerId are sent, so the listed methods belong to that
     * user and owner pair.
     */
    suspend fun getUserPaymentMethods(ownerId: Int) : ResultWrapper<List<PaymentMethod>> = safeApiCall(dispatcher) {
        payReserveService.getUserPaymentMethods(AppPreferenceManager().userToken,Locale.getDefault().language,AppPreferenceManager().userId, ownerId)
    }

    suspend fun setDefaultPayment(cardId: String?, ownerId: Int): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
        payReserveService.setDefaultPaymentMethod(AppPreferenceManager().userToken,Locale.getDefault().language, cardId, ownerId)
    }

    suspend fun createCategoryReservation(id: Int?, reservePriceCategory: ReservePriceCategory?) : ResultWrapper<Int>  = safeApiCall(dispatcher) {
        payReserveService.createCategoryReservation(AppPreferenceManager().userToken, Locale.getDefault().language, id, reservePriceCategory)
    }

    /**
     * Only pin, ownerId and packId go into BodyCreateReservation; the other values are passed to
     * the service as separate arguments.
     */
    suspend fun createReservationVehicle(vehicleId: Int?, dateStart: Long?, dateFinish: Long?, franchiseType: Int?, timeZone: String?, earlyPay: Boolean?, pin: String?, ownerId: Int?, packId: Int?) : ResultWrapper<Int> = safeApiCall(dispatcher) {
        payReserveService.createReservationVehicle(AppPreferenceManager().userToken, Locale.getDefault().language, vehicleId, dateStart, dateFinish, franchiseType, timeZone, earlyPay, BodyCreateReservation(pin, ownerId, packId))
    }

    /**
     * The service takes paymentIntentId before accept, the reverse of this method's parameter
     * order.
     */
    suspend fun confirmReserve(id: Int, accept: Boolean, paymentIntentId: String?) : ResultWrapper<Int> = safeApiCall(dispatcher) {
        payReserveService.confirmReserve(AppPreferenceManager().userToken, Locale.getDefault().language, id, paymentIntentId,accept)
    }
    
    suspend fun setCrmStage(idStage : String? , stageBody: StageCRM?) : ResultWrapper<Boolean> = safeApiCall(dispatcher) {
        payReserveService.setCrmStage(AppPreferenceManager().userToken, Locale.getDefault().language, idStage, stageBody)
    }

}
