/*
 * Thin wrappers over three repositories for image upload, posting a cleanliness status and
 * fetching presigned upload URLs, keeping no state of their own.
 */
package com.melledor.core.viewmodel.travel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import java.io.File

class CleanlinessSurveyViewModel(
        private val vehicleRepository: VehicleRepository,
        private val travelRepository: TravelRepository,
        private val imageRepository: ImageRepository,
) : ViewModel() {

    /**
     * Suspends and hands back the repository result unchanged, so it has to be called from a
     * coroutine.
     */
    suspend fun uploadImage(url: String, file: File): ResultWrapper<Unit> =
            imageRepository.uploadImage(url, file)

    /**
     * Each call builds a new LiveData whose block runs once it gains an active observer and emits
     * a single repository result.
     */
    fun postCleanliness(status: String, size: Int, rentalId: Int): LiveData<ResultWrapper<ArrayList<String>>> =
            liveData { emit(vehicleRepository.postCleanliness(status, size, rentalId)) }

    fun getImageUploadPreassignedUrl(size: Int): LiveData<ResultWrapper<ArrayList<String>?>> =
            liveData { emit(travelRepository.getImageUploadPreassignedUrl(size)) }
}
