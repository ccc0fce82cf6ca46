/*
 * Holds the main screen's shared state as LiveData and loads it through the injected repositories,
 * each of which answers with a ResultWrapper. Calls that feed one observer return a liveData
 * builder, which emits Loading first, where it does, and then the repository result. Other calls
 * launch in viewModelScope and write the result into a shared MutableLiveData. getUserTravel must
 * succeed before the travel vehicle, the reservation and the closest-zone lookup have input, since
 * those read userInTravel.
 */
package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.Person
import com.melledor.core.models.Reservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.ui.main.AlertCustomized
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.google.android.gms.maps.model.LatLng
import io.sentry.Sentry
import kotlinx.coroutines.launch

class MainAppViewModel(
    private val vehicleRepository: VehicleRepository,
    private val travelRepository: TravelRepository,
    private val reservationRepository: ReservationRepository,
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
    private val personRepository: PersonRepository,
    private val ownerRepository: OwnerRepository
) : ViewModel() {

    private val isVisibleBottomSheet = MutableLiveData<Boolean>()
    private val isVisibleMainAlert = MutableLiveData<Boolean>()

    // The screens reach both flags through these calls.
    fun isVisibleBottomSheet() = isVisibleBottomSheet
    fun isVisibleMainAlert() = isVisibleMainAlert
    var isVisibleTravel = MutableLiveData<Boolean>()

    var alertCustomized = MutableLiveData<AlertCustomized>()

    /**
     * Set to null only when the travel call fails with a non-null error code, so a failure without
     * a code keeps the last value.
     */
    val userInTravel = MutableLiveData<ResponseUserInTravel?>()
    val placeSelected = MutableLiveData<LatLng>()
    val travelVehicle = MutableLiveData<Vehicle?>()

    val reservation = MutableLiveData<Reservation?>()
    val userLatLng = MutableLiveData<LatLng>()
    var person = MutableLiveData<Person>()
    var reservationId = MutableLiveData<Int>()

    var showTravelDetail = MutableLiveData<Boolean>()
    var showListUserTravels = MutableLiveData<Boolean>()
    var showMyApps = MutableLiveData<Boolean>()

    var reloadTabs = MutableLiveData<Boolean>()

    /**
     * Starts at 0 so the first update has a base to add to.
     */
    private val _numReservesAndSubscriptions = MutableLiveData(0)
    val numReservesAndSubscriptions: LiveData<Int> = _numReservesAndSubscriptions

    /**
     * Adds num to the current count, treating a missing value as 0; for example, 2 followed by num
     * = 3 gives 5, and a negative num lowers the count.
     */
    fun updateNumReservesAndSubscriptions(num: Int) {
        _numReservesAndSubscriptions.value = (_numReservesAndSubscriptions.value ?: 0) + num
    }

    fun removeNumReservesAndSubscriptions() {
        _numReservesAndSubscriptions.value = 0
    }

    /**
     * Only a success updates person, so a failed call leaves the previous person in place.
     */
    fun fetchPerson() = viewModelScope.launch {
        personRepository.getPersonByUsername().also {
            if (it is ResultWrapper.Success) {
                person.value = it.value
            }
        }
    }

    /**
     * The request runs when the returned LiveData gets an active observer, so observers see
     * Loading before the result.
     */
    fun getUserSettings() = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.getUserSettings())
    }

    fun saveTipValueSettings(
        settingName: String,
        settingValue: Boolean
    ) = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.saveTipValueSettings(settingName, settingValue))
    }

    /**
     * Saves the setting without an observer and only reports to Sentry, both on an error and on a
     * success whose value is null.
     */
    fun saveTipValueSetting(
        settingName: String,
        settingValue: Boolean
    ) = viewModelScope.launch {
        userRepository.saveTipValueSettings(settingName, settingValue).let {
            when(it) {
                is ResultWrapper.Loading -> {
                    //No work
                }
                is ResultWrapper.Success -> {
                    it.value.let { userSetting ->
                        if (userSetting == null) {
                            Sentry.captureMessage("${it.code} - saveTipValueSettings(settingName = $settingName, settingValue = $settingValue): Llega a null")
                        }
                    }
                }
                is ResultWrapper.Error -> {
                    Sentry.captureMessage("${it.code} - saveTipValueSettings(settingName = $settingName, settingValue = $settingValue): ${it.error}")
                }
            }
        }
    }

    fun getStripeKey(ownerId: Int) = liveData {
        emit(paymentRepository.getStripeKey(ownerId))
    }

    /**
     * Assigns userInTravel before starting the two follow-up loads because both read it. They run
     * as separate coroutines, so their order of completion is not fixed.
     */
    fun getUserTravel() = viewModelScope.launch {
        travelRepository.getUserInTravel().let {
            if (it is ResultWrapper.Success) {
                userInTravel.value = it.value!!
                fetchTravelVehicle()
                getTravelReservation()
            } else if (it is ResultWrapper.Error && it.code != null) {
                userInTravel.value = null
            }
        }
    }

    /**
     * The vehicle becomes null when its request fails.
     */
    private fun fetchTravelVehicle() = viewModelScope.launch {
        userInTravel.value?.let {
            travelVehicle.value = getVehicle(it.vehicleId)
        }
    }

    /**
     * Turns any result other than Success into null.
     */
    private suspend fun getVehicle(vehicleId: Int): Vehicle? {
        return vehicleRepository.getVehicle(vehicleId).let {
            if (it is ResultWrapper.Success)
                it.value else null
        }
    }

    /**
     * Unlike getVehicle, this passes the full ResultWrapper, errors included, to the observer.
     */
    fun getVehicleTravel(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicle(vehicleId))
    }

    private fun getTravelReservation() = viewModelScope.launch {
        userInTravel.value?.let {
            reservation.value = getReservation(it.reservationId)
        }
    }

    /**
     * A null reservationId returns null without calling the repository.
     */
    private suspend fun getReservation(reservationId: Int?): Reservation? {
        return reservationId?.let {
            reservationRepository.getReservation(it).let {
                if (it is ResultWrapper.Success) it.value else null
            }
        }
    }

    fun setVehicleInDatabase(vehicle: VehicleSurvey) = liveData {
        emit(vehicleRepository.setVehicleInDatabase(vehicle))
    }

    /**
     * Emits nothing while no travel vehicle is loaded, so the observer gets no value until
     * getUserTravel has filled travelVehicle.
     */
    fun getClosestPointToZone(point: LatLng) = liveData {
        travelVehicle.value?.let { vehicle ->
            emit(travelRepository.getClosestPointToZone(vehicle.id, point))
        }
    }

    /**
     * Emits Loading first, then the repository result for the token removal.
     */
    fun removeTokenFCM() = liveData {
        emit(ResultWrapper.Loading)
        emit(personRepository.removeTokenFCM())
    }

    /**
     * The work is tied to viewModelScope and stops if the ViewModel is cleared before it ends.
     */
    fun dropAppDatabase() = viewModelScope.launch {
        ownerRepository.dropTable()
    }
}
