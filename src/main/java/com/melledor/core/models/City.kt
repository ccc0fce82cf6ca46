/*
 * Holds a city name with an optional code and country.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Only text is required, and code and country default to null.
 */
data class City(
        var code: String? = null,
        var text: String,
        var country: Country? = null
) : Serializable
