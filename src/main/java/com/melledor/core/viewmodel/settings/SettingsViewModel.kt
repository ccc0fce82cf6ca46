/*
 * Wraps user settings loading, saving and unsubscribing as LiveData streams and clears three local
 * tables. Each stream emits Loading first, then the single result returned by UserRepository.
 */
package com.melledor.core.viewmodel.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.UserSettings
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val userRepository: UserRepository,
    private val ownerRepository: OwnerRepository,
    private val corporateNetworkRepository: CorporateNetworkRepository,
    private val placeRepository: PlaceRepository
) : ViewModel() {

    /**
     * Each call builds a new LiveData whose block runs once it is observed, so every call issues
     * its own repository request.
     */
    fun getUserSettings(): LiveData<ResultWrapper<UserSettings>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.getUserSettings())
    }

    fun saveUserSettings(userSettings: UserSettings): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.saveUserSettings(userSettings))
    }

    fun setUnsubscribe(): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.setUnsubscribe())
    }

    /**
     * The three tables are dropped in this order inside viewModelScope, which is cancelled when
     * the ViewModel is cleared; the returned Job lets callers wait on or cancel it.
     */
    fun dropAppDatabase(): Job = viewModelScope.launch {
        corporateNetworkRepository.dropTable()
        ownerRepository.dropTable()
        placeRepository.dropTable()
    }
}
