package com.melledor.core.repository.auth

import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.Token
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.auth.IAuthService
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.Locale

/**
 * This class belongs to the repositories of the biz and represents the repository for the login and token
 * refresh managements.
 *
 * @see [com.melledor.core.models.Token]
 */
class AuthRepository(private val authClient: IAuthService) {

    /**
     * Every call in this class hands this IO dispatcher to safeApiCall, which runs the request
     * block with it.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Generates a token from the user's login and password.
     *
     * @param language The ISO 639-1 two letter language code
     * @param username The user's login, or an email
     * @param password The user's password
     * @return Returns either a success with a token as a value, or an error
     */
    suspend fun login(language: String, username: String, password: String): ResultWrapper<Token> = safeApiCall(dispatcher) {
        // applicationName is read from the package manager on each call, e.g. "App
        // <NAME>/<versionName>" for the installed build.
        val credentials: Map<String, String> = mapOf(
            "username" to username,
            "password" to password,
            "grant_type" to "password",
            "client_id" to AppBuildConfiguration.CLIENT_ID,
            "client_secret" to "secret",
            "applicationName" to "App ${AppBuildConfiguration.NAME}/${
                AppBuildConfiguration.APP_CONTEXT.packageManager.getPackageInfo(
                    AppBuildConfiguration.APP_CONTEXT.packageName, 0
                ).versionName
            }"
        )

        authClient.login(language, credentials)
    }

    /**
     * Generates a token from the user's login and a refresh token.
     * Used to get a new token, without asking the user to reenter their credentials.
     * The request is sent with the device's default language.
     *
     * @param username The user's login, or an email
     * @param refreshToken The old refresh token
     * @return Returns either a success with a token as a value, or an error
     */
    suspend fun refreshToken(username: String, refreshToken: String): ResultWrapper<Token> = safeApiCall(dispatcher) {
        // Same fields as login, but the refresh token replaces the password and grant_type is
        // "refresh_token"; the username is still required.
        val credentials: Map<String, String> = mapOf(
            "username" to username,
            "grant_type" to "refresh_token",
            "refresh_token" to refreshToken,
            "client_id" to AppBuildConfiguration.CLIENT_ID,
            "client_secret" to "secret",
            "applicationName" to "App ${AppBuildConfiguration.NAME}/${
                AppBuildConfiguration.APP_CONTEXT.packageManager.getPackageInfo(
                    AppBuildConfiguration.APP_CONTEXT.packageName, 0
                ).versionName
            }"
        )

        // Unlike login, the caller does not choose the language here; the device locale's code is
        // sent, e.g. "fr" on a French locale.
        val language = Locale.getDefault().language

        authClient.refreshToken(language, credentials)
    }

    /**
     * Generates a token from the token of an exterior app linked to MelleDor.
     *
     * @param language The ISO 639-1 two letter language code
     * @param token The calling app token
     * @return Returns either a success with a token as a value, or an error
     */
    suspend fun exteriorLogin(language: String, token: String): ResultWrapper<Token> = safeApiCall(dispatcher) {
        // The exterior token is carried in galpToken. Username and password are sent empty while
        // grant_type stays "password", and no applicationName is added.
        val credentials: Map<String, String> = mapOf(
            "username" to "",
            "password" to "",
            "grant_type" to "password",
            "client_id" to AppBuildConfiguration.CLIENT_ID,
            "client_secret" to "secret",
            "galpToken" to token
        )

        // This reuses the login endpoint; only the credentials map differs from a normal login.
        authClient.login(language, credentials)
    }
}
