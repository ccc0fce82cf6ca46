/*
 * Serializable code-and-text pair; both nullable, so an empty Country can be constructed.
 */
package com.melledor.core.models

import java.io.Serializable

data class Country(
    var code: String? = null,
    var text: String? = null
) : Serializable
