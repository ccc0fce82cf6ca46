/*
 * Wraps repository calls for the initial vehicle survey of a travel as LiveData streams, most of
 * which emit Loading and then the repository result. Each builder call creates a new stream whose
 * request runs once it is observed. Rental images are split into start photos (names containing
 * "EPP") and later photos (names containing "TRA") and published through the shared
 * MutableLiveData fields. So exteriorPhotos and exteriorComparisonPhotos change only after a
 * getRentalImages stream is observed. Tip settings are saved without returning data, and failures
 * or null results are sent to Sentry.
 */
package com.melledor.core.viewmodel.travel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.models.CurrentFuelKm
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Rental
import com.melledor.core.models.TravelPhotos
import com.melledor.core.models.Vehicle
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel

import io.sentry.Sentry

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InitialSurveyViewModel(
    private val vehicleRepository: VehicleRepository,
    private val travelRepository: TravelRepository,
    private val imageRepository: ImageRepository,
    private val rentalRepository: RentalRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val rental = MutableLiveData<Rental>()

    /**
     * Set only when no image name contains "EPP"; it then holds the "TRA" photos alone.
     */
    val exteriorPhotos = MutableLiveData<List<String>>()
    /**
     * Each pair holds the start photo first and the later photo second; either side may be null
     * when the other list has no partner.
     */
    val exteriorComparisonPhotos = MutableLiveData<ArrayList<Pair<String?, String?>>>()

    fun getVehicle(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicle(vehicleId))
    }

    fun openVehicle() = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.openVehicle())
    }

    fun getFuel() = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.getFuel())
    }

    fun confirmExteriorPhotos() = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.confirmExteriorPhotosOnStart())
    }

    /**
     * Unlike the other streams, this one emits no Loading first.
     */
    fun getImageUploadPreassignedUrl(size: Int) = liveData {
        emit(travelRepository.getImageUploadPreassignedUrl(size))
    }

    /**
     * Must be called from a coroutine; the repository's result is returned unchanged.
     */
    suspend fun uploadImage(url: String, file: File): ResultWrapper<Unit> {
        return  imageRepository.uploadImage(url, file)
    }

    fun getUserInTravel() = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.getUserInTravel())
    }

    fun getRentalImages(rentalId: Int) = liveData {
        emit(ResultWrapper.Loading)
        val result = rentalRepository.getRentalImages(rentalId)
        if (result is ResultWrapper.Success) {
            // A successful result with a null value leaves both photo fields untouched, but the
            // result is still emitted.
            result.value?.let {
                // A name containing both "EPP" and "TRA" lands in both lists.
                val exteriorPhotosStart = it.filter { name -> name.contains("EPP") }
                val exteriorPhotosPost = it.filter { name -> name.contains("TRA") }
                when {
                    // The comparison field is not cleared here, so it keeps any value from an
                    // earlier call.
                    exteriorPhotosStart.isEmpty() -> {
                        exteriorPhotos.value = exteriorPhotosPost
                    }
                    // Ties come here. With 3 start and 2 later photos, the result has 3 pairs, and
                    // the start photo without a partner gets a null second.
                    exteriorPhotosStart.size >= exteriorPhotosPost.size -> {
                        exteriorComparisonPhotos.value = getExteriorPhotosUnionList(
                            exteriorPhotosStart,
                            exteriorPhotosPost
                        )
                    }
                    else -> {
                        // The longer later list drives the pairing, and each pair is then swapped
                        // so the start photo stays first. With 1 start and 2 later photos, the
                        // second pair has a null first.
                        exteriorComparisonPhotos.value = getExteriorPhotosUnionList(
                            exteriorPhotosPost,
                            exteriorPhotosStart
                        ).mapTo(arrayListOf()) { Pair(it.second, it.first) }
                    }
                }
            }
        }
        // The photo fields are set before this emit, so an observer reacting to the result can
        // already read them.
        emit(result)
    }

    // Pairs each photo of list1 with the photo of list2 whose name contains "rental-<index>", or null if none
    private fun getExteriorPhotosUnionList(
        list1: List<String>,
        list2: List<String>
    ): ArrayList<Pair<String?, String?>> {
        val exteriorUnionList = arrayListOf<Pair<String?, String?>>()
        // The index, not the name, picks the partner. With 3 photos in list1, the keys are
        // "rental-0" to "rental-2", and the first list2 name containing the key, not followed by
        // another digit, wins.
        list1.forEachIndexed { index, s ->
            val rentalId = "rental-$index"
            val secondImage = list2.find { t -> Regex("$rentalId(?!\\d)").containsMatchIn(t) }
            // A list2 name whose key matches no list1 index is never paired and is dropped from
            // the result.
            exteriorUnionList.add(Pair(s, secondImage))
        }
        return exteriorUnionList
    }

    fun getPhotosSurvey(travelId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.getPhotosSurvey(travelId))
    }

    fun getVehicleImageFromDatabase(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicleImageFromDatabase(vehicleId))
    }

    fun updateFuelAndKm(currentFuelKm: CurrentFuelKm, rentalId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(travelRepository.updateFuelAndKm(currentFuelKm, rentalId))
    }

    /**
     * Runs in viewModelScope and returns its Job; Loading and any other result are ignored.
     */
    fun saveTipValueSettings(settingName: String, settingValue: Boolean) = viewModelScope.launch {
        when (val response = userRepository.saveTipValueSettings(settingName, settingValue)) {
            is ResultWrapper.Success -> {
                // A success without a body is still reported, together with its response code.
                if (response.value == null) {
                    Sentry.captureMessage(
                        "${response.code} - saveTipValueSettings(" +
                                "settingName = $settingName, " +
                                "settingValue = $settingValue): " +
                                "Llega a null"
                    )
                }
            }
            is ResultWrapper.Error -> {
                Sentry.captureMessage(
                    "${response.code} - saveTipValueSettings(" +
                            "settingName = $settingName, " +
                            "settingValue = $settingValue): " +
                            response.error
                )
            }
            else -> {}
        }
    }

}
