/*
 * Wraps password reset, user id lookup, login, FCM token saving and person lookup as LiveData
 * streams, each forwarding one call to a repository. Every method builds a new liveData block, and
 * that block only runs once the LiveData is observed. A caller must therefore observe each
 * returned object to start its request.
 */
package com.melledor.core.viewmodel.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.melledor.core.models.Person
import com.melledor.core.models.Token
import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper

class PasswordResetViewModel(
    private val userRepository: UserRepository,
    private val personRepository: PersonRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Loading is emitted before the repository result, so an observer sees two values in that
     * order.
     */
    fun resetPassword(password: String, token: String): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.resetPassword(password, token))
    }

    /**
     * No Loading value is emitted here, unlike resetPassword and login, so observers receive only
     * the result.
     */
    fun getIdByUserName(username: String): LiveData<ResultWrapper<Int>> = liveData {
        emit(userRepository.getIdByUserName(username))
    }

    fun login(language: String, username: String, password: String): LiveData<ResultWrapper<Token>> = liveData {
        emit(ResultWrapper.Loading)
        emit(authRepository.login(language, username, password))
    }

    fun saveTokenFCM(token: String): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        emit(personRepository.saveTokenFCM(token))
    }

    fun getPersonByUsername(): LiveData<ResultWrapper<Person>> = liveData {
        emit(personRepository.getPersonByUsername())
    }
}
