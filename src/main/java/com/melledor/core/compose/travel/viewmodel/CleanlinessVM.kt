/*
 * Keeps the rental id, chosen cleanliness status and button-enabled flag as observable state;
 * callers write through the setters and observe the read-only views.
 */
package com.melledor.core.compose.travel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** [ViewModel] for the cleanliness flow. */
class CleanlinessVM @Inject constructor() : ViewModel() {

    /**
     * Starts with no value, so observers fire only after the first set.
     */
    private val _rentalId = MutableLiveData<Int>()
    val rentalId: LiveData<Int> = _rentalId

    private val _cleanlinessSelected = MutableLiveData<String>()
    val cleanlinessSelected: LiveData<String> = _cleanlinessSelected

    private val _enabledButton = MutableLiveData<Boolean>()
    val enabledButton: LiveData<Boolean> = _enabledButton

    /**
     * Setters use setValue, so call them on the main thread.
     */
    fun setRentalId(id: Int) { _rentalId.value = id }
    fun setCleanlinessSelected(status: String) { _cleanlinessSelected.value = status }
    fun setEnabledButton(isEnabled: Boolean) { _enabledButton.value = isEnabled }
}
