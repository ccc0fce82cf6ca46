/*
 * Exposes the subscription and reservation endpoints of ISubscriptionsService as suspend
 * functions, each run through safeApiCall on the IO dispatcher. Every method builds the same
 * header pair at call time: the user token from a freshly created AppPreferenceManager and the
 * language code of the device's default Locale. The repository keeps no state besides the injected
 * service and the fixed dispatcher, so no call order is required. The two price/create methods
 * also normalise the start date in the request body before sending it.
 */
package com.melledor.core.compose.subscriptions.repository

import com.melledor.core.compose.reservation.service.ISubscriptionsService
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Singleton scope means one repository, and so one dispatcher field, is shared by every injection
 * site in that component.
 */
@Singleton
class SubscriptionsRepository @Inject constructor(
    internal val subscriptionService: ISubscriptionsService,
) {
    /**
     * Every method hands this dispatcher to safeApiCall; the IO pool is the standard choice for
     * blocking network work.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * AppPreferenceManager is constructed inside the block, so the token is looked up on each call
     * rather than held by the repository. Locale.getDefault().language yields a code such as "es"
     * or "en", passed as idioma.
     */
    suspend fun getSubscription(id: Long, branchId: Long) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getSubscription(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idCategory = id, idBranch = branchId)
    }

    suspend fun getSubscriptionCreatedByUser(id: Long) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getSubscriptionCreatedByUser(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idReservation = id)
    }

    suspend fun getOptions(id: Long) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getOptions(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idCategory = id)
    }

    suspend fun getPermanencesWithEntry(id: Long, entry: Double) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getPermanencesWithEntry(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idCategory = id, entry = entry)
    }

    /**
     * The pin is forwarded as given; the repository does no checks on it.
     */
    suspend fun cancelSubscription(id: Long, pin: String) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.cancelSubscription(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idRental = id, pin = pin)
    }

    suspend fun getFranchisesCategory(id: Int, earlyPay: Boolean) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getFranchisesCategory(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idCategory = id, isEarlyPay = earlyPay)
    }

    suspend fun setCrmStage(idStage: String, stageBody: StageCRM) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.setCrmStage(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idStage = idStage, stageCRM = stageBody)
    }

    suspend fun getExtrasAdditionalServicesCategory(id: Int) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getExtrasAdditionalServicesCategory(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idCategory = id)
    }

    /**
     * The body is a copy of the caller's object, so the original is not modified. In that copy, a
     * dateStart of 0L is sent as null, and null stays null. Any other value, for example 5L, is
     * sent unchanged.
     */
    suspend fun getPriceReservationSubscription(id: Int, extra: ArrayList<Long>, responseReservationPriceToCreate: ResponseReservationPriceToCreate) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getPriceReserveSubscription(
            auth = AppPreferenceManager().getUserToken(),
            idioma = Locale.getDefault().language,
            idCategory = id,
            isExtras = extra,
            reservePriceCategory = responseReservationPriceToCreate.copy(dateStart = if ((responseReservationPriceToCreate.dateStart != null && responseReservationPriceToCreate.dateStart != 0L)) responseReservationPriceToCreate.dateStart else null)
        )
    }

    /**
     * This method applies the same dateStart rule as the price request, so a quote and a creation
     * made from the same object send the same start date.
     */
    suspend fun createSubscriptionReservation(id: Int, reservePriceCategory: ResponseReservationPriceToCreate) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.createSubscriptionReservation(
            auth = AppPreferenceManager().getUserToken(),
            idioma = Locale.getDefault().language,
            idCategory = id,
            reservePriceCategory = reservePriceCategory.copy(dateStart = if ((reservePriceCategory.dateStart != null && reservePriceCategory.dateStart != 0L)) reservePriceCategory.dateStart else null)
        )
    }

    /**
     * The accept flag is sent to the service as paymentWeek, next to the payment intent id.
     */
    suspend fun confirmReserve(id: Int, accept: Boolean, paymentIntentId: String) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.confirmReserve(auth = AppPreferenceManager().getUserToken(), idioma = Locale.getDefault().language, idReservation = id, paymentIntentId = paymentIntentId, paymentWeek = accept)
    }
}
