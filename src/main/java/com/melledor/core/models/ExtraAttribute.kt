/*
 * Serializable extra entry whose price is a required Price object, while its other fields are
 * nullable.
 */
package com.melledor.core.models

import java.io.Serializable

data class ExtraAttribute(
    val id: Int?,
    val name: String?,
    val logo: String?,
    val price: Price,
    val priceModalityText: String?
) : Serializable
