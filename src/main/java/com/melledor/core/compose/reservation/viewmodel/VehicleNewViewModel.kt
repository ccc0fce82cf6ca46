/*
 * Holds the state of one vehicle screen in LiveData fields and fills them from
 * VehicleNewRepository. A vehicle id stored with setVehicleId is read by most loaders, so it
 * should be set before loadVehicle, loadVehicleImages, getVehicleEquipment, getVehicleDamages,
 * vehicle penalizations or checkUserCanUseVehicle; if it is unset they send 0. Loaders launched in
 * viewModelScope write their results into the fields, and several of them report errors to Sentry.
 * Actions such as reserving, cancelling or starting a travel instead return a fresh LiveData
 * carrying the repository result. loadVehicle chains into the brand and owner logo loads.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.compose.reservation.repository.VehicleNewRepository
import com.melledor.core.models.Damage
import com.melledor.core.models.GenericObject
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleMap
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseStartTravel
import com.melledor.core.webservice.vehicle.ResponseFreeFloatingVehicleReserved
import com.google.android.gms.maps.model.LatLng

import io.sentry.Sentry

import kotlinx.coroutines.launch

class VehicleNewViewModel(private val vehicleNewRepository: VehicleNewRepository) : ViewModel() {

    /**
     * Vehicle id read by the loaders below through vehicleId.value; until it is set the value is
     * null and they fall back to 0.
     */
    private var _vehicleId = MutableLiveData<Int>()
    val vehicleId: LiveData<Int> = _vehicleId

    private var _vehicle = MutableLiveData<Vehicle?>()
    val vehicle: LiveData<Vehicle?> = _vehicle

    private var _vehicleQr = MutableLiveData<String>()
    val vehicleQr: LiveData<String> = _vehicleQr

    private var _vehicleEquipment = MutableLiveData<ArrayList<VehicleEquipment>>()
    val vehicleEquipment: LiveData<ArrayList<VehicleEquipment>> = _vehicleEquipment

    private var _vehicleImages = MutableLiveData<ArrayList<String>>()
    val vehicleImages: LiveData<ArrayList<String>> = _vehicleImages

    private var _ownerImage = MutableLiveData<String>()
    val ownerImage: LiveData<String> = _ownerImage

    private var _brandImage = MutableLiveData<String>()
    val brandImage: LiveData<String> = _brandImage

    /**
     * Penalization rows filled by getPenalizations from either the vehicle endpoint or the
     * category endpoint.
     */
    private var _details = MutableLiveData<ArrayList<GenericObject>?>()
    val details = _details

    private var _isVisibleDetailPrice = MutableLiveData<Boolean>()
    val isVisibleDetailPrice: LiveData<Boolean> = _isVisibleDetailPrice

    private var _internalDamages = MutableLiveData<ArrayList<Damage>?>()
    val internalDamages: LiveData<ArrayList<Damage>?> = _internalDamages

    private var _externalDamages = MutableLiveData<ArrayList<Damage>?>()
    val externalDamages: LiveData<ArrayList<Damage>?> = _externalDamages

    /**
     * Starts at 0, is reset to 0 at each getVehicleDamages call, then rises by one per damage
     * returned.
     */
    private var _countDamages = MutableLiveData<Int?>(0)
    val countDamages: LiveData<Int?> = _countDamages

    /**
     * onSuccess runs right after the value is set, so a caller can chain a loader that reads
     * vehicleId.
     */
    fun setVehicleId(id: Int, onSuccess: () -> Unit = {}) {
        _vehicleId.value = id
        onSuccess()
    }

    fun setVehicle(vehicle: Vehicle?) {
        _vehicle.value = vehicle
    }

    private fun setBrandImage(image: String) {
        _brandImage.value = image
    }

    fun setVehicleQR(qr: String?) {
        _vehicleQr.value = qr
    }

    private fun setVehicleEquipment(list: ArrayList<VehicleEquipment>) {
        // Setting an empty list first makes active observers see an empty list before the new one,
        // because setValue dispatches each value to them at once.
        _vehicleEquipment.value = ArrayList()
        _vehicleEquipment.value = list
    }

    fun setVisibleDetailPrice(isVisible: Boolean) {
        _isVisibleDetailPrice.value = isVisible
    }

    /**
     * On success with a non-null body, stores the vehicle and then starts the brand and owner logo
     * loads, which read that stored vehicle. A null body leaves the current vehicle in place, and
     * errors go to Sentry with the id.
     */
    fun loadVehicle() = viewModelScope.launch {
        val result = vehicleNewRepository.getVehicle(vehicleId.value ?: 0)
        when(result){
            is ResultWrapper.Success -> {
                result.value?.let {
                    _vehicle.value = it

                    // The brand logo is requested only when a brand code exists; a missing photo
                    // checksum is sent as 0.
                    if(vehicle.value?.model?.brand?.code != null){
                        getBrand(vehicle.value?.model?.brand?.code ?: "", vehicle.value?.model?.brand?.photoChecksum ?: 0L)
                    }

                    getOwnerLogo()
                }
            }
            is ResultWrapper.Error -> {
                Sentry.captureMessage("${result.code} - getVehicle(id = ${vehicleId.value}): ${result.error}")
            }
            else -> {}
        }
    }

    /**
     * Each call builds a new LiveData whose block runs once it has an observer, emitting Loading
     * and then the repository result; nothing is stored in the fields.
     */
    fun getVehicleResponse(): LiveData<ResultWrapper<Vehicle>> {
        return liveData {
            emit(ResultWrapper.Loading)
            val result: ResultWrapper<Vehicle> = vehicleNewRepository.getVehicle(vehicleId.value ?: 0)
            emit(result)
        }
    }

    fun getReservedVehicle(): LiveData<ResultWrapper<VehicleMap?>> {
        return liveData {
            emit(ResultWrapper.Loading)
            val result: ResultWrapper<VehicleMap?> = vehicleNewRepository.getReservedVehicle()
            emit(result)
        }
    }

    /**
     * Uses the owner of the stored vehicle, sending 0 for a missing id or checksum. A success with
     * no logo stores an empty string, while an error leaves the previous image.
     */
    fun getOwnerLogo() = viewModelScope.launch {
        val result = (vehicleNewRepository.getOwnerImageWrapper(vehicle.value?.owner?.id ?: 0, vehicle.value?.owner?.photoChecksum ?: 0L))
        when (result) {
            is ResultWrapper.Success -> {
                _ownerImage.value = result.value?.logo ?: ""
            }

            is ResultWrapper.Error -> {
                //Do nothing for the moment.
            }

            is ResultWrapper.Loading -> {}
        }
    }

    /**
     * On error the equipment list is cleared before onError runs, so observers do not keep the
     * earlier equipment. A null success body also yields an empty list.
     */
    fun getVehicleEquipment(onSuccess: () -> Unit, onError: () -> Unit) = viewModelScope.launch {
        val result = (vehicleNewRepository.getVehicleEquipment(vehicleId.value ?: 0))
        when (result) {
            is ResultWrapper.Success -> {
                setVehicleEquipment(result.value ?: ArrayList())
                onSuccess()
            }

            is ResultWrapper.Error -> {
                setVehicleEquipment(ArrayList())
                onError()
                Sentry.captureMessage("${result.code} - getVehicleEquipment: ${result.error}")
            }
            is ResultWrapper.Loading -> {}
        }
    }

    /**
     * Only a non-null success body replaces the images; otherwise the previous list stays.
     */
    fun loadVehicleImages() = viewModelScope.launch {
        val result = (vehicleNewRepository.getVehicleImages(vehicleId.value ?: 0))
        when(result) {
            is ResultWrapper.Success -> {
                result.value?.let {
                    _vehicleImages.value = it
                }
            }
            is ResultWrapper.Error -> {
                Sentry.captureMessage("${result.code} - getVehicleImages(vehicleId = ${vehicleId.value}): ${result.error}")
            }
            else -> {}
        }
    }

    fun getBrand(code: String, photoChecksum: Long) = viewModelScope.launch {
        val result = vehicleNewRepository.getBrandImageWrapper(code, photoChecksum)
        when (result) {
            is ResultWrapper.Success -> {
                setBrandImage(result.value?.logo ?: "")
            }

            is ResultWrapper.Error -> {
                Sentry.captureMessage("${result.code} - getBrandLogo(): ${result.error}")
            }

            else -> {}
        }
    }

    /**
     * isCategory picks the source: false queries by the stored vehicle id, and true queries by
     * categoryId, with null sent as 0. Both use the same date range, and failures or null bodies
     * leave details unchanged.
     */
    fun getPenalizations(isCategory: Boolean, dateStart: Long, dateFinish: Long, categoryId: Int?) = viewModelScope.launch {
        if (!isCategory){
            val result = vehicleNewRepository.getVehiclePenalizations(vehicleId.value ?: 0, dateStart, dateFinish)
            when(result) {
                is ResultWrapper.Success -> {
                    result.value?.let { value ->
                        _details.value = ArrayList()
                        _details.value = value
                    }
                }
                is ResultWrapper.Error -> {
                    Sentry.captureMessage("${result.code} - getPenalizationsVehicle(id = ${vehicleId.value}, dateStart = $dateStart, dateFinish = $dateFinish): ${result.error}")
                }
                else -> {}
            }
        }
        else{
            val result = vehicleNewRepository.getCategoryPenalizations(categoryId ?: 0, dateStart, dateFinish)
            when(result) {
                is ResultWrapper.Success -> {
                    result.value?.let { value ->
                        _details.value = ArrayList()
                        _details.value = value
                    }
                }
                is ResultWrapper.Error -> {
                    Sentry.captureMessage("${result.code} - getPenalizationsCategory(id = $categoryId, dateStart = $dateStart, dateFinish = $dateFinish): ${result.error}")
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike the loaders, this takes the vehicle id as a parameter instead of reading vehicleId.
     */
    fun reserveVehicle(vehicleId: Int): LiveData<ResultWrapper<ResponseFreeFloatingVehicleReserved?>> {
        return liveData {
            emit(ResultWrapper.Loading)
            val result: ResultWrapper<ResponseFreeFloatingVehicleReserved?> = vehicleNewRepository.reserveFreeFloatingVehicle(vehicleId)
            emit(result)
        }
    }

    fun cancelReservation(vehicleId: Int): LiveData<ResultWrapper<Boolean?>> {
        return liveData {
            emit(ResultWrapper.Loading)
            val result: ResultWrapper<Boolean?> = vehicleNewRepository.cancelReserveFreeFloatingVehicle(vehicleId)
            emit(result)
        }
    }

    /**
     * Fetches the damages, then loads each one's images in turn, awaiting each request before
     * starting the next. Example: types INS, EXT, INS give a count of 3, two internal damages and
     * one external. A null body or an error empties both lists and resets the count.
     */
    fun getVehicleDamages() = viewModelScope.launch {
        _countDamages.value = 0
        when(val result = vehicleNewRepository.getVehicleDamages(vehicleId.value ?: 0)) {
            is ResultWrapper.Success -> {
                result.value ?: run {
                    restoreDamages()
                    return@launch
                }
                // Load the images of each damage and sort it into the INS or EXT list
                result.value!!.forEach { damage ->
                    damage.damagesImages = getDamageImages(damage.id ?: 0)
                    // Any type other than INS goes to the external list here, but the final
                    // filters keep only INS and EXT, so a damage of another type is counted yet
                    // appears in neither list.
                    if (damage.type.equals("INS")) {
                        // If this list has never been set it is null, and nothing is added.
                        val list = internalDamages.value
                        list?.add(damage)
                        _internalDamages.value = list
                    } else {
                        val list = externalDamages.value
                        list?.add(damage)
                        _externalDamages.value = list
                    }

                    _countDamages.value = _countDamages.value?.plus(1)
                }

                // The filtered lists replace whatever the loop built, so entries left from earlier
                // calls are dropped.
                _internalDamages.value = result.value!!.filter { it.type.equals("INS") } as ArrayList<Damage>
                _externalDamages.value = result.value!!.filter { it.type.equals("EXT") } as ArrayList<Damage>
            }
            is ResultWrapper.Error -> {
                restoreDamages()
            }
            else -> {}
        }
    }

    private fun restoreDamages() {
        // Reset the damage count and empty both damage lists
        _countDamages.value = 0
        _internalDamages.value = ArrayList()
        _externalDamages.value = ArrayList()
    }

    /**
     * Any non-success result, including Loading, gives null, so that damage is kept without images
     * instead of failing the whole load.
     */
    private suspend fun getDamageImages(damageId: Int): ArrayList<String>? {
        val result = vehicleNewRepository.getDamageImagesRental(damageId)
        return when (result) {
            is ResultWrapper.Success -> {
                result.value
            }

            else -> {
                null
            }
        }
    }

    /**
     * Checks against the stored vehicle id, sending 0 if none was set.
     */
    fun checkUserCanUseVehicle(): LiveData<ResultWrapper<Boolean?>> {
        return liveData {
            emit(ResultWrapper.Loading)
            val result: ResultWrapper<Boolean?> = vehicleNewRepository.checkUserCanUseVehicle(vehicleId.value ?: 0)
            emit(result)
        }
    }

    /**
     * Emits only the result, with no Loading value first.
     */
    fun setVehicleInDatabase(vehicle: VehicleSurvey): LiveData<ResultWrapper<Boolean?>> {
        return liveData {
            val result: ResultWrapper<Boolean?> = vehicleNewRepository.setVehicleInDatabase(vehicle)
            emit(result)
        }
    }

    /**
     * All inputs are passed through unchanged; the id here is a parameter, not the stored
     * vehicleId.
     */
    fun startTravel(vehicleId: Int, vehicleQr: String?, point: LatLng?, pin: String): LiveData<ResultWrapper<ResponseStartTravel?>> {
        return liveData {
            emit(ResultWrapper.Loading)
            val result: ResultWrapper<ResponseStartTravel?> = vehicleNewRepository.startTravel(vehicleId, vehicleQr, point, pin)
            emit(result)
        }
    }
}
