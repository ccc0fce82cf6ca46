/*
 * Serializable, mutable promotion record whose every field is nullable and defaults to null, so a
 * no-argument instance is valid and fields can be filled in later.
 */
package com.melledor.core.models

import java.io.Serializable

data class Promotion(var owner: Long? = null, var name: String? = null, var credits: Double? = null, var image: String? = null, var description: String? = null,
                     var finishDate: Long? = null, var txtCredits: String? = null, var additionalDescription: String? = null, var code: String? = null, var type: String? = null,
                     var price: Price? = null
)
    : Serializable
