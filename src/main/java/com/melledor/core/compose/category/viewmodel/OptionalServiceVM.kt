/*
 * Keeps the optional-services state as LiveData pairs, where each private mutable holder is
 * exposed read-only and changed only through its setter. setIsFromReserve also writes the
 * all-services-selected flag, so one call updates two observables. The continue-button visibility
 * and all-selected flags start false and the service list starts empty, while the rental id,
 * reserve flag and old luggage hold no value until set. Every setter uses setValue, so it must run
 * on the main thread.
 */
package com.melledor.core.compose.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.core.models.AdditionalServiceAttribute
import java.util.ArrayList
import javax.inject.Inject

class OptionalServiceVM @Inject constructor() :
    ViewModel() {


    private var _rentalId = MutableLiveData<Int>()
    val rentalId: LiveData<Int> get() = _rentalId
    fun setRentalId(id: Int){
        _rentalId.value = id
    }

    private var _isFromReserve = MutableLiveData<Boolean>()
    val isFromReserve: LiveData<Boolean> get() = _isFromReserve
    fun setIsFromReserve(isFrom: Boolean){
        _isFromReserve.value = isFrom
        // Copies the reserve flag into the all-services flag; a later setIsAllServicesSelected
        // call overrides it.
        setIsAllServicesSelected(isFrom)
    }

    private var _isVisibleContinueButton: MutableLiveData<Boolean> = MutableLiveData(false)
    val isVisibleContinueButton: LiveData<Boolean> get() = _isVisibleContinueButton
    private var _isAllServicesSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val isAllServicesSelected: LiveData<Boolean> get() = _isAllServicesSelected
    fun setIsAllServicesSelected(isSelected: Boolean){
        _isAllServicesSelected.value = isSelected
    }

    private var _oldLuggage: MutableLiveData<Int> = MutableLiveData()
    val oldLuggage: LiveData<Int> get() = _oldLuggage
    fun setOldLuggage(luggage:Int){
        _oldLuggage.value = luggage
    }

    fun setVisibleContinueButton(isVisible: Boolean){
        _isVisibleContinueButton.value = isVisible
    }

    private var _optionalServices: MutableLiveData<ArrayList<AdditionalServiceAttribute>> = MutableLiveData(arrayListOf())
    val optionalServices: LiveData<ArrayList<AdditionalServiceAttribute>> get() = _optionalServices
    fun setOptionalServices(optionalServices:ArrayList<AdditionalServiceAttribute>){
        // setValue notifies active observers synchronously, so they see an empty list first and
        // then the new list.
        _optionalServices.value = arrayListOf()
        _optionalServices.value = optionalServices
    }


}
