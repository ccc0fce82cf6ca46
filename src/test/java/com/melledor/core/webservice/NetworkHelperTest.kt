package com.melledor.core.webservice

import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.getAuthOkHttpClient
import com.melledor.core.di.provideAuthUserClient
import com.melledor.core.di.provideAuthenticationClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.testing.BackendRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.io.IOException
import java.net.ConnectException
import java.net.ServerSocket
import java.net.SocketTimeoutException

/**
 * The rules every job's requests rest on: safeApiCall's mapping of answers and failures to
 * ResultWrapper, and AuthInterceptor signing the token request, through the app's own Retrofit
 * and OkHttp clients against the backend stand-in.
 */
class NetworkHelperTest {

    @get:Rule
    val backend = BackendRule()

    private val tokenFields = mapOf(
        "username" to BackendRule.VALIDATED_USER,
        "password" to BackendRule.VALIDATED_PASSWORD,
        "grant_type" to "password",
        "client_id" to BackendRule.CLIENT_ID
    )

    @Test
    fun tokenRequestIsSignedByAuthInterceptorAndSecuredCallsKeepTheBearer() = runBlocking {
        // Without client_secret in the form, only the interceptor's Basic header lets the login in.
        val signed = safeApiCall(Dispatchers.IO) {
            provideAuthenticationClient(getAuthOkHttpClient()).login("es", tokenFields)
        }
        assertTrue(signed is ResultWrapper.Success)
        val token = (signed as ResultWrapper.Success).value?.accessToken
        assertNotNull(token)

        val unsigned = safeApiCall(Dispatchers.IO) {
            provideAuthenticationClient(provideOkHttpClient()).login("es", tokenFields)
        }
        assertEquals(401, (unsigned as ResultWrapper.Error).code)

        // A secured call through the same client keeps its own Authorization header.
        val person = provideAuthUserClient(getAuthOkHttpClient())
        val found = safeApiCall(Dispatchers.IO) {
            person.getPersonByUsername("Bearer $token", "es", BackendRule.VALIDATED_USER)
        }
        assertEquals(200, (found as ResultWrapper.Success).code)
        assertEquals(BackendRule.VALIDATED_USER, found.value?.username)

        // An HTTP error becomes Error with the status and the error body.
        val refused = safeApiCall(Dispatchers.IO) {
            person.getPersonByUsername("Bearer wrong", "es", BackendRule.VALIDATED_USER)
        }
        assertEquals(401, (refused as ResultWrapper.Error).code)
        assertNotNull(refused.error)
    }

    @Test
    fun failuresWithoutAnAnswerMapToTimeoutGatewayOrNoCode() = runBlocking {
        // Nothing listens on a port just released: the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        AppBuildConfiguration.API_PORT = closedPort.toString()
        val refused = safeApiCall(Dispatchers.IO) {
            provideAuthUserClient(provideOkHttpClient()).getPersonByUsername("Bearer x", "es", BackendRule.VALIDATED_USER)
        }
        assertEquals(ResultWrapper.Error(GATEWAY_TIMEOUT, null), refused)

        assertEquals(ResultWrapper.Error(TIMEOUT_REQUEST, null),
            safeApiCall<Unit>(Dispatchers.IO) { throw SocketTimeoutException("read timed out") })
        assertEquals(ResultWrapper.Error(GATEWAY_TIMEOUT, null),
            safeApiCall<Unit>(Dispatchers.IO) { throw ConnectException("refused") })
        assertEquals(ResultWrapper.Error(null, "broken pipe"),
            safeApiCall<Unit>(Dispatchers.IO) { throw IOException("broken pipe") })
        val other = safeApiCall<Unit>(Dispatchers.IO) { throw IllegalStateException("bug") }
        assertNull((other as ResultWrapper.Error).code)
        assertNull(other.error)
    }
}
