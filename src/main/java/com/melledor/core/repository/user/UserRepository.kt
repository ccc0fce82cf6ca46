/*
 * Wraps each user-account endpoint of IUserService in a suspend function that runs the request
 * inside safeApiCall on the IO dispatcher and returns the resulting ResultWrapper. Every method
 * assembles its arguments at call time. It reads the session token and user id from a freshly
 * created AppPreferenceManager, takes the language code from the device's default Locale, and
 * packs caller values into request bodies where the service expects one. Nothing is cached between
 * calls, so a new login or a locale change is picked up by the next request. Six methods send no
 * session token: the two email-request calls, the two password-reset calls, registration and the
 * username lookup.
 */
package com.melledor.core.repository.user

import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Person
import com.melledor.core.models.RegisterUserStep1
import com.melledor.core.models.UserSettings
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.person.PasswordTokenBody
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.user.ChangeEmailWithTokenRequest
import com.melledor.core.webservice.user.ChangePasswordRequest
import com.melledor.core.webservice.user.ChangePinRequest
import com.melledor.core.webservice.user.ChangePinWithTokenRequest
import com.melledor.core.webservice.user.IUserService
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state besides the injected service and the dispatcher. Any two methods can therefore be
 * called in any order, or at the same time.
 */
class UserRepository(private val userClient: IUserService) {

    /**
     * Passed to every safeApiCall so the network work leaves the caller's dispatcher. All the
     * preference reads inside each block also run on this dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Sends two ids: the stored user id and the caller's ownerId. The two can differ, and the
     * caller's value is never replaced by the stored one.
     */
    suspend fun getUserPaymentMethods(ownerId: Int): ResultWrapper<List<PaymentMethod>> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val userId = AppPreferenceManager().getUserId()
            val language = Locale.getDefault().language
            userClient.getUserPaymentMethods(token, language, userId, ownerId)
        }
    }

    suspend fun getUserSettings(): ResultWrapper<UserSettings> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.getUserSettings(token, language)
        }
    }

    suspend fun saveUserSettings(userSettings: UserSettings): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.saveUserSettings(token, language, userSettings)
        }
    }

    /**
     * Same shape as saveValueSettings below, but the setting value is a Boolean and goes to a
     * different service call. The service answers with the whole updated UserSettings rather than
     * a flag.
     */
    suspend fun saveTipValueSettings(settingName: String, settingValue: Boolean): ResultWrapper<UserSettings> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.saveTipValueSettings(token, language, settingName, settingValue)
        }
    }

    /**
     * Integer counterpart of saveTipValueSettings. The setting name is passed through unchanged,
     * so the caller must supply a name the service knows.
     */
    suspend fun saveValueSettings(settingName: String, settingValue: Int): ResultWrapper<UserSettings> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.saveValueSettings(token, language, settingName, settingValue)
        }
    }

    suspend fun setDefaultPayment(cardId: String, ownerId: Int): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.setDefaultPaymentMethod(token, language, cardId, ownerId)
        }
    }

    suspend fun removePayment(cardId: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val userId = AppPreferenceManager().getUserId()
            val language = Locale.getDefault().language
            userClient.removePayment(token, language, userId, cardId)
        }
    }

    suspend fun editMainInfoUser(person: Person): ResultWrapper<String> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.editMainInfoUser(token, language, person)
        }
    }

    suspend fun editPhoneNumber(phoneNumber: String): ResultWrapper<String> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.editPhone(token, language, phoneNumber)
        }
    }

    /**
     * The old and new PINs are wrapped with the stored user id in one request body, while the
     * session token travels as a separate argument.
     */
    suspend fun changePin(oldPin: String, newPin: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val userId = AppPreferenceManager().getUserId()
            val data = ChangePinRequest(userId, oldPin, newPin)
            val language = Locale.getDefault().language

            userClient.changePin(token, language, data)
        }
    }

    /**
     * Two tokens are involved here. The parameter token goes inside the request body, while the
     * stored session token, renamed userToken to avoid the clash, authorizes the call.
     */
    suspend fun changePinWithToken(token: String, newPin: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().getUserToken()
            val userId = AppPreferenceManager().getUserId()
            val data = ChangePinWithTokenRequest(userId, newPin, token)
            val language = Locale.getDefault().language
            userClient.changePinWithToken(userToken, language, data)
        }
    }

    suspend fun changePassword(oldPassword: String, newPassword: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val userId = AppPreferenceManager().getUserId()
            val data = ChangePasswordRequest(userId, oldPassword, newPassword)
            val language = Locale.getDefault().language

            userClient.changePassword(token, language, data)
        }
    }

    /**
     * Follows the same two-token pattern as changePinWithToken, with the new email taking the
     * place of the new PIN.
     */
    suspend fun changeEmailWithToken(token: String, newEmail: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().getUserToken()
            val userId = AppPreferenceManager().getUserId()
            val data = ChangeEmailWithTokenRequest(userId, newEmail, token)
            val language = Locale.getDefault().language

            userClient.changeEmailWithToken(userToken, language, data)
        }
    }

    /**
     * Works without a session token and uses the stored user id. newEmail may be null, and option
     * is passed through as given. The result is the Int the service returns.
     */
    suspend fun sendEmailRequest(newEmail: String?, option: String): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            val userId = AppPreferenceManager().getUserId()
            val language = Locale.getDefault().language
            userClient.sendEmailRequest(language, userId, newEmail, option)
        }
    }

    /**
     * Calls the same endpoint as sendEmailRequest but with the caller's id instead of the stored
     * one, a null email and the fixed option "PASS". It can therefore run when no user id has been
     * saved.
     */
    suspend fun sendEmailResetPassword(id: Int): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            val language = Locale.getDefault().language
            userClient.sendEmailRequest(language, id, null, "PASS")
        }
    }

    /**
     * Takes no session token, but the body still carries the stored user id, so an id must be
     * saved before this is called.
     */
    suspend fun resetPassword(password: String, token:String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val userId = AppPreferenceManager().getUserId()
            val language = Locale.getDefault().language
            val body = PasswordTokenBody(userId, password, token)
            userClient.resetPassword(language, body)
        }
    }

    suspend fun validateTokenResetPassword(token: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val userId = AppPreferenceManager().getUserId()
            val language = Locale.getDefault().language
            // Reuses the reset body shape with the password slot left empty, so only the stored
            // user id and the token are filled in.
            val body = PasswordTokenBody(userId, "", token)
            userClient.validateTokenResetPassword(language, body)
        }
    }

    suspend fun newPayment(cardId: String, ownerId: Int): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val userId = AppPreferenceManager().getUserId()
            val language = Locale.getDefault().language
            userClient.newPayment(token, language, userId, cardId, ownerId)
        }
    }

    /**
     * The language comes from the caller rather than the default Locale, and the client id comes
     * from the build configuration. No stored credentials are read.
     */
    suspend fun firstRegister(language: String, person: RegisterUserStep1): ResultWrapper<String> {
        return safeApiCall(dispatcher) {
            val clientId = AppBuildConfiguration.CLIENT_ID
            userClient.firstRegister(language, person, clientId)
        }
    }

    /**
     * Needs no stored user data. The username and the build's client id are sent, and the service
     * returns an Int for the given username.
     */
    suspend fun getIdByUserName(username: String): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            val language = Locale.getDefault().language
            val clientId = AppBuildConfiguration.CLIENT_ID
            userClient.getIdByUsername(language, username, clientId)
        }
    }

    suspend fun setUnsubscribe(): ResultWrapper<String> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val language = Locale.getDefault().language
            userClient.setUnsubscribe(token, language)
        }
    }
}
