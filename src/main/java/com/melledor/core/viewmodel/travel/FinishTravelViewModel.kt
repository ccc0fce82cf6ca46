/*
 * Exposes the repository calls for ending a rental trip as LiveData, where each builder emits
 * Loading and then the repository's ResultWrapper. To finish or confirm-pay a trip on an
 * electronic vehicle, it first asks for one pre-signed upload URL per photo, then uploads each
 * photo to the URL at the same index, and only then sends the stop request. The private helpers
 * report failure by throwing FinishTravelException, which the liveData blocks catch and emit as an
 * Error. dropAppDatabase clears three local tables in viewModelScope.
 */
package com.melledor.core.viewmodel.travel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.CurrentFuelKm
import com.melledor.core.repository.bluetooth.RuptelaRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseFinishTravel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds only the injected repositories and no mutable state, so every public call builds an
 * independent LiveData and its own request.
 */
class FinishTravelViewModel(
    private val travelRepository: TravelRepository,
    private val imageRepository: ImageRepository,
    private val vehicleRepository: VehicleRepository,
    private val userRepository: UserRepository,
    private val ruptelaRepository: RuptelaRepository
) : ViewModel() {

    /**
     * The liveData block runs when the LiveData gains an active observer, and calling this again
     * creates a new LiveData and a new request.
     */
    fun getUserInTravel() = liveData {

        emit(ResultWrapper.Loading)
        emit(travelRepository.getUserInTravel())
    }

    fun getVehicle(id: Int) = liveData {

        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicle(id))
    }

    fun getFuel() = liveData() {

        emit(ResultWrapper.Loading)
        emit(travelRepository.getFuel())
    }

    fun getTravelPaymentsAfterFinish() = liveData() {

        emit(ResultWrapper.Loading)
        emit(travelRepository.getTravelPaymentsAfterFinish())
    }

    fun closeVehicle() = liveData {

        emit(ResultWrapper.Loading)
        // Loading stays visible for three seconds before the close request starts; the delay
        // suspends, so cancelling the block also stops the request.
        delay(3000)
        emit(travelRepository.closeVehicle())
    }

    fun getUserPaymentMethods(ownerId: Int) = liveData {

        emit(ResultWrapper.Loading)
        emit(userRepository.getUserPaymentMethods(ownerId))
    }

    fun setDefaultPayment(cardId: String, ownerId: Int) = liveData {

        emit(ResultWrapper.Loading)
        emit(userRepository.setDefaultPayment(cardId, ownerId))
    }

    fun finishTravel(
        vehicleId: Int,
        registeredFuel: Int?,
        comment: String,
        rating: Int?,
        imageList: List<File>,
        isElectronic: Boolean
    ) = liveData {

        emit(ResultWrapper.Loading)
        // Non-electronic trips ignore imageList entirely, and any exception thrown by stopTravel
        // in this branch is not caught here.
        if (!isElectronic) {

            emit(stopTravel(vehicleId, comment, rating, registeredFuel))
        } else {

            try {

                // The stop request is sent only after every photo has uploaded; any exception,
                // including FinishTravelException, becomes an Error carrying its message and the
                // travel is not stopped.
                if (imageList.isNotEmpty()) {

                    // With three photos this asks for three URLs; a missing or empty URL list
                    // throws before any upload starts.
                    val imageToUploadList = getImageUploadPreassignedUrl(imageList.size)
                    val uploadResponse = uploadImages(imageList, imageToUploadList)

                    if (uploadResponse) {

                        emit(stopTravel(vehicleId, comment, rating, registeredFuel))
                    } else {

                        emit(ResultWrapper.Error(null, null))
                    }
                } else {

                    emit(stopTravel(vehicleId, comment, rating, registeredFuel))
                }
            } catch (e: CancellationException) {

                // Rethrowing keeps coroutine cancellation from being emitted as an Error; this
                // catch must come first because CancellationException is a subclass of Exception.
                throw e
            } catch (e: Exception) {

                emit(ResultWrapper.Error(null, error = e.message))
            }
        }
    }

    /**
     * Follows the same photo flow as finishTravel, but the final request also carries
     * paymentIntentId to confirm the payment while stopping.
     */
    fun confirmFinishTravel(
        vehicleId: Int,
        registeredFuel: Int?,
        comment: String,
        rating: Int?,
        imageList: List<File>,
        isElectronic: Boolean,
        paymentIntentId: String
    ) = liveData {

        emit(ResultWrapper.Loading)

        if (!isElectronic) {

            emit(confirmPayStopTravel(vehicleId, comment, rating, registeredFuel, paymentIntentId))
        } else {

            try {

                if (imageList.isNotEmpty()) {

                    val imageToUploadList = getImageUploadPreassignedUrl(imageList.size)
                    val uploadResponse = uploadImages(imageList, imageToUploadList)

                    if (uploadResponse) {

                        emit(confirmPayStopTravel(vehicleId, comment, rating, registeredFuel, paymentIntentId))
                    } else {

                        emit(ResultWrapper.Error(null, null))
                    }
                } else {

                    emit(confirmPayStopTravel(vehicleId, comment, rating, registeredFuel, paymentIntentId))
                }
            } catch (e: CancellationException) {

                throw e
            } catch (e: Exception) {

                emit(ResultWrapper.Error(null, error = e.message))
            }
        }
    }

    @Throws(
        FinishTravelException::class
    )
    /**
     * Returns the URLs in server order; a null or empty list throws without a message, an Error
     * throws with the server's error text, and any other variant also throws.
     */
    private suspend fun getImageUploadPreassignedUrl(size: Int): ArrayList<String> {

        when (val response = travelRepository.getImageUploadPreassignedUrl(size)) {
            is ResultWrapper.Success -> {

                // The elvis throws on null, and the following lines then use the value as
                // non-null.
                response.value ?: throw FinishTravelException(null)

                if (response.value.isEmpty()) {
                    throw FinishTravelException(null)
                }

                return response.value
            }
            is ResultWrapper.Error -> {

                throw FinishTravelException(response.error)
            }
            else -> {

                throw FinishTravelException(null)
            }
        }
    }

    @Throws(
        FinishTravelException::class
    )
    /**
     * Uploads run one after another, and a failed upload does not stop the rest. For example, with
     * three photos where the second fails, the first and third are still sent and then one
     * exception is thrown. A count mismatch throws before any upload.
     */
    private suspend fun uploadImages(imageList: List<File>, imageUrlList: ArrayList<String>): Boolean {

        if (imageList.size != imageUrlList.size) {
            throw FinishTravelException(null)
        }

        var errorOnPreassignedUrl = false

        imageList
            .forEachIndexed { index, image ->

                val url = imageUrlList[index]

                val uploadResponse = imageRepository.uploadImage(url, image)
                // Only an Error result counts as failure, so any other result is treated as an
                // upload that went through.
                if (uploadResponse is ResultWrapper.Error) {

                    errorOnPreassignedUrl = true
                }
            }

        if (errorOnPreassignedUrl) {

            throw FinishTravelException(null)
        }

        return true
    }

    private suspend fun stopTravel(
        vehicleId: Int,
        comment: String,
        rating: Int?,
        registeredFuel: Int?
    ): ResultWrapper<ResponseFinishTravel?> {

        return travelRepository.stopTravel(vehicleId, comment, rating, registeredFuel)
    }

    private suspend fun confirmPayStopTravel(
        vehicleId: Int,
        comment: String,
        rating: Int?,
        registeredFuel: Int?,
        paymentIntentId: String
    ): ResultWrapper<ResponseFinishTravel?> {

        return travelRepository.confirmPayStopTravel(vehicleId, comment, rating, registeredFuel, paymentIntentId)
    }

    /**
     * Emits Loading and then the repository's result for the photos of the given trip.
     */
    fun getPhotosSurvey(travelId: Int) = liveData {

        emit(ResultWrapper.Loading)
        emit(travelRepository.getPhotosSurvey(travelId))
    }

    /**
     * The three tables are cleared in order, so an exception in one leaves the later ones
     * untouched; the returned Job is cancelled when the ViewModel is cleared.
     */
    fun dropAppDatabase() = viewModelScope.launch {

        imageRepository.dropTable()
        ruptelaRepository.dropTable()
        vehicleRepository.dropTable()
    }

    fun getValidationList(vehicleId: Int) = liveData {

        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getValidationList(vehicleId))
    }

    /**
     * Sends the given fuel and km values for rentalId and emits the repository's result after
     * Loading.
     */
    fun updateFuelAndKm(currentFuelKm: CurrentFuelKm, rentalId: Int) = liveData {

        emit(ResultWrapper.Loading)
        emit(travelRepository.updateFuelAndKm(currentFuelKm, rentalId))
    }

    /**
     * The message becomes e.message, which finishTravel emits as the error text, so a null message
     * produces an Error with no text.
     */
    class FinishTravelException(message: String?) : Exception(message)
}
