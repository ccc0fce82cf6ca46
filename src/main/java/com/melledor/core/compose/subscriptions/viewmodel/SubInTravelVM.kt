/*
 * Holds the screen state for a subscription in progress and connects it to the category,
 * subscription and reserves repositories. A caller passes a subscription to setSubscription first,
 * because the price, the extras lookup and the PDF download all read values from it. Extras and
 * optional services are turned into display lists and published through LiveData. Finalize and
 * penalization requests return one-shot LiveData that emits Loading and then the repository
 * result. The loading, annex-download, download-error and return-visibility flags are plain
 * setters that the UI toggles.
 */
package com.melledor.core.compose.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.subscriptions.SubscriptionUtil
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Extra
import com.melledor.core.models.ExtrasAttribute
import com.melledor.core.models.Price
import com.melledor.core.models.Subscription
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.subscription.SubscriptionRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices

import io.sentry.Sentry

import java.util.ArrayList

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubInTravelVM(
    private val categoryRepository: CategoryRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val reservesRepository: ReservesRepository,
) : ViewModel() {
    private val _subscription = MutableLiveData<Subscription>()
    val subscription: LiveData<Subscription> = _subscription

    private val _priceSubscription = MutableLiveData<Price?>()
    val priceSubscription: LiveData<Price?> = _priceSubscription

    /**
     * Adds the permanence price to the extra-km tax, treating each as 0.0 when missing, so 300.0
     * and 25.0 give 325.0. The result carries the permanence currency and null as the third
     * argument.
     */
    private fun setPriceSubscription() {
        val price = subscription.value?.subscriptionPermanence?.price?.value ?: 0.0
        val km = subscription.value?.subscriptionKM?.kmExtraTax ?: 0.0
        _priceSubscription.value = Price(
            price + km,
            subscription.value?.subscriptionPermanence?.price?.currency,
            null
        )
    }

    private val _extras = MutableLiveData<ArrayList<Extra>>()
    val extras: LiveData<ArrayList<Extra>> = _extras

    private val _optionalServices = MutableLiveData<ArrayList<AdditionalService>>()
    val optionalServices: LiveData<ArrayList<AdditionalService>> = _optionalServices

    private val _isDownloadingContractAnnex = MutableLiveData<Boolean>(false)
    val isDownloadingContractAnnex: LiveData<Boolean> = _isDownloadingContractAnnex
    private val _isErrorDownloadingContractAnnex = MutableLiveData<Boolean>(false)
    val isErrorDownloadingContractAnnex: LiveData<Boolean> = _isErrorDownloadingContractAnnex

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    private val _isVisibleDevolution = MutableLiveData<Boolean>(false)
    val isVisibleDevolution: LiveData<Boolean> = _isVisibleDevolution

    private val _isVisibleLoading = MutableLiveData<Boolean>(false)
    val isVisibleLoading: LiveData<Boolean> = _isVisibleLoading

    private val _branchFinish = MutableLiveData<BranchOffice?>()
    val branchFinish: LiveData<BranchOffice?> = _branchFinish

    private val _dateFinish = MutableLiveData<Long?>()
    val dateFinish: LiveData<Long?> = _dateFinish

    fun setSubscription(subscription: Subscription?) {
        _subscription.value = subscription
        // Must run after the assignment above, because the price is read back from
        // subscription.value. A null subscription yields 0.0 with a null currency.
        setPriceSubscription()
    }

    fun setBranchFinish(branchOffice: BranchOffice?) {
        // Observers receive null and then the new branch, so two updates arrive on every call,
        // even when the branch is unchanged.
        _branchFinish.value = null
        _branchFinish.value = branchOffice
    }

    fun setDateFinish(date: Long?) {
        _dateFinish.value = date
    }

    fun setVisibleLoading(isVisible: Boolean) {
        _isVisibleLoading.value = isVisible
    }

    fun getExtrasAdditionalServicesCategory(): LiveData<ResultWrapper<ResponseExtrasAdditionalServices>> {
        // The block runs only once the returned LiveData has an active observer, and each call
        // builds a new request.
        return liveData {
            emit(ResultWrapper.Loading)
            // Uses the rental id as the category id and falls back to 0 when no subscription or id
            // is set.
            val categoryId = subscription.value?.idRental?.toInt() ?: 0
            emit(categoryRepository.getExtrasAdditionalServicesCategory(categoryId))
        }
    }

    fun finalizeSubscription(
        pin: String,
        id: Long,
        dateFinish: Long,
        branchFinishId: Long
    ): LiveData<ResultWrapper<Int>> {
        // Emits Loading first, then whatever result the repository returns, including an error
        // result.
        return liveData {
            emit(ResultWrapper.Loading)

            emit(
                subscriptionRepository.finalizeSubscription(
                    pin,
                    id,
                    dateFinish,
                    branchFinishId
                )
            )
        }
    }

    /**
     * Maps each incoming extra to an Extra marked as contracted, using its name and logo. A null
     * or empty attribute publishes an empty list.
     */
    fun setExtras(extras: ExtrasAttribute?) = viewModelScope.launch {
        val _extras = arrayListOf<Extra>()

        if (!extras?.extras.isNullOrEmpty()) {
            extras?.extras?.forEach {
                _extras.add(
                    Extra(
                        isContracted = true,
                        name = it.name,
                        img = it.logo,
                    )
                )
            }
        }

        // Publishing an empty list first means observers get an empty update immediately before
        // the filled one.
        this@SubInTravelVM._extras.value = arrayListOf()
        this@SubInTravelVM._extras.value = _extras
    }

    fun setOptionalServices(optionalServices: ResponseExtrasAdditionalServices?) =
        viewModelScope.launch {
            // The three service groups are added in this order, so drivers come first, then
            // luggage, then delivery and pick-up.
            val drivers = SubscriptionUtil.setDriversContracted(optionalServices)
            val luggages = SubscriptionUtil.setLuggageContracted(optionalServices)
            val deliveryAndPickUp = SubscriptionUtil.setDeliveryAndPickUpContracted(optionalServices)

            val _list = arrayListOf<AdditionalService>()
            _list.addAll(drivers)
            _list.addAll(luggages)
            _list.addAll(deliveryAndPickUp)

            this@SubInTravelVM._optionalServices.value = arrayListOf()
            this@SubInTravelVM._optionalServices.value = _list
        }

    fun getPenalizationFinalizeSubscription(
        id: Long,
        dateFinish: Long,
        branchFinishId: Long
    ): LiveData<ResultWrapper<Int>> {
        // Follows the same Loading-then-result pattern as finalizeSubscription, but the request
        // takes no pin.
        return liveData {
            emit(ResultWrapper.Loading)

            emit(subscriptionRepository.getPenalizationFinalizeSubscription(id, dateFinish, branchFinishId))
        }
    }

    fun setVisibleDownloadAnnex(isVisible: Boolean) {
        _isDownloadingContractAnnex.value = isVisible
    }

    fun setVisibleErrorDownloadAnnex(isVisible: Boolean) {
        _isErrorDownloadingContractAnnex.value = isVisible
    }

    fun setVisibleDevolution(isVisible: Boolean) {
        _isVisibleDevolution.value = isVisible
    }

    /**
     * Switches the download flag on and requests a URL for the rental, using 0 when no id is set.
     * On success it stores the URL and calls onSuccess. On error it clears the flag, raises the
     * error flag and sends the code and rental id to Sentry. A Loading result changes nothing.
     */
    fun downloadPdfRental(
        onSuccess: () -> Unit
    ) = viewModelScope.launch {
        setVisibleDownloadAnnex(true)
        val rentalId = subscription.value?.idRental?.toInt() ?: 0
        when (val response = reservesRepository.getRentalPdfDownloadUrl(rentalId)) {
            is ResultWrapper.Loading -> {
            }

            is ResultWrapper.Success -> {
                // A null URL is stored as an empty string. The download flag stays true on this
                // path; only the error branch resets it.
                _url.value = response.value ?: ""
                onSuccess()
            }

            is ResultWrapper.Error -> {
                setVisibleDownloadAnnex(false)
                setVisibleErrorDownloadAnnex(true)
                Sentry.captureMessage("${response.code} - downloadPdfURL(rentalId = ${subscription.value?.idRental}): ${response.error}")
            }
        }
    }
}
