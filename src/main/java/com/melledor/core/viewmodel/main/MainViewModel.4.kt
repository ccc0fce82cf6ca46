package com.melledor.core.viewmodel.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.Vehicle
import com.melledor.core.repository.maps.MapsRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val mapsRepository: MapsRepository,
    private val placeRepository: PlaceRepository,
    private val vehicleRepository: VehicleRepository,
    private val reservationRepository: ReservationRepository,
    private val travelRepository: TravelRepository,
) : ViewModel() {

    // Vehicles
    fun getVehiclesByIds(
        list: ArrayList<Int>,
        position: LatLng?
    ) = liveData {
        emit(vehicleRepository.getVehiclesByIds(list, position))
    }
    fun addVehiclesByIds(
        list: ArrayList<Int>,
        position: LatLng?
    ) = liveData {
        emit(vehicleRepository.addVehiclesByIds(list, position))
    }
    /**
     * Emits Loading before the result, unlike the vehicle list calls above, which emit only the
     * result.
     */
    fun getVehicleEquipment(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicleEquipment(vehicleId))
    }

    // Places
    fun getMyPlaces() = liveData {
        emit(ResultWrapper.Loading)
        emit(placeRepository.getMyPlaces())
    }

    // Maps
    fun getLocalGasStations(latLng: LatLng) = liveData {
        emit(mapsRepository.getLocalGasStations(latLng))
    }

    // Travel
    val userInTravel = MutableLiveData<ResponseUserInTravel?>()
    private val travelVehicle = MutableLiveData<Vehicle?>()

    /**
     * An error without a code, or any other result, returns early and keeps the current travel
     * state. An error with a code clears it.
     */
    fun getUserTravel() = viewModelScope.launch {
        travelRepository.getUserInTravel().run {
            when {
                this is ResultWrapper.Success -> {
                    // Throws if a Success carries a null value. A null trip is only set through
                    // the error branch or setUserInTravel.
                    userInTravel.value = this.value!!
                    // Both follow-up loads read userInTravel.value, so they must start after the
                    // assignment above.
                    getTravelVehicle()
                    getTravelReservation()
                }
                this is ResultWrapper.Error && this.code != null -> userInTravel.value = null
                else -> return@launch
            }
        }
    }

    private fun getTravelReservation() = viewModelScope.launch {
        userInTravel.value?.let {
            reservation.value = getReservation(it.reservationId)
        }
    }

    private fun getTravelVehicle() = viewModelScope.launch {
        userInTravel.value?.let {
            travelVehicle.value = getVehiclePrivate(it.vehicleId)
        }
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun setUserInTravel(userInTravel: ResponseUserInTravel?) {
        this.userInTravel.value = userInTravel
    }
}
