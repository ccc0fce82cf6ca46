/*
 * Holds the state of a subscription payment screen as pairs of private MutableLiveData behind
 * public read-only LiveData, and wraps SubscriptionsRepository calls in liveData builders. Each
 * builder first emits ResultWrapper.Loading and then the repository result, except confirmReserve,
 * which emits only the result. processSubscriptionInfo is the central input. setSubscriptionId
 * copies its categoryId into subscriptionId, setSubscriptionToCreate builds a
 * ResponseReservationPriceToCreate from it plus AppGeneralInfo selections, and
 * getPriceOfProcessSubscription sends that request. Callers must run these in that order, because
 * any skipped step leaves a null that later falls back to 0, -1 or a null emission.
 */
package com.melledor.core.compose.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.models.Franchise
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.StageCRM
import com.melledor.core.models.Subscription
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Network results are not cached here: each call to a get or create method returns a new LiveData
 * whose request runs when it is first observed.
 */
class PaySubscriptionViewModel @Inject constructor(
    private val subscriptionsRepository: SubscriptionsRepository,
) : ViewModel() {
    private var _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Kept private and written only by setSubscriptionId. getSubscriptionSelected and
     * getPriceOfProcessSubscription read it as the subscription id.
     */
    private var _subscriptionId = MutableLiveData<Int>()
    private val subscriptionId: LiveData<Int> = _subscriptionId

    private var _processSubscriptionInfo = MutableLiveData<ReservationPriceInfo>()
    val processSubscriptionInfo: LiveData<ReservationPriceInfo> = _processSubscriptionInfo

    private var _subscriptionPrices = MutableLiveData<ResponseReservationPriceAfterCreation>()
    val subscriptionPrices: LiveData<ResponseReservationPriceAfterCreation> = _subscriptionPrices

    private var _subscription = MutableLiveData<Subscription>()
    val subscription: LiveData<Subscription> = _subscription

    private var _subscriptionToCreate = MutableLiveData<ResponseReservationPriceToCreate>()
    val subscriptionToCreate: LiveData<ResponseReservationPriceToCreate> = _subscriptionToCreate

    /**
     * When this holds no value, getPriceOfProcessSubscription sends an empty list in its place.
     */
    private var _extras = MutableLiveData<ArrayList<Long>>()
    val extras: LiveData<ArrayList<Long>> = _extras

    private var _paymentMethods = MutableLiveData<ArrayList<PaymentMethod>>()
    val paymentMethods: LiveData<ArrayList<PaymentMethod>> = _paymentMethods

    private var _isTermsAndConditionsChecked = MutableLiveData(false)
    val isTermsAndConditionsChecked: LiveData<Boolean> = _isTermsAndConditionsChecked

    private var _isVisiblePIN = MutableLiveData(false)
    val isVisiblePIN: LiveData<Boolean> = _isVisiblePIN

    private var _pin = MutableLiveData<String>()
    val pin: LiveData<String> = _pin

    private var _hasAlmostOnePaymentMethod = MutableLiveData(false)
    val hasAlmostOnePaymentMethod: LiveData<Boolean> = _hasAlmostOnePaymentMethod

    private var _isVisibleError = MutableLiveData(false)
    val isVisibleError: LiveData<Boolean> = _isVisibleError

    private var _messageError = MutableLiveData("")
    val messageError: LiveData<String> = _messageError

    private var _isVisibleLoadingButton = MutableLiveData(false)
    val isVisibleLoadingButton: LiveData<Boolean> = _isVisibleLoadingButton

    private var _isLoadingPaymentMethods = MutableLiveData<Boolean>()
    val isLoadingPaymentMethods: LiveData<Boolean> = _isLoadingPaymentMethods

    private var _needToCreateReservation = MutableLiveData(false)
    val needToCreateReservation: LiveData<Boolean> = _needToCreateReservation

    fun setLoadingVisible(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun setTermsAndConditionsChecked(isChecked: Boolean) {
        this._isTermsAndConditionsChecked.value = isChecked
    }

    fun setAlmostOnePaymentMethod(isVisible: Boolean) {
        _hasAlmostOnePaymentMethod.value = isVisible
    }

    fun setVisiblePIN(isVisible: Boolean) {
        _isVisiblePIN.value = isVisible
    }

    fun setVisibleError(isVisible: Boolean) {
        _isVisibleError.value = isVisible
    }

    fun setVisibleLoadingButton(isVisible: Boolean) {
        _isVisibleLoadingButton.value = isVisible
    }

    /**
     * Unlike the other setters, this write is launched on viewModelScope, whose dispatcher is the
     * main thread that LiveData.value requires. The returned Job lets the caller wait for the
     * write or cancel it.
     */
    fun setVisibleLoadingPaymentMethods(isVisible: Boolean): Job =
        viewModelScope.launch {
            _isLoadingPaymentMethods.value = isVisible
        }

    fun setNeedCreateReservation(value: Boolean) {
        _needToCreateReservation.value = value
    }

    fun setMessageError(error: String) {
        _messageError.value = error
    }

    fun setPIN(pin: String) {
        _pin.value = pin
    }
    /**
     * Accepts null, which clears the info. Later reads then take their fallback values, such as -1
     * dates in setSubscriptionToCreate.
     */
    fun setProcessSubscriptionInfo(reservationPrice: ReservationPriceInfo?) {
        _processSubscriptionInfo.value = reservationPrice
    }

    fun setSubscriptionPrice(subscriptionPrice: ResponseReservationPriceAfterCreation?) {
        _subscriptionPrices.value = subscriptionPrice
    }

    /**
     * Get Subscription
     */
    @Suppress("UNUSED_EXPRESSION")
    fun getSubscriptionSelected(): LiveData<ResultWrapper<Subscription>> =
        liveData {
            // The liveData block starts only when observed, so Loading reaches the observer before
            // the suspending repository call begins.
            emit(ResultWrapper.Loading)
            // Missing values become 0L. For example, if setSubscriptionId never ran, the
            // repository is asked for subscription 0 at branch 0, or at the info's branch when it
            // is set.
            emit(
                subscriptionsRepository.getSubscription(
                    id = subscriptionId.value?.toLong() ?: 0L,
                    branchId = processSubscriptionInfo.value?.branchOfficeId?.toLong() ?: 0L,
                ),
            )
        }

    fun setSubscriptionId() {
        // If processSubscriptionInfo is unset, or its categoryId is null, subscriptionId becomes
        // null, and later requests use id 0.
        _subscriptionId.value = processSubscriptionInfo.value?.categoryId
    }

    /**
     * Create Subscription
     * @param id Subscription Identifier
     * @param reservePriceCategory Details of Subscription created
     */
    @Suppress("UNUSED_EXPRESSION")
    fun createSubscriptionReservation(
        id: Int,
        reservePriceCategory: ResponseReservationPriceToCreate,
    ): LiveData<ResultWrapper<Int>> =
        liveData {
            // The id and request body are passed through unchanged. The Int inside the wrapped
            // result comes from the repository.
            emit(ResultWrapper.Loading)
            emit(subscriptionsRepository.createSubscriptionReservation(id, reservePriceCategory))
        }

    fun setSubscription(subscription: Subscription) {
        _subscription.value = subscription
    }

    fun setPaymentMethods(paymentMethods: ArrayList<PaymentMethod>?) {
        _paymentMethods.value = paymentMethods
    }

    fun setSubscriptionToCreate() {
        // A missing info or date becomes -1L, and a missing franchise or branch becomes -1. These
        // -1 values are still sent in the request.
        val dateStart = processSubscriptionInfo.value?.dateStart ?: -1L
        val dateFinish = processSubscriptionInfo.value?.dateFinish ?: -1L
        // The device's default time zone id, such as "Europe/Madrid", is sent with the dates.
        val timeZone = TimeZone.getDefault().id
        val franchisePrecio = processSubscriptionInfo.value?.franchiseSelected ?: -1
        val earlyPay = processSubscriptionInfo.value?.earlyPay
        val branchOfficeId = processSubscriptionInfo.value?.branchOfficeId ?: -1
        // This reads the same branchOfficeId as the line above, so branchOffice and branchId in
        // the request always carry equal values.
        val branchOffice = processSubscriptionInfo.value?.branchOfficeId ?: -1
        val branchOfficeFinish = processSubscriptionInfo.value?.branchOfficeFinishId ?: -1
        // The extras and additional services come from AppGeneralInfo at call time. They must
        // already hold the current selection before this method runs.
        val extras = AppGeneralInfo.EXTRAS_CATEGORY_SELECTED
        val additionalServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED
        val permanence = processSubscriptionInfo.value?.permanence
        val subscriptionKm = processSubscriptionInfo.value?.subscriptionKM
        val idOwner = processSubscriptionInfo.value?.idOwner

        // The whole object is rebuilt on each call and replaces the previous value. idOwner falls
        // back to 0, while earlyPay, permanence, subscriptionKM and entry may stay null.
        _subscriptionToCreate.value =
            ResponseReservationPriceToCreate(
                earlyPay = earlyPay,
                franchise = franchisePrecio,
                timeZone = timeZone,
                dateStart = dateStart,
                dateFinish = dateFinish,
                extra = extras,
                additionServices = additionalServices,
                permanence = permanence,
                subscriptionKM = subscriptionKm,
                idOwner = idOwner ?: 0,
                branchOffice = branchOffice,
                branchId = branchOfficeId,
                branchOfficeReturn = branchOfficeFinish,
                entry = processSubscriptionInfo.value?.entry,
            )
    }

    @Suppress("UNUSED_EXPRESSION")
    fun getFranchisesCategory(
        id: Int,
        earlyPay: Boolean,
    ): LiveData<ResultWrapper<List<Franchise>>> =
        liveData {
            // Loading, then the franchises the repository returns for the given id and earlyPay
            // flag.
            emit(ResultWrapper.Loading)
            emit(subscriptionsRepository.getFranchisesCategory(id, earlyPay))
        }

    @Suppress("UNUSED_EXPRESSION")
    fun getExtrasAdditionalServicesCategory(id: Int): LiveData<ResultWrapper<ResponseExtrasAdditionalServices>> =
        liveData {
            // Loading, then the extras and additional services the repository returns for the
            // category id.
            emit(ResultWrapper.Loading)
            emit(subscriptionsRepository.getExtrasAdditionalServicesCategory(id))
        }

    @Suppress("UNUSED_EXPRESSION")
    fun setCrmStage(
        idStage: String,
        stageBody: StageCRM,
    ): LiveData<ResultWrapper<Boolean>> =
        liveData {
            // Loading, then the repository's Boolean result for setting the stage idStage with
            // stageBody.
            emit(ResultWrapper.Loading)
            emit(subscriptionsRepository.setCrmStage(idStage, stageBody))
        }

    // Emits null when there is no subscription to create yet
    fun getPriceOfProcessSubscription(): LiveData<ResultWrapper<ResponseReservationPriceAfterCreation>?> =
        liveData {
            // Loading is emitted even when no request follows. If subscriptionToCreate was never
            // built, the next emission is null, so observers must handle a null result.
            emit(ResultWrapper.Loading)
            emit(
                subscriptionToCreate.value?.let {
                    // A missing subscriptionId becomes 0, and missing extras become an empty list.
                    // The built subscriptionToCreate is passed as the request body.
                    subscriptionsRepository.getPriceReservationSubscription(
                        id = subscriptionId.value ?: 0,
                        extra = extras.value ?: arrayListOf(),
                        responseReservationPriceToCreate = it,
                    )
                },
            )
        }

    @Suppress("UNUSED_EXPRESSION")
    fun confirmReserve(
        id: Int,
        paymentId: String,
        accept: Boolean,
    ): LiveData<ResultWrapper<Int>> =
        liveData {
            // No Loading is emitted, so observers get a single result. accept is passed second,
            // and paymentId is passed by name as paymentIntentId.
            emit(subscriptionsRepository.confirmReserve(id, accept, paymentIntentId = paymentId))
        }
}
