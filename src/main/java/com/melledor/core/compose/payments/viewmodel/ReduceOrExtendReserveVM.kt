/*
 * Holds the state of a screen that moves a reservation's start and finish times earlier or later,
 * shows the resulting prices and picks a payment card. Callers push values through the setters
 * into private MutableLiveData, and observers read them through the read-only LiveData getters.
 * Each API function returns a new liveData that emits Loading and then the repository's result.
 * The stored values are read only when that liveData first gets an active observer. So the
 * reservation id, dates, time zone and PIN, or the owner id for the payment calls, must be set
 * before it is observed.
 */
package com.melledor.core.compose.payments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.payments.repository.PaymentsRepository
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Price
import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.reservation.ResponseReservationExtension
import com.melledor.core.webservice.reservation.ResponseReservationReduction
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reservation checks and changes go through checkAvailabilityRepository, while the payment key and
 * card calls go through paymentsRepository.
 */
class ReduceOrExtendReserveVM @Inject constructor(
    private val checkAvailabilityRepository: CheckAvailabilityRepository,
    private val paymentsRepository: PaymentsRepository,
) : ViewModel() {


    /**
     * Starts with no value until setPaymentMethods runs, so observers get nothing before the first
     * list arrives.
     */
    private val _paymentsMethods: MutableLiveData<ArrayList<PaymentMethod>> =
        MutableLiveData<ArrayList<PaymentMethod>>()
    val paymentsMethods: LiveData<ArrayList<PaymentMethod>> get() = _paymentsMethods

    /**
     * The general, price and payment-method loading flags are independent of each other, and no
     * API function here sets any of them; they change only through their setters below.
     */
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _isLoadingPrices: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isLoadingPrices: LiveData<Boolean> get() = _isLoadingPrices

    /**
     * No function in this class reads this flag; it is kept only for observers to tell extension
     * from reduction.
     */
    private val _isExtendReserve: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isExtendReserve: LiveData<Boolean> get() = _isExtendReserve

    private val _isLoadingPaymentMethods: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isLoadingPaymentMethods: LiveData<Boolean> get() = _isLoadingPaymentMethods

    private val _isVisibleSuccessPaymentAlert: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val isVisibleSuccessPaymentAlert: LiveData<Boolean> get() = _isVisibleSuccessPaymentAlert

    private val _successMessagePayment: MutableLiveData<String> = MutableLiveData<String>()
    val successMessagePayment: LiveData<String> get() = _successMessagePayment

    private val _isVisibleErrorPaymentAlert: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isVisibleErrorPaymentAlert: LiveData<Boolean> get() = _isVisibleErrorPaymentAlert

    private val _messageErrorPayment: MutableLiveData<String> = MutableLiveData<String>()
    val messageErrorPayment: LiveData<String> get() = _messageErrorPayment

    private val _ownerId: MutableLiveData<Int> = MutableLiveData<Int>()
    val ownerId: LiveData<Int> get() = _ownerId

    private val _reservationId: MutableLiveData<Int> = MutableLiveData<Int>()
    val reservationId: LiveData<Int> get() = _reservationId

    private val _paymentId: MutableLiveData<Int> = MutableLiveData<Int>()
    val paymentId: LiveData<Int> get() = _paymentId

    /**
     * The original start and finish are kept beside the edited ones for observers only; every API
     * call sends dateStart and dateFinish, never these.
     */
    private val _originalDateStart: MutableLiveData<Long> = MutableLiveData<Long>()
    val originalDateStart: LiveData<Long> get() = _originalDateStart

    private val _originalDateFinish: MutableLiveData<Long> = MutableLiveData<Long>()
    val originalDateFinish: LiveData<Long> get() = _originalDateFinish

    private val _dateStart: MutableLiveData<Long> = MutableLiveData<Long>()
    val dateStart: LiveData<Long> get() = _dateStart

    private val _dateFinish: MutableLiveData<Long> = MutableLiveData<Long>()
    val dateFinish: LiveData<Long> get() = _dateFinish

    private val _timeZone: MutableLiveData<String> = MutableLiveData<String>()
    val timeZone: LiveData<String> get() = _timeZone

    private val _messageReduceOrExtend: MutableLiveData<String> = MutableLiveData<String>()
    val messageReduceOrExtend: LiveData<String> get() = _messageReduceOrExtend

    private val _franchisePrice: MutableLiveData<Price> = MutableLiveData<Price>()
    val franchisePrice: LiveData<Price> get() = _franchisePrice

    private val _reservationPrice: MutableLiveData<Price> = MutableLiveData<Price>()
    val reservationPrice: LiveData<Price> get() = _reservationPrice

    private val _discountPrice: MutableLiveData<Price> = MutableLiveData<Price>()
    val discountPrice: LiveData<Price> get() = _discountPrice

    private val _totalPrice: MutableLiveData<Price> = MutableLiveData<Price>()
    val totalPrice: LiveData<Price> get() = _totalPrice

    /**
     * Sent with the extend and reduce calls; isVisiblePin is a separate display flag that does not
     * affect what gets sent.
     */
    private val _pin: MutableLiveData<String> = MutableLiveData<String>()
    val pin: LiveData<String> get() = _pin

    private val _isVisiblePin: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isVisiblePin: LiveData<Boolean> get() = _isVisiblePin

    // SET VALUES
    fun setReservationId(id: Int) {
        _reservationId.value = id
    }

    fun setDateStart(dateStart: Long) {
        _dateStart.value = dateStart
    }

    fun setDateFinish(dateFinish: Long) {
        _dateFinish.value = dateFinish
    }

    fun setOriginalDateStart(dateStart: Long) {
        _originalDateStart.value = dateStart
    }

    fun setOriginalDateFinish(dateFinish: Long) {
        _originalDateFinish.value = dateFinish
    }

    fun setTimeZone(timeZone: String) {
        _timeZone.value = timeZone

    }

    fun setIsExtendReservation(isExtend: Boolean) {
        _isExtendReserve.value = isExtend
    }

    fun setMessageReduceOrExtend(message: String) {
        _messageReduceOrExtend.value = message
    }

    /**
     * A null price clears the stored value, so observers receive null rather than keeping the old
     * price.
     */
    fun setFranchisePrice(price: Price?) {
        _franchisePrice.value = price
    }

    fun setReservationPrice(price: Price?) {
        _reservationPrice.value = price
    }

    fun setDiscountPrice(price: Price?) {
        _discountPrice.value = price
    }

    fun setTotalPrice(price: Price?) {
        _totalPrice.value = price
    }

    /**
     * The value is set inside a coroutine on viewModelScope, which runs on the main dispatcher, so
     * it lands at once only when called from the main thread. getStripeKey, getUserPaymentMethods
     * and setDefaultPayment read it when observed.
     */
    fun setOwnerId(id: Int) = viewModelScope.launch {
        _ownerId.value = id
    }

    fun setPIN(pin: String) {
        _pin.value = pin
    }

    fun setVisiblePIN(isVisible: Boolean) {
        _isVisiblePin.value = isVisible
    }

    // UI STATE
    fun setVisibleLoading(isVisible: Boolean) = viewModelScope.launch {
        _isLoading.value = isVisible
    }

    /**
     * The flag changes at once in both cases; the 2000 ms delay when hiding only keeps the
     * returned Job active for that long after the value is set.
     */
    fun setVisibleLoadingPrices(isVisible: Boolean) = viewModelScope.launch {
        _isLoadingPrices.value = isVisible
        if (!isVisible) {
            delay(2000)
        }
    }

    fun setVisibleLoadingPaymentMethods(isVisible: Boolean) = viewModelScope.launch {
        _isLoadingPaymentMethods.value = isVisible
    }

    fun setVisibleSuccessPaymentAlert(isVisible: Boolean, message: String) =
        viewModelScope.launch {
            _isVisibleSuccessPaymentAlert.value = isVisible
            _successMessagePayment.value = message
        }

    fun setVisibleErrorPaymentAlert(isVisible: Boolean, message: String) =
        viewModelScope.launch {
            // The message is written before the visibility flag, so an observer reacting to the
            // flag becoming true already finds the new message.
            _messageErrorPayment.value = message
            _isVisibleErrorPaymentAlert.value = isVisible
        }


    fun setPaymentMethods(paymentMethods: ArrayList<PaymentMethod>) = viewModelScope.launch {
        // Observers on the main thread receive an empty list first and then the given one, two
        // emissions per call.
        _paymentsMethods.value = ArrayList()
        _paymentsMethods.value = paymentMethods
    }

    // API CALLS
    fun checkReservationExtension(): LiveData<ResultWrapper<ResponseReservationExtension>> = liveData {
        emit(ResultWrapper.Loading)
        emit(
            checkAvailabilityRepository.checkReservationExtension(
                reservationId.value,
                dateStart.value,
                dateFinish.value,
                timeZone.value
            )
        )
    }


    fun extendReservation(): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)
        // When no PIN has been set, a single-space string is sent in its place.
        emit(
            checkAvailabilityRepository.extendReservation(
                reservationId.value,
                dateStart.value,
                dateFinish.value,
                timeZone.value,
                pin.value ?: " "
            )
        )
    }


    /**
     * Mirrors checkReservationExtension but asks the repository about shortening. It reads the
     * same four values at observation time.
     */
    fun checkReservationReduction(): LiveData<ResultWrapper<ResponseReservationReduction>> = liveData {
        emit(ResultWrapper.Loading)
        emit(
            checkAvailabilityRepository.checkReservationReduction(
                reservationId.value,
                dateStart.value,
                dateFinish.value,
                timeZone.value
            )
        )
    }

    fun reduceReservation(): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)
        emit(
            checkAvailabilityRepository.reduceReservation(
                reservationId.value,
                dateStart.value,
                dateFinish.value,
                timeZone.value,
                pin.value ?: " "
            )
        )
    }

    /**
     * Passes the current ownerId, possibly null, so setOwnerId must have run before this liveData
     * is observed.
     */
    fun getStripeKey(): LiveData<ResultWrapper<ApiKeyUser>> = liveData {
        emit(ResultWrapper.Loading)
        emit(paymentsRepository.getStripeKey(ownerId.value))
    }


    /**
     * The result is a List, while paymentsMethods holds an ArrayList, so storing it through
     * setPaymentMethods requires converting it first.
     */
    fun getUserPaymentMethods(): LiveData<ResultWrapper<List<PaymentMethod>>> = liveData {
        emit(ResultWrapper.Loading)
        emit(paymentsRepository.getUserPaymentMethods(ownerId.value))
    }

    /**
     * Sends the chosen card id together with the current ownerId and emits the repository's
     * Boolean result after Loading.
     */
    fun setDefaultPayment(
        cardId: String
    ): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        emit(
            paymentsRepository.setDefaultPayment(
                cardId, ownerId.value
            )
        )
    }


}
