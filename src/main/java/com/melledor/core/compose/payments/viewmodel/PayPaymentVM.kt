/*
 * Holds a payment screen's state in LiveData pairs: a private MutableLiveData that only this class
 * writes, and a read-only LiveData that the UI reads. The set methods push one value into one
 * holder from a coroutine on viewModelScope. The other methods each wrap one PaymentRepository
 * call in a new liveData builder, and the request runs only while the caller observes the result.
 * No result is stored in the held state unless a setter is called with it.
 */
package com.melledor.core.compose.payments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.Payment
import com.melledor.core.models.PaymentMethod
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponsePendingData
import kotlinx.coroutines.launch

class PayPaymentVM(private val paymentRepository: PaymentRepository) : ViewModel() {
     private val _payment = MutableLiveData<Payment>()
     val payment: LiveData<Payment> = _payment

     private val _paymentsMethods = MutableLiveData<ArrayList<PaymentMethod>>()
     val paymentsMethods: LiveData<ArrayList<PaymentMethod>> = _paymentsMethods

     private val _isLoading = MutableLiveData<Boolean>()
     val isLoading: LiveData<Boolean> = _isLoading

     private val _isLoadingPaymentMethods = MutableLiveData<Boolean>()
     val isLoadingPaymentMethods: LiveData<Boolean> = _isLoadingPaymentMethods

     private val _isVisibleSuccessPaymentAlert = MutableLiveData<Boolean>()
     val isVisibleSuccessPaymentAlert: LiveData<Boolean> = _isVisibleSuccessPaymentAlert

     private val _isVisibleErrorPaymentAlert = MutableLiveData<Boolean>()
     val isVisibleErrorPaymentAlert: LiveData<Boolean> = _isVisibleErrorPaymentAlert

    private val _ownerId = MutableLiveData<Int>()
    val ownerId: LiveData<Int> = _ownerId

    private val _paymentId = MutableLiveData<Int>()
    val paymentId: LiveData<Int> = _paymentId

    /**
     * Each setter launches on viewModelScope, whose main dispatcher meets the main-thread rule for
     * LiveData.value. No write happens once the ViewModel is cleared.
     */
    fun setPayment(payment: Payment?) = viewModelScope.launch { _payment.value = payment }

    fun setOwnerId(id: Int) = viewModelScope.launch { _ownerId.value = id  }

    fun setPaymentId(id: Int) = viewModelScope.launch { _paymentId.value = id  }

    fun setVisibleLoading(isVisible: Boolean) = viewModelScope.launch { _isLoading.value = isVisible }

    fun setVisibleLoadingPaymentMethods(isVisible: Boolean) = viewModelScope.launch { _isLoadingPaymentMethods.value = isVisible }

    fun setVisibleSuccessPaymentAlert(isVisible: Boolean) = viewModelScope.launch { _isVisibleSuccessPaymentAlert.value = isVisible }

    fun setVisibleErrorPaymentAlert(isVisible: Boolean) = viewModelScope.launch { _isVisibleErrorPaymentAlert.value = isVisible }

    /**
     * The empty list is written before the given one, so an active observer gets two updates in a
     * row: first empty, then the given paymentMethods reference itself.
     */
    fun setPaymentMethods(paymentMethods: ArrayList<PaymentMethod>) = viewModelScope.launch { _paymentsMethods.value = ArrayList(); _paymentsMethods.value = paymentMethods }

    /**
     * Each call builds a new LiveData, and its block runs only when that LiveData gains an active
     * observer. Calling this without observing sends no request.
     */
    fun getStripeKey(ownerId: Int) : LiveData<ResultWrapper<ApiKeyUser>> = liveData { emit(paymentRepository.getStripeKey(ownerId)) }

    /**
     * Emits ResultWrapper.Loading before the repository result, so an observer sees two values.
     * The three methods after this one emit only the result.
     */
    fun getUserPaymentMethods(ownerId: Int) : LiveData<ResultWrapper<List<PaymentMethod>>> = liveData { emit(ResultWrapper.Loading); emit(paymentRepository.getUserPaymentMethods(ownerId)) }

    fun payPendingPayment(paymentId: Int) : LiveData<ResultWrapper<Long>> = liveData { emit(paymentRepository.payPendingPayment(paymentId)) }

    fun confirmUnpaidPayment(paymentId: Int,paymentIntentId: String?) : LiveData<ResultWrapper<Long>> = liveData{ emit(paymentRepository.confirmUnpaidPayment(paymentId,paymentIntentId)) }

    fun pendingDataStripe(paymentId: Int) : LiveData<ResultWrapper<ResponsePendingData>> = liveData{ emit(paymentRepository.pendingDataStripe(paymentId)) }

    /**
     * Like getUserPaymentMethods, this emits Loading first and then the repository result for
     * cardId and ownerId.
     */
    fun setDefaultPayment(cardId: String, ownerId: Int): LiveData<ResultWrapper<Boolean>> = liveData{ emit(ResultWrapper.Loading); emit(paymentRepository.setDefaultPayment(cardId, ownerId))}
}
