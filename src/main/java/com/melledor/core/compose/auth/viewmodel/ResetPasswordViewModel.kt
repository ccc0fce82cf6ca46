/*
 * Holds the reset-password form state as pairs of a private MutableLiveData and a public LiveData
 * view of the same instance, so observers can read the values but only this ViewModel writes them.
 * Each setter assigns through value, which LiveData only accepts on the main thread, so all
 * setters must be called from there.
 */
package com.melledor.core.compose.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.core.compose.auth.repository.AuthenticationRepository
import javax.inject.Inject

class ResetPasswordViewModel @Inject constructor(
    private val authRepository: AuthenticationRepository
) : ViewModel() {

    /**
     * Starts false, so no loading indicator shows before any request is made.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * The text fields start as empty strings rather than null, so observers always receive
     * non-null text.
     */
    private val _password = MutableLiveData("")
    val password: LiveData<String> get() = _password

    private val _isPasswordError = MutableLiveData(false)
    val isPasswordError: LiveData<Boolean> get() = _isPasswordError

    private val _repeatPassword = MutableLiveData("")
    val repeatPassword: LiveData<String> get() = _repeatPassword

    private val _isRepeatPasswordError = MutableLiveData(false)
    val isRepeatPasswordError: LiveData<Boolean> get() = _isRepeatPasswordError

    private val _token = MutableLiveData("")
    val token: LiveData<String> get() = _token

    private val _isErrorValidation = MutableLiveData(false)
    val isErrorValidation: LiveData<Boolean> get() = _isErrorValidation

    private val _errorValidationMessage = MutableLiveData("")
    val errorValidationMessage: LiveData<String> get() = _errorValidationMessage

    private val _isSuccessValidation = MutableLiveData(false)
    val isSuccessValidation: LiveData<Boolean> get() = _isSuccessValidation

    private fun setVisibleLoading(isVisible: Boolean) {
        _isLoading.value = isVisible
    }

    /**
     * Stores the input as typed; it does not change isPasswordError, which is set separately.
     */
    fun setPassword(password: String) {
        _password.value = password
    }

    fun setRepeatPassword(password: String) {
        _repeatPassword.value = password
    }

    fun setVisibleErrorValidation(isVisible: Boolean) {
        _isErrorValidation.value = isVisible
    }

    private fun setValidationMessageError(message: String) {
        _errorValidationMessage.value = message
    }
}
