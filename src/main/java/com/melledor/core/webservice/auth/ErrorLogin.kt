/*
 * Serializable data class holding two nullable strings, error and errorDescription.
 */
package com.melledor.core.webservice.auth

import java.io.Serializable

data class ErrorLogin(
    val error: String?,
    val errorDescription: String?,
):Serializable
