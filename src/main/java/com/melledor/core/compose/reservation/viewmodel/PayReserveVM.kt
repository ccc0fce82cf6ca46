/*
 * Holds the state of a reservation payment screen as LiveData, and exposes repository calls as
 * LiveData that emit Loading and then a result. setReservationInfo stores the reservation details
 * and decodes its pack rate, which also sets packId. getPricesOfReserve and the create methods
 * read those values when they are observed, so setReservationInfo must run first.
 * setReservationPrice takes the same response type that getPricesOfReserve emits and rebuilds
 * every price label from it. The payment, PIN, terms and visibility flags are plain setters for
 * the UI to drive.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.reservation.repository.PayReserveRepository
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.PackRate
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.utils.StyleUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ReservePriceCategory
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The repository is the only injected dependency. Extras, additional services and some owner data
 * come from the global AppGeneralInfo and AppPreferenceManager instead.
 */
class PayReserveVM @Inject constructor(
    private val payReserveRepository: PayReserveRepository,
) : ViewModel() {
    // Private MutableLiveData fields
    private val _packId = MutableLiveData<Int?>()
    /**
     * Never set directly. setPackRate derives it from the pack rate's id, so it is null whenever
     * the pack rate is null.
     */
    val packId: LiveData<Int?> get() = _packId


    private val _hasAlmostOnePaymentMethod = MutableLiveData(false)
    val hasAlmostOnePaymentMethod: LiveData<Boolean> get() = _hasAlmostOnePaymentMethod

    private val _packRate = MutableLiveData<PackRate?>()
    val packRate: LiveData<PackRate?> get() = _packRate

    private val _paymentMethods = MutableLiveData<ArrayList<PaymentMethod>?>()
    val paymentMethods: LiveData<ArrayList<PaymentMethod>?> get() = _paymentMethods

    private val _isVisiblePIN = MutableLiveData(false)
    val isVisiblePIN: LiveData<Boolean> get() = _isVisiblePIN

    private val _pin = MutableLiveData<String?>()
    val pin: LiveData<String?> get() = _pin

    private val _isTermsAndConditionsChecked = MutableLiveData(false)
    val isTermsAndConditionsChecked: LiveData<Boolean> get() = _isTermsAndConditionsChecked

    private val _isVisibleError = MutableLiveData(false)
    val isVisibleError: LiveData<Boolean> get() = _isVisibleError

    /**
     * Starts as an empty string rather than null, so observers always receive a non-null message.
     */
    private val _messageError = MutableLiveData("")
    val messageError: LiveData<String> get() = _messageError

    private val _isVisibleLoadingPrices = MutableLiveData(false)
    val isVisibleLoadingPrices: LiveData<Boolean> get() = _isVisibleLoadingPrices

    private val _isVisibleLoadingButton = MutableLiveData(false)
    val isVisibleLoadingButton: LiveData<Boolean> get() = _isVisibleLoadingButton

    /**
     * Unlike the other flags it has no initial value, so observers get nothing until
     * setVisibleLoadingPaymentMethods runs once.
     */
    private val _isLoadingPaymentMethods = MutableLiveData<Boolean>()
    val isLoadingPaymentMethods: LiveData<Boolean> get() = _isLoadingPaymentMethods

    private val _reservationPrice = MutableLiveData<ResponseReservationPriceAfterCreation?>()
    val reservationPrice: LiveData<ResponseReservationPriceAfterCreation?> get() = _reservationPrice

    private val _reservationInfo = MutableLiveData<ReservationPriceInfo?>()
    val reservationInfo: LiveData<ReservationPriceInfo?> get() = _reservationInfo

    private val _franchiseConcept = MutableLiveData<String?>()
    val franchiseConcept: LiveData<String?> get() = _franchiseConcept

    private val _franchiseValue = MutableLiveData<Int?>()
    val franchiseValue: LiveData<Int?> get() = _franchiseValue

    private val _reservationConcept = MutableLiveData<String?>()
    val reservationConcept: LiveData<String?> get() = _reservationConcept

    private val _extrasConcept = MutableLiveData<String?>()
    val extrasConcept: LiveData<String?> get() = _extrasConcept

    private val _servicesConcept = MutableLiveData<String?>()
    val servicesConcept: LiveData<String?> get() = _servicesConcept

    private val _importToPayConcept = MutableLiveData<String?>()
    val importToPayConcept: LiveData<String?> get() = _importToPayConcept

    private val _needToCreateReservation = MutableLiveData(false)
    val needToCreateReservation: LiveData<Boolean> get() = _needToCreateReservation

    /**
     * The value must be stored before the label setters run, because each one reads
     * reservationPrice.value. The first three setters launch in viewModelScope, whose
     * Main.immediate dispatcher runs them at once when called on the main thread. The last two
     * assign synchronously.
     */
    fun setReservationPrice(reservationPrice: ResponseReservationPriceAfterCreation?) {
        _reservationPrice.value = reservationPrice
        setFranchiseConcept()
        setReservationConcept()
        setExtrasConcept()
        setServicesConcept()
        setImportToPayConcept()

    }

    /**
     * Gson decodes packRateInfo, a JSON string, into a PackRate, and setPackRate also fills
     * packId. The callback runs only after both are set, so a price request made from it already
     * carries the pack id.
     */
    fun setReservationInfo(reservationInfo: ReservationPriceInfo, onReservationInfo: () -> Unit) {
        _reservationInfo.value = reservationInfo
        setPackRate(Gson().fromJson(reservationInfo.packRateInfo,PackRate::class.java))
        onReservationInfo()
    }

    /**
     * The discount suffix appears only when earlyPay is exactly true and the discount is above
     * zero. The suffix is the StyleUtil-formatted discount wrapped as " (-…%)". In every other
     * case the label is the plain localized title.
     */
    private fun setFranchiseConcept() = viewModelScope.launch {
        _franchiseConcept.value = if (reservationInfo.value?.earlyPay == true && getDeferredDiscount() > 0)
            localized("mobile.quiz.priceAmpTitle") + " (-${StyleUtil.formatDoubleToString(getDeferredDiscount())}%)"
        else localized("mobile.quiz.priceAmpTitle")
    }

    /**
     * Follows the same early-pay and discount rule as the franchise label, using the reserve-price
     * text.
     */
    private fun setReservationConcept() = viewModelScope.launch {
        _reservationConcept.value = if (reservationInfo.value?.earlyPay == true && getDeferredDiscount() > 0)
            localized("mobile.quiz.reservePrice") + " (-${StyleUtil.formatDoubleToString(getDeferredDiscount())}%)"
        else localized("mobile.quiz.reservePrice")
    }

    /**
     * The label is empty only when extrasPrice.value is exactly 0.0. A missing price or a missing
     * extras entry compares as null, which is not 0.0, so the label still shows.
     */
    private fun setExtrasConcept() = viewModelScope.launch {
        _extrasConcept.value = if (reservationPrice.value?.extrasPrice?.value != 0.0)
            if (reservationInfo.value?.earlyPay == true && getDeferredDiscount() > 0)
                localized("common.extrasPrice") + " (-${StyleUtil.formatDoubleToString(getDeferredDiscount())}%)"
            else localized("common.extrasPrice")
        else ""
    }

    /**
     * Runs synchronously, unlike the three setters above. Otherwise it follows the extras rule:
     * empty only for an exact 0.0, with the discount suffix only for early pay with a positive
     * discount.
     */
    private fun setServicesConcept() {
        _servicesConcept.value = if (reservationPrice.value?.servicesPrice?.value != 0.0)
            if (reservationInfo.value?.earlyPay == true && getDeferredDiscount() > 0)
                localized("receipt.price.additional") + " (-${StyleUtil.formatDoubleToString(getDeferredDiscount())}%)"
            else localized("receipt.price.additional")
        else ""
    }

    /**
     * Picks one of three labels when the total is not exactly 0.0. Early pay with a discount gives
     * a negative suffix, for example " (-…%)". Deferred pay with a positive first-payment
     * percentage shows that percentage without a minus sign. Anything else gives the plain text.
     */
    private fun setImportToPayConcept() {
        _importToPayConcept.value = if (reservationPrice.value?.totalPriceToPay?.value != 0.0)
            if (reservationInfo.value?.earlyPay == true && getDeferredDiscount() > 0) {
                localized("mobile.payments.importToPay") + " (-${StyleUtil.formatDoubleToString(getDeferredDiscount())}%)"
            } else {
                // The check is for an explicit false, so a null earlyPay falls through to the
                // plain label even when a first-payment percentage exists.
                if (reservationInfo.value?.earlyPay == false && getDeferredPaymentPercentageFirst() > 0.0)
                    localized("mobile.payments.importToPay") + " (${StyleUtil.formatDoubleToString(
                        getDeferredPaymentPercentageFirst()
                    )}%)"
                else localized("mobile.payments.importToPay")
            }
        else ""
    }

    /**
     * Returns 0.0 when no price has been set or the response carries no deferred discount. Because
     * of this, every "> 0" check above fails safely before prices arrive.
     */
    private fun getDeferredDiscount() =
        if (reservationPrice.value?.deferredDiscount != null)
            reservationPrice.value?.deferredDiscount ?: 0.0
        else 0.0

    /**
     * Reads the first deferred percentage from the decoded pack rate, not from the price response,
     * and defaults to 0.0.
     */
    private fun getDeferredFirstDiscount() = packRate.value?.deferredPaymentPercentageFirst ?: 0.0
    /**
     * Reads the first-payment percentage from the price response and defaults to 0.0 when it is
     * absent.
     */
    private fun getDeferredPaymentPercentageFirst() =
        reservationPrice.value?.deferredPaymentPorcentageFirst ?: 0.0

    fun setTermsAndConditionsChecked(isChecked: Boolean) {
        _isTermsAndConditionsChecked.value = isChecked
    }

    // Functions to update states
    fun setAlmostOnePaymentMethod(isVisible: Boolean) {
        _hasAlmostOnePaymentMethod.value = isVisible
    }

    fun setVisiblePIN(isVisible: Boolean) {
        _isVisiblePIN.value = isVisible
    }

    fun setVisibleError(isVisible: Boolean) {
        _isVisibleError.value = isVisible
    }

    fun setVisibleLoadingPrices(isVisible: Boolean) {
        _isVisibleLoadingPrices.value = isVisible
    }

    // Function to update needCreateReservation state
    fun setNeedCreateReservation(value: Boolean) {
        _needToCreateReservation.value = value
    }

    fun setVisibleLoadingButton(isVisible: Boolean) {
        _isVisibleLoadingButton.value = isVisible
    }

    /**
     * Assigns inside a launched coroutine and returns its Job, unlike the other setters, which
     * assign directly.
     */
    fun setVisibleLoadingPaymentMethods(isVisible: Boolean) = viewModelScope.launch {
        _isLoadingPaymentMethods.value = isVisible
    }

    fun setMessageError(error: String) {
        _messageError.value = error
    }

    fun setPIN(pin: String) {
        _pin.value = pin
    }

    /**
     * Keeps packRate and packId in step. A null pack clears both values.
     */
    private fun setPackRate(packRate: PackRate?) {
        _packRate.value = packRate
        _packId.value = packRate?.id
    }

    /**
     * The liveData block runs when first observed and reads reservationInfo and packId at that
     * moment. Both branches send the same request body, in which branchOfficeId fills both
     * branchOffice and branchId. Extras and additional services come from the global
     * AppGeneralInfo selections.
     */
    fun getPricesOfReserve(): LiveData<ResultWrapper<ResponseReservationPriceAfterCreation>> =
        liveData {
            emit(ResultWrapper.Loading)
            // A category id of -1 prices a concrete vehicle instead of a category
            if (reservationInfo.value?.categoryId == -1)
                // The vehicle endpoint is keyed by vehicleId. The other branch passes categoryId
                // plus the selected extras as separate arguments.
                emit(
                    payReserveRepository.getPricesReserveOfVehicle(
                        reservationInfo.value?.vehicleId,
                        ResponseReservationPriceToCreate(
                            reservationInfo.value?.categoryId,
                            reservationInfo.value?.earlyPay,
                            reservationInfo.value?.franchiseSelected,
                            timeZone = reservationInfo.value?.ownerTimeZone,
                            dateStart = reservationInfo.value?.dateStart,
                            dateFinish = reservationInfo.value?.dateFinish,
                            branchOffice = reservationInfo.value?.branchOfficeId,
                            branchId = reservationInfo.value?.branchOfficeId,
                            branchOfficeReturn = reservationInfo.value?.branchOfficeFinishId,
                            extra = AppGeneralInfo.EXTRAS_CATEGORY_SELECTED,
                            additionServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED,
                            permanence = reservationInfo.value?.permanence,
                            subscriptionKM = reservationInfo.value?.subscriptionKM,
                            idOwner = reservationInfo.value?.idOwner,
                            packId = packId.value
                        )
                    )
                )
            else emit(
                payReserveRepository.getPriceReservationCategory(
                    reservationInfo.value?.categoryId,
                    AppGeneralInfo.EXTRAS_CATEGORY_SELECTED,
                    ResponseReservationPriceToCreate(
                        reservationInfo.value?.categoryId,
                        reservationInfo.value?.earlyPay,
                        reservationInfo.value?.franchiseSelected,
                        timeZone = reservationInfo.value?.ownerTimeZone,
                        dateStart = reservationInfo.value?.dateStart,
                        dateFinish = reservationInfo.value?.dateFinish,
                        branchOffice = reservationInfo.value?.branchOfficeId,
                        branchId = reservationInfo.value?.branchOfficeId,
                        branchOfficeReturn = reservationInfo.value?.branchOfficeFinishId,
                        extra = AppGeneralInfo.EXTRAS_CATEGORY_SELECTED,
                        additionServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED,
                        permanence = reservationInfo.value?.permanence,
                        subscriptionKM = reservationInfo.value?.subscriptionKM,
                        idOwner = reservationInfo.value?.idOwner,
                        packId = packId.value
                    )
                )
            )
        }

    /**
     * Emits Loading first, then the repository result. The list is not stored here;
     * setUserPaymentMethods does that.
     */
    fun getUserPaymentMethods(ownerId: Int): LiveData<ResultWrapper<List<PaymentMethod>>> = liveData {
        emit(ResultWrapper.Loading)
        emit(payReserveRepository.getUserPaymentMethods(ownerId))
    }

    /**
     * Emits Loading, then the repository's Boolean result for marking cardId as the owner's
     * default payment method.
     */
    fun setDefaultPayment(cardId: String, ownerId: Int): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        emit(payReserveRepository.setDefaultPayment(cardId, ownerId))
    }

    /**
     * Null inputs fall back as follows: a missing PIN becomes a single space " ", and a missing
     * earlyPay becomes false. The owner comes from ownerId, or from AppPreferenceManager().owner
     * when that is null. Branch, franchise and pack ids are converted to Long for
     * ReservePriceCategory.
     */
    fun createCategoryReservation(): LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)
        emit(
            payReserveRepository.createCategoryReservation(
                reservationInfo.value?.categoryId,
                ReservePriceCategory(

                    pickUpDate = reservationInfo.value?.dateStart,
                    returnBackDate = reservationInfo.value?.dateFinish,
                    returnBackBranch = reservationInfo.value?.branchOfficeFinishId?.toLong(),
                    pickUpBranch = reservationInfo.value?.branchOfficeId?.toLong(),
                    franchise = reservationInfo.value?.franchiseSelected?.toLong(),
                    extra = AppGeneralInfo.EXTRAS_CATEGORY_SELECTED,
                    additionServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED,
                    earlyPay = reservationInfo.value?.earlyPay ?: false,
                    pin = pin.value ?: " ",
                    subscriptionKM = reservationInfo.value?.subscriptionKM,
                    permanence = reservationInfo.value?.permanence,
                    idOwner = reservationInfo.value?.ownerId ?: AppPreferenceManager().owner,
                    packId = packRate.value?.id?.toLong()

                )

            )
        )
    }

    /**
     * Uses the time zone stored in AppPreferenceManager, not reservationInfo.ownerTimeZone as the
     * price request does. The owner is idOwner, with no fallback, and the PIN uses the same
     * single-space fallback.
     */
    fun createReservationVehicle(): LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)
        emit(
            payReserveRepository.createReservationVehicle(
                reservationInfo.value?.vehicleId,
                reservationInfo.value?.dateStart,
                reservationInfo.value?.dateFinish,
                reservationInfo.value?.franchiseSelected,
                AppPreferenceManager().ownerTimeZone,
                reservationInfo.value?.earlyPay,
                pin.value ?: " ",
                ownerId = reservationInfo.value?.idOwner,
                packId = packRate.value?.id


            )
        )
    }

    /**
     * The repository takes accept before paymentId, which is the reverse of this method's
     * parameter order.
     */
    fun confirmReserve(id: Int, paymentId: String, accept: Boolean): LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)
        emit(
            payReserveRepository.confirmReserve(
                id, accept, paymentId
            )
        )
    }

    /**
     * Emits only the repository result, with no Loading state first, so observers see a single
     * value.
     */
    fun setCrmStage(idStage: String, stageBody: StageCRM): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(payReserveRepository.setCrmStage(idStage, stageBody))
    }

    /**
     * Stores the list for observers. hasAlmostOnePaymentMethod is not derived from it and must be
     * set separately through setAlmostOnePaymentMethod.
     */
    fun setUserPaymentMethods(paymentMethods: ArrayList<PaymentMethod>) {
        _paymentMethods.value = paymentMethods
    }
}
