/*
 * Wraps the person endpoints of IPersonService for callers that need a ResultWrapper instead of a
 * raw response. Each method runs its request inside safeApiCall with the repository's IO
 * dispatcher and returns that call's ResultWrapper. Inside the block, each method builds a new
 * AppPreferenceManager to read the stored access token, and in some cases the user id or username.
 * It then passes these to the service with the default locale's language code. The repository
 * keeps no state between calls, so the methods can run in any order.
 */
package com.melledor.core.repository.person

import com.melledor.core.models.LinksUploadPhotos
import com.melledor.core.models.Person
import com.melledor.core.models.RegisterUserAddress
import com.melledor.core.models.UploadDates
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.person.IPersonService
import com.melledor.core.webservice.person.PinRequestBody
import com.melledor.core.webservice.person.ValidateTokenRequestBody
import com.melledor.core.webservice.safeApiCall

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The service client is injected through the constructor, so callers choose which IPersonService
 * implementation is used.
 */
class PersonRepository (private val personClient: IPersonService) {
    /**
     * Every method passes this dispatcher to safeApiCall, so no call chooses its own thread pool.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getUploadImagesUrl(): ResultWrapper<ArrayList<String>> = safeApiCall(dispatcher) {
        // The token is read inside the block on every call and is not cached in a field, so a
        // token saved after the repository was built is still picked up.
        val token = AppPreferenceManager().getUserToken()
        // Only the language part of the default locale is sent: for example, a default locale of
        // es_ES sends "es".
        personClient.getUploadImagesUrl(
            accessToken = token,
            language = Locale.getDefault().language
        )
    }

    suspend fun getUploadLinks(): ResultWrapper<LinksUploadPhotos> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.getUploadLinks(
            accessToken = token,
            language = Locale.getDefault().language
        )
    }

    /**
     * The caller's UploadDates is forwarded unchanged, and this repository does not check it.
     */
    suspend fun getUploadLicensesLinks(uploadDates: UploadDates): ResultWrapper<LinksUploadPhotos> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.getUploadLicenseLinks(
            accessToken = token,
            language = Locale.getDefault().language,
            uploadDates = uploadDates
        )
    }

    /**
     * This method takes the same arguments as getUploadLicensesLinks but calls a different service
     * endpoint.
     */
    suspend fun getUploadUpdateLinks(uploadDates: UploadDates): ResultWrapper<LinksUploadPhotos> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.getUploadUpdateLinks(
            accessToken = token,
            language = Locale.getDefault().language,
            uploadDates = uploadDates
        )
    }

    suspend fun checkImagesUser(): ResultWrapper<LinksUploadPhotos> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.checkImagesUser(
            accessToken = token,
            language = Locale.getDefault().language
        )
    }

    suspend fun confirmTestLife(): ResultWrapper<String> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.confirmLifeTest(
            accessToken = token,
            language = Locale.getDefault().language
        )
    }

    suspend fun confirmDocumentation(): ResultWrapper<String> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.confirmDocumentation(
            accessToken = token,
            language = Locale.getDefault().language
        )
    }

    suspend fun confirmUpdateDocumentation(): ResultWrapper<String> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.confirmUpdateDocumentation(
            accessToken = token,
            language = Locale.getDefault().language
        )
    }

    /**
     * Only expirationNIFDate is required. The four nullable values are forwarded as given, null
     * included, so what a missing license date means is up to the service.
     */
    suspend fun registerLicenseDates(
        expirationNIFDate: Long,
        expeditionLicenseDateB: Long?,
        expirationLicenseDate: Long?,
        expeditionLicenseDateA: Long?,
        licenseTypeA: String?
    ): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.registerLicenseDates(
            accessToken = token,
            language = Locale.getDefault().language,
            expirationNIFDate = expirationNIFDate,
            expeditionLicenseDateB = expeditionLicenseDateB,
            expirationLicenseDate = expirationLicenseDate,
            expeditionLicenseDateA = expeditionLicenseDateA,
            licenseTypeA = licenseTypeA
        )
    }

    /**
     * The address object is passed straight through without being copied or validated.
     */
    suspend fun setRegisterUserAddress(
        address: RegisterUserAddress
    ): ResultWrapper<String> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.setRegisterUserAddress(
            accessToken = token,
            language = Locale.getDefault().language,
            address = address
        )
    }

    /**
     * The person is looked up by the stored user id, whereas getPersonByUsername looks them up by
     * the stored username.
     */
    suspend fun getPerson(): ResultWrapper<Person> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val userId = AppPreferenceManager().getUserId()
        personClient.getPersonById(
            accessToken = token,
            language = Locale.getDefault().language,
            id = userId
        )
    }

    suspend fun saveTokenFCM(
        token: String
    ): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
        // The access token is named userToken here because the parameter token already holds the
        // FCM token being registered.
        val userToken = AppPreferenceManager().getUserToken()
        personClient.saveTokenFCM(
            accessToken = userToken,
            language = Locale.getDefault().language,
            token = token,
        )
    }

    /**
     * No FCM token is sent, so the service identifies which registration to remove from the access
     * token alone.
     */
    suspend fun removeTokenFCM(): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        personClient.removeTokenFCM(
            accessToken = token,
            language = Locale.getDefault().language,
        )
    }

    suspend fun generatePin(
        pin: String
    ): ResultWrapper<String> = safeApiCall(dispatcher) {

        val token = AppPreferenceManager().getUserToken()
        // The pin is sent in a request body, not as a plain argument like the other values.
        val body = PinRequestBody(pin = pin)
        personClient.generatePin(
            accessToken = token,
            language = Locale.getDefault().language,
            pinRequestBody = body
        )
    }

    suspend fun validateToken(
        token: String
    ): ResultWrapper<Int> = safeApiCall(dispatcher) {
        // Two tokens are used here: the stored access token authorizes the request, and the
        // caller's token is the value being validated.
        val userToken = AppPreferenceManager().getUserToken()
        val username = AppPreferenceManager().getUserName()
        // The body pairs the stored username with the token being checked, so the check is tied to
        // the signed-in user's name.
        val body = ValidateTokenRequestBody(username = username, token = token)
        personClient.validateToken(
            accessToken = userToken,
            language = Locale.getDefault().language,
            validateTokenRequestBody = body
        )
    }

    /**
     * Reads the token and username through separate AppPreferenceManager instances, as getPerson
     * does for the user id.
     */
    suspend fun getPersonByUsername(): ResultWrapper<Person> = safeApiCall(dispatcher) {
        val token = AppPreferenceManager().getUserToken()
        val username = AppPreferenceManager().getUserName()
        personClient.getPersonByUsername(
            accessToken = token,
            language = Locale.getDefault().language,
            username = username
        )
    }
}
