/*
 * Keeps the state of the cancel-reservation screen and runs two repository calls against it. The
 * caller first stores the reservation id and PIN, because getCancellationPrice and
 * cancelReservation read them from the LiveData values when they run. getCancellationPrice
 * publishes the refund on Success and only reports to Sentry on Error. cancelReservation calls the
 * onSuccess callback when the result carries a non-null value; otherwise it shows the error flag,
 * hides loading and, for Error results, reports to Sentry. The PIN, error and loading flags change
 * only through their setters or inside cancelReservation.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melledor.core.compose.reservation.repository.CancelReservationRepository
import com.melledor.core.models.Price
import com.melledor.core.webservice.ResultWrapper

import io.sentry.Sentry

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CancelReservationViewModel @Inject constructor(
    private val cancelReservationRepository: CancelReservationRepository
) : ViewModel() {

    // -- Reservation
    private val _reservationId: MutableLiveData<Int> = MutableLiveData()
    val reservationId: LiveData<Int> = _reservationId
    /**
     * Writes through LiveData.value, so it must be called on the main thread, before either
     * repository call reads the id.
     */
    fun setReservationId(id: Int) {
        _reservationId.value = id
    }

    // -- Refund
    private val _refund: MutableLiveData<Price> = MutableLiveData()
    val refund: LiveData<Price> = _refund
    /**
     * Private, so only a Success from getCancellationPrice writes the refund; a null price is
     * stored as is.
     */
    private fun setPrice(price: Price?) {
        _refund.value = price
    }

    /**
     * Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared; the
     * returned Job lets the caller wait for it or cancel it. An id that was never set is sent as
     * 0.
     */
    fun getCancellationPrice(): Job = viewModelScope.launch {
        when(val result = cancelReservationRepository.getCancellationPrice(reservationId.value ?: 0)){
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> setPrice(result.value)
            is ResultWrapper.Error ->{
                val errorCode = result.code
                // This local shadows the property and holds the id as it is when the error
                // arrives.
                val reservationId = reservationId.value
                val errorMsg = result.error
                // Only the report is sent; refund keeps its previous value, so observers see no
                // change.
                Sentry.captureMessage("$errorCode - getCancellationPrice(reservationId = $reservationId: $errorMsg")
            }
        }
    }

    // -- PIN
    private val _isVisiblePIN: MutableLiveData<Boolean> = MutableLiveData()
    val isVisiblePIN: LiveData<Boolean> = _isVisiblePIN
    fun setVisiblePIN(isVisible: Boolean) {
        _isVisiblePIN.value = isVisible
    }

    private val _isVisibleError: MutableLiveData<Boolean> = MutableLiveData()
    val isVisibleError: LiveData<Boolean> = _isVisibleError
    fun setVisibleError(isVisible: Boolean) {
        _isVisibleError.value = isVisible
    }

    private val _isVisibleLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isVisibleLoading: LiveData<Boolean> = _isVisibleLoading
    fun setVisibleLoading(isVisible: Boolean){
        _isVisibleLoading.value = isVisible
    }

    private val _pin: MutableLiveData<String> = MutableLiveData()
    val pin: LiveData<String> = _pin
    fun setPIN(pin: String) {
        _pin.value = pin
    }

    // -- Logic
    fun cancelReservation(onSuccess: () -> Unit): Job = viewModelScope.launch {
        // An unset id falls back to 0 and an unset PIN to a single space.
        when(val result = cancelReservationRepository.cancelReservation(reservationId.value ?: 0, pin.value ?: " ")){
            ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                // A Success without a value is handled like an error on screen, but it sends no
                // Sentry report.
                if (result.value != null) {
                    onSuccess.invoke()
                } else {
                    setVisibleError(true)
                    setVisibleLoading(false)
                }
            }
            is ResultWrapper.Error -> {
                // The error is shown and loading hidden before the report, so the screen updates
                // even if capturing the message is slow.
                setVisibleError(true)
                setVisibleLoading(false)
                val errorCode = result.code
                val reservationId = reservationId.value
                val errorMsg = result.error
                Sentry.captureMessage("$errorCode - cancelReservation(reservationId = $reservationId): $errorMsg")
            }
        }
    }
}
