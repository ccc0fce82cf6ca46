/*
 * Exposes each repository operation as a LiveData built with the liveData builder, so the call
 * runs in a coroutine only once the returned LiveData is observed. All functions except
 * getAccessTokenUserRuptela emit ResultWrapper.Loading first and then the repository's result.
 * Each call builds a new LiveData, so observing two returned objects runs the repository call
 * twice.
 */
package com.melledor.core.viewmodel.bluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.RuptelaSurveyData
import com.melledor.core.repository.bluetooth.RuptelaRepository
import com.melledor.core.webservice.ResultWrapper

class RuptelaViewModel(private val ruptelaRepository: RuptelaRepository) : ViewModel() {

    /**
     * Unlike the other functions, no Loading is emitted, so observers receive only the
     * repository's result.
     */
    fun getAccessTokenUserRuptela(userId: String): LiveData<ResultWrapper<String>?> =
        liveData {
            emit(ruptelaRepository.getAccessTokenUserRuptela(userId))
        }

    fun getPermissionsUserRuptela(userId: String): LiveData<ResultWrapper<String>?> =
        liveData {
            // Loading goes out before the repository call, so observers can show progress; the
            // second emit then replaces it as the current value.
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.getPermissionsUserRuptela(userId))
        }


    fun setRuptelaSurvey(deviceId: String): LiveData<ResultWrapper<Int>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.setRuptelaSurvey(deviceId))
        }

    fun getRuptelaSurvey(deviceId: String): LiveData<ResultWrapper<RuptelaSurveyData?>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.getRuptelaSurvey(deviceId))
        }

    /**
     * Every call to this function returns a new LiveData, and observing it writes the status
     * again.
     */
    fun updateStartStatus(statusStart: String, deviceId: String): LiveData<ResultWrapper<Boolean>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.updateStartStatus(statusStart, deviceId))
        }

    fun updateFuelStart(fuelStart: Int, deviceId: String): LiveData<ResultWrapper<Boolean>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.updateFuelStart(fuelStart, deviceId))
        }

    fun getStartStatus(deviceId: String): LiveData<ResultWrapper<String>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.getStartStatus(deviceId))
        }

    fun getFuelStart(deviceId: String): LiveData<ResultWrapper<Int?>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.getFuelStart(deviceId))
        }

    fun getFinishStatus(deviceId: String): LiveData<ResultWrapper<String?>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.getFinishStatus(deviceId))
        }

    /**
     * The same Loading-then-result sequence as the other functions, carrying the repository's
     * Boolean answer for this device.
     */
    fun checkDeviceId(deviceId: String): LiveData<ResultWrapper<Boolean>?> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ruptelaRepository.checkDeviceId(deviceId))
        }
}
