/*
 * Holds the state for the damage views. Two fetch methods load damage lists from the repository
 * inside viewModelScope. Each one makes an extra repository call per damage to attach that
 * damage's images, then publishes the list to LiveData. Error results and null success values
 * publish an empty list, while any other result kind publishes nothing. The remaining setters only
 * store vehicle, image and flag values and never start a fetch.
 */
package com.melledor.core.compose.damages.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.damages.repository.DamagesRepository
import com.melledor.core.models.Damage
import com.melledor.core.webservice.ResultWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DamagesVM @Inject constructor(
    private val damagesRepository: DamagesRepository
) : ViewModel() {

    private val _damagesReported = MutableLiveData<ArrayList<Damage>>()
    val damagesReported: LiveData<ArrayList<Damage>> = _damagesReported

    private val _myDamages = MutableLiveData<ArrayList<Damage>>()
    val myDamages: LiveData<ArrayList<Damage>> = _myDamages

    private val _vehicle = MutableLiveData<VehicleInfoToDamage>()
    val vehicle: LiveData<VehicleInfoToDamage> = _vehicle

    private val _imageFromDamage = MutableLiveData<String>()
    val imageFromDamage: LiveData<String> = _imageFromDamage

    private val _isVisibleAddDamage = MutableLiveData<Boolean>()
    val isVisibleAddDamage: LiveData<Boolean> = _isVisibleAddDamage

    private val _isFromStartRental = MutableLiveData<Boolean>()
    val isFromStartRental: LiveData<Boolean> = _isFromStartRental


    // Emits an empty list first so observers are notified even when the same list is set again
    private fun setDamagesReported(damages: ArrayList<Damage>) {
        // LiveData.value may only be set on the main thread, which is viewModelScope's default
        // dispatcher, so callers of these helpers stay there.
        _damagesReported.value = ArrayList()
        _damagesReported.value = damages
    }

    // Emits an empty list first so observers are notified even when the same list is set again
    private fun setMyDamages(damages: ArrayList<Damage>) {
        _myDamages.value = ArrayList()
        _myDamages.value = damages
    }

    /**
     * Returns the launched Job. The list is published only after every image lookup for it has
     * finished.
     */
    fun getAllDamagesReported() = viewModelScope.launch {
        val result = damagesRepository.getDamagesReported()
        when (result) {
            is ResultWrapper.Error -> setDamagesReported(ArrayList())
            is ResultWrapper.Success<ArrayList<Damage>?> -> {
                val list = result.value
                if (list == null) {
                    setDamagesReported(ArrayList())
                } else {
                    // The loop fills damagesImages on the fetched objects in place, one suspend
                    // call after another. Three damages therefore cost three extra calls before
                    // publishing. A damage with a null id is looked up as id 0.
                    list.forEach { damage ->
                        damage.damagesImages = getDamageImages(damage.id ?: 0)
                    }
                    setDamagesReported(list)
                }


            }

            else -> {}
        }
    }

    /**
     * Follows the same flow as getAllDamagesReported, but uses getDamageInTravel and publishes to
     * myDamages instead.
     */
    fun getUserTravelDamages() = viewModelScope.launch {
        val result = damagesRepository.getDamageInTravel()
        when (result) {
            is ResultWrapper.Error -> setMyDamages(ArrayList())
            is ResultWrapper.Success<ArrayList<Damage>?> -> {
                val list = result.value
                if (list == null) {
                    setMyDamages(ArrayList())
                } else {
                    list.forEach { damage ->
                        damage.damagesImages = getDamageImages(damage.id ?: 0)
                    }
                    setMyDamages(list)

                }

            }
            else -> {}
        }
    }

    /**
     * Any non-success result maps to null. A failed image call therefore leaves only that damage
     * without images and does not empty the whole list.
     */
    private suspend fun getDamageImages(
        damageId: Int
    ): ArrayList<String>? {
        val result = damagesRepository.getDamageImagesRental(damageId)
        return when (result) {
            is ResultWrapper.Success -> result.value
            else -> null
        }
    }

    fun setVehicle(vehicleInfo: VehicleInfoToDamage) {
        _vehicle.value = vehicleInfo
    }

    fun setImageFromDamage(image: String) {
        _imageFromDamage.value = image
    }

    fun setVisibleAddDamage(isVisible: Boolean) {
        _isVisibleAddDamage.value = isVisible
    }

    /**
     * Writes _isFromStartRental, the flag exposed as isFromStartRental.
     */
    fun setIsFromRental(isFromRental: Boolean) {
        _isFromStartRental.value = isFromRental
    }
}
