/*
 * Exposes login, token, email-change and link lookups as LiveData, and clears local tables on
 * request. Each LiveData method wraps one repository call in a liveData builder, so the call runs
 * only once the result is observed. Most of these builders emit Loading before the repository's
 * ResultWrapper. The ViewModel holds no state beyond its injected repositories.
 */
package com.melledor.core.viewmodel.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.FrameLinks
import com.melledor.core.models.Person
import com.melledor.core.models.Token
import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val personRepository: PersonRepository,
    private val userRepository: UserRepository,
    private val corporateNetworkRepository: CorporateNetworkRepository,
    private val placeRepository: PlaceRepository,
    private val ownerRepository: OwnerRepository,
) : ViewModel() {

    /**
     * A new LiveData is built on each call, so calling login again sends a fresh request rather
     * than replaying the old result; observers see Loading, then the repository's result.
     */
    fun login(language: String, username: String, password:String): LiveData<ResultWrapper<Token>> {
        return liveData {
            emit(ResultWrapper.Loading)
            emit(authRepository.login(language, username, password))
        }
    }

    fun exteriorLogin(language: String, token:String): LiveData<ResultWrapper<Token>> {
        return liveData {
            emit(ResultWrapper.Loading)
            emit(authRepository.exteriorLogin(language, token))
        }
    }

    fun saveTokenFCM(token: String): LiveData<ResultWrapper<Boolean>> {
        return liveData {
            emit(ResultWrapper.Loading)
            emit(personRepository.saveTokenFCM(token))
        }
    }

    /**
     * No Loading is emitted here, so observers receive only the repository's final result.
     */
    fun getPersonByUsername(): LiveData<ResultWrapper<Person>> {
        return liveData {
            emit(personRepository.getPersonByUsername())
        }
    }

    fun changeEmailWithToken(token: String, newEmail: String): LiveData<ResultWrapper<Boolean>> {
        return liveData {
            emit(ResultWrapper.Loading)
            emit(userRepository.changeEmailWithToken(token, newEmail))
        }
    }

    /**
     * Also emits no Loading; the wrapped FrameLinks may itself be null inside a result.
     */
    fun getFrameLinks(ownerId: Int): LiveData<ResultWrapper<FrameLinks?>> {
        return liveData {
            emit(ownerRepository.getFrameLinks(ownerId))
        }
    }

    /**
     * The three dropTable calls run in this order inside one coroutine in viewModelScope, which is
     * cancelled when the ViewModel is cleared; the returned Job lets callers wait for completion.
     */
    fun dropAppDatabase(): Job {
        return viewModelScope.launch {
            corporateNetworkRepository.dropTable()
            ownerRepository.dropTable()
            placeRepository.dropTable()
        }
    }
}
