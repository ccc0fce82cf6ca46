/*
 * Holds the photo screen's route, take mode, vehicle type, photo count and photo files as
 * observable state. Each value is written through its setter with setValue, so on the main thread,
 * and read through the matching read-only LiveData.
 */
package com.melledor.core.compose.travel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

/**
 * [ViewModel] holding the travel photos screen state.
 */
class TravelPhotosVM @Inject constructor() : ViewModel() {

    private val _routeSelected = MutableLiveData<String?>()
    val routeSelected: LiveData<String?> = _routeSelected

    private val _photoTakeMode = MutableLiveData<String>()
    val photoTakeMode: LiveData<String> = _photoTakeMode

    private val _vehicleType = MutableLiveData<String>()
    val vehicleType: LiveData<String> = _vehicleType

    private val _numPhotos = MutableLiveData<Int>()
    val numPhotos: LiveData<Int> = _numPhotos

    /**
     * Starts as an empty list, unlike the other fields, which hold no value until set.
     */
    private val _photos = MutableLiveData<ArrayList<File>>(arrayListOf())
    val photos: LiveData<ArrayList<File>> = _photos

    fun setRouteSelected(route: String?) { _routeSelected.value = route }
    fun setPhotoTakeMode(mode: String) { _photoTakeMode.value = mode }
    fun setVehicleType(type: String) { _vehicleType.value = type }
    fun setNumPhotos(num: Int) { _numPhotos.value = num }
    fun setPhotos(photos: ArrayList<File>) {
        // Active observers see an empty list first, then photos.
        _photos.value = arrayListOf()
        _photos.value = photos
    }
}
