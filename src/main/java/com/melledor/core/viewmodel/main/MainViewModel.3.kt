package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.extensions.localized
import com.melledor.core.models.Reservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleMap
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.vehicle.PagedListVehicles

class MainViewModel(
    private val vehicleRepository: VehicleRepository,
    private val reservationRepository: ReservationRepository
) : ViewModel() {

    private suspend fun getFilterListBy(
        reserveType: String,
        dateStart: Long,
        dateFinish: Long,
        branchId: Int?,
        parkingId: Int?,
        latitude: Double,
        longitude: Double,
        pageNumber: Int,
        pageSize: Int): ResultWrapper<PagedListVehicles> {
        val result = vehicleRepository.getFilterListBy(
            reserveType,
            dateStart,
            dateFinish,
            branchId,
            parkingId,
            latitude,
            longitude,
            pageNumber,
            pageSize
        )

        // A Success without a value becomes 400, any repository Error becomes 404, and any other
        // state becomes 402, all with the generic message.
        return when (result) {
            is ResultWrapper.Success -> {
                result.value?.let {
                    val newList = it.content?.map { listMap ->

                        // Vehicles carry their image in mainImageUrl, other entries in img
                        if(listMap.typeObject == "VEH") {
                            // A missing id becomes 0 and a missing URL an empty string; a null
                            // wrapper leaves mainImage64 null.
                            val id = listMap.id?.toInt()?:0
                            val logo = listMap.mainImageUrl?:""
                            listMap.mainImage64 = getVehicleImageWrapper(id, logo)?.logo
                        } else {
                            val id = listMap.id?.toInt()?:0
                            val logo = listMap.img?:""
                            listMap.mainImage64 = getVehicleImageWrapper(id, logo)?.logo
                        }

                        listMap
                    }
                    // newList is built before the clear, so the same entries, now carrying
                    // mainImage64, are put back into the page content.
                    it.content?.clear()
                    it.content?.addAll(newList?: arrayListOf())
                    when {
                        // Only an empty page gives 204; a null content list leaves newList null
                        // and gives 200.
                        newList?.isEmpty() == true ->
                            ResultWrapper.Success(204, it)
                        else -> ResultWrapper.Success(200, it)
                    }
                }?: ResultWrapper.Error(code = 400, msg = localized("errors.generic"))
            }
            is ResultWrapper.Error -> ResultWrapper.Error(code = 404, msg = localized("errors.generic"))
            else -> ResultWrapper.Error(code = 402, msg = localized("errors.generic"))
        }
    }

    fun getReservedVehicle(): LiveData<ResultWrapper<VehicleMap>> = liveData { emit(vehicleRepository.getReservedVehicle()) }

    fun getVehicle(vehicleId: Int): LiveData<Vehicle?> = liveData {
        val vehicleWrapper = getVehiclePrivate(vehicleId)
        emit(vehicleWrapper)
    }

    /**
     * Any result other than Success becomes null.
     */
    private suspend fun getVehiclePrivate(vehicleId: Int): Vehicle? = when(val request = vehicleRepository.getVehicle(vehicleId)) {
        is ResultWrapper.Success<*> -> request.value as Vehicle?
        else -> null
    }

    fun getVehicleImages(vehicleId: Int): LiveData<ResultWrapper<ArrayList<String>>> =
        liveData {
            // Loading is emitted first so observers can show progress before the request returns.
            emit(ResultWrapper.Loading)
            emit(vehicleRepository.getVehicleImages(vehicleId))
        }

    /**
     * A null id returns null without calling the repository.
     */
    private suspend fun getReservation(reservationId: Int?): Reservation? =
        reservationId?.let {
            when (val request = reservationRepository.getReservation(reservationId)) {
                is ResultWrapper.Success<*> -> request.value as Reservation?
                else -> null
            }
        }

}
