/*
 * Holds the state for the company tabs screen. It keeps LiveData flags and a company image string,
 * each exposed read-only and written only through its own setter. All flags start false and the
 * image starts empty, so nothing is shown until a caller turns it on. Tab labels are worked out on
 * each call from build configuration. The setters assign value, which LiveData only allows on the
 * main thread.
 */
package com.melledor.core.compose.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import javax.inject.Inject

class MainCompanyTabsViewModel @Inject constructor() : ViewModel() {

    /**
     * Each private mutable field is paired with a read-only LiveData view, so observers can watch
     * the value but only this class's setters can change it; the same pairing is used for every
     * field below.
     */
    private val _isSolidButtonsStyle = MutableLiveData<Boolean>(false)
    val isSolidButtonsStyle: LiveData<Boolean> = _isSolidButtonsStyle

    private val _isVisibleImageCompany = MutableLiveData<Boolean>(false)
    val isVisibleImageCompany: LiveData<Boolean> = _isVisibleImageCompany

    private val _isVisibleNoCompany = MutableLiveData<Boolean>(false)
    val isVisibleNoCompany: LiveData<Boolean> = _isVisibleNoCompany

    private val _isVisibleButtons = MutableLiveData<Boolean>(false)
    val isVisibleButtons: LiveData<Boolean> = _isVisibleButtons

    private val _isVisibleRental = MutableLiveData<Boolean>(false)
    val isVisibleRental: LiveData<Boolean> = _isVisibleRental

    private val _isVisibleReserve = MutableLiveData<Boolean>(false)
    val isVisibleReserve: LiveData<Boolean> = _isVisibleReserve

    private val _isVisibleSubscriptions = MutableLiveData<Boolean>(false)
    val isVisibleSubscriptions: LiveData<Boolean> = _isVisibleSubscriptions

    /**
     * Starts as an empty string rather than null, so observers always get a non-null String.
     */
    private val _imageCompany = MutableLiveData<String>("")
    val imageCompany: LiveData<String> = _imageCompany

    fun setSolidButtonsStyle(isSolid: Boolean) {
        _isSolidButtonsStyle.value = isSolid
    }

    fun setImageCompany(image: String) {
        _imageCompany.value = image
    }

    fun setVisibleImageCompany(isVisible: Boolean) {
        _isVisibleImageCompany.value = isVisible
    }

    fun setVisibleButtons(isVisible: Boolean) {
        _isVisibleButtons.value = isVisible
    }

    fun setVisibleRentalButton(isVisible: Boolean) {
        _isVisibleRental.value = isVisible
    }

    fun setVisibleReserveButton(isVisible: Boolean) {
        _isVisibleReserve.value = isVisible
    }

    fun setVisibleSubscriptionButton(isVisible: Boolean) {
        _isVisibleSubscriptions.value = isVisible
    }

    // Tab names fall back to the localized default when no custom name is configured
    fun getNameVehicle(): String {
        // isBlank also counts whitespace-only names as unset, so a configured value of "  " still
        // yields the localized "rent" text.
        return if (AppBuildConfiguration.NAME_VEHICLES_LIST.isBlank()) "rent"
            .localized() else AppBuildConfiguration.NAME_VEHICLES_LIST
    }

    fun getNameTabCategories(): String {
        return if (AppBuildConfiguration.NAME_CATEGORIES_LIST.isBlank()) "common.booking"
            .localized() else AppBuildConfiguration.NAME_CATEGORIES_LIST
    }

    fun getNameTabSubscriptions(): String {
        return if (AppBuildConfiguration.NAME_SUBSCRIPTIONS_LIST.isBlank()) "subscribe"
            .localized() else AppBuildConfiguration.NAME_SUBSCRIPTIONS_LIST
    }

    fun setVisibleNoCompany(isVisible: Boolean) {
        _isVisibleNoCompany.value = isVisible
    }
}
