/*
 * Holds UI state as pairs of a private MutableLiveData and a public read-only LiveData view, so
 * observers can read each value but only the setter methods can change it. Every setter assigns
 * value directly, which LiveData allows only on the main thread. Two setters write a text and a
 * flag together, and they write the text first, so an observer reacting to the flag already reads
 * the new text. Values persist until they are overwritten.
 */
package com.melledor.core.compose.sharing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The parameterless injected constructor lets the injector create this view model without
 * supplying any dependencies.
 */
class SharingViewModel @Inject constructor(): ViewModel() {
    
    //Loading
    private var _isVisibleGeneralLoading = MutableLiveData<Boolean>()
    /**
     * Boolean fields start with no value, so their observers are not called until the matching
     * setter first runs.
     */
    val isVisibleGeneralLoading: LiveData<Boolean> = _isVisibleGeneralLoading

    private var _isVisibleAlertPrice = MutableLiveData<Boolean>()
    val isVisibleAlertPrice: LiveData<Boolean> = _isVisibleAlertPrice

    private var _isVisibleLoadingReserve = MutableLiveData<Boolean>()
    val isVisibleLoadingReserve: LiveData<Boolean> = _isVisibleLoadingReserve

    private var _isVisibleLoadingCancel = MutableLiveData<Boolean>()
    val isVisibleLoadingCancel: LiveData<Boolean> = _isVisibleLoadingCancel

    private var _isVisibleReminderStartTravel = MutableLiveData<Boolean>()
    val isVisibleReminderStartTravel: LiveData<Boolean> = _isVisibleReminderStartTravel

    private var _isVisibleAlertPIN = MutableLiveData<Boolean>()
    val isVisibleAlertPIN: LiveData<Boolean> = _isVisibleAlertPIN
    /**
     * Unlike the Boolean fields, the String fields start with a value, so a newly attached
     * observer is called right away.
     */
    private var _pin = MutableLiveData("")
    val pin: LiveData<String> = _pin

    private var _typeAction = MutableLiveData("")
    val typeAction: LiveData<String> = _typeAction


    private var _isVisibleDamages = MutableLiveData<Boolean>()
    val isVisibleDamages: LiveData<Boolean> = _isVisibleDamages
    private var _typeDamages = MutableLiveData("")
    val typeDamages: LiveData<String> = _typeDamages

    // ERROR
    private var _isVisibleErrorAlert = MutableLiveData<Boolean>()
    val isVisibleErrorAlert: LiveData<Boolean> = _isVisibleErrorAlert

    private var _messageError = MutableLiveData("")
    val messageError: LiveData<String> = _messageError

    /**
     * Assigning value notifies observers even when the new value equals the old one; for example,
     * calling this twice with true delivers true twice.
     */
    fun setVisibleLoadingReserve(isVisible:Boolean){
        _isVisibleLoadingReserve.value = isVisible
    }
    fun setVisibleLoadingCancel(isVisible:Boolean){
        _isVisibleLoadingCancel.value = isVisible
    }
    fun setVisibleAlertPrice(isVisible:Boolean){
        _isVisibleAlertPrice.value = isVisible
    }
    fun setVisibleReminderStartTravel(isVisible:Boolean){
        _isVisibleReminderStartTravel.value = isVisible
    }

    fun setVisibleAlertPIN(isVisible:Boolean){
        _isVisibleAlertPIN.value = isVisible
    }
    fun setPIN(pin:String){
        _pin.value = pin
    }

    fun setTypeAction(action:String){
        _typeAction.value = action
    }

    /**
     * The type is stored even when isVisible is false, so hiding the damages view still replaces
     * the earlier type.
     */
    fun setVisibleDamages(type:String, isVisible:Boolean){
        _typeDamages.value = type
        _isVisibleDamages.value =isVisible
    }

    fun setVisibleGeneralLoading(isVisible: Boolean) {
        _isVisibleGeneralLoading.value = isVisible
    }

    /**
     * The message is stored even when the alert is hidden, so hiding it replaces the earlier text.
     */
    fun setVisibleErrorAlert(isVisible: Boolean, message:String) {
        _messageError.value = message
        _isVisibleErrorAlert.value = isVisible
    }

}
