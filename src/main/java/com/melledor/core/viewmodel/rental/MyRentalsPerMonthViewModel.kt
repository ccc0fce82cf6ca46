/*
 * Exposes rental and vehicle repository requests as LiveData built with liveData, so each request
 * runs in a coroutine once the LiveData is observed. Every call builds a new LiveData, so calling
 * a function again repeats the request.
 */
package com.melledor.core.viewmodel.rental

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.ImageWrapper
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.rental.ResponseMonthsYearsWithRentals
import com.melledor.core.webservice.rental.ResponseMyRentals

class MyRentalsPerMonthViewModel(
    private val rentalRepository: RentalRepository,
    private val vehicleRepository: VehicleRepository
) : ViewModel() {

    /**
     * Observers get Loading first, then the repository's ResultWrapper exactly as returned.
     */
    fun getMonthsYearsWithRentals(): LiveData<ResultWrapper<ResponseMonthsYearsWithRentals>> = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalRepository.getMonthsYearsWithRentals())
    }

    fun getRentalsByMonthYear(month: Int, year: Int, pageNumber: Int, pageSize: Int): LiveData<ResultWrapper<ResponseMyRentals>> = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalRepository.getRentalsByMonthYear(month, year, pageNumber, pageSize))
    }

    /**
     * Unlike the other two functions, this one emits no Loading, so observers see only the final
     * image result.
     */
    fun getVehicleLogo(id: Int, photoChecksum: String): LiveData<ResultWrapper<ImageWrapper>> = liveData {
        emit(vehicleRepository.getVehicleImageWrapper(id, photoChecksum))
    }
}
