/*
 * Holds the biometric setup screen's observable state: whether the add-biometric-type section is
 * shown and which of face ID, fingerprint or personal key is selected. Each private
 * MutableLiveData is exposed read-only, and the three setters keep at most one option true.
 */
package com.melledor.core.compose.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class BiometricViewModel @Inject constructor() : ViewModel() {
    // visible states
    private var _isVisibleAddBiometricType = MutableLiveData(false)
    val isVisibleAddBiometricType: LiveData<Boolean> = _isVisibleAddBiometricType

    private var _isFaceIdSelected = MutableLiveData(false)
    val isFaceIdSelected: LiveData<Boolean> = _isFaceIdSelected

    private var _isFingerprintSelected = MutableLiveData(false)
    val isFingerprintSelected: LiveData<Boolean> = _isFingerprintSelected

    private var _isPersonalKeySelected = MutableLiveData(false)
    val isPersonalKeySelected: LiveData<Boolean> = _isPersonalKeySelected

    // ---------------------- FUNCTIONS ------------------------

    /**
     * set visible state of add biometric type
     */
    fun setVisibleAddBiometricType(isVisible: Boolean) {
        // Assigning value directly must happen on the main thread, as in every setter here.
        _isVisibleAddBiometricType.value = isVisible
    }

    /**
     * set the option of face id selected
     */
    fun setSelectedFaceId(isSelected: Boolean) {
        // Only true clears the other two; those clearing calls pass false, skip this block and so
        // never recurse further. E.g. setSelectedFaceId(true) sets personal key and fingerprint
        // false, then face ID true.
        if (isSelected) {
            setSelectedPersonalKey(false)
            setSelectedFingerprint(false)
        }
        _isFaceIdSelected.value = isSelected
    }

    /**
     * set the option of fingerprint selected
     */
    fun setSelectedFingerprint(isSelected: Boolean) {
        if (isSelected) {
            setSelectedPersonalKey(false)
            setSelectedFaceId(false)
        }
        _isFingerprintSelected.value = isSelected
    }

    /**
     * set the option of personal key selected
     */
    fun setSelectedPersonalKey(isSelected: Boolean) {
        if (isSelected) {
            setSelectedFingerprint(false)
            setSelectedFaceId(false)
        }
        _isPersonalKeySelected.value = isSelected
    }
}
