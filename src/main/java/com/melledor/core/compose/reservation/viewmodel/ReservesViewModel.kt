/*
 * Holds the reservation list screen state as LiveData and loads reservations from
 * ReservesRepository inside viewModelScope. getReservations raises the loading flag and awaits the
 * repository result. On success it publishes the list and reports its size through the callback;
 * on error it shows a localized error. In both cases the loading flag stays up for one more
 * second. The setters write .value directly, so they must run on the main thread.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.extensions.localized
import com.melledor.core.models.Reservation
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.UNAUTHORIZED
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * Description: ViewModel for Reserves
 */
class ReservesViewModel(private val reservesRepository: ReservesRepository) : ViewModel() {

    private val _reservationId = MutableLiveData<Int>()
    val reservationId: LiveData<Int> = _reservationId
    private val _ownerId = MutableLiveData<Int>()
    val ownerId: LiveData<Int> = _ownerId
    private val _reserves = MutableLiveData<ArrayList<Reservation>>()
    val reserves: LiveData<ArrayList<Reservation>> = _reserves
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _isVisibleError = MutableLiveData<Boolean>()
    val isVisibleError: LiveData<Boolean> = _isVisibleError
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _messageError = MutableLiveData<String>()
    val messageError: LiveData<String> = _messageError
    /**
     * Starts as false, while the other flags stay null until first set; only setVisibleOfflineInfo
     * changes it.
     */
    private val _isVisibleOfflineInfo = MutableLiveData(false)
    val isVisibleOfflineInfo: LiveData<Boolean> = _isVisibleOfflineInfo

    fun setReservationId(id: Int) {
        _reservationId.value = id
    }

    private fun setMessageError(message: String) {
        _messageError.value = message
    }

    fun setVisibleError(isVisible: Boolean) {
        _isVisibleError.value = isVisible
    }

    fun setVisibleOfflineInfo(isVisible: Boolean) {
        _isVisibleOfflineInfo.value = isVisible
    }

    private fun setVisibleLoading(isVisible: Boolean) {
        _isLoading.value = isVisible
    }

    /**
     * Gets reservations.
     */
    fun getReservations(onResponse: (Int) -> Unit = {}) = viewModelScope.launch {
        // The Job returned by launch lets callers cancel or join the fetch; the loading flag goes
        // up before the suspending repository call.
        setVisibleLoading(true)

        when (val response = reservesRepository.getReservations()) {
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                // A null payload becomes an empty list, so observers and the callback see size 0
                // rather than null; a payload of 3 reservations calls onResponse(3).
                _reserves.value = response.value ?: arrayListOf()
                onResponse(reserves.value?.size ?: 0)
                delay(1000L)
                setVisibleLoading(false)
            }

            is ResultWrapper.Error -> {
                delay(1000L)
                setVisibleLoading(false)
                // When the code equals UNAUTHORIZED, the error banner is skipped but the Sentry
                // report below still runs; a missing error text falls back to the errors.generic
                // localized string.
                if (response.code != UNAUTHORIZED) {
                    setVisibleError(true)
                    setMessageError(response.error ?: localized("errors.generic"))
                }
                Sentry.captureMessage("${response.code} - getReservations(): ${response.error}")
            }
        }
    }
}
