/*
 * Holds the sign-in screen's state in private MutableLiveData fields, each exposed read-only, and
 * changed through the setters or the network calls. The sign-in chain runs as separate coroutines:
 * login stores the tokens and user name, then calls onSaveToken. saveTokenFCM goes on to
 * getPersonByUsername only when the server answers true. getPersonByUsername stores the person's
 * data and hands the status code to onLogInNextStep. isLoading is set true in login and is cleared
 * only by a failure in one of the three steps or at the end of getPersonByUsername. getFrameLinks
 * stands apart and never touches the loading or error flags.
 */
package com.melledor.core.compose.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.auth.repository.AuthenticationRepository
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.FrameLinks
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry
import io.sentry.protocol.User
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthenticationViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository
): ViewModel() {
    private val _routeSelected = MutableLiveData("")
    val routeSelected: LiveData<String> = _routeSelected

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isError = MutableLiveData(false)
    val isError: LiveData<Boolean> = _isError

    private val _messageError = MutableLiveData("")
    val messageError: LiveData<String> = _messageError

    private val _email = MutableLiveData("")
    val email: LiveData<String> = _email

    private val _password = MutableLiveData("")
    val password: LiveData<String> = _password

    private val _isEmailFilled = MutableLiveData(false)
    val isEmailFilled: LiveData<Boolean> = _isEmailFilled

    private val _isPasswordFilled = MutableLiveData(false)
    val isPasswordFilled: LiveData<Boolean> = _isPasswordFilled

    private val _isErrorInEmail = MutableLiveData(false)
    val isErrorInEmail: LiveData<Boolean> = _isErrorInEmail

    private val _isErrorInPassword = MutableLiveData(false)
    val isErrorInPassword: LiveData<Boolean> = _isErrorInPassword

    /**
     * Starts as true, unlike every other flag here, which starts false.
     */
    private val _isClickOut = MutableLiveData(true)
    val isClickOut: LiveData<Boolean> = _isClickOut

    private val _isBiometricVisible = MutableLiveData(false)
    val isBiometricVisible: LiveData<Boolean> = _isBiometricVisible

    private val _isPasswordReset = MutableLiveData(false)
    val isPasswordReset: LiveData<Boolean> = _isPasswordReset

    private val _isCreatePin = MutableLiveData(false)
    val isCreatePin: LiveData<Boolean> = _isCreatePin

    private val _isFingerPrint = MutableLiveData(false)
    val isFingerPrint: LiveData<Boolean> = _isFingerPrint

    private val _isFaceId = MutableLiveData(false)
    val isFaceId: LiveData<Boolean> = _isFaceId

    private val _isPersonalKey = MutableLiveData(false)
    val isPersonalKey: LiveData<Boolean> = _isPersonalKey

    /**
     * Has no initial value, so observers receive nothing until getFrameLinks succeeds with a
     * non-null body.
     */
    private val _frameLinks = MutableLiveData<FrameLinks>()
    val frameLinks: LiveData<FrameLinks> = _frameLinks

    /**
     * The filled flag uses isNotBlank, so "   " is stored as the email but isEmailFilled becomes
     * false.
     */
    fun setEmail(email: String){
        _email.value = email
        _isEmailFilled.value = email.isNotBlank()
    }

    fun setPassword(password: String){
        _password.value = password
        _isPasswordFilled.value = password.isNotBlank()
    }

    fun setClickOut(isClicked: Boolean){
        _isClickOut.value = isClicked
    }

    fun setLoading(isLoading: Boolean){
        _isLoading.value = isLoading
    }

    fun setErrorInEmail(isError: Boolean){
        _isErrorInEmail.value = isError
    }

    fun setErrorInPassword(isError: Boolean){
        _isErrorInPassword.value = isError
    }

    /**
     * Both values change together, so clearing the error also needs a message, such as an empty
     * string.
     */
    fun setError(isError: Boolean, message: String){
        _isError.value = isError
        _messageError.value = message
    }

    fun setVisibleBiometric(isVisible: Boolean){
        _isBiometricVisible.value = isVisible
    }

    fun setFaceIdPreference(isFaceId: Boolean){
        _isFaceId.value = isFaceId
    }

    fun setFingerPrintPreference(isFingerPrint: Boolean){
        _isFingerPrint.value = isFingerPrint
    }

    fun setPersonalKeyPreference(isPersonalKey: Boolean){
        _isPersonalKey.value = isPersonalKey
    }

    /**
     * Returns the launched Job. The language code from the default locale is sent with the
     * credentials. For example, "es" is sent under a Spanish locale.
     */
    fun login(
        email: String,
        password: String,
        onSaveToken: () -> Unit
    ) = viewModelScope.launch {
        setLoading(true)
        // Any ResultWrapper case other than Success or Error falls to the empty else branch, and
        // isLoading then stays true.
        when (val response = authenticationRepository.login(
            language = Locale.getDefault().language,
            username = email,
            password = password
        )) {
            is ResultWrapper.Success -> {
                // A Success with a null body does nothing at all: onSaveToken is not called and
                // the loading flag stays on.
                response.value?.let{
                    // The tokens and the user name are written before onSaveToken runs, so the
                    // callback can already read them. Each write creates its own
                    // AppPreferenceManager instance.
                    AppPreferenceManager()
                        .setUserToken(it.accessToken)
                    AppPreferenceManager()
                        .setUserRefreshToken(it.refreshToken)
                    AppPreferenceManager()
                        .setUserName(email)
                    // The loading flag is deliberately left on here, since the following steps of
                    // the chain clear it.
                    onSaveToken()
                }
            }
            is ResultWrapper.Error -> {
                setLoading(false)
                // A null or blank server message is replaced by the localized generic error text.
                setError(
                    isError = true,
                    message = if (response.error.isNullOrBlank()) localized("errors.generic") else response.error
                )

                // The report to Sentry carries the response code, the language and the email next
                // to the error text.
                Sentry.captureMessage("${response.code} - logIn(lang = ${Locale.getDefault().language}, email = $email): ${response.error}")
            }
            else -> {}
        }
    }

    fun saveTokenFCM(
        token: String,
        onLogInNextStep: (String) -> Unit
    ) = viewModelScope.launch {
        when (val response = authenticationRepository.saveTokenFCM(token = token)) {
            is ResultWrapper.Success -> {
                // Only a body of true moves on. False or null ends the chain with the generic error.
                if (response.value == true) {
                    // This launches a new coroutine and returns at once, so the current coroutine
                    // ends without waiting for the person lookup.
                    getPersonByUsername(onLogInNextStep = onLogInNextStep)
                } else {
                    setLoading(false)
                    setError(isError = true, message = localized("errors.generic"))
                }
            }
            is ResultWrapper.Error -> {
                setLoading(false)
                setError(
                    isError = true,
                    message = if (response.error.isNullOrBlank()) localized("errors.generic") else response.error
                )

                Sentry.captureMessage("${response.code} - saveTokenFCM(token = $token): ${response.error}")
            }
            else -> {}
        }
    }

    fun getPersonByUsername(
        onLogInNextStep: (String) -> Unit
    ) = viewModelScope.launch {
        // The lookup takes no argument, so the repository must pick the user from state stored
        // earlier, such as the saved token.
        when (val person = authenticationRepository.getPersonByUsername()) {
            is ResultWrapper.Success -> {
                person.value?.let {
                    AppPreferenceManager()
                        .setUserId(it.id ?: 0)

                    AppPreferenceManager().setUserStatus(it.status?.code ?: "")

                    // Attaches the account's username as the email and its name as the username to
                    // later Sentry events.
                    val user = User()
                    user.email = it.username
                    user.username = it.name
                    Sentry.setUser(user)

                    _isPasswordReset.value = it.passwordReset
                    _isCreatePin.value = it.createPin
                    // The name saved by login keeps priority. The username from this response is
                    // only written when nothing was stored before.
                    if (AppPreferenceManager().getUserName().isEmpty()) {
                        AppPreferenceManager()
                            .setUserName(it.username)
                    }

                    // The callback receives the status code, or "" when the status is null, before
                    // the loading flag is cleared.
                    onLogInNextStep(it.status?.code ?: "")
                    setLoading(false)
                }
            }
            is ResultWrapper.Error -> {
                setLoading(false)
                setError(
                    isError = true,
                    message = if (person.error.isNullOrBlank()) localized("errors.generic") else person.error
                )

                Sentry.captureMessage("${person.code} - getPersonByUsername(): ${person.error}")
            }
            else -> {}
        }
    }

    fun setRouteSelected(route: String) {
        _routeSelected.value = route
    }
    /**
     * The owner id comes from the build configuration. A Success with a null body keeps the
     * earlier frameLinks value. An Error is only reported to Sentry, with no visible error state.
     */
    fun getFrameLinks() = viewModelScope.launch {
        val ownerId = AppBuildConfiguration.ID_OWNER
        when (val response = authenticationRepository.getFrameLinks(ownerId = ownerId)) {
            is ResultWrapper.Success -> {
                response.value?.let {
                    _frameLinks.value = it
                }
            }
            is ResultWrapper.Error -> {
                Sentry.captureMessage("${response.code} - getFrameLinks(ownerId = $ownerId): ${response.error}")
            }
            else -> {}
        }
    }
}
