/*
 * Holds the state of an address screen for delivery or pickup as pairs of LiveData: each private
 * MutableLiveData is changed only through its setter and is exposed read-only to observers.
 * Setters assign value directly, so callers must be on the main thread. The flags start false and
 * the messages, address and places start empty. The default location starts with no value.
 */
package com.melledor.core.compose.category

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.core.models.PlaceSearchListing
import javax.inject.Inject

class AddressDeliveryAndPickUpVM @Inject constructor() : ViewModel() {

    private var _isFromReservation = MutableLiveData(false)
    val isFromReservation: LiveData<Boolean> = _isFromReservation

    private var _isAutocomplete = MutableLiveData(false)
    val isAutocomplete: LiveData<Boolean> = _isAutocomplete

    private var _checkRadius = MutableLiveData(false)
    val checkRadius: LiveData<Boolean> = _checkRadius

    private var _isMandatory = MutableLiveData(false)
    val isMandatory: LiveData<Boolean> = _isMandatory

    private var _isDeliveryAddress = MutableLiveData(false)
    val isDeliveryAddress: LiveData<Boolean> = _isDeliveryAddress

    private var _messageInfo = MutableLiveData("")
    val messageInfo: LiveData<String> = _messageInfo

    private var _address = MutableLiveData("")
    val address: LiveData<String> = _address

    private var _messageErrorAddress = MutableLiveData("")
    val messageErrorAddress: LiveData<String> = _messageErrorAddress


    private var _places = MutableLiveData<ArrayList<PlaceSearchListing>>(ArrayList())
    val places: LiveData<ArrayList<PlaceSearchListing>> = _places

    /**
     * No initial value is given, so observers receive nothing until setLocationFromDefaultAddress
     * is called.
     */
    private var _locationAddressDefault = MutableLiveData<Location>()
    val locationAddressDefault: LiveData<Location> = _locationAddressDefault

    private var _isErrorByRadius = MutableLiveData(false)
    val isErrorByRadius: LiveData<Boolean> = _isErrorByRadius


    fun setIsAutocomplete(isAutocomplete: Boolean) {
        _isAutocomplete.value = isAutocomplete
    }

    fun setIsFromReservation(isFromReservation: Boolean) {
        _isFromReservation.value = isFromReservation
    }

    fun setIsMandatory(isMandatory: Boolean) {
        _isMandatory.value = isMandatory
    }

    fun setIsDelivery(isDelivery: Boolean) {
        _isDeliveryAddress.value = isDelivery
    }

    fun setIsRadius(isCheckRadius: Boolean) {
        _checkRadius.value = isCheckRadius
    }

    fun setMessageInfo(message: String) {
        _messageInfo.value = message
    }

    fun setMessageErrorAddress(message: String) {
        _messageErrorAddress.value = message
    }

    /**
     * onSuccess runs synchronously after the value is set, so a caller's follow-up work already
     * sees the new address.
     */
    fun setAddress(address: String, onSuccess: () -> Unit = {}) {
        _address.value = address
        onSuccess()
    }

    fun setPlaces(places: ArrayList<PlaceSearchListing>) {
        // Because setValue notifies active observers at once, they get an empty list first and
        // then the given list.
        _places.value = ArrayList()
        _places.value = places
    }

    fun setLocationFromDefaultAddress(location: Location) {
        _locationAddressDefault.value = location
    }

    /**
     * This writes the radius-error flag read through isErrorByRadius, which is separate from the
     * checkRadius flag that setIsRadius writes.
     */
    fun setErrorByRadius(isCheckRadius: Boolean) {
        _isErrorByRadius.value = isCheckRadius
    }


}
