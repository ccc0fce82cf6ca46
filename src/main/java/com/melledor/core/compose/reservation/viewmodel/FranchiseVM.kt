/*
 * Holds the franchise choices for a vehicle and the user's selection among them, along with two
 * visibility flags for the UI. Both fetch methods return a fresh LiveData that emits Loading and
 * then the repository result. The caller passes the resulting list back through setFranchises.
 * setFranchiseAsSelected finds the index in the list stored at call time, so the list has to be
 * set before the selection.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.melledor.core.compose.reservation.repository.FranchiseRepository
import com.melledor.core.models.Franchise
import com.melledor.core.webservice.ResultWrapper

import java.util.ArrayList

import javax.inject.Inject

class FranchiseVM @Inject constructor(
    private val franchiseRepository: FranchiseRepository
) : ViewModel() {

    private val _vehicleId = MutableLiveData<Int>()
    val vehicleId: LiveData<Int> = _vehicleId

    private val _franchiseSelected = MutableLiveData<Int>()
    val franchiseSelected: LiveData<Int> = _franchiseSelected

    private val _franchiseSelectedIndex = MutableLiveData<Int>()
    val franchiseSelectedIndex: LiveData<Int> = _franchiseSelectedIndex

    /**
     * Starts as an empty list, so franchises.value is not null before the first fetch.
     */
    private val _franchises = MutableLiveData<ArrayList<Franchise>>(arrayListOf())
    val franchises: LiveData<ArrayList<Franchise>> = _franchises

    private val _isVisibleFranchises = MutableLiveData(false)
    val isVisibleFranchises: LiveData<Boolean> = _isVisibleFranchises

    private val _isVisibleMoreInfoFranchises = MutableLiveData(false)
    val isVisibleMoreInfoFranchises: LiveData<Boolean> = _isVisibleMoreInfoFranchises

    fun setVehicleId(id: Int) {
        _vehicleId.value = id
    }

    fun setVisibleFranchises(isVisible: Boolean) {
        _isVisibleFranchises.value = isVisible
    }

    fun setVisibleMoreInfoFranchises(isVisible: Boolean) {
        _isVisibleMoreInfoFranchises.value = isVisible
    }

    fun setFranchiseSelected(franchise: Int) {
        _franchiseSelected.value = franchise
    }

    /**
     * Selects the franchise of the given type, keeping its position in the list as the selected
     * index (-1 when the list does not hold it).
     */
    fun setFranchiseAsSelected(franchiseType: Int) {
        setFranchiseSelected(franchiseType)
        // For stored types [3, 5, 7], selecting 5 gives index 1. Selecting 9, or selecting before
        // any list is set, gives -1.
        setFranchiseSelectedIndex(franchises.value?.indexOfFirst { it.franchiseType == franchiseType } ?: -1)
    }

    fun setFranchiseSelectedIndex(franchise: Int) {
        _franchiseSelectedIndex.value = franchise
    }

    /**
     * The block runs only once the LiveData is observed. It reads vehicleId at that time and uses
     * 0 if none was set. Each call starts a separate request.
     */
    fun getFranchisesVehicle(): LiveData<ResultWrapper<List<Franchise>>> = liveData {
        emit(ResultWrapper.Loading)
        emit(franchiseRepository.getFranchises(vehicleId.value ?: 0))
    }

    /**
     * Uses the given id directly instead of any stored vehicle state.
     */
    fun getFranchisesCategory(id: Int, earlyPay: Boolean): LiveData<ResultWrapper<List<Franchise>>> = liveData {
        emit(ResultWrapper.Loading)
        emit(franchiseRepository.getFranchisesCategory(id, earlyPay))
    }

    fun setFranchises(franchises: ArrayList<Franchise>?) {
        // Observers that are active see the empty list first and the new one right after. A null
        // argument is stored as an empty list.
        _franchises.value = arrayListOf()
        _franchises.value = franchises ?: arrayListOf()
    }
}
