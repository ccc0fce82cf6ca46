/*
 * Exposes the user's saved payment methods and payment history to the UI as LiveData, passing each
 * request to UserRepository or PaymentRepository. Every request method except getStripeKey builds
 * a new liveData coroutine block that first emits Loading and then the repository's ResultWrapper.
 * Two MutableLiveData fields hold UI state that observers share.
 */
package com.melledor.core.viewmodel.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.PaymentMethod
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseMonthsYearsWithPayments
import com.melledor.core.webservice.payment.ResponseMyPayments

class PaymentMethodsViewModel(
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
) : ViewModel() {

    /**
     * Public and mutable; nothing in this class writes it, so callers both set and read it.
     */
    var canContinue: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Backing field for the read-only view below; only setErrorDefaultPayment writes it.
     */
    private val _isErrorSettingDefaultPayment: MutableLiveData<Boolean> = MutableLiveData()
    val isErrorSettingDefaultPayment: LiveData<Boolean>
        get() = _isErrorSettingDefaultPayment

    /**
     * Each call returns a new LiveData whose block runs once it gains an active observer, so
     * calling this twice sends two repository requests.
     */
    fun getUserPaymentMethods(ownerId: Int): LiveData<ResultWrapper<List<PaymentMethod>>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.getUserPaymentMethods(ownerId))
    }

    fun setDefaultPayment(cardId: String, ownerId: Int): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.setDefaultPayment(cardId, ownerId))
    }

    /**
     * Assigning value requires the main thread; use postValue from background threads.
     */
    fun setErrorDefaultPayment(isError: Boolean) {
        _isErrorSettingDefaultPayment.value = isError
    }

    fun removePayment(cardId: String): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.removePayment(cardId))
    }

    fun getPaymentPdfDownloadUrl(paymentId: Int): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)
        emit(paymentRepository.getPaymentPdfDownloadUrl(paymentId))
    }

    fun getPaymentsByMonthYear(
        month: Int,
        year: Int,
        pageNumber: Int,
        pageSize: Int,
    ): LiveData<ResultWrapper<ResponseMyPayments>> = liveData {
        emit(ResultWrapper.Loading)
        emit(paymentRepository.getPaymentsByMonthYear(month, year, pageNumber, pageSize))
    }

    fun getMonthsYearsWithPayments(): LiveData<ResultWrapper<ResponseMonthsYearsWithPayments>> = liveData {
        emit(ResultWrapper.Loading)
        emit(paymentRepository.getMonthsYearsWithPayments())
    }

    /**
     * No Loading is emitted here, so observers receive only the final result.
     */
    fun getStripeKey(ownerId: Int): LiveData<ResultWrapper<ApiKeyUser>> = liveData {
        emit(paymentRepository.getStripeKey(ownerId))
    }

}
