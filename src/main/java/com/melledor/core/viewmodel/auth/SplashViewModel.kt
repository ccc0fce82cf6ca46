/*
 * Wraps token refresh and person lookup as LiveData, each running its repository call only when
 * observed, with a new LiveData built for every call.
 */
package com.melledor.core.viewmodel.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.melledor.core.models.Person
import com.melledor.core.models.Token
import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.webservice.ResultWrapper

class SplashViewModel(
    private val authRepository: AuthRepository,
    private val personRepository: PersonRepository
) : ViewModel() {

    /**
     * Observers see Loading first, then the Token result from the repository.
     */
    fun refreshToken(username: String, refreshToken: String): LiveData<ResultWrapper<Token>> = liveData {
        emit(ResultWrapper.Loading)
        emit(authRepository.refreshToken(username, refreshToken))
    }

    /**
     * Only the result is emitted here, with no Loading state before it.
     */
    fun getPersonByUsername(): LiveData<ResultWrapper<Person>> = liveData {
        emit(personRepository.getPersonByUsername())
    }
}
