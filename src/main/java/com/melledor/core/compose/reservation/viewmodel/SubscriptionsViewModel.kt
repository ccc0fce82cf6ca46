/*
 * Loads the user's subscriptions from SubscriptionRepository and exposes them to a screen as
 * LiveData, together with loading and error flags. getSubscriptionsOfUser works in a fixed order:
 * it raises loading and awaits the repository. It then publishes the list and the count callback,
 * or sets the error state. Only after a one-second delay does it drop the loading flag. The map
 * position is stored separately through setUserLocation, and the fetch does not read it.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.reservation.repository.SubscriptionRepository
import com.melledor.core.extensions.localized
import com.melledor.core.models.SubscriptionCreated
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.maps.model.LatLng
import com.melledor.core.webservice.UNAUTHORIZED
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionsViewModel(private val subscriptionRepository: SubscriptionRepository) :
    ViewModel() {

    /**
     * Holds the last LatLng passed to setUserLocation and stays null until that call.
     */
    private val _userLocation = MutableLiveData<LatLng>()
    val userLocation: LiveData<LatLng> = _userLocation
    private val _ownerId = MutableLiveData<Int>()
    val ownerId: LiveData<Int> = _ownerId
    private val _subscriptions = MutableLiveData<ArrayList<SubscriptionCreated>>()
    val subscriptions: LiveData<ArrayList<SubscriptionCreated>> = _subscriptions
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _isVisibleError = MutableLiveData<Boolean>()
    val isVisibleError: LiveData<Boolean> = _isVisibleError
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _messageError = MutableLiveData<String>()
    val messageError: LiveData<String> = _messageError

    fun setUserLocation(location: LatLng) {
        _userLocation.value = location
    }

    private fun setMessageError(message: String) {
        _messageError.value = message
    }

    fun setVisibleError(isVisible: Boolean) {
        _isVisibleError.value = isVisible
    }

    private fun setVisibleLoading(isVisible: Boolean) {
        _isLoading.value = isVisible
    }

    /**
     * Get all subscriptions of user.
     */
    fun getSubscriptionsOfUser(onResponse: (Int) -> Unit = {}) = viewModelScope.launch {
        // Runs on viewModelScope's main dispatcher, which allows the direct .value writes here and
        // below; the returned Job ends when the when block finishes.
        setVisibleLoading(true)

        when (val response = subscriptionRepository.getSubscriptionsUser()) {
            is ResultWrapper.Loading -> {}

            is ResultWrapper.Success -> {
                // A null payload becomes an empty list, so on success onResponse gets a plain
                // count, for example 0 for null or 5 for five subscriptions.
                _subscriptions.value = response.value ?: arrayListOf()
                onResponse(subscriptions.value?.size ?: 0)
                delay(1000L)
                setVisibleLoading(false)
            }

            is ResultWrapper.Error -> {
                delay(1000L)
                setVisibleLoading(false)
                // Codes equal to UNAUTHORIZED leave isVisibleError and messageError untouched;
                // every error, including those, is sent to Sentry with its code and text.
                if (response.code != UNAUTHORIZED) {
                    setVisibleError(true)
                    setMessageError(response.error ?: localized("errors.generic"))
                }
                Sentry.captureMessage("${response.code} - getSubscriptionsOfUser(): ${response.error}")
            }
        }
    }
}
