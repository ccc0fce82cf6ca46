/*
 * Wraps the authentication and user-account web calls so that each one runs through safeApiCall on
 * the IO dispatcher and returns a ResultWrapper. Login sends the credentials plus the client and
 * app identity. Most later calls read the access token, username or user id from a new
 * AppPreferenceManager at call time, so those values must already be stored before the calls are
 * made. The password-reset calls share the stored user id.
 */
package com.melledor.core.compose.auth.repository

import com.melledor.core.compose.auth.service.IAuthUserService
import com.melledor.core.compose.auth.service.IAuthenticationService
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.FrameLinks
import com.melledor.core.models.Person
import com.melledor.core.models.Token
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.person.PasswordTokenBody
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A single instance is shared through injection, so the class holds no per-call state beyond the
 * fixed dispatcher.
 */
@Singleton
class AuthenticationRepository @Inject constructor(
    private val authenticationService: IAuthenticationService,
    private val authUserService: IAuthUserService
) {
    /**
     * Every call below runs its network block on this IO dispatcher, so callers can invoke these
     * suspend functions from the main thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The result only wraps the Token returned by the service; nothing here stores it in
     * preferences.
     */
    suspend fun login(
        language: String,
        username: String,
        password: String
    ): ResultWrapper<Token> {

        return safeApiCall(dispatcher) {
            // Builds the password-grant form; applicationName joins the app name with the
            // installed version name, for example "App Name/1.2".
            val map: Map<String, String> = mapOf(
                "username" to username,
                "password" to password,
                "grant_type" to "password",
                "client_id" to AppBuildConfiguration.CLIENT_ID,
                "client_secret" to "secret",
                "applicationName" to "App " + AppBuildConfiguration.NAME + "/" + AppBuildConfiguration.APP_CONTEXT.packageManager.getPackageInfo(
                    AppBuildConfiguration.APP_CONTEXT.packageName, 0
                ).versionName
            )
            return@safeApiCall authenticationService.login(
                language,
                map
            )
        }
    }

    /**
     * Sends the messaging token with the stored user token and the device's current language code.
     */
    suspend fun saveTokenFCM(token: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            return@safeApiCall authUserService.saveTokenFCM(
                accessToken = AppPreferenceManager().userToken,
                language = Locale.getDefault().language,
                token = token
            )
        }
    }

    /**
     * Looks up the person for the stored username, so it only makes sense after both token and
     * username have been saved.
     */
    suspend fun getPersonByUsername(): ResultWrapper<Person?> {
        return safeApiCall(dispatcher) {
            return@safeApiCall authUserService.getPersonByUsername(
                accessToken = AppPreferenceManager().userToken,
                language = Locale.getDefault().language,
                username = AppPreferenceManager().userName
            )
        }
    }

    /**
     * Sends no access token, only the client id, so it can run before login.
     */
    suspend fun getIdByUserName(username: String): ResultWrapper<Int?> {
        return safeApiCall(dispatcher) {
            return@safeApiCall authUserService.getIdByUsername(
                language = Locale.getDefault().language,
                username = username,
                clientId = AppBuildConfiguration.CLIENT_ID
            )
        }
    }

    /**
     * Takes the id from preferences and sends an empty second field.
     */
    suspend fun validateTokenResetPassword(token: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            return@safeApiCall authUserService.validateTokenResetPassword(
                language = Locale.getDefault().language,
                PasswordTokenBody(id = AppPreferenceManager().userId, "", token = token)
            )
        }
    }

    /**
     * Passes a null email and the "PASS" option, using the id exactly as given.
     */
    suspend fun sendEmailResetPassword(id: Int): ResultWrapper<Int?> {
        return safeApiCall(dispatcher) {
            return@safeApiCall authUserService.sendEmailRequest(
                language = Locale.getDefault().language,
                userId = id,
                email = null,
                option = "PASS",
            )
        }
    }

    /**
     * Uses the same stored user id as validateTokenResetPassword, together with the new password
     * and token.
     */
    suspend fun resetPassword(password: String, token: String): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            return@safeApiCall authUserService.resetPassword(
                language = Locale.getDefault().language,
                PasswordTokenBody(
                    id = AppPreferenceManager().userId,
                    password = password,
                    token = token
                )
            )
        }
    }

    /**
     * Sends only the language and owner id, with no access token.
     */
    suspend fun getFrameLinks(ownerId: Int): ResultWrapper<FrameLinks?> {
        return safeApiCall(dispatcher) {
            return@safeApiCall authUserService.getFrameLinks(
                language = Locale.getDefault().language,
                ownerId = ownerId
            )
        }
    }
}
