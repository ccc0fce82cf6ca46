/*
 * Mutable, serializable record where only text is required; code and logo default to null.
 */
package com.melledor.core.models

import java.io.Serializable

data class TypeVehicle(
    var code: String? = null,
    var text: String,
    var logo: String? = null
) : Serializable
