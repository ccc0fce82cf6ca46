/*
 * Sends payment, reservation and Stripe-related requests to IPaymentsService, each wrapped in
 * safeApiCall with the repository's IO dispatcher and returned as a ResultWrapper. Every method
 * reads the stored user token and the device's current language when it is called, then forwards
 * them with its own arguments to the matching service method. No cached data is kept between
 * calls, so the methods can be called in any order and each one reflects the preferences and
 * locale in effect at that moment.
 */
package com.melledor.core.compose.payments.repository

import com.melledor.core.compose.payments.service.IPaymentsService
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.PaymentPrice
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseMonthsYearsWithPayments
import com.melledor.core.webservice.payment.ResponseMyPayments
import com.melledor.core.webservice.payment.ResponsePendingData
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Besides the injected service, the only field is a fixed dispatcher, so one shared instance
 * carries no per-caller state.
 */
@Singleton
class PaymentsRepository @Inject constructor(
    private val paymentClient: IPaymentsService
) {

    /**
     * Handed to every safeApiCall so that all requests use the IO pool, which is sized for
     * blocking network work.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getPaymentPdfDownloadUrl(paymentId: Int): ResultWrapper<String> = safeApiCall(dispatcher) {
        // The token is read through a new AppPreferenceManager on each call rather than held in a
        // field, so a login or logout takes effect on the next request.
        val token = AppPreferenceManager().getUserToken()
        // Gives the bare language code, such as "es" for a Spanish locale. It is read per call, so
        // changing the device language affects the next request without rebuilding the repository.
        val lang = Locale.getDefault().language
        paymentClient.getPaymentPdfDownloadUrl(
            accessToken = token,
            language = lang,
            paymentId = paymentId
        )
    }

    /**
     * Month, year and the paging values are forwarded unchanged. The service alone decides how
     * pages are numbered and what an out-of-range page returns.
     */
    suspend fun getPaymentsByMonthYear(
        month: Int,
        year: Int,
        pageNumber: Int,
        pageSize: Int
    ): ResultWrapper<ResponseMyPayments> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.getPaymentsByMonthYear(
            accessToken = token,
            language = lang,
            month = month,
            year = year,
            pageNumber = pageNumber,
            pageSize = pageSize
        )
    }

    suspend fun getMonthsYearsWithPayments(): ResultWrapper<ResponseMonthsYearsWithPayments> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.getMonthsYearsWithPayments(
            accessToken = token,
            language = lang
        )
    }

    /**
     * Only the owner id is sent beyond the token and language, and the service's String result is
     * passed through untouched.
     */
    suspend fun getIntentStripe(ownerId: Int): ResultWrapper<String> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.getIntentStripe(
            accessToken = token,
            language = lang,
            ownerId = ownerId
        )
    }

    suspend fun getCustomerStripe(ownerId: Int): ResultWrapper<String> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.getCustomerStripe(
            accessToken = token,
            language = lang,
        )
    }

    suspend fun pendingDataStripe(paymentId: Int): ResultWrapper<ResponsePendingData> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.pendingDataStripe(
            accessToken = token,
            language = lang,
            paymentId = paymentId
        )
    }

    /**
     * The service is always called with accept set to true, so this method can only confirm a
     * pending payment. It cannot decline it.
     */
    suspend fun payPendingPayment(paymentId: Int): ResultWrapper<Long> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.payPendingPayment(
            accessToken = token,
            language = lang,
            paymentId = paymentId,
            accept = true
        )
    }

    suspend fun payUnpaidConfirm(paymentId: Int): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.payUnpaidConfirm(
            accessToken = token,
            language = lang,
            paymentId = paymentId
        )
    }

    /**
     * Pairs the app's payment id with the Stripe payment intent id supplied by the caller, and it
     * also always sends accept as true.
     */
    suspend fun confirmUnpaidPayment(paymentId: Int, paymentIntentId: String): ResultWrapper<Long> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.confirmUnpaidPayment(
            accessToken = token,
            language = lang,
            paymentId = paymentId,
            paymentIntentId = paymentIntentId,
            accept = true
        )
    }

    suspend fun payPendingReservation(paymentId: Int): ResultWrapper<Int> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.payPendingReservation(
            accessToken = token,
            language = lang,
            paymentId = paymentId
        )
    }

    suspend fun getPendingReservationWithPromotions(paymentId: Int): ResultWrapper<PaymentPrice> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.getPendingReservationWithPromotions(
            accessToken = token,
            language = lang,
            paymentId = paymentId
        )
    }

    /**
     * The owner id is nullable and is forwarded as given, including null.
     */
    suspend fun getStripeKey(ownerId: Int?): ResultWrapper<ApiKeyUser> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.getStripeKey(
            accessToken = token,
            language = lang,
            ownerId = ownerId
        )
    }

    suspend fun getUserPaymentMethods(ownerId: Int?): ResultWrapper<List<PaymentMethod>> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        // The buyer id comes from stored preferences rather than from the caller, so callers pass
        // only the optional owner id.
        val buyerId = AppPreferenceManager().getUserId()
        val lang = Locale.getDefault().language
        paymentClient.getUserPaymentMethods(
            accessToken = token,
            language = lang,
            userId = buyerId,
            ownerId = ownerId
        )
    }

    /**
     * The card id string and the nullable owner id are both forwarded as received. The Boolean
     * result is whatever the service returns.
     */
    suspend fun setDefaultPayment(cardId: String, ownerId: Int?): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val lang = Locale.getDefault().language
        paymentClient.setDefaultPaymentMethod(
            accessToken = token,
            language = lang,
            cardId = cardId,
            ownerId = ownerId
        )
    }

}
