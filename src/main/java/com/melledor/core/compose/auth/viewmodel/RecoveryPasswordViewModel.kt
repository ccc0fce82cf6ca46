package com.melledor.core.compose.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.auth.repository.AuthenticationRepository
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.Validator
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Drives a three-step recovery: validate the email and send the code, which switches the view to
 * "CODE". A valid code switches it to "PASSWORD", and a matching new password resets it.
 */
class RecoveryPasswordViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {
    // visible states
    private val _isVisibleLoading = MutableLiveData(false)
    val isVisibleLoading: LiveData<Boolean> = _isVisibleLoading

    // recovery password states
    private val _typeRecoveryPasswordView = MutableLiveData("")
    val typeRecoveryPasswordView: LiveData<String> = _typeRecoveryPasswordView

    private val _recoveryEmail = MutableLiveData("")
    val recoveryEmail: LiveData<String> = _recoveryEmail

    private val _isErrorInRecoveryEmail = MutableLiveData(false)
    val isErrorInRecoveryEmail: LiveData<Boolean> = _isErrorInRecoveryEmail

    private val _recoveryEmailErrorMessage = MutableLiveData("")
    val recoveryEmailErrorMessage: LiveData<String> = _recoveryEmailErrorMessage

    private val _recoveryCode = MutableLiveData("")
    val recoveryCode: LiveData<String> = _recoveryCode

    private val _isErrorInRecoveryCode = MutableLiveData(false)
    val isErrorInRecoveryCode: LiveData<Boolean> = _isErrorInRecoveryCode

    private val _recoveryPassword = MutableLiveData("")
    val recoveryPassword: LiveData<String> = _recoveryPassword

    private val _isErrorInRecoveryPassword = MutableLiveData(false)
    val isErrorInRecoveryPassword: LiveData<Boolean> = _isErrorInRecoveryPassword

    private val _recoveryPasswordErrorMessage = MutableLiveData("")
    @Suppress("unused")
    val recoveryPasswordErrorMessage: LiveData<String> = _recoveryPasswordErrorMessage

    private val _recoveryRepeatPassword = MutableLiveData("")
    val recoveryRepeatPassword: LiveData<String> = _recoveryRepeatPassword

    // ---------------------- FUNCTIONS ------------------------

    /**
     * set type of recovery password view for CODE or PASSWORD views
     * @param type type of recovery password view
     */
    fun setTypeRecoveryPasswordView(type: String) {
        _typeRecoveryPasswordView.value = type
    }

    /**
     * set type of recovery email
     * @param email email for recovery password
     */
    fun setTypeRecoveryEmail(email: String?) {
        // A null email is stored as is. sendEmailToRecoverPassword treats it the same as a blank
        // one.
        _recoveryEmail.value = email
    }

    /**
     * set type of recovery code
     * @param code code for recovery password
     */
    fun setTypeRecoveryCode(code: String) {
        _recoveryCode.value = code
    }

    /**
     * set type of recovery password
     * @param password password for recovery password
     */
    fun setTypeRecoveryPassword(password: String) {
        _recoveryPassword.value = password
    }

    /**
     * set type of recovery repeat password
     * @param password repeat password for recovery password
     */
    fun setTypeRecoveryRepeatPassword(password: String) {
        _recoveryRepeatPassword.value = password
    }

    /**
     * set error message for recovery password
     * @param message error message for recovery password
     */
    private fun setRecoveryPasswordErrorMessage(message: String) {
        _recoveryPasswordErrorMessage.value = message
    }

    /**
     * set error in recovery email
     * @param isError error in recovery email
     * @param message error message for recovery email
     */
    fun setErrorInRecoveryEmail(isError: Boolean, message: String) {
        _isErrorInRecoveryEmail.value = isError
        _recoveryEmailErrorMessage.value = message
    }

    /**
     * set error in recovery code
     * @param isError error in recovery code
     */
    fun setErrorInRecoveryCode(isError: Boolean) {
        _isErrorInRecoveryCode.value = isError
    }

    /**
     * set error in recovery password
     * @param isError error in recovery password
     */
    fun setErrorInRecoveryPassword(isError: Boolean) {
        _isErrorInRecoveryPassword.value = isError
    }

