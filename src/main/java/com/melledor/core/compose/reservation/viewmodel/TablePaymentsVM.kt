/*
 * Keeps the payment table's display state as LiveData, filled entirely by its setters: currency,
 * discount, the payment list, loading and a flag for BAI payments in state PND or UNP. setPayments
 * is the entry point; it replaces the list, derives the flag and ends loading.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.core.models.Payment
import javax.inject.Inject

class TablePaymentsVM @Inject constructor() : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _currency = MutableLiveData<String>()
    val currency: LiveData<String> = _currency
    private val _discount = MutableLiveData<Double>()
    val discount: LiveData<Double> = _discount
    private val _payments = MutableLiveData<ArrayList<Payment>>()
    val payments: LiveData<ArrayList<Payment>> = _payments
    private val _isBailUnpaid = MutableLiveData<Boolean>()
    val isBailUnpaid: LiveData<Boolean> = _isBailUnpaid

    fun setVisibleLoading(isVisible: Boolean) {
        _isLoading.value = isVisible
    }

    fun setCurrency(currency: String) {
        _currency.value = currency
    }

    fun setDiscount(discount: Double) {
        _discount.value = discount
    }

    fun setPayments(payments: ArrayList<Payment>) {
        // Publishing an empty list first means active observers receive two updates in order:
        // first empty, then the new list.
        _payments.value = arrayListOf()
        _payments.value = payments
        // Any payment with type BAI and state PND or UNP raises the flag, for example one BAI/UNP
        // among ten payments. The flag is never lowered here, so a true from an earlier call stays
        // until setIsBailUnpaid(false).
        if (payments.find { it.type == "BAI" && (it.state == "PND" || it.state == "UNP") } != null) {
            setIsBailUnpaid(true)
        }
        setVisibleLoading(false)
    }

    fun setIsBailUnpaid(isVisible: Boolean) {
        _isBailUnpaid.value = isVisible
    }
}
