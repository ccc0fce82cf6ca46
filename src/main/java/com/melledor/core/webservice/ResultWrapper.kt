/*
 * Sealed result type: Success holds a status code, defaulting to 200, with a nullable value, while
 * Error holds an optional code and message.
 */
package com.melledor.core.webservice

sealed class ResultWrapper<out T> {
    data class Success<out T>(val code: Int = 200, val value: T?) : ResultWrapper<T>()
    data object Loading : ResultWrapper<Nothing>()
    data class Error(val code: Int? = null, val error: String? = null) : ResultWrapper<Nothing>()
}
