/*
 * Holds the state of a subscription configuration screen in LiveData: the chosen permanence and km
 * option, their combined price and currency, the option lists, and an entry-fee slider with its
 * bounds, step and current value. Set the subscription id first, because both repository loads
 * read it when they run. Choosing a permanence or km option recomputes the total price. Replacing
 * the permanence list swaps the selection for the matching new object. Set the tranche and the min
 * and max fees before calling setEntryFeeV2, which moves the fee by one tranche per call.
 */
package com.melledor.core.compose.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository
import com.melledor.core.models.Permanence
import com.melledor.core.models.Price
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.models.SubscriptionOptions
import com.melledor.core.webservice.ResultWrapper
import javax.inject.Inject

class ConfigurationSubscriptionViewModel @Inject constructor(private val subscriptionRepository: SubscriptionsRepository): ViewModel() {

    /**
     * Starts at 0, the same id the loads fall back to when the value is null.
     */
    private var _subscriptionId: MutableLiveData<Long> = MutableLiveData(0)
    private val subscriptionId: LiveData<Long> get() = _subscriptionId

    private var _permanenceSelected: MutableLiveData<Permanence> = MutableLiveData()
    val permanenceSelected: LiveData<Permanence> get() = _permanenceSelected

    private var _kmSelected: MutableLiveData<SubscriptionKM?> = MutableLiveData()
    val kmSelected: LiveData<SubscriptionKM?> get() = _kmSelected

    private var _priceSelected: MutableLiveData<Double> = MutableLiveData()
    val priceSelected: LiveData<Double> = _priceSelected

    private var _kmList: MutableLiveData<ArrayList<SubscriptionKM>> = MutableLiveData()
    val kmList: LiveData<ArrayList<SubscriptionKM>> get() = _kmList

    private var _permanences: MutableLiveData<ArrayList<Permanence>> = MutableLiveData()
    val permanences: LiveData<ArrayList<Permanence>> get() = _permanences

    private var _isSubscriptionWithEntryFee: MutableLiveData<Boolean> = MutableLiveData(true)
    val isSubscriptionWithEntryFee: LiveData<Boolean> get() = _isSubscriptionWithEntryFee

    private var _entryFee: MutableLiveData<Double> = MutableLiveData(0.0)
    val entryFee: LiveData<Double> get() = _entryFee

    private var _currentFee: MutableLiveData<Double> = MutableLiveData(0.0)
    val currentFee: LiveData<Double> get() = _currentFee

    private var _maxPriceOfPermanence: MutableLiveData<Price> = MutableLiveData()
    val maxPriceOfPermanence: LiveData<Price> get() = _maxPriceOfPermanence

    private var _entryTranche: MutableLiveData<Int> = MutableLiveData(0)
    val entryTranche: LiveData<Int> get() = _entryTranche

    private var _minEntryFee: MutableLiveData<Double> = MutableLiveData()
    val minEntryFee: LiveData<Double> get() = _minEntryFee

    private var _maxEntryFee: MutableLiveData<Double> = MutableLiveData()
    val maxEntryFee: LiveData<Double> get() = _maxEntryFee

    private var _currencyFee: MutableLiveData<String> = MutableLiveData()
    val currencyFee: LiveData<String> get() = _currencyFee

    private var _rangeStepsSliderEntryFee: MutableLiveData<Int> = MutableLiveData()
    val rangeStepsSliderEntryFee: LiveData<Int> get() = _rangeStepsSliderEntryFee

    private var _timeTypeSubscription: MutableLiveData<String> = MutableLiveData("MON")
    val timeTypeSubscription: LiveData<String> get() = _timeTypeSubscription

    fun setSubscriptionId(id: Long) {
        _subscriptionId.value = id
    }

    /**
     * The callback runs after the price has been recomputed, so it sees the new total in
     * priceSelected.
     */
    fun setPermanenceSelected(permanence: Permanence?, onReloadEntryPrice: () -> Unit = {}) {
        _permanenceSelected.value = permanence
        setPriceSelected()
        onReloadEntryPrice()
    }

    fun setKmSelected(subscriptionKM: SubscriptionKM?) {
        _kmSelected.value = subscriptionKM
        setPriceSelected()
    }

    private fun setCurrencyFee(currency: String) {
        _currencyFee.value = currency
    }

