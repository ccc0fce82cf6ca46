/*
 * Holds the inputs of a reservation and turns them into a deferred-payment quote. The screen feeds
 * each input through its setter, then calls getDeferredPayments, which reads whatever values are
 * current at that moment, asks the repository once, and publishes the discount, the deferred price
 * and the reservation price as LiveData. Inputs must therefore be set before the request is
 * started. A failed request changes no output and is reported to Sentry with the inputs attached.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melledor.core.compose.reservation.repository.DeferredPaymentsRepository
import com.melledor.core.models.Price
import com.melledor.core.webservice.ResultWrapper

import io.sentry.Sentry

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Each input and output pairs a private MutableLiveData with a read-only LiveData view, so only
 * this class can change them. All setters assign value, which LiveData only allows on the main
 * thread.
 */
class DeferredPaymentsViewModel @Inject constructor(
    private val deferredPaymentsRepository: DeferredPaymentsRepository
) : ViewModel() {

    private val _vehicleId = MutableLiveData<Int>()
    val vehicleId: LiveData<Int> = _vehicleId

    private val _packRateId = MutableLiveData<Int>()
    val packRateId: LiveData<Int> = _packRateId

    private val _dateStart = MutableLiveData<Long>()
    val dateStart: LiveData<Long> = _dateStart

    private val _dateFinish = MutableLiveData<Long>()
    val dateFinish: LiveData<Long> = _dateFinish

    private val _timeZone = MutableLiveData<String>()
    val timeZone: LiveData<String> = _timeZone

    private val _franchiseSelected = MutableLiveData<Int>()
    val franchiseSelected: LiveData<Int> = _franchiseSelected

    private val _earlyPay = MutableLiveData<Boolean>()
    val earlyPay: LiveData<Boolean> = _earlyPay

    private val _deferredDiscount = MutableLiveData<Double>()
    val deferredDiscount: LiveData<Double> = _deferredDiscount

    private val _deferredPaymentPrice = MutableLiveData<Price>()
    val deferredPaymentPrice: LiveData<Price> = _deferredPaymentPrice

    private val _reservationPrice = MutableLiveData<Price>()
    val reservationPrice: LiveData<Price> = _reservationPrice

    private val _typeDeferredPaymentSelected = MutableLiveData<String>()
    val typeDeferredPaymentSelected: LiveData<String> = _typeDeferredPaymentSelected

    fun setVehicleId(id: Int) {
        _vehicleId.value = id
    }

    fun setPackRateId(id: Int) {
        _packRateId.value = id
    }

    fun setDateStart(dateStart: Long) {
        _dateStart.value = dateStart
    }

    fun setDateFinish(dateFinish: Long) {
        _dateFinish.value = dateFinish
    }

    fun setFranchiseSelected(franchise: Int) {
        _franchiseSelected.value = franchise
    }

    fun setTimeZone(timeZone: String) {
        _timeZone.value = timeZone
    }

    fun setEarlyPay(earlyPay: Boolean) {
        _earlyPay.value = earlyPay
    }

    fun setDeferredPaymentTypeSelected(type: String) {
        _typeDeferredPaymentSelected.value = type
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared, and the
     * returned Job lets a caller wait or cancel. Unset inputs fall back to 0, 0L, an empty string,
     * -1 for the franchise and false. packRateId is passed through as it stands and may be null.
     */
    fun getDeferredPayments() = viewModelScope.launch {
        val res = deferredPaymentsRepository.getDeferredPayments(
            vehicleId = vehicleId.value ?: 0,
            dateStart = dateStart.value ?: 0L,
            dateFinish = dateFinish.value ?: 0L,
            timeZone = timeZone.value ?: "",
            franchiseType = franchiseSelected.value ?: -1,
            earlyPay = earlyPay.value ?: false,
            packRateId = packRateId.value
        )

        // A Loading result does nothing, so every output keeps its previous value.
        if (res is ResultWrapper.Loading) {
        } else if (res is ResultWrapper.Success) {
            // If a Success carries a null value, all three outputs stay as they were.
            res.value?.let {
                // Assigning value here is allowed because viewModelScope resumes on the main
                // dispatcher.
                _deferredDiscount.value = it.deferredDiscount
                _deferredPaymentPrice.value = it.totalPriceDeferredDiscount
                _reservationPrice.value = it.reservationPrice
            }
        } else if (res is ResultWrapper.Error) {
            // The inputs are read again when the error arrives. If a setter ran while the request
            // was pending, the report shows the newer value, not the one that was sent.
            Sentry.captureMessage("${res.code} - getDeferredPayments(vehicleId = ${vehicleId.value}, dateStart = ${dateStart.value}, dateFinish = ${dateFinish.value}, timeZone = ${timeZone.value}, franchiseSelected = ${franchiseSelected.value}, earlyPay = ${earlyPay.value}): ${res.error}")
        }
    }
}
