/*
 * Loads damage lists from the repository and exposes them through LiveData. Rental damages come
 * from a liveData builder, while travel and vehicle damages are fetched in viewModelScope
 * coroutines and written into the two mutable fields. Each fetched damage gets its images before
 * the list is published. A failed or null list is published as an empty list.
 */
package com.melledor.core.viewmodel.damage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.models.Damage
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.webservice.ResultWrapper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RentalDamagesViewModel(private val damageRepository: DamageRepository) :
    ViewModel() {

    val userRentalDamages: MutableLiveData<ArrayList<Damage>> =
        MutableLiveData<ArrayList<Damage>>()

    val vehicleDamages: MutableLiveData<ArrayList<Damage>> =
        MutableLiveData<ArrayList<Damage>>()


    /**
     * The block runs only while the returned LiveData is observed, and emits Loading before the
     * repository result.
     */
    fun getRentalDamages(): LiveData<ResultWrapper<ArrayList<Damage>>>{
        return liveData {
            emit(ResultWrapper.Loading)
            val result = damageRepository.getRentalDamages()
            emit(result)
        }
    }

    fun getUserTravelDamages(): Job = viewModelScope.launch {
        when(val result = damageRepository.getDamageInTravel()){
            is ResultWrapper.Success -> {
                if(result.value == null){
                    userRentalDamages.value = ArrayList()
                    return@launch
                }

                result.value.forEach {
                    // Requests run one after another, so n damages make n image calls before
                    // publishing; a null id is sent as 0.
                    it.damagesImages = getDamageImages(it.id ?: 0)
                }

                userRentalDamages.value = result.value

            }
            is ResultWrapper.Error -> {
                userRentalDamages.value = ArrayList()
            }
            else -> {}
        }
    }

    private suspend fun getDamageImages(id: Int): ArrayList<String>? {
        // Any result other than Success yields null images for that damage instead of failing the
        // whole list.
        when(val result = damageRepository.getDamageImagesRental(id)){
            is ResultWrapper.Success -> {
                return result.value
            }
            else -> {}
        }

        return null
    }

    fun getVehicleDamages(): Job = viewModelScope.launch {
        when(val result = damageRepository.getDamagesWithoutRental()){
            is ResultWrapper.Success -> {
                if(result.value == null){
                    vehicleDamages.value = ArrayList()
                    return@launch
                }
                result.value.forEach {
                    it.damagesImages = getDamageImages(it.id ?: 0)
                }

                vehicleDamages.value = result.value
            }

            is ResultWrapper.Error -> {
                vehicleDamages.value = ArrayList()
            }
            else -> {}
        }
    }
}
