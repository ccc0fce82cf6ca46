package com.melledor.core.viewmodel.rental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.models.Damage
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Rental
import com.melledor.core.models.Vehicle
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices

import kotlinx.coroutines.launch

class RentalDetailViewModel(
    private val rentalRepository: RentalRepository,
    private val paymentRepository: PaymentRepository,
    private val damageRepository: DamageRepository,
    private val ownerRepository: OwnerRepository,
    private val vehicleRepository: VehicleRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * Primary image of the rented vehicle
     */
    var vehiclePrimaryImage: String? = null

    /**
     * LiveData for the queried rental
     */
    val rental = MutableLiveData<Rental>()

    /**
     * LiveData available for the Rental Detail view to listen
     * for any updates to the Owner Images information of the rental owner.
     */
    val owner = MutableLiveData<ImageWrapper>()

    /**
     * LiveData for all the damages for the rental
     */
    val userRentalDamages = MutableLiveData<ArrayList<Damage>>()

    /**
     * LiveData for the rental error, if it exists
     */
    val rentalError = MutableLiveData<ResultWrapper.Error>()

    /**
     * LiveData field for the interior cleanliness photos
     */
    val interiorCleanlinessPhotos = MutableLiveData<List<String>>()

    /**
     * LiveData field for the exterior photos comparison list, pairing each pre-rental photo with its post-rental one;
     * either of them may be missing
     */
    val exteriorComparisonPhotos = MutableLiveData<ArrayList<Pair<String?, String?>>>()

    /**
     * LiveData field for the exterior photos
     */
    val exteriorPhotos = MutableLiveData<List<String>>()

    /**
     * Fetches a rental
     * @param rentalId Int
     */
    fun getRental(rentalId: Int) = viewModelScope.launch {

        when (val result = rentalRepository.getRental(rentalId)) {
            is ResultWrapper.Success -> {
                // A Success carrying a null rental throws here.
                rental.value = result.value!!
                // The owner logo is requested only once the rental has loaded. A failure there is
                // ignored, and owner keeps its previous value.
                getOwnerLogo(result.value.owner.id, result.value.owner.photoChecksum)
            }
            is ResultWrapper.Error -> rentalError.value = result
            else -> {}
        }

    }

    /**
     * Fetches the logo of the rental owner
     *
     * @param ownerId Int
     * @param photoChecksum Long
     */
    private fun getOwnerLogo(ownerId: Int, photoChecksum: Long) = viewModelScope.launch {
        when (val result = ownerRepository.getOwnerImageWrapper(ownerId, photoChecksum)) {
            is ResultWrapper.Success -> {
                owner.value = result.value!!
            }
            else -> {}
        }
    }

    /**
     * Gets the rental images from the API
     *
     * @return LiveData<ResultWrapper<ArrayList<String>>>
     */
    fun getRentalImages(): LiveData<ResultWrapper<ArrayList<String>>> = liveData {

        // Without a loaded rental this returns before emitting anything, so observers get no value
        // at all. Call it only after getRental has succeeded.
        val currentRental = rental.value ?: return@liveData

        val rentalId = currentRental.id

        emit(ResultWrapper.Loading)

        val rentalImagesResponse = rentalRepository.getRentalImages(rentalId)
        when (rentalImagesResponse) {
            is ResultWrapper.Success -> {
                // A successful response with no list clears all three photo fields, and the
                // non-null branch below is then skipped.
                if (rentalImagesResponse.value == null) {
                    interiorCleanlinessPhotos.value = arrayListOf()
                    exteriorComparisonPhotos.value = arrayListOf()
                    exteriorPhotos.value = arrayListOf()
                }

                val retrievedImages = rentalImagesResponse.value
                if (retrievedImages != null) {
                    // Photos are split by a code contained in each path. A path may land in more
                    // than one list, or in none.
                    interiorCleanlinessPhotos.value = retrievedImages.filter { it.contains("CLP") }

                    // Filters exterior photos.
                    val exteriorpreRentalsPhotos = retrievedImages.filter { it.contains("EPP") }

                    val exteriorPostRentalsPhotos =
                        retrievedImages.filter { it.contains("TRA") }

                    // Only one of exteriorPhotos and exteriorComparisonPhotos is set for a
                    // non-null response. The other keeps whatever value it held before.
                    if (exteriorpreRentalsPhotos.isEmpty()) {
                        exteriorPhotos.value = exteriorPostRentalsPhotos
                    } else {
                        // The longer list drives the pairing so that none of its photos is
                        // dropped. Each pair holds the pre-rental photo first and the post-rental
                        // photo second, so with more post-rental photos the first may be null.
                        if (exteriorpreRentalsPhotos.size >= exteriorPostRentalsPhotos.size) {
                            exteriorComparisonPhotos.value =
                                getExteriorPhotosUnionList(
                                    exteriorpreRentalsPhotos,
                                    exteriorPostRentalsPhotos
                                )
                        } else {
                            exteriorComparisonPhotos.value =
                                getExteriorPhotosUnionList(
                                    exteriorPostRentalsPhotos,
                                    exteriorpreRentalsPhotos
                                ).mapTo(arrayListOf()) { Pair(it.second, it.first) }
                        }
                    }
                }
            }
            is ResultWrapper.Error -> {
                interiorCleanlinessPhotos.value = arrayListOf()
                exteriorComparisonPhotos.value = arrayListOf()
                exteriorPhotos.value = arrayListOf()
            }
            else -> {}
        }
        // The response is emitted after the photo fields are updated, so observers reacting to it
        // can already read them.
        emit(rentalImagesResponse)
    }

    /**
     * Fetches the pre/post rental pics union by index.
     *
     * @param firstList List<String>
     * @param secondList List<String>
     */
    private fun getExteriorPhotosUnionList(
        firstList: List<String>,
        secondList: List<String>
    ): ArrayList<Pair<String?, String?>> {
        val unionList = arrayListOf<Pair<String?, String?>>()
        // One pair per entry of firstList, in its order. For example, first [p0, p1, p2] and
        // second [s "rental-1"] give (p0, null), (p1, s), (p2, null).
        firstList.forEachIndexed { index, element ->

            val itemToSearchForImagesIdentifier = "rental-$index"

            // The match uses the entry's position in firstList, not a number parsed from its name.
            // The first path containing the identifier, not followed by another digit, wins, and
            // the result is null when none does.
            val correspondingPostRentalPhoto = secondList.firstOrNull {
                it.contains(Regex("$itemToSearchForImagesIdentifier(?!\\d)"))
            }

            unionList.add(Pair(element, correspondingPostRentalPhoto))
        }
        return unionList
    }

    /**
     * Creates a PDF for the rental and returns the URL from where to download it.
     *
     * @return LiveData<ResultWrapper<String>>
     */
    fun getRentalPdfDownloadUrl(): LiveData<ResultWrapper<String>> = liveData {

        val currentRental = rental.value ?: return@liveData

        val rentalId = currentRental.id

        emit(ResultWrapper.Loading)

        val rentalPdfDownloadUrl = rentalRepository.getRentalPdfDownloadUrl(rentalId)

        emit(rentalPdfDownloadUrl)

    }

    /**
     * Creates a PDF for the payment and returns the URL from where to download it.
     *
     * @param paymentId Int
     * @return LiveData<ResultWrapper<String>>
     */
    fun getPaymentPdfDownloadUrl(paymentId: Int): LiveData<ResultWrapper<String>> = liveData {

        // This does not depend on the loaded rental, so it can be called before getRental
        // finishes.
        emit(ResultWrapper.Loading)

        val rentalPdfDownloadUrl = paymentRepository.getPaymentPdfDownloadUrl(paymentId)

        emit(rentalPdfDownloadUrl)

    }

    /**
     * Fetches the damages of a rental along with their images
     */
    fun getUserRentalDamages(rentalId: Int) = viewModelScope.launch {

        // An error posts an empty list, so the view always receives a value.
        when (val result = damageRepository.getUserRentalDamages(rentalId)) {
            is ResultWrapper.Success -> {
                if (result.value == null) {
                    userRentalDamages.value = arrayListOf()
                } else {
                    for (damage in result.value) {
                        // Images are fetched one damage at a time. A missing id is sent as 0, and
                        // a failed fetch leaves damagesImages null.
                        damage.damagesImages = getDamageImages(damage.id ?: 0)

                    }
                    // The list is posted only after every damage has its images.
                    userRentalDamages.value = result.value
                }
            }
            is ResultWrapper.Error -> userRentalDamages.value = arrayListOf()
            else -> {}
        }

    }

    fun getVehicle(vehicleId: Int): LiveData<ResultWrapper<Vehicle>> = liveData {

        emit(ResultWrapper.Loading)

        val vehicleResponse = vehicleRepository.getVehicle(vehicleId)

        emit(vehicleResponse)

    }

    /**
     * Fetches the damage images for a given damage
     *
     * @param damageId Int
     *
     * @return ArrayList<String>?
     */
    private suspend fun getDamageImages(damageId: Int): ArrayList<String>? {

        val damageImages = damageRepository.getDamageImagesRental(damageId)

        return if (damageImages is ResultWrapper.Success) {
            damageImages.value
        } else null

    }

    /**
     * Get Additional services extras category list
     *
     * @param id Int
     */
    fun getExtrasAdditionalServicesCategory(id: Int): LiveData<ResultWrapper<ResponseExtrasAdditionalServices>> =
        liveData {
            // Unlike the other loaders, this emits no Loading state before the result.
            emit(categoryRepository.getExtrasAdditionalServicesCategory(id))
        }

}
