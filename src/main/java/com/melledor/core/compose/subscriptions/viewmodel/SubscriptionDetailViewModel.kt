/*
 * Holds the UI state for one subscription's detail screen as pairs of private mutable LiveData,
 * each exposed through a read-only LiveData. The screen first sets an id and observes
 * getSubscriptionCreatedByUser, which reads that id. Once a Subscription is stored with
 * setSubscriptionUser, the price, cancellation, extras lookup and PDF download all read their
 * fields from it. Repository calls either return a liveData block that emits Loading and then the
 * result, or run in viewModelScope and write their results into fields on the main thread.
 */
package com.melledor.core.compose.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.subscriptions.SubscriptionUtil
import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Extra
import com.melledor.core.models.ExtrasAttribute
import com.melledor.core.models.Price
import com.melledor.core.models.Subscription
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices

import io.sentry.Sentry

import javax.inject.Inject

import kotlinx.coroutines.launch

class SubscriptionDetailViewModel @Inject constructor(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val reservesRepository: ReservesRepository,
    ) : ViewModel() {

    // -- Loading --
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isLoadingDetail = MutableLiveData(false)
    val isLoadingDetail: LiveData<Boolean> = _isLoadingDetail

    // -- Subscription --
    private val _subscriptionId = MutableLiveData<Int>()
    /**
     * Read only by getSubscriptionCreatedByUser, and written only through setSubscriptionId.
     */
    private val subscriptionId: LiveData<Int> = _subscriptionId

    private val _subscription = MutableLiveData<Subscription>()
    val subscription: LiveData<Subscription> = _subscription

    private val _priceSubscription = MutableLiveData<Price>()
    val priceSubscription: LiveData<Price> = _priceSubscription

    private val _isVisibleCancelSubscription = MutableLiveData(false)
    val isVisibleCancelSubscription: LiveData<Boolean> = _isVisibleCancelSubscription

    private val _isVisiblePIN = MutableLiveData(false)
    val isVisiblePIN: LiveData<Boolean> = _isVisiblePIN

    private val _pin = MutableLiveData<String>()
    val pin: LiveData<String> = _pin

    private val _extras = MutableLiveData<ArrayList<Extra>>()
    val extras: LiveData<ArrayList<Extra>> = _extras

    private val _optionalServices = MutableLiveData<ArrayList<AdditionalService>>()
    val optionalServices: LiveData<ArrayList<AdditionalService>> = _optionalServices

    // -- Download pdf --
    private val _isDownloadingContractAnnex = MutableLiveData(false)
    val isDownloadingContractAnnex: LiveData<Boolean> = _isDownloadingContractAnnex

    private val _isErrorDownloadingContractAnnex = MutableLiveData(false)
    val isErrorDownloadingContractAnnex: LiveData<Boolean> = _isErrorDownloadingContractAnnex

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    // -- Functions --
    fun setSubscriptionId(id: Int) {
        _subscriptionId.value = id
    }

    fun setSubscriptionUser(subscription: Subscription?) {
        _subscription.value = subscription
    }

    fun setLoadingVisible(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun setLoadingDetailVisible(isLoading: Boolean) {
        _isLoadingDetail.value = isLoading
    }

    fun setVisibleCancelSubscription(isVisible: Boolean) {
        _isVisibleCancelSubscription.value = isVisible
    }

    fun setVisiblePIN(isVisible: Boolean) {
        _isVisiblePIN.value = isVisible
    }

    fun setPIN(pin: String) {
        _pin.value = pin
    }

    /**
     * Each call builds a new liveData block that runs when it is observed. If setSubscriptionId
     * was never called, the request is sent for id 0.
     */
    fun getSubscriptionCreatedByUser(): LiveData<ResultWrapper<Subscription>>  = liveData {
        emit(ResultWrapper.Loading)
        emit(subscriptionsRepository.getSubscriptionCreatedByUser(subscriptionId.value?.toLong() ?: 0L))
    }

    fun setPriceSubscription() {
        // Missing parts count as 0.0. For example, a permanence price of 300.0 and a kmExtraTax of
        // 25.0 give Price(325.0, currency, null), while the currency is null when the permanence
        // price is missing.
        val price = subscription.value?.subscriptionPermanence?.price?.value ?: 0.0
        val km = subscription.value?.subscriptionKM?.kmExtraTax ?: 0.0
        val priceSubscription = Price(price + km, subscription.value?.subscriptionPermanence?.price?.currency, null)
        _priceSubscription.value = priceSubscription
    }

    fun cancelSubscription(): LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)
        // With no stored subscription or no PIN set, the request falls back to rental id 0 and an
        // empty PIN.
        emit(subscriptionsRepository.cancelSubscription(subscription.value?.idRental ?: 0L, pin.value ?: ""))
    }

    fun getExtrasAdditionalServicesCategory(): LiveData<ResultWrapper<ResponseExtrasAdditionalServices>> = liveData {
        emit(ResultWrapper.Loading)
        // The Long idRental is narrowed to Int for this request, and a missing subscription sends
        // 0.
        emit(subscriptionsRepository.getExtrasAdditionalServicesCategory(subscription.value?.idRental?.toInt() ?: 0))
    }

    fun setExtras(extras: ExtrasAttribute?) = viewModelScope.launch {
        val listDrivers = arrayListOf<Extra>()
        // Each incoming extra becomes an Extra marked as contracted, with its name and logo. A
        // null or empty input leaves the list empty.
        if (extras?.extras.isNullOrEmpty().not()) {
            extras?.extras?.forEach {
                listDrivers.add(Extra(
                    name = it.name,
                    img = it.logo,
                    isContracted = true,
                ))
            }
        }
        // Observers receive an empty list first and then the new one, so each call delivers a
        // fresh value even when the contents match the previous ones.
        _extras.value = arrayListOf()
        _extras.value = listDrivers
    }

    fun setOptionalServices(optionalServices: ResponseExtrasAdditionalServices?) = viewModelScope.launch {

        // Drivers
        val driversContracted = SubscriptionUtil.setDriversContracted(optionalServices)

        // Luggage
        val luggageContracted = SubscriptionUtil.setLuggageContracted(optionalServices)

        // Delivery and PickUp
        val deliveryAndPickUpContracted = SubscriptionUtil.setDeliveryAndPickUpContracted(optionalServices)

        // The result keeps this order: drivers, then luggage, then delivery and pick-up. Each
        // group comes from the matching SubscriptionUtil helper applied to the same response.
        val contracted: ArrayList<AdditionalService> = arrayListOf()
        contracted.addAll(driversContracted)
        contracted.addAll(luggageContracted)
        contracted.addAll(deliveryAndPickUpContracted)

        // As in setExtras, the empty assignment comes before the real list, so observers see two
        // updates.
        _optionalServices.value = arrayListOf()
        _optionalServices.value = contracted
    }

    fun setVisibleDownloadAnnex(isVisible: Boolean) {
        _isDownloadingContractAnnex.value = isVisible
    }

    fun setVisibleErrorDownloadAnnex(isVisible: Boolean) {
        _isErrorDownloadingContractAnnex.value = isVisible
    }

    fun downloadPdfRental(onSuccess: () -> Unit) = viewModelScope.launch {
        setVisibleDownloadAnnex(true)

        // The rental id is narrowed to Int, and 0 is used when no subscription is stored. The
        // Loading branch does nothing, since a suspend call returns a final result.
        when (val response = reservesRepository.getRentalPdfDownloadUrl(rentalId = subscription.value?.idRental?.toInt() ?: 0)) {
            is ResultWrapper.Loading -> { }
            is ResultWrapper.Success -> {
                // A null URL is stored as an empty string. onSuccess runs after url is set, so the
                // callback can read it. The downloading flag is cleared only in the error branch.
                _url.value = response.value ?: ""
                onSuccess()
            }
            is ResultWrapper.Error -> {
                setVisibleDownloadAnnex(false)
                setVisibleErrorDownloadAnnex(true)
                // The report sent to Sentry carries the response code, the rental id and the error
                // text.
                Sentry.captureMessage("${response.code} - downloadPdfURL(rentalId = ${subscription.value?.idRental}): ${response.error}")
            }
        }
    }
}
