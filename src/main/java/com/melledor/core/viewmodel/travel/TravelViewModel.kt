/*
 * Exposes photo-survey and vehicle data to the UI as LiveData. Each getter or setter wraps one
 * repository call in a liveData builder and emits its ResultWrapper result. Survey photos,
 * counters and positions go through ImageRepository keyed by device id, while vehicle records and
 * images come from VehicleRepository keyed by vehicle id. Every call builds a new LiveData, so
 * results are not shared between callers and the block runs only once an observer is active.
 */
package com.melledor.core.viewmodel.travel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.PhotoSurveyData
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.launch

class TravelViewModel constructor(
        private val imageRepository: ImageRepository,
        private val vehicleRepository: VehicleRepository
) : ViewModel() {

    /**
     * Passes start and finish photo totals plus exterior and damage counters and positions through
     * unchanged, emitting a single Int result wrapper.
     */
    fun setPhotoSurvey(
            deviceId: String,
            numPhotosStart: Int,
            numPhotosFinish: Int,
            name: String,
            path: String,
            type: Int,
            countExterior: Int, countDamage: Int, positionExterior: Int, positionDamage: Int
    ): LiveData<ResultWrapper<Int>> =
            liveData {
                emit(
                        imageRepository.setPhotoSurvey(
                                deviceId,
                                numPhotosStart, numPhotosFinish, name, path, type, countExterior, countDamage, positionExterior, positionDamage)
                )
            }

    fun getPhotoSurveyDataByIndexCleanliness(
            deviceId: String, type: Int, position: Int
    ): LiveData<ResultWrapper<PhotoSurveyData>> =
            liveData {
                emit(
                        imageRepository.getPhotoSurveyDataByIndexCleanliness(deviceId, type, position)
                )
            }

    fun getPhotoSurveyDataByIndexExterior(
            deviceId: String, type: Int, position: Int
    ): LiveData<ResultWrapper<PhotoSurveyData>> =
            liveData {
                emit(
                        imageRepository.getPhotoSurveyDataByIndexExterior(deviceId, type, position)
                )
            }

    /**
     * The element type of this and the next two LiveData values is inferred from the repository's
     * return type.
     */
    fun updateDamageCount(deviceId: String, countDamage: Int) =
            liveData {
                emit(
                        imageRepository.updateDamageCount(deviceId, countDamage)
                )
            }
    fun getDamageCount(deviceId: String) =
            liveData {
                emit(
                        imageRepository.getDamageCount(deviceId)
                )
            }

    fun getExteriorCount(deviceId: String, type: Int) =
            liveData {
                emit(
                        imageRepository.getExteriorCount(deviceId,type)
                )
            }

    /**
     * Unlike the liveData calls, this runs in viewModelScope without needing an observer, is
     * cancelled when the ViewModel is cleared, and returns the launched Job.
     */
    fun dropAppDatabase() = viewModelScope.launch {
        imageRepository.dropTable()
    }


    fun getVehicleFromDatabase(vehicleId: Int): LiveData<ResultWrapper<VehicleSurvey?>> =
            liveData {
                // Loading is emitted first so observers can show progress until the repository
                // result replaces it.
                emit(ResultWrapper.Loading)
                emit(vehicleRepository.getVehicleFromDatabase(vehicleId))
            }

    fun getVehicleImageFromDatabase(vehicleId: Int): LiveData<ResultWrapper<ImageWrapper?>> =
            liveData {
                emit(ResultWrapper.Loading)
                emit(vehicleRepository.getVehicleImageFromDatabase(vehicleId))
            }

}
