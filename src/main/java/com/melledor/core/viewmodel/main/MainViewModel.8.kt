package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Damage
import com.melledor.core.models.Owner
import com.melledor.core.models.Station
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.launch

class MainViewModel(
    private val ownerRepository: OwnerRepository,
    private val paymentRepository: PaymentRepository,
    private val damageRepository: DamageRepository
) : ViewModel() {

    val internalDamages = MutableLiveData<ArrayList<Damage>>()
    val externalDamages = MutableLiveData<ArrayList<Damage>>()
    val countDamages = MutableLiveData(0)

    private var isVisibleCheckAv = MutableLiveData(false)

    /**
     * Each call builds a new LiveData whose block runs once it is observed.
     */
    fun getBranchOffice(branchId: Int): LiveData<ResultWrapper<BranchOffice>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ownerRepository.getBranchOffice(branchId))
        }

    fun getStation(stationId: Int): LiveData<ResultWrapper<Station>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ownerRepository.getStation(stationId))
        }

    /**
     * No Loading is emitted here, so observers receive only the final result.
     */
    fun getStripeKey(ownerId: Int): LiveData<ResultWrapper<ApiKeyUser>> =
        liveData {
            emit(paymentRepository.getStripeKey(ownerId))
        }

    fun getVehicleDamages(vehicleId: Int) =
        viewModelScope.launch {
            // Reset before the request so observers see zero while damages load.
            countDamages.value = 0

            // Any result other than Success or Error leaves the lists and count unchanged.
            when (val result = damageRepository.getVehicleDamages(vehicleId)) {
                is ResultWrapper.Success -> {
                    result.value?.let { damages ->
                        damages.forEach {
                            // Images are fetched one damage at a time before sorting. A failed
                            // image fetch leaves that damage's images null instead of failing the
                            // load, and a null id is looked up as 0.
                            it.damagesImages = getDamageImages(it.id ?: 0)

                            if (it.type == "INS") {
                                internalDamages.value?.add(it)
                            } else {
                                externalDamages.value?.add(it)
                            }

                            // The count covers every returned damage, whatever its type.
                            countDamages.value = countDamages.value?.plus(1)
                        }

                        // Reassigning replaces whatever the loop added, so each list holds only
                        // this response's damages. A type other than "INS" or "EXT" is counted but
                        // appears in neither list.
                        internalDamages.value = damages.filterTo(ArrayList()) { it.type == "INS" }
                        externalDamages.value = damages.filterTo(ArrayList()) { it.type == "EXT" }
                    } ?: run {
                        countDamages.value = 0
                        internalDamages.value = ArrayList()
                        externalDamages.value = ArrayList()
                    }
                }

                is ResultWrapper.Error -> {
                    // no damages
                    countDamages.value = 0
                    internalDamages.value = ArrayList()
                    externalDamages.value = ArrayList()
                }
            }
        }


    private suspend fun getDamageImages(damageId: Int): ArrayList<String>? {
        return when (val resultImages = damageRepository.getDamageImagesRental(damageId)) {
            is ResultWrapper.Success -> {
                resultImages.value
            }

            else -> {
                null
            }
        }
    }

    fun getOwnerCompany(id: Long): LiveData<ResultWrapper<Owner>> =
        liveData {
            emit(ownerRepository.getOwnerCompany(id))
        }

    fun setVisibleCheckAvailability(isVisible: Boolean) {
        isVisibleCheckAv.value = isVisible
    }
}
