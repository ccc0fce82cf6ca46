package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.extensions.localized
import com.melledor.core.models.VehicleMap
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.vehicle.PagedListVehicles
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

// This file is part 2 of 8 of the MainViewModel class. It holds the lookups for branch offices,
// parkings, vehicles and filtered vehicles, which publish their results to live data.
// Members used here and declared in other parts:
//   fun getParkingList(): MutableLiveData<ArrayList<Station>>
//   fun getBranchOfficeList(): MutableLiveData<ArrayList<BranchOffice>>
//   suspend fun getVehicleImageWrapper(id: Int, imageURL: String): ImageWrapper?
//   by name only: getFilterListBy
class MainViewModel : ViewModel() {

    // Vehicles Repository
    private val vehicleRepository: VehicleRepository

    fun getBranches(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ) = viewModelScope.launch {
        // This runs in viewModelScope on the main dispatcher, so setting value directly is
        // allowed. The call is cancelled when the ViewModel is cleared.
        var resultWrapper = vehicleRepository.getBranches(latitude, longitude, range, dateStart, dateFinish)
        when (resultWrapper) {
            is ResultWrapper.Success -> {
                if( resultWrapper.value != null){
                    getBranchOfficeList().value = ArrayList(resultWrapper.value)
                }
                else{
                    getBranchOfficeList().value = ArrayList()
                }
            }
            is ResultWrapper.Error -> {
                // An error publishes an empty list, which observers cannot tell apart from no
                // branches being found.
                getBranchOfficeList().value = ArrayList()
            }
        }
    }

    fun getParkings(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ) = viewModelScope.launch {
        // A failure or null result both publish an empty list, the same as for branches.
        var resultWrapper = vehicleRepository.getParkings(latitude, longitude, range, dateStart, dateFinish)
        when (resultWrapper) {
            is ResultWrapper.Success -> {
                if( resultWrapper.value != null){
                    getParkingList().value = ArrayList(resultWrapper.value)
                }
                else{
                    getParkingList().value = ArrayList()
                }
            }
            is ResultWrapper.Error -> {
                getParkingList().value = ArrayList()
            }
        }
    }

    fun getVehicles(
        referencePoint: LatLng,
        realPoint: LatLng,
        range: Double,
        dateStart: Long,
        dateFinish: Long
    ): LiveData<ResultWrapper<List<VehicleMap>>> {
        return liveData {
            // Loading is emitted first so observers can show progress before the network result
            // arrives.
            emit(ResultWrapper.Loading)
            emit(getVehiclesToUser(referencePoint, realPoint, range, dateStart, dateFinish))
        }
    }

    private suspend fun getVehiclesToUser(
        referencePoint: LatLng,
        realPoint: LatLng,
        range: Double,
        dateStart: Long,
        dateFinish: Long
    ): ResultWrapper<List<VehicleMap>> {
        val resultWrapper = vehicleRepository.getVehiclesMap(referencePoint, realPoint, range, dateStart, dateFinish)
        return when (resultWrapper) {
            is ResultWrapper.Success -> {
                // A Success with a null list becomes Error 404 with the generic message, so
                // callers never receive a null list.
                resultWrapper.value?.let{ listVehiclesMap ->

                    val vehiclesList = ArrayList<VehicleMap>(listVehiclesMap.size)
                    listVehiclesMap.forEach { vehicleMap ->

                        val vehicleId = vehicleMap.id
                        val vehicleImageURL = vehicleMap.mainImageUrl
                        // Images are fetched one vehicle at a time in this coroutine, so the emit
                        // waits for every lookup to finish.
                        val imageWrapper = getVehicleImageWrapper(vehicleId, vehicleImageURL)

                        // This mutates the repository's VehicleMap in place. When no image wrapper
                        // is found, mainImage64 is set to null.
                        vehicleMap.mainImage64 = imageWrapper?.logo

                        vehiclesList.add(vehicleMap)
                    }

                    // An empty list is still a Success, with code 204 instead of 200. Observers
                    // must check the list, not just the result type.
                    return if(vehiclesList.isNotEmpty()){
                        ResultWrapper.Success(200, vehiclesList)
                    }else{
                        ResultWrapper.Success(204, vehiclesList)
                    }

                } ?: ResultWrapper.Error(404, localized("errors.generic"))
            }
            is ResultWrapper.Error -> {
                ResultWrapper.Error(404, localized("errors.generic"))
            }
            else ->{
                // This covers any other result, such as Loading, from the repository. It is
                // reported as the same generic 404.
                ResultWrapper.Error(404, localized("errors.generic"))
            }
        }
    }

    fun getVehiclesFilteredBy(
        reserveType: String,
        dateStart: Long,
        dateFinish: Long,
        branchId: Int?,
        parkingId: Int?,
        latitude: Double,
        longitude: Double,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<ResultWrapper<PagedListVehicles>> {
        return liveData {
            emit(ResultWrapper.Loading)
            emit(getFilterListBy(
                reserveType,
                dateStart,
                dateFinish,
                branchId,
                parkingId,
                latitude,
                longitude,
                pageNumber,
                pageSize))
        }
    }

}
