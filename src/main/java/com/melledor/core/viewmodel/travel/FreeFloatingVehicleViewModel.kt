/*
 * Feeds a vehicle screen with vehicle lookup, reservation, travel start and damage data in two
 * ways. getVehicle and getVehicleDamages run in viewModelScope and push results into the shared
 * MutableLiveData fields, so observers must watch those fields after calling them. Every other
 * call returns a new liveData block that runs its repository call once observed, and most emit
 * ResultWrapper.Loading before the result. Damage loading fetches each damage's images before
 * splitting damages into internal and external lists.
 */
package com.melledor.core.viewmodel.travel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.Damage
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.repository.brand.BrandRepository
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

class FreeFloatingVehicleViewModel(
        private val vehicleRepository: VehicleRepository,
        private val travelRepository: TravelRepository,
        private val damageRepository: DamageRepository,
        private val brandRepository: BrandRepository,
        private val ownerRepository: OwnerRepository,
        private val corporateNetworkRepository: CorporateNetworkRepository
) : ViewModel() {

    /**
     * Set only by getVehicle on success; errors go to vehicleError, so a failed load leaves the
     * previous vehicle in place.
     */
    val vehicle = MutableLiveData<Vehicle>()
    val vehicleError = MutableLiveData<ResultWrapper.Error>()
    val internalDamages = MutableLiveData<ArrayList<Damage>>()
    val externalDamages = MutableLiveData<ArrayList<Damage>>()
    /**
     * Damage count from the latest getVehicleDamages call, reset to 0 at its start and on error or
     * null results.
     */
    val countDamages = MutableLiveData<Int>()

    /**
     * Results other than Success or Error leave both fields untouched.
     */
    fun getVehicle(id: Int) = viewModelScope.launch {
            when (val result = vehicleRepository.getVehicle(id)) {
                is ResultWrapper.Success -> vehicle.value = result.value
                is ResultWrapper.Error -> vehicleError.value = result
                else -> {}
            }
    }

    /**
     * Observers see Loading first and then the repository result; the block runs once the LiveData
     * gains an active observer.
     */
    fun getVehicleImages(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicleImages(vehicleId))
    }

    fun getVehicleEquipment(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicleEquipment(vehicleId))
    }

    /**
     * Emits the repository result alone, with no Loading state first.
     */
    fun getBrand(code: String, photoChecksum: Long) = liveData {
        emit(brandRepository.getBrandImageWrapper(code, photoChecksum))
    }

    fun getOwnerLogo(id: Int, photoChecksum: Long) = liveData {
        emit(ownerRepository.getOwnerImageWrapper(id, photoChecksum))
    }

    fun getCorporateNetworkLogo(id: Int, photoChecksum: String) = liveData {
        emit(corporateNetworkRepository.getCorporateNetworkImageWrapper(id, photoChecksum))
    }

    fun checkUserCanUseVehicle(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.checkUserCanUseVehicle(vehicleId))
    }

    /**
     * A null QR reaches the repository as an empty string, while a null point is passed through
     * unchanged.
     */
    fun startTravel(vehicleId: Int, vehicleQr: String?, point: LatLng?, pin: String) = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.startTravel(vehicleId, vehicleQr ?: "", point, pin))
    }

    fun reserveVehicle(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.reserveFreeFloatingVehicle(vehicleId))
    }

    fun cancelReservation(accessToken: String, vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.cancelReserveFreeFloatingVehicle(vehicleId))
    }

    /**
     * Zeroing first makes the count restart rather than add to an earlier call's total.
     */
    fun getVehicleDamages(vehicleId: Int) = viewModelScope.launch {
        countDamages.value = 0
        val response = damageRepository.getVehicleDamages(vehicleId)

        when (response) {
            is ResultWrapper.Success -> {
                if(response.value == null){
                    countDamages.value = 0
                    internalDamages.value = arrayListOf()
                    externalDamages.value = arrayListOf()
                }else{
                    // Images are requested one damage at a time, each call suspending before the
                    // next, and are stored on the damage itself; a damage without an id requests
                    // images for id 0.
                    response.value!!.forEach {
                        it.damagesImages = getDamageImages(it.id ?: 0)
                        if (it.type.equals("INS")) {
                            internalDamages.value?.add(it)
                        } else {
                            externalDamages.value?.add(it)
                        }
                        // Every damage is counted whatever its type, so types INS, EXT, INS give a
                        // count of 3.
                        countDamages.value = countDamages.value?.plus(1)
                    }
                    // Both lists are rebuilt from the response, replacing whatever the loop
                    // appended: INS, EXT, INS gives two internal and one external, and a damage of
                    // any other or null type appears in neither list.
                    internalDamages.value = ArrayList(response.value!!.filter { it.type.equals("INS") })
                    externalDamages.value = ArrayList(response.value!!.filter { it.type.equals("EXT") })
                }
            }
            is ResultWrapper.Error -> {
                // Clearing here leaves no damages from an earlier call on display.
                countDamages.value = 0
                internalDamages.value = arrayListOf()
                externalDamages.value = arrayListOf()
            }
            else -> {}
        }
    }

    fun getVehicleByQr(qr: String) = liveData {
        emit(vehicleRepository.getVehicleByQr(qr))
    }

    fun getReservedVehicle() = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getReservedVehicle())
    }

    fun getUserInTravel() = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.getUserInTravel())
    }

    /**
     * Returns the image list only on Success; any other result yields null rather than an empty
     * list.
     */
    private suspend fun getDamageImages(damageId: Int): ArrayList<String>? {
        val response = damageRepository.getDamageImagesRental(damageId)
        return if (response is ResultWrapper.Success) {
            response.value
        } else {
            return null
        }
    }

    fun setVehicleInDatabase(vehicle: VehicleSurvey) = liveData {
        emit(vehicleRepository.setVehicleInDatabase(vehicle))
    }

    fun getVehiclePenalizations(
            vehicleId:Int
    ) = liveData {
        emit(ResultWrapper.Loading)
        // Passes null for the repository's second and third parameters.
        emit(vehicleRepository.getVehiclePenalizations(vehicleId, null, null))
    }
}
