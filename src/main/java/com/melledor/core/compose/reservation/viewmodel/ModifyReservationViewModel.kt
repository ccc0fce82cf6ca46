/*
 * Holds the state of a reservation date change and runs the repository calls that price, pay for
 * and confirm it. Callers first fill the reservation id, owner id, owner time zone and start and
 * finish instants through the public setters. checkReservationExtension and extendReservation read
 * those LiveData values when they run, and send 0 or "" for any that are unset.
 * checkReservationExtension publishes its outcome through payments, totalPayment, message,
 * isLoading and the error fields. extendReservation and confirmExtendedReserve report back only
 * through callbacks, and confirmExtendedReserve takes its ids as arguments instead of reading
 * stored state.
 */
package com.melledor.core.compose.reservation.viewmodel

import android.icu.util.Calendar
import android.icu.util.TimeZone
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.components.ConceptAndPrice
import com.melledor.core.compose.reservation.repository.ModifyReservationRepository
import com.melledor.core.extensions.localized
import com.melledor.core.models.PaymentMethod
import com.melledor.core.webservice.BAD_REQUEST
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModifyReservationViewModel(
    private val modifyReservationRepository: ModifyReservationRepository
) : ViewModel() {

    private val _reservationId = MutableLiveData<Int?>()
    val reservationId: LiveData<Int?> = _reservationId

    private val _ownerId = MutableLiveData<Int?>()
    val ownerId: LiveData<Int?> = _ownerId

    private val _dateStart = MutableLiveData<Long?>()
    val dateStart: LiveData<Long?> = _dateStart

    private val _dateFinish = MutableLiveData<Long?>()
    val dateFinish: LiveData<Long?> = _dateFinish

    /**
     * Read by setDateStart and by each repository call, so it should be set before them; calls
     * send "" while it is unset.
     */
    private val _timeZoneOwner = MutableLiveData<String>()
    val timeZoneOwner: LiveData<String> = _timeZoneOwner

    private val _message = MutableLiveData<String?>()
    val message: LiveData<String?> = _message

    /**
     * checkReservationExtension sets this to true on failure, and only setVisibleError turns it
     * back off.
     */
    private val _isVisibleError = MutableLiveData<Boolean>()
    val isVisibleError: LiveData<Boolean> = _isVisibleError

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _reloadReserve = MutableLiveData<Boolean>()
    val reloadReserve: LiveData<Boolean> = _reloadReserve

    private val _messageError = MutableLiveData<String>()
    val messageError: LiveData<String> = _messageError

    /**
     * Filled by checkReservationExtension as a two-row breakdown: franchise price first, then
     * extension price.
     */
    private val _payments = MutableLiveData<ArrayList<ConceptAndPrice>>()
    val payments: LiveData<ArrayList<ConceptAndPrice>> = _payments

    /**
     * Stays null until getUserPaymentMethods succeeds.
     */
    private val _paymentsMethod = MutableLiveData<ArrayList<PaymentMethod>?>()
    val paymentsMethod: LiveData<ArrayList<PaymentMethod>?> = _paymentsMethod

    private val _totalPayment = MutableLiveData<ConceptAndPrice>()
    val totalPayment: LiveData<ConceptAndPrice> = _totalPayment

    fun setReloadReserve(isReloaded: Boolean) {
        this._reloadReserve.value = isReloaded
    }

    fun setReservationId(id: Int) {
        this._reservationId.value = id
    }

    fun setOwnerId(id: Int) {
        this._ownerId.value = id
    }

    fun setDateStart(dateStart: Long) {
        // Reads timeZoneOwner as it is at the moment of the call, so the time zone setter should
        // run first.
        val finalDate = Calendar.getInstance(TimeZone.getTimeZone(timeZoneOwner.value))
        finalDate.timeInMillis = dateStart
        this._dateStart.value = finalDate.timeInMillis
    }

    fun setDateFinish(dateFinish: Long) {
        this._dateFinish.value = dateFinish
    }

    private fun setMessage(message: String?) {
        this._message.value = message
    }

    private fun setMessageError(message: String) {
        this._messageError.value = message
    }

    fun setVisibleError(isVisible: Boolean) {
        this._isVisibleError.value = isVisible
    }

    fun setVisibleLoading(isVisible: Boolean) {
        this._isLoading.value = isVisible
    }

    fun setTimeZoneOwner(timeZone: String) {
        this._timeZoneOwner.value = timeZone
    }

    private fun setPaymentsDetail(payments: ArrayList<ConceptAndPrice>) {
        // Observers get two emissions, an empty list and then the new one, even when the new list
        // equals the old.
        _payments.value = arrayListOf()
        _payments.value = payments
    }

    private fun setPaymentsMethod(payments: ArrayList<ConceptAndPrice>) {
        _payments.value = arrayListOf()
        _payments.value = payments
    }

    fun setTotalPayment(concept: String, price: String) {
        _totalPayment.value = ConceptAndPrice(concept = concept, price = price)
    }


    /**
     * Runs on viewModelScope, so it is cancelled when the ViewModel is cleared. Unset id and dates
     * are sent as 0 and an unset time zone as "".
     */
    fun checkReservationExtension(onSuccess: () -> Unit): Job {
        return viewModelScope.launch {
            setVisibleLoading(true)
            when (val result =
                modifyReservationRepository.checkReservationExtension(reservationId.value ?: 0, dateStart.value ?: 0, dateFinish.value ?: 0, timeZoneOwner.value ?: "")) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    // onSuccess runs before the result is read, so it runs even when the success
                    // carries no value.
                    onSuccess()
                    // When the value is null nothing is published, and only the loading flag is
                    // cleared below.
                    result.value?.apply {
                        setMessage(this.message)
                        val payments = arrayListOf<ConceptAndPrice>()
                        payments.add(
                            ConceptAndPrice(
                                concept = localized("mobile.quiz.franqPriceTitle"),
                                price = this.franchisePrice.toStringWithTax()
                            )
                        )

                        payments.add(
                            ConceptAndPrice(
                                concept = localized("mobile.quiz.franqSelectedTitle"),
                                price = this.extensionPrice.toStringWithTax()
                            )
                        )
                        setPaymentsDetail(payments)
                        // The total uses the server's totalPrice, not a sum of the two rows above.
                        setTotalPayment(localized("mobile.quiz.totalPriceLabel"), price = this.totalPrice.toStringWithTax())
                    }
                    setVisibleLoading(false)

                }
                is ResultWrapper.Error -> {
                    // The one-second wait keeps the loading indicator up before the error is
                    // shown. A null error text falls back to the localized generic message.
                    delay(1000)
                    setVisibleLoading(false)
                    setMessageError(result.error ?: localized("errors.generic"))
                    setVisibleError(true)
                    // The report holds the response code and every input sent, so a failing
                    // request can be matched to its values.
                    Sentry.captureMessage("${result.code} - checkReservationExtension(id = ${reservationId.value}, dateStart = ${dateStart.value}, dateFinish = ${dateFinish.value}, timeZone = ${timeZoneOwner.value}): ${result.error}")
                }
            }
        }
    }

    /**
     * Uses owner id 0 when ownerId is unset.
     */
    fun getUserPaymentMethods(): Job {
        return viewModelScope.launch {
            when (val result =
                modifyReservationRepository.getUserPaymentMethods(ownerId.value ?: 0)) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    result.value?.apply {
                        // apply returns its non-null receiver, so the run branch fires only when
                        // the value is null, which publishes an empty list. A value that is not an
                        // ArrayList makes the safe cast give null, so paymentsMethod becomes null
                        // instead.
                        _paymentsMethod.value = this as? ArrayList<PaymentMethod>
                    } ?: kotlin.run {
                        _paymentsMethod.value = arrayListOf()
                    }
                }
                is ResultWrapper.Error -> {
                    // Failure is only reported to Sentry, and paymentsMethod keeps its previous
                    // value.
                    Sentry.captureMessage("${result.code} - getUserPaymentMethods(ownerId = ${ownerId.value}): ${result.error}")
                }
            }
        }
    }
    /**
     * Sends the same stored values as checkReservationExtension plus the pin, and hands the
     * outcome only to the callbacks.
     */
    fun extendReservation(
        pin: String,
        onSuccess: (String) -> Unit,
        onError: (code: Int, message: String) -> Unit
    ): Job {
        return viewModelScope.launch {
            setVisibleLoading(true)
            when (val result =
                modifyReservationRepository.extendReservation(reservationId.value ?: 0, dateStart.value ?: 0, dateFinish.value ?: 0, timeZoneOwner.value ?: "", pin)
                    ) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    // A success without a value passes "" as the payment id.
                    val paymentId = result.value ?: ""
                    onSuccess(paymentId)
                }
                is ResultWrapper.Error -> {
                    // A missing code becomes BAD_REQUEST and a missing message becomes "", so
                    // onError always gets non-null arguments.
                    onError(result.code ?: BAD_REQUEST, result.error ?: "")
                }
            }
        }
    }

    /**
     * Takes the reservation id and payment id as arguments instead of reading stored state. accept
     * is forwarded unchanged to the repository.
     */
    fun confirmExtendedReserve(
        id: Int,
        paymentId: String,
        accept: Boolean,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) =
        viewModelScope.launch {
            when (val result =
                modifyReservationRepository.confirmExtendedReserve(id, accept, paymentId)
            ) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    onSuccess()
                }
                is ResultWrapper.Error -> {
                    // A null error text reaches onError as "".
                    onError(result.error ?: "")
                }
            }
        }



}
