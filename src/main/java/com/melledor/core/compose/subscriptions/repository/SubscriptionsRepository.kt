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
 * Holds no per-user state, so one shared instance serves every session.
 */
@Singleton
class SubscriptionsRepository @Inject constructor(
    internal val subscriptionService: ISubscriptionsService,
) {
    /**
     * Every request below is handed to safeApiCall with this IO dispatcher, so callers need not
     * switch threads themselves.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Token and language are read inside each call rather than stored, so each request uses the
     * values current when it runs. The language is only the code from the default locale, such as
     * "es", without the country.
     */
    suspend fun getSubscription(id: Long, branchId: Long) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getSubscription(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id, branchId = branchId)
    }

    suspend fun getSubscriptionCreatedByUser(id: Long) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getSubscriptionCreatedByUser(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id)
    }

    suspend fun getOptions(id: Long) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getOptions(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id)
    }

    suspend fun getPermanencesWithEntry(id: Long, entry: Double) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getPermanencesWithEntry(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id, entry = entry)
    }

    suspend fun cancelSubscription(id: Long, pin: String) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.cancelSubscription(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id, pin = pin)
    }

    suspend fun getFranchisesCategory(id: Int, earlyPay: Boolean) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getFranchisesCategory(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id, earlyPay = earlyPay)
    }

    suspend fun setCrmStage(idStage: String, stageBody: StageCRM) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.setCrmStage(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, idStage = idStage, stageBody = stageBody)
    }

    suspend fun getExtrasAdditionalServicesCategory(id: Int) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getExtrasAdditionalServicesCategory(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id)
    }

    /**
     * A dateStart of 0 is sent as null, the same as a missing date; any other value passes through
     * unchanged.
     */
    suspend fun getPriceReservationSubscription(id: Int, extra: ArrayList<Long>, responseReservationPriceToCreate: ResponseReservationPriceToCreate) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.getPriceReserveSubscription(
            token = AppPreferenceManager().getUserToken(),
            language = Locale.getDefault().language,
            id = id,
            extra = extra,
            reserve = responseReservationPriceToCreate.copy(dateStart = if ((responseReservationPriceToCreate.dateStart != null && responseReservationPriceToCreate.dateStart != 0L)) responseReservationPriceToCreate.dateStart else null)
        )
    }

    /**
     * Applies the same dateStart rule as the price request, so a quoted price and the created
     * reservation see the same start date.
     */
    suspend fun createSubscriptionReservation(id: Int, reservePriceCategory: ResponseReservationPriceToCreate) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.createSubscriptionReservation(
            token = AppPreferenceManager().getUserToken(),
            language = Locale.getDefault().language,
            id = id,
            reserve = reservePriceCategory.copy(dateStart = if ((reservePriceCategory.dateStart != null && reservePriceCategory.dateStart != 0L)) reservePriceCategory.dateStart else null)
        )
    }

    suspend fun confirmReserve(id: Int, accept: Boolean, paymentIntentId: String) = safeApiCall(dispatcher = dispatcher){
        subscriptionService.confirmReserve(token = AppPreferenceManager().getUserToken(), language = Locale.getDefault().language, id = id, paymentIntentId = paymentIntentId, accept = accept)
    }
}
