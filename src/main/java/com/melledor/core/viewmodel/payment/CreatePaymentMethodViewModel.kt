/*
 * Exposes payment actions to the UI by wrapping each repository call in a coroutine-backed
 * LiveData. Each method builds a new liveData block that runs its suspend call once the LiveData
 * gets an active observer, then emits the ResultWrapper. Adding a card goes through
 * UserRepository, while the Stripe setup, pending payment and reservation calls go through
 * PaymentRepository. No state is kept between calls, so calling a method again repeats the
 * request.
 */
package com.melledor.core.viewmodel.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.PaymentPrice
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponsePendingData

class CreatePaymentMethodViewModel(
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository
) : ViewModel() {


    //Metodo para agregar nuevo método de pago
    fun newPayment(cardId: String, ownerInt: Int): LiveData<ResultWrapper<Boolean>> = liveData {
        // Only the final result is emitted, with no Loading state first, so observers see nothing
        // until the repository returns.
        emit(userRepository.newPayment(cardId, ownerInt))
    }


    fun getIntentStripe(ownerInt: Int): LiveData<ResultWrapper<String?>> = liveData {
        // Loading is emitted before the suspend call so the UI can show progress. Observers then
        // receive two values: Loading, then the result.
        emit(ResultWrapper.Loading)
        val result = paymentRepository.getIntentStripe(ownerInt)
        emit(result)
    }

    fun getCustomerStripe(ownerInt: Int): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)
        val result = paymentRepository.getCustomerStripe()
        emit(result)
    }

    fun pendingDataStripe(paymentId: Int): LiveData<ResultWrapper<ResponsePendingData>> =
        liveData {
            emit(paymentRepository.pendingDataStripe(paymentId))
        }

    fun payPendingPayment(paymentId: Int): LiveData<ResultWrapper<Long>> = liveData {
        emit(paymentRepository.payPendingPayment(paymentId))
    }

    fun payUnpaidConfirm(paymentId: Int): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(paymentRepository.payUnpaidConfirm(paymentId))
    }

    fun payPendingReservation(paymentId: Int): LiveData<ResultWrapper<Int?>> = liveData {
        emit(paymentRepository.payPendingReservation(paymentId))
    }

    fun getPendingReservationWithPromotions(paymentId: Int): LiveData<ResultWrapper<PaymentPrice>> =
        liveData {
            // Like the Stripe calls, this emits Loading first. The pending payment and confirm
            // methods emit just one value.
            emit(ResultWrapper.Loading)
            emit(paymentRepository.getPendingReservationWithPromotions(paymentId))
        }

    fun confirmUnpaidPayment(
        paymentId: Int,
        paymentIntentId: String
    ): LiveData<ResultWrapper<Long>> = liveData {
        emit(paymentRepository.confirmUnpaidPayment(paymentId, paymentIntentId))
    }

    fun getStripeKey(ownerInt: Int): LiveData<ResultWrapper<ApiKeyUser>> = liveData {
        emit(paymentRepository.getStripeKey(ownerInt))
    }


}
