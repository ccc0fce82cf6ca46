/*
 * Mutable serializable place; every field defaults to null, so it can be built empty.
 */
package com.melledor.core.models

import java.io.Serializable

data class Place(
    var id: Int? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var address: Address? = null,
    var alias: String? = null
): Serializable
