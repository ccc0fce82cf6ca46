/*
 * Exposes one MutableLiveData flag directly, so callers can both observe and set it.
 */
package com.melledor.core.viewmodel.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MenuViewModel : ViewModel() {
    private val isChangedProfile = MutableLiveData<Boolean>()

    fun isChangedProfile() = isChangedProfile
}
