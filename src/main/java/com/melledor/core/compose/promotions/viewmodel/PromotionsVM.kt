/*
 * Keeps the promotions screen state as pairs of LiveData: a private mutable holder behind a
 * read-only view that the UI observes. The UI changes this state only through the setters. Server
 * work goes through PromotionsRepository: both fetch methods return a fresh LiveData that emits
 * Loading and then the repository's result. The code check sends the code that was last stored by
 * setCodePromotion.
 */
package com.melledor.core.compose.promotions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.compose.promotions.repository.PromotionsRepository
import com.melledor.core.extensions.localized
import com.melledor.core.models.Promotion
import com.melledor.core.webservice.ResultWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PromotionsVM @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
    ) : ViewModel() {

    private var _isVisibleLoading = MutableLiveData<Boolean>()
    val isVisibleLoading: LiveData<Boolean> get() = _isVisibleLoading

    /**
     * Starts as an empty list rather than null, and the only writer takes a non-null list, so
     * promotions.value is never null.
     */
    private var _promotions = MutableLiveData<ArrayList<Promotion>>(arrayListOf())
    val promotions: LiveData<ArrayList<Promotion>> get() = _promotions

    private var _isVisibleAddPromotion = MutableLiveData<Boolean>()
    val isVisibleAddPromotion: LiveData<Boolean> get() = _isVisibleAddPromotion

    private var _isVisibleDetailPromotion = MutableLiveData<Boolean>()
    val isVisibleDetailPromotion: LiveData<Boolean> get() = _isVisibleDetailPromotion

    private var _codePromotion = MutableLiveData<String>()
    val codePromotion: LiveData<String> get() = _codePromotion

    private var _promotionSelected = MutableLiveData<Promotion>()
    val promotionSelected: LiveData<Promotion> get() = _promotionSelected

    private var _ownerImage = MutableLiveData<String>()
    val ownerImage: LiveData<String> get() = _ownerImage

    private var _isVisibleLoadingCode = MutableLiveData<Boolean>()
    val isVisibleLoadingCode: LiveData<Boolean> get() = _isVisibleLoadingCode

    private var _isVisibleErrorCode = MutableLiveData<Boolean>()
    val isVisibleErrorCode: LiveData<Boolean> get() = _isVisibleErrorCode

    private var _isVisibleSuccessCode = MutableLiveData<Boolean>()
    val isVisibleSuccessCode: LiveData<Boolean> get() = _isVisibleSuccessCode

    private var _messageCodePromotion = MutableLiveData<String>()
    val messageCodePromotion: LiveData<String> get() = _messageCodePromotion


    /**
     * Like every setter here, this uses setValue, which must run on the main thread and notifies
     * active observers right away.
     */
    fun setVisibleLoading(isVisible: Boolean) {
        _isVisibleLoading.value = isVisible
    }

    /**
     * The two writes give active observers two updates in a row: first an empty list, then list.
     */
    fun setPromotions(list: ArrayList<Promotion>) {
        _promotions.value = arrayListOf()
        _promotions.value = list
    }

    fun setVisibleAddPromotion(isVisible: Boolean) {
        _isVisibleAddPromotion.value = isVisible
    }

    fun setOwnerImage(image: String) {
        _ownerImage.value = image
    }

    fun setCodePromotion(code: String) {
        _codePromotion.value = code
    }

    fun setVisibleDetailPromotion(isVisible: Boolean) {
        _isVisibleDetailPromotion.value = isVisible
    }

    fun setPromotionSelected(promotion: Promotion) {
        _promotionSelected.value = promotion
    }

    /**
     * The block starts only when the returned LiveData gets an active observer, and each call
     * builds a new LiveData and so sends a new request.
     */
    fun getUserPromotions(): LiveData<ResultWrapper<ArrayList<Promotion>>> = liveData {
        emit(ResultWrapper.Loading)
        emit(promotionsRepository.getUserPromotions())
    }

    fun checkIfCodeIsValid(): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)
        // The code is read when the block runs, not when the method is called, and an unset code
        // is sent as an empty string.
        emit(promotionsRepository.checkIfCodeIsValid(codePromotion.value ?: ""))
    }

    fun setVisibleLoadingCode(isVisible: Boolean) {
        _isVisibleLoadingCode.value = isVisible
    }

    fun setVisibleErrorInCode(isVisible: Boolean) {
        _isVisibleErrorCode.value = isVisible
    }

    fun setVisibleSuccessInCode(isVisible: Boolean) {
        _isVisibleSuccessCode.value = isVisible
        // The message is rebuilt on every call, even with false. For code ABC it reads the first
        // localized fragment, then ABC, then the second fragment.
        _messageCodePromotion.value = localized("mobile.promotions.codeAddedSuccess1")
            .plus(codePromotion.value)
            .plus(localized("mobile.promotions.codeAddedSuccess2"))
    }
}
