/*
 * Loads a user's promotions, or one owner's promotions, through PromotionRepository and posts them
 * to LiveData lists, first replacing each promotion's image with its owner's logo when that logo
 * can be fetched. Each load runs in viewModelScope and waits for the repository result. It then
 * makes one owner-image call per promotion, one after another, and posts the whole list at once.
 * An Error or a null payload posts an empty list, while any other result leaves the list
 * untouched. Code checks and owner-image lookups return a new LiveData built on each call.
 */
package com.melledor.core.viewmodel.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Promotion
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.promotion.PromotionRepository
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.launch

class PromotionViewModel(
    private val promotionRepository: PromotionRepository,
    private val ownerRepository: OwnerRepository
) : ViewModel() {
    /**
     * Starts as false and changes only through setLoading; neither load method updates it.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _ownerImage = MutableLiveData("")
    val ownerImage: LiveData<String> get() = _ownerImage

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun setOwnerImage(image: String) {
        _ownerImage.value = image
    }

    /**
     * Holds no value until the first load finishes, so observers receive nothing before then.
     */
    var promotionsUserList: MutableLiveData<ArrayList<Promotion>> = MutableLiveData()
    var promotionsUserOwnerList: MutableLiveData<ArrayList<Promotion>> = MutableLiveData()

    fun getUserPromotions() = viewModelScope.launch {
        when (val result = promotionRepository.getUserPromotions()) {
            is ResultWrapper.Success -> {
                // A null payload counts as an empty result, and return@launch ends the coroutine
                // so the mapping below never runs.
                val list = result.value ?: run {
                    promotionsUserList.value = arrayListOf()
                    return@launch
                }
                // The image lookups are suspend calls made in order, so the list is posted only
                // after every lookup finishes. A promotion without an owner is returned unchanged.
                val finalPromotions = list.map { promotion ->
                    val imageWrapper: ImageWrapper? = getOwnerImageWrapper(
                        promotion.owner?.toInt() ?: return@map promotion,
                        0
                    )
                    imageWrapper?.let {
                        // The promotion object itself is changed in place rather than copied.
                        promotion.image = imageWrapper.logo
                    }
                    promotion
                }
                promotionsUserList.value = ArrayList(finalPromotions)
            }
            is ResultWrapper.Error -> promotionsUserList.value = arrayListOf()
            else -> return@launch
        }
    }

    fun getUserOwnerPromotions(ownerId: Int) = viewModelScope.launch {
        when (val result = promotionRepository.getUserOwnerPromotions(ownerId)) {
            is ResultWrapper.Success -> {
                val list = result.value ?: run {
                    promotionsUserOwnerList.value = arrayListOf()
                    return@launch
                }
                // A null owner gives a null id, so the lookup returns null and the original image
                // is kept.
                val finalPromotions = list.map { promotion ->
                    val ownerImage: String? =
                        getOwnerImageById(promotion.owner?.toInt()?.toLong())
                    ownerImage?.let {
                        promotion.image = ownerImage
                    }
                    promotion
                }
                promotionsUserOwnerList.value = ArrayList(finalPromotions)
            }
            is ResultWrapper.Error -> promotionsUserOwnerList.value = arrayListOf()
            else -> return@launch
        }
    }

    /**
     * Returns null without calling the repository when id is null, and also for any result that is
     * not Success.
     */
    private suspend fun getOwnerImageById(id: Long?): String? = id?.let {
        return when (val result = ownerRepository.getOwnerImageById(id)) {
            is ResultWrapper.Success -> result.value?.logo
            else -> null
        }
    }

    /**
     * Each call builds a new LiveData that emits Loading and then the repository result, so
     * observers see two values.
     */
    fun checkIfCodeIsValid(code: String): LiveData<ResultWrapper<String?>> = liveData {
        emit(ResultWrapper.Loading)
        emit(ownerRepository.checkIfCodeIsValid(code))
    }

    /**
     * Turns every result that is not Success into null, so callers handle a failure the same way
     * as a missing image.
     */
    private suspend fun getOwnerImageWrapper(
        id: Int,
        photoChecksum: Long
    ): ImageWrapper? = when (val result = ownerRepository.getOwnerImageWrapper(id, photoChecksum)) {
        is ResultWrapper.Success -> result.value
        else -> null
    }

    /**
     * Emits only the repository result, with no Loading value first, unlike checkIfCodeIsValid.
     */
    fun getOwnerImage(id: Long): LiveData<ResultWrapper<ImageWrapper?>> = liveData {
        emit(ownerRepository.getCompanyImageOwnerId(id))
    }
}
