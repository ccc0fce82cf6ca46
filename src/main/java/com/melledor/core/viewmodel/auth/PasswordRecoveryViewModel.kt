/*
 * Exposes three password-recovery repository calls to the UI as LiveData. Each method builds a
 * fresh LiveData that emits one ResultWrapper, so calling a method twice starts two requests.
 */
package com.melledor.core.viewmodel.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper

class PasswordRecoveryViewModel (private val userRepository: UserRepository): ViewModel() {

    fun sendEmailResetPassword(userId: Int): LiveData<ResultWrapper<Int>> = liveData {
        emit(userRepository.sendEmailResetPassword(userId))
    }

    fun validateTokenResetPassword(token: String): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(userRepository.validateTokenResetPassword(token))
    }

    /**
     * The repository call runs once the returned LiveData gains an active observer, not when this
     * method is called.
     */
    fun getIdByUserName(username: String): LiveData<ResultWrapper<Int>> = liveData {
        emit(userRepository.getIdByUserName(username))
    }

}
