/*
 * Holds the state of a start-of-trip survey screen flow and runs its repository calls. The state
 * covers trip ids, collected vehicle, fuel and photo-count data, a visibility flag per step and an
 * Int state per step. Each value sits in a private MutableLiveData behind a read-only LiveData,
 * and is written only through its setter. Most request methods return a liveData builder that
 * emits ResultWrapper.Loading and then the repository's result. Some requests read earlier-set
 * values, so setVehicleId, setTravelId and setNumPhotosVehicle must run before the calls that use
 * them.
 */
package com.melledor.core.compose.travel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.compose.travel.repository.InTravelRepository
import com.melledor.core.models.Vehicle
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel
import java.io.File
import javax.inject.Inject

/**
 * The repository arrives through constructor injection, so callers obtain this ViewModel from the
 * injection graph rather than building it.
 */
class StartSurveyVM
@Inject
constructor(private val inTravelRepository: InTravelRepository) : ViewModel() {

    // State
    private val _isVisibleLoading = MutableLiveData<Boolean>()
    val isVisibleLoading: LiveData<Boolean> = _isVisibleLoading

    // Data on the trip
    private val _vehicleId = MutableLiveData<Int>()
    val vehicleId: LiveData<Int> = _vehicleId

    private val _travelId = MutableLiveData<Int>()
    val travelId: LiveData<Int> = _travelId

    private val _rentalId = MutableLiveData<Int>()
    val rentalId: LiveData<Int> = _rentalId

    // Collected data
    private val _vehicle = MutableLiveData<Vehicle>()
    val vehicle: LiveData<Vehicle> = _vehicle

    private val _fuel = MutableLiveData<Double>()
    val fuel: LiveData<Double> = _fuel

    private val _numPhotosExterior = MutableLiveData<Int>()
    val numPhotosExterior: LiveData<Int> = _numPhotosExterior

    // Screen Status - visible
    private val _isVisibleInspectExterior = MutableLiveData<Boolean>()
    val isVisibleInspectExterior: LiveData<Boolean> = _isVisibleInspectExterior

    private val _isVisibleVerifyExterior = MutableLiveData<Boolean>()
    val isVisibleVerifyExterior: LiveData<Boolean> = _isVisibleVerifyExterior

    private val _isVisibleDamageActions = MutableLiveData<Boolean>()
    val isVisibleDamageActions: LiveData<Boolean> = _isVisibleDamageActions

    private val _isVisibleOpenVehicle = MutableLiveData<Boolean>()
    val isVisibleOpenVehicle: LiveData<Boolean> = _isVisibleOpenVehicle

    private val _isVisibleCleaning = MutableLiveData<Boolean>()
    val isVisibleCleaning: LiveData<Boolean> = _isVisibleCleaning

    // Screen State
    private val _stateInspectExterior = MutableLiveData<Int>()
    val stateInspectExterior: LiveData<Int> = _stateInspectExterior

    private val _stateVerifyExterior = MutableLiveData<Int>()
    val stateVerifyExterior: LiveData<Int> = _stateVerifyExterior

    private val _stateVerifyDamages = MutableLiveData<Int>()
    val stateVerifyDamages: LiveData<Int> = _stateVerifyDamages

    private val _stateOpenVehicle = MutableLiveData<Int>()
    val stateOpenVehicle: LiveData<Int> = _stateOpenVehicle

    private val _stateCleaning = MutableLiveData<Int>()
    val stateCleaning: LiveData<Int> = _stateCleaning

    // The setters assign with value rather than postValue, so LiveData requires them to be called
    // on the main thread.
    fun setVisibleLoading(isVisible: Boolean) {
        _isVisibleLoading.value = isVisible
    }

    fun setVehicleId(vehicleId: Int) {
        _vehicleId.value = vehicleId
    }

    fun setTravelId(id: Int) {
        _travelId.value = id
    }

    fun setRentalId(id: Int) {
        _rentalId.value = id
    }

    // A null vehicle is stored as is, so observers of vehicle can receive null.
    fun setVehicle(vehicle: Vehicle?) {
        _vehicle.value = vehicle
    }

    // As with setVehicle, a null fuel clears the stored value for observers.
    fun setFuel(fuel: Double?) {
        _fuel.value = fuel
    }

    fun setNumPhotosVehicle(number: Int) {
        _numPhotosExterior.value = number
    }

    fun setVisibleInspectExterior(isVisible: Boolean) {
        _isVisibleInspectExterior.value = isVisible
    }

    fun setVisibleVerifyExterior(isVisible: Boolean) {
        _isVisibleVerifyExterior.value = isVisible
    }

    fun setVisibleDamages(isVisible: Boolean) {
        _isVisibleDamageActions.value = isVisible
    }

    fun setVisibleOpenVehicle(isVisible: Boolean) {
        _isVisibleOpenVehicle.value = isVisible
    }

    fun setVisibleCleaning(isVisible: Boolean) {
        _isVisibleCleaning.value = isVisible
    }

    fun setStateInspectExterior(state: Int) {
        _stateInspectExterior.value = state
    }

    fun setStateVerifyExterior(state: Int) {
        _stateVerifyExterior.value = state
    }

    fun setStateDamages(state: Int) {
        _stateVerifyDamages.value = state
    }

    fun setStateOpenVehicle(state: Int) {
        _stateOpenVehicle.value = state
    }

    fun setStateCleaning(state: Int) {
        _stateCleaning.value = state
    }

    // Each call builds a new LiveData whose block runs once it is observed, so observing two
    // results starts two requests.
    fun getUserInTravel() = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.getUserInTravel())
    }

    fun getInfoOfVehicle() = liveData {
        emit(ResultWrapper.Loading)
        // If setVehicleId was never called, vehicleId.value is null and is passed to the
        // repository unchanged.
        emit(inTravelRepository.getVehicle(vehicleId.value))
    }

    fun getFuelOfVehicle() = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.getFuel())
    }

    fun getNumPhotosOfInspectVehicle() = liveData {
        emit(ResultWrapper.Loading)
        // travelId.value is null here until setTravelId has run.
        emit(inTravelRepository.getPhotosSurvey(travelId.value))
    }

    fun getImageUploadPreassignedUrl() = liveData {
        emit(ResultWrapper.Loading)
        // The count comes from the last setNumPhotosVehicle call, so after setNumPhotosVehicle(4)
        // the request asks for 4. If that setter never ran, the count falls back to 0.
        val photosNumber = numPhotosExterior.value ?: 0
        emit(inTravelRepository.getImageUploadPreassignedUrl(photosNumber))
    }

    // Unlike the other calls, this one emits no Loading state and is not wrapped in LiveData, so
    // the caller must run it inside a coroutine.
    suspend fun uploadImage(url: String, file: File) = inTravelRepository.uploadImage(url, file)

    // Confirmation takes no photo data here, so the repository itself must already know which
    // photos to confirm.
    fun confirmExteriorPhotos() = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.confirmExteriorPhotosOnStart())
    }

    fun openVehicle() = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.openVehicle())
    }
}
