package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.CategoryAvailability
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.models.Vehicle
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper

/**
 * Each check method returns a new liveData whose block starts when it is first observed, so every
 * call makes a fresh repository request.
 */
class MainViewModel(
    private val vehicleRepository: VehicleRepository,
    private val reservationRepository: ReservationRepository,
    private val ownerRepository: OwnerRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    // Methods
    fun checkVehicleAvailability(
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        timeZone: String
    ): LiveData<ResultWrapper<ReservationAvailability>> = liveData {
        // Loading is emitted before the suspending call so observers can show progress while it
        // runs.
        emit(ResultWrapper.Loading)
        val result = reservationRepository.checkVehicleAvailability(vehicleId, dateStart, dateFinish, timeZone)
        emit(result)
    }

    fun checkCategoryAvailability(
        categoryId: Long?,
        categoryAvailability: CategoryAvailability
    ): LiveData<ResultWrapper<ReservationAvailability>> = liveData {
        emit(ResultWrapper.Loading)
        val result = categoryRepository.checkCategoryAvailability(categoryId, categoryAvailability)
        emit(result)
    }

    fun checkSubscriptionAvailability(
        categoryId: Int,
        categoryAvailability: CategoryAvailability
    ): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        val result = categoryRepository.checkSubscriptionAvailability(categoryId, categoryAvailability)
        emit(result)
    }

    /**
     * Unlike the other lookups this emits no Loading first, so observers get only the final
     * result.
     */
    fun getVehicleByQr(qr: String): LiveData<ResultWrapper<Vehicle>> = liveData {
        val result = vehicleRepository.getVehicleByQr(qr)
        emit(result)
    }

    fun getOwnerLogo(idOwner: Long): LiveData<ResultWrapper<ImageWrapper>> = liveData {
        emit(ResultWrapper.Loading)
        val result = ownerRepository.getCompanyImageOwnerId(idOwner)
        emit(result)
    }

    // region - Vehicle

    suspend fun getVehicleImageWrapper(id: Int, imageURL: String?): ImageWrapper? {
        // Every non-Success result, failures included, becomes null, so callers cannot tell a
        // failed fetch from a missing image.
        return when (val result = vehicleRepository.getVehicleImageWrapper(id, imageURL)) {
            is ResultWrapper.Success<ImageWrapper> -> result.value
            else -> null  // stay silent
        }
    }

    // endregion

    // region - Owner

    suspend fun getOwnerImageWrapper(id: Int, photoChecksum: Long): ImageWrapper? {
        // Any result other than Success is returned as null, the same as for vehicle images.
        return when (val result = ownerRepository.getOwnerImageWrapper(id, photoChecksum)) {
            is ResultWrapper.Success<ImageWrapper> -> result.value
            else -> null  // stay silent
        }
    }

    // endregion
}
