/*
 * Holds the state of a subscription booking screen as pairs of private MutableLiveData and public
 * read-only LiveData, which the UI fills through setters and observes. Choosing a permanence or km
 * option recomputes a combined subscription price locally. Remote calls either return a LiveData
 * from the liveData builder that emits Loading and then the repository result, or, for the
 * subscription price, run in viewModelScope and push the returned amounts into the price-to-print
 * fields. setSubscriptionId and setReservationPrice should come before getSubscriptionSelected,
 * and setReservationPriceToAsk before getSubscriptionPrice, since missing values turn into 0 ids
 * or an early return.
 */
package com.melledor.core.compose.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository
import com.melledor.core.extensions.localized
import com.melledor.core.models.Franchise
import com.melledor.core.models.Permanence
import com.melledor.core.models.Price
import com.melledor.core.models.StageCRM
import com.melledor.core.models.Subscription
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.utils.GenericUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubscriptionViewModel
@Inject
constructor(private val subscriptionsRepository: SubscriptionsRepository) : ViewModel() {

  // Loading
  private var isAskingPrice = false
  private val _isLoading = MutableLiveData<Boolean>(false)
  val isLoading: LiveData<Boolean> = _isLoading

  // Kept private; it is read only by getSubscriptionSelected and getSubscriptionPrice, and both
  // substitute 0 when it is unset.
  private val _subscriptionId = MutableLiveData<Int>()
  private val subscriptionId: LiveData<Int> = _subscriptionId

  private val _dateStart = MutableLiveData<Long>()
  val dateStart: LiveData<Long> = _dateStart

  private val _isSubscriptionCreated = MutableLiveData<Boolean>(false)
  val isSubscriptionCreated: LiveData<Boolean> = _isSubscriptionCreated

  private val _reservationPrice = MutableLiveData<ReservationPriceInfo>()
  val reservationPrice: LiveData<ReservationPriceInfo> = _reservationPrice

  private val _reservationPriceToAsk = MutableLiveData<ResponseReservationPriceToCreate>()
  val reservationPriceToAsk: LiveData<ResponseReservationPriceToCreate> = _reservationPriceToAsk

  private val _subscription = MutableLiveData<Subscription>()
  val subscription: LiveData<Subscription> = _subscription

  private val _permanenceSelected = MutableLiveData<Permanence>()
  val permanenceSelected: LiveData<Permanence> = _permanenceSelected

  private val _kmSelected = MutableLiveData<SubscriptionKM>()
  val kmSelected: LiveData<SubscriptionKM> = _kmSelected

  // Starts at 0.0 and is stored by setEntryFeeSelected, but setPriceSubscription does not add it
  // to the total.
  private val _entryFeeSelected = MutableLiveData(0.0)
  val entryFeeSelected: LiveData<Double> = _entryFeeSelected

  private val _priceSubscription = MutableLiveData<Price>()
  val priceSubscription: LiveData<Price> = _priceSubscription

  private val _isLoadingNextStep = MutableLiveData(false)
  val isLoadingNextStep: LiveData<Boolean> = _isLoadingNextStep

  // Time in milliseconds of the last successful price fetch, compared against DEBOUNCE_TIME by
  // getSubscriptionPrice.
  private val _lastTimeGetSubscriptionPrice = MutableLiveData(0L)
  val lastTimeGetSubscriptionPrice: MutableLiveData<Long> = _lastTimeGetSubscriptionPrice

  private val _permanenceSelectedPriceToPrint = MutableLiveData<Price>()
  val permanenceSelectedPriceToPrint: LiveData<Price> = _permanenceSelectedPriceToPrint

  private val _kmSelectedPriceToPrint = MutableLiveData<Price>()
  val kmSelectedPriceToPrint: LiveData<Price> = _kmSelectedPriceToPrint

  private val _entryFeeSelectedPriceToPrint = MutableLiveData(0.0)
  val entryFeeSelectedPriceToPrint: LiveData<Double> = _entryFeeSelectedPriceToPrint

  private val _entryDiscount = MutableLiveData<Double?>(0.0)
  val entryDiscount: LiveData<Double?> = _entryDiscount

  private val _maxPrice = MutableLiveData<Price>()
  val maxPrice: LiveData<Price> = _maxPrice

  // Minimum gap in milliseconds between two price requests.
  private val DEBOUNCE_TIME = 500L

  fun setSubscriptionId(id: Int) {
    _subscriptionId.value = id
  }

  private fun setDateStart(dateStart: Long) {
    _dateStart.value = dateStart
  }

  fun setIsSubscriptionCreate(isCreated: Boolean) {
    _isSubscriptionCreated.value = isCreated
  }

  fun setLoadingVisible(isLoading: Boolean) {
    _isLoading.value = isLoading
  }

  fun setLoadingNextStepVisible(isLoading: Boolean) {
    _isLoadingNextStep.value = isLoading
  }

  // The start date is taken from the same object, so passing null also resets dateStart to 0L.
  fun setReservationPrice(reservationPrice: ReservationPriceInfo?) {
    _reservationPrice.value = reservationPrice
    setDateStart(reservationPrice?.dateStart ?: 0L)
  }

  fun setReservationPriceToAsk(reservationPriceToAsk: ResponseReservationPriceToCreate?) {
    _reservationPriceToAsk.value = reservationPriceToAsk
  }

  fun setPermanencePriceToPrint(price: Price?) {
    _permanenceSelectedPriceToPrint.value = price
  }

  fun setKmPriceToPrint(price: Price?) {
    _kmSelectedPriceToPrint.value = price
  }

  fun setEntryPriceToPrint(price: Double) {
    _entryFeeSelectedPriceToPrint.value = price
  }

  fun setEntryDiscountPrice(price: Double?) {
    // Writing null first gives active observers an extra notification, so they still see an update
    // when the new discount equals the old one.
    _entryDiscount.value = null
    _entryDiscount.value = price
  }

  // The block runs when the returned LiveData gets an active observer; it emits Loading first, and
  // a missing subscription id or branch office id is sent as 0L.
  fun getSubscriptionSelected(): LiveData<ResultWrapper<Subscription>> = liveData {
    emit(ResultWrapper.Loading)
    emit(
        subscriptionsRepository.getSubscription(
            subscriptionId.value?.toLong() ?: 0L, reservationPrice.value?.branchOfficeId?.toLong() ?: 0L,
        ))
  }

  fun setSubscription(subscription: Subscription) {
    _subscription.value = subscription
  }

  // Each selection setter recomputes priceSubscription straight after storing its value.
  fun setPermanenceSelected(permanence: Permanence?) {
    _permanenceSelected.value = permanence
    setPriceSubscription()
  }

  fun setKmSelected(kmSelected: SubscriptionKM?) {
    _kmSelected.value = kmSelected
    setPriceSubscription()
  }

  fun setEntryFeeSelected(entryFeeSelected: Double) {
    _entryFeeSelected.value = entryFeeSelected
    setPriceSubscription()
  }

  fun setLastTimeGetPrice(lastTime: Long) {
    _lastTimeGetSubscriptionPrice.value = lastTime
    isAskingPrice = false
  }

  // Example: a permanence price of 30.0 and a kmExtraTax of 5.0 give 35.0; a missing part counts
  // as 0.0, and the currency comes only from the permanence, so it is null when no permanence is
  // selected.
  private fun setPriceSubscription() {
    val price =
        (permanenceSelected.value?.price?.value ?: 0.0) + (kmSelected.value?.kmExtraTax ?: 0.0)
    val currency = permanenceSelected.value?.price?.currency
    _priceSubscription.value = Price(price, currency, null)
  }

  // Same Loading-then-result pattern as getSubscriptionSelected, with no caching, so each call
  // makes a new request.
  fun getFranchisesCategory(id: Int, earlyPay: Boolean): LiveData<ResultWrapper<List<Franchise>>> =
      liveData {
        emit(ResultWrapper.Loading)
        emit(subscriptionsRepository.getFranchisesCategory(id, earlyPay))
      }

  fun getExtrasAdditionalServicesCategory(
      id: Int
  ): LiveData<ResultWrapper<ResponseExtrasAdditionalServices>> = liveData {
    emit(ResultWrapper.Loading)
    emit(subscriptionsRepository.getExtrasAdditionalServicesCategory(id))
  }

  fun setCrmStage(idStage: String, stageBody: StageCRM): LiveData<ResultWrapper<Boolean>> =
      liveData {
        emit(ResultWrapper.Loading)
        emit(subscriptionsRepository.setCrmStage(idStage, stageBody))
      }

  // The returned Job is tied to viewModelScope and is cancelled when the ViewModel is cleared.
  fun getSubscriptionPrice(
      onError: (String) -> Unit = {},
      entryPrice: (Price) -> Unit = {}
  ): Job = viewModelScope.launch {
    // Without a request body nothing is fetched, and neither callback runs.
    if (reservationPriceToAsk.value == null) return@launch
    // Returns early when less than DEBOUNCE_TIME has passed since the last successful fetch;
    // failed calls leave the timestamp unchanged, so they do not delay the next request.
    if (!GenericUtil.hasElapsedTimeSince(lastTimeGetSubscriptionPrice.value ?: 0L, DEBOUNCE_TIME)) return@launch

    val result =
        subscriptionsRepository.getPriceReservationSubscription(
            subscriptionId.value ?: 0, arrayListOf(), reservationPriceToAsk.value!!)
    when (result) {
      // A Loading result ends the coroutine without updating any state.
      ResultWrapper.Loading -> {
        return@launch
      }
      is ResultWrapper.Success -> {
        result.value?.let {
          it.permanencePrice?.let { permanencePrice -> setPermanencePriceToPrint(permanencePrice) }
          it.kmPrice?.let { kmPrice -> setKmPriceToPrint(kmPrice) }
          // When the permanence price is exactly 0.0, the entry fee also becomes maxPrice; the
          // caller gets the entry fee through the entryPrice callback in every case where it is
          // present.
          it.entryPrice?.let { entryFee ->
            setEntryPriceToPrint(entryFee.value ?: 0.0)
            if (it.permanencePrice?.value == 0.0) {
              _maxPrice.value = entryFee
            }
            entryPrice(entryFee)
          }
          // A response without a discount clears any earlier discount to null.
          if (it.entryDiscountPrice?.value != null) {
            setEntryDiscountPrice(it.entryDiscountPrice.value)
          } else {
            setEntryDiscountPrice(null)
          }
          // The timestamp is updated only inside this let block, so a Success with a null value
          // does not start the debounce window.
          setLastTimeGetPrice(System.currentTimeMillis())
        }
      }
      is ResultWrapper.Error -> {
        // Falls back to a localized generic message when the error carries no text.
        onError(result.error ?: localized("errors.generic"))
      }
    }
  }
}
