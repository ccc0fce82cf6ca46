/*
 * A serializable result carrying a success flag and a nullable error text.
 */
package com.melledor.core.models

import java.io.Serializable

data class RuptelaResponse(val success: Boolean, val error: String?) : Serializable