    /**
     * Adds the permanence price to the km price, counting a missing selection or price as 0. For
     * example, a permanence at 30.0 plus a km option at 5.5 gives 35.5. The currency comes only
     * from the permanence and falls back to "€" when the permanence or its currency is missing.
     */
    private fun setPriceSelected() {
        val price = this.permanenceSelected.value?.price?.value ?: 0.00
        val priceKm = this.kmSelected.value?.price?.value ?: 0.00
        _priceSelected.value = price + priceKm
        this.permanenceSelected.value?.let {
            val currency = it.price?.currency ?: "€"
            setCurrencyFee(currency)
        } ?: setCurrencyFee("€")
    }

    fun setPermanences(permanences: ArrayList<Permanence>, isOnInit: Boolean = false) {
        // Observers receive an empty list first, then the new list.
        _permanences.value = ArrayList()
        _permanences.value = permanences
        if (isOnInit) {
            // On init the first entry becomes the selection, so an empty list throws
            // IndexOutOfBoundsException.
            setPermanenceSelected(permanences[0])
            setPriceSelected()
        } else {
            // Swaps the selection for the new object with the same id, so the price comes from the
            // refreshed list. If no id matches, the old selection and price stay.
            for (permanence in permanences) {
                if (permanenceSelected.value?.let { permanence.id == it.id } == true) {
                    setPermanenceSelected(permanence)
                    setPriceSelected()
                }
            }
        }
    }

    fun setKmList(kmList: ArrayList<SubscriptionKM>) {
        _kmList.value = ArrayList()
        _kmList.value = kmList
    }

    /**
     * Emits Loading, then the repository result. The id is read when the block runs.
     */
    fun getOptionsSubscription(): LiveData<ResultWrapper<SubscriptionOptions>> = liveData {
        emit(ResultWrapper.Loading)
        emit(subscriptionRepository.getOptions(subscriptionId.value ?: 0))
    }

    fun getPermanencesWithEntry(): LiveData<ResultWrapper<ArrayList<Permanence>>> = liveData {
        emit(ResultWrapper.Loading)
        // Sends the current fee as the entry, with 0.0 when it is unset.
        emit(subscriptionRepository.getPermanencesWithEntry(id = subscriptionId.value ?: 0, entry = _currentFee.value ?: 0.0))
    }

    fun setVisibleSubscriptionEntryFee(entry: Boolean) {
        _isSubscriptionWithEntryFee.value = entry
    }

    fun setMinEntryFee(min: Double) {
        _minEntryFee.value = min
    }

    fun setMaxEntryFee(max: Double) {
        _maxEntryFee.value = max
    }

    fun setRangeStepsSliderEntryFee(steps: Int) {
        _rangeStepsSliderEntryFee.value = steps
    }

    fun setTimeTypeSubscription(timeType: String) {
        _timeTypeSubscription.value = timeType
    }

    /**
     * When entry is above previous, the fee moves up one tranche, capped at the max. Otherwise,
     * including when the two are equal, it moves down one tranche, floored at the min. With
     * tranche 100 and max 1000, previous 400 gives 500, and previous 950 gives 1000 because 1050
     * is not below the max.
     */
    fun setEntryFeeV2(entry: Double, previous: Double = 0.0) {
        // Until setEntryTranche is called the tranche is 0, so the fee stays at previous, within
        // the bounds.
        val tranche = _entryTranche.value?.toDouble() ?: 0.0
        if (entry > previous) {
            if (permanenceSelected.value?.price?.value == 0.00) {
                _currentFee.value = previous
                _entryFee.value = maxPriceOfPermanence.value?.value
            }
            if ((previous + tranche) < (_maxEntryFee.value ?: 0.0)) {
                _currentFee.value = previous + tranche
                _entryFee.value = previous + tranche
            } else {
                _currentFee.value = maxEntryFee.value
                _entryFee.value = maxEntryFee.value
            }
        } else {
            // With tranche 100 and min 0, previous 400 gives 300, while previous 100 gives the min
            // because 0 is not above it.
            if ((previous - tranche) > (_minEntryFee.value ?: 0.0)) {
                // When the permanence price is exactly 0.00, the fee takes the slider's entry
                // value instead of previous minus the tranche.
                if (permanenceSelected.value?.price?.value == 0.00) {
                    _currentFee.value = entry
                    _entryFee.value = entry
                } else {
                    _currentFee.value = previous - tranche
                    _entryFee.value = previous - tranche
                }
            } else {
                _currentFee.value = minEntryFee.value
                _entryFee.value = minEntryFee.value
            }
        }
    }

    fun setEntryTranche(tranche: Int) {
        _entryTranche.value = tranche
    }
}
