package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.UserSettings
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val travelRepository: TravelRepository,
    private val userRepository: UserRepository,
    private val personRepository: PersonRepository,
    private val ownerRepository: OwnerRepository
) : ViewModel() {

    fun openVehicle(onSleep: () -> Unit): Job =
        viewModelScope.launch {
            travelRepository.openVehicle()
            // onSleep fires one second after openVehicle returns, and never fires if the scope is
            // cancelled first, for example when the ViewModel is cleared.
            delay(1000)
            onSleep()
        }

    fun closeVehicle(onSleep: () -> Unit = {}): Job =
        viewModelScope.launch {
            travelRepository.closeVehicle()
            delay(1000)
            onSleep()
        }

    fun getPerson(): Job =
        viewModelScope.launch {
            personRepository.getPerson().apply {
                // Only a Success result updates person; any other result leaves its current value
                // untouched.
                if(this is ResultWrapper.Success){
                    person.value = value
                }
            }
        }

    fun getUserInTravel(): LiveData<ResultWrapper<ResponseUserInTravel>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(travelRepository.getUserInTravel())
        }

    fun getOwnerImage(id: Long): LiveData<ResultWrapper<ImageWrapper>> = liveData {
        // No Loading is emitted here, so observers receive only the final result.
        emit(ownerRepository.getCompanyImageOwnerId(id))
    }


    fun saveTipValueSettings(settingName: String, settingValue: Boolean): LiveData<ResultWrapper<UserSettings>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.saveTipValueSettings(settingName, settingValue))
    }


    fun saveValueSettings(settingName: String, settingValue: Int): LiveData<ResultWrapper<UserSettings>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.saveValueSettings(settingName, settingValue))
    }

}