    /**
     * send recovery password method
     */
    fun sendEmailToRecoverPassword(onError: (String) -> Unit) {
        // Order matters: the blank check runs first, so an empty email gets "errors.required"
        // rather than the invalid-email message. onError only receives the generic text. The
        // field-specific text goes to recoveryEmailErrorMessage.
        when {
            // check if email is empty
            recoveryEmail.value.isNullOrBlank() -> {
                setErrorInRecoveryEmail(
                    true,
                    localized(key = "errors.required")
                )
                onError(localized(key = "checkRequiredFields"))
            }
            // check if email is valid
            !Validator.isEmailValid(recoveryEmail.value ?: "") -> {
                setErrorInRecoveryEmail(
                    true,
                    localized(key = "mobile.profile.enterCorrectEmail")
                )
                onError(localized(key = "checkRequiredFields"))
            }
            else -> {
                // The fallback only satisfies the nullable LiveData type. The branches above
                // already exclude a blank value.
                getPersonIdByUsername(recoveryEmail.value ?: "")
            }
        }
    }

    /**
     * check recovery password code
     */
    fun checkCodeToRecoverPassword() {
        // A blank code flags the field and makes no network call.
        if(recoveryCode.value.isNullOrBlank()) {
            setErrorInRecoveryCode(true)
        } else {
            validateToken()
        }
    }

    /**
     * check recovery password
     */
    fun checkPasswordToRecoverPassword(onSuccess: () -> Unit) {
        if(recoveryPassword.value.isNullOrBlank()) {
            setErrorInRecoveryPassword(true)
        } else {
            // Differing entries never reach resetPassword, so onSuccess is not called.
            if (recoveryPassword.value != recoveryRepeatPassword.value) {
                setErrorInRecoveryPassword(true)
                setRecoveryPasswordErrorMessage(localized("errors.passwordsNotMatch"))
            } else {
                resetPassword(onSuccess)
            }
        }
    }

    /**
     * set visible state of loading indicator
     */
    private fun setVisibleLoading(isVisible: Boolean) {
        _isVisibleLoading.value = isVisible
    }

    /**
     * get person id by username (email)
     */
    private fun getPersonIdByUsername(username: String) = viewModelScope.launch {
        // On success the loader is left visible here. sendEmail shows it again and hides it when
        // its own request finishes.
        setVisibleLoading(true)
        when (val response = authenticationRepository.getIdByUserName(username)) {
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                // A null id falls back to 0, which is stored and passed to sendEmail as is. A
                // value that is not an Int makes the cast throw.
                AppPreferenceManager().setUserName(username)
                AppPreferenceManager().setUserId(response.value ?: 0)
                sendEmail(response.value ?: 0)
            }

            is ResultWrapper.Error -> {
                // Failures in these requests only hide the loader and log. No field error or
                // callback is raised.
                setVisibleLoading(false)
                Sentry.captureMessage("${response.code} - getPersonIdByUsername(username = $username): ${response.error}")
            }
        }
    }

    /**
     * send email to recover password
     */
    fun sendEmail(userId: Int) = viewModelScope.launch {
        setVisibleLoading(true)
        when (val response = authenticationRepository.sendEmailResetPassword(userId)) {
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                setVisibleLoading(false)
                // The view compares against this exact string. The same applies to "PASSWORD"
                // below.
                setTypeRecoveryPasswordView("CODE")
            }

            is ResultWrapper.Error -> {
                setVisibleLoading(false)
                Sentry.captureMessage("${response.code} - sendEmailToRecoverPassword(): ${response.error}")
            }
        }
    }

    /**
     * validate token to recover password
     */
    fun validateToken() = viewModelScope.launch {
        setVisibleLoading(true)
        when (val response = authenticationRepository.validateTokenResetPassword(
            recoveryCode.value ?: ""
        )) {
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                setVisibleLoading(false)
                setTypeRecoveryPasswordView("PASSWORD")
            }

            is ResultWrapper.Error -> {
                setVisibleLoading(false)
                // The token is masked so the recovery code is not written to the log.
                Sentry.captureMessage("${response.code} - validateToken(token = ***): ${response.error}")
            }
        }
    }

    /**
     * reset password to recover password
     */
    fun resetPassword(onSuccess: () -> Unit) = viewModelScope.launch {
        setVisibleLoading(true)
        // The code checked in validateToken is sent again here together with the new password.
        when (val response = authenticationRepository.resetPassword(
            recoveryPassword.value ?: "", recoveryCode.value ?: ""
        )) {
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                setVisibleLoading(false)
                onSuccess()
            }

            is ResultWrapper.Error -> {
                setVisibleLoading(false)
                Sentry.captureMessage("${response.code} - validateToken(token = ***): ${response.error}")
            }
        }
    }
}
