/*
 * Holds each part of a postal address as a separate observable string for a screen to read and
 * update. Each part pairs a private MutableLiveData with a public read-only LiveData over the same
 * object, and each setter writes only its own part. Parts hold no value until their setter runs,
 * so observers receive nothing before that.
 */
package com.melledor.core.compose.person.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class AddressVM @Inject constructor() : ViewModel() {
    /**
     * address captures this object once at construction, so reassigning this var would leave
     * address observing the old instance.
     */
    private var _address = MutableLiveData<String>()
    /**
     * Typed as LiveData so outside code can observe but not write.
     */
    val address: LiveData<String> = _address

    private var _additionalAddress = MutableLiveData<String>()
    val additionalAddress: LiveData<String> = _additionalAddress

    private var _country = MutableLiveData<String>()
    val country: LiveData<String> = _country

    private var _countryCode = MutableLiveData<String>()
    val countryCode: LiveData<String> = _countryCode

    private var _province = MutableLiveData<String>()
    val province: LiveData<String> = _province

    private var _locality = MutableLiveData<String>()
    val locality: LiveData<String> = _locality

    private var _postalCode = MutableLiveData<String>()
    val postalCode: LiveData<String> = _postalCode

    /**
     * Setting value notifies active observers at once and is allowed only on the main thread.
     */
    fun setAddress(address: String) {
        this._address.value = address
    }

    fun setAdditionalAddress(address: String) {
        this._additionalAddress.value = address
    }

    fun setCountry(country: String) {
        this._country.value = country
    }

    fun setCountryCode(code: String) {
        this._countryCode.value = code
    }

    fun setProvince(province: String) {
        this._province.value = province
    }

    fun setLocality(locality: String) {
        this._locality.value = locality
    }

    fun setPostalCode(postal: String) {
        this._postalCode.value = postal
    }

}
