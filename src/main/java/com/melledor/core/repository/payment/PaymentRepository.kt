/*
 * Wraps each payment endpoint of an IPaymentService in a suspend function that returns a
 * ResultWrapper. Every method follows the same path: it enters safeApiCall with the IO dispatcher,
 * reads the stored user token from a new AppPreferenceManager, adds the default locale's language
 * code, and forwards its own arguments to the matching service call. Apart from the injected
 * client and the dispatcher, no state is kept between calls, and the repository sets no order in
 * which its methods must be called.
 */
package com.melledor.core.repository.payment

import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.PaymentPrice
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.IPaymentService
import com.melledor.core.webservice.payment.ResponseMonthsYearsWithPayments
import com.melledor.core.webservice.payment.ResponseMyPayments
import com.melledor.core.webservice.payment.ResponsePendingData
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * The client is the only injected collaborator; preferences and locale are looked up inside each
 * call instead.
 */
class PaymentRepository(private val paymentClient: IPaymentService) {

    /**
     * This dispatcher is passed to every safeApiCall below, so changing it changes the dispatcher
     * for all of them at once.
     */
    private val dispatcher = Dispatchers.IO

    suspend fun getPaymentPdfDownloadUrl(
        paymentId: Int
    ): ResultWrapper<String> {
        // The token is read inside the block rather than kept in a field, so each call uses the
        // token stored at that moment, such as one saved after a new login; the language is
        // likewise taken from Locale.getDefault() on each call, giving codes like "en" or "es".
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.getPaymentPdfDownloadUrl(
                userToken,
                Locale.getDefault().language,
                paymentId
            )
        }
    }

    /**
     * Month, year, page number and page size are sent to the server unchanged; nothing here checks
     * their ranges.
     */
    suspend fun getPaymentsByMonthYear(
        month: Int, year: Int, pageNumber: Int, pageSize: Int
    ): ResultWrapper<ResponseMyPayments> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.getPaymentsByMonthYear(
                userToken,
                Locale.getDefault().language,
                month, year, pageNumber, pageSize
            )
        }
    }

    suspend fun getMonthsYearsWithPayments(
    ): ResultWrapper<ResponseMonthsYearsWithPayments> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.getMonthsYearsWithPayments(
                userToken,
                Locale.getDefault().language,
            )
        }
    }

    suspend fun getIntentStripe(ownerId: Int): ResultWrapper<String> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.getIntentStripe(
                userToken,
                Locale.getDefault().language,
                ownerId
            )
        }
    }

    suspend fun getCustomerStripe(): ResultWrapper<String> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.getCustomerStripe(
                userToken,
                Locale.getDefault().language
            )
        }
    }

    suspend fun pendingDataStripe(paymentId: Int): ResultWrapper<ResponsePendingData> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.pendingDataStripe(
                userToken,
                Locale.getDefault().language,
                paymentId,
            )
        }
    }

    /**
     * The literal true is always sent as the last argument, so callers cannot choose that flag;
     * confirmUnpaidPayment sends the same fixed value.
     */
    suspend fun payPendingPayment(paymentId: Int): ResultWrapper<Long> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.payPendingPayment(
                userToken,
                Locale.getDefault().language,
                paymentId,
                true
            )
        }
    }

    suspend fun payUnpaidConfirm(paymentId: Int): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.payUnpaidConfirm(
                userToken,
                Locale.getDefault().language,
                paymentId,
            )
        }
    }

    /**
     * paymentIntentId may be null and is forwarded as it is, with no fallback.
     */
    suspend fun confirmUnpaidPayment(paymentId: Int, paymentIntentId: String?): ResultWrapper<Long> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.confirmUnpaidPayment(
                userToken,
                Locale.getDefault().language,
                paymentId,
                paymentIntentId,
                true
            )
        }
    }

    suspend fun payPendingReservation(paymentId: Int): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.payPendingReservation(
                userToken,
                Locale.getDefault().language,
                paymentId,
            )
        }
    }

    suspend fun getPendingReservationWithPromotions(paymentId: Int): ResultWrapper<PaymentPrice> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.getPendingReservationWithPromotions(
                userToken,
                Locale.getDefault().language,
                paymentId
            )
        }
    }

    /**
     * Same arguments as getIntentStripe, but the result is typed as ApiKeyUser instead of a plain
     * String.
     */
    suspend fun getStripeKey(ownerId: Int): ResultWrapper<ApiKeyUser> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.getStripeKey(
                userToken,
                Locale.getDefault().language,
                ownerId
            )
        }
    }
    /**
     * Unlike the other methods, this one also reads the stored user id from a second
     * AppPreferenceManager instance and sends it between the language and the owner id.
     */
    suspend fun getUserPaymentMethods(ownerId: Int): ResultWrapper<List<PaymentMethod>> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val idUser = AppPreferenceManager().userId
            paymentClient.getUserPaymentMethods(
                userToken,
                Locale.getDefault().language,
                idUser,
                ownerId)
        }
    }

    /**
     * The card is identified by a String id while the owner is an Int; both go to
     * setDefaultPaymentMethod in that order, after the token and language.
     */
    suspend fun setDefaultPayment(
        cardId: String,
        ownerId: Int
    ): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            paymentClient.setDefaultPaymentMethod(
                userToken,
                Locale.getDefault().language,
                cardId,
                ownerId
            )
        }
    }
}
