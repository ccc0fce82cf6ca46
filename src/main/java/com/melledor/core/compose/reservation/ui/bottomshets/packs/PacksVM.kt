/*
 * Holds the pack screen's state: the current pack list, the chosen pack with its index, and a
 * loading flag. Each is exposed as read-only LiveData backed by a private mutable one.
 * getPackRates builds a new LiveData per call that emits Loading and then the repository result.
 * It does not write into packs itself; the list changes only through setPacks.
 */
package com.melledor.core.compose.reservation.ui.bottomshets.packs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.compose.reservation.repository.PackRateRepository
import com.melledor.core.models.PackRate
import com.melledor.core.webservice.ResultWrapper
import javax.inject.Inject

class PacksVM   @Inject internal constructor(private val packRateRepository: PackRateRepository): ViewModel(){


    private val _packs : MutableLiveData<ArrayList<PackRate>> = MutableLiveData()
    val packs: LiveData<ArrayList<PackRate>> = _packs
    /**
     * Two consecutive setValue calls, so active observers receive an empty list and then the new
     * one. Both must run on the main thread, and the selection is left untouched.
     */
    fun setPacks(packs:ArrayList<PackRate>) {
        // Clear the list before publishing the new one
        _packs.value = ArrayList()
        _packs.value = packs
    }

    private val _packSelected : MutableLiveData<PackRate> = MutableLiveData()
    val packSelected: LiveData<PackRate> = _packSelected

    private val _packSelectedPositionInList : MutableLiveData<Int> = MutableLiveData()
    val packSelectedPositionInList: LiveData<Int> = _packSelectedPositionInList

    /**
     * Pack and index are two separate LiveData values set one after the other. Between the two
     * assignments, an observer of one can see the other's old value.
     */
    fun setPackSelected(packSelected:PackRate,position:Int) {
        _packSelected.value = packSelected
        _packSelectedPositionInList.value = position
    }

    /**
     * Each call returns a fresh LiveData whose block runs once it has an active observer, emitting
     * Loading before the repository result.
     */
    fun getPackRates(vehicleId:Int?,categoryId: Int?,startDate:Long,finishDate:Long) = liveData<ResultWrapper<List<PackRate>>>  {
        emit(ResultWrapper.Loading)
        emit(packRateRepository.getPackRates(vehicleId,categoryId,startDate,finishDate))
    }

    /**
     * Starts as false, so observers see "not loading" until setIsLoadingPacks is called.
     */
    private val _isLoadingPacks : MutableLiveData<Boolean> =  MutableLiveData<Boolean>(false)
    val isLoadingPacks : LiveData<Boolean> = _isLoadingPacks

    fun setIsLoadingPacks(loading: Boolean){
        _isLoadingPacks.value = loading
    }
}
