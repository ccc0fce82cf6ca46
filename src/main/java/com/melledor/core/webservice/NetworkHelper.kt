/*
 * Runs a Retrofit call on the given dispatcher and folds every outcome, thrown exceptions
 * included, into a ResultWrapper, so callers branch on Success or Error instead of catching.
 */
package com.melledor.core.webservice

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> Response<T>
): ResultWrapper<T> {
    return withContext(dispatcher) {
        try {
            val response = apiCall()

            if (response.isSuccessful)
                // The body can be null, for example on a 204 reply.
                ResultWrapper.Success(response.code(), response.body())
            else
                ResultWrapper.Error(response.code(), response.errorBody()?.string())

        } catch (throwable: Throwable) {
            // Order matters: SocketTimeoutException and ConnectException are IOException
            // subclasses, so they must be matched before the IOException branch or they would lose
            // their 408 and 504 codes.
            when (throwable) {
                is TimeoutException -> ResultWrapper.Error(code = TIMEOUT_REQUEST, null)
                is SocketTimeoutException -> ResultWrapper.Error(code = TIMEOUT_REQUEST, null)
                is ConnectException -> ResultWrapper.Error(code = GATEWAY_TIMEOUT, null)
                is IOException -> ResultWrapper.Error(null, throwable.message)
                is CancellationException -> ResultWrapper.Error(null, throwable.message)
                else -> ResultWrapper.Error(null, null)
            }
        }
    }
}
