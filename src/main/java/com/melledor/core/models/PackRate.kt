/*
 * Serializable, mutable rate record where only id and name are required; every other field has a
 * default, mostly null.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * franchises and franchise default to empty values but still accept null; characteristics cannot
 * be null.
 */
data class PackRate(
    var id: Int,
    var name: String,
    var descriptionText: String? = null,
    var freeCancellation: Boolean? = null,
    var fuel: String? = null,
    var deferredPaymentPercentageFirst: Double? = null,
    var deferredPaymentPercentageSecond: Double? = null,
    var deferredPayment: Boolean? = null,
    var includedKm: Double? = null,
    var franchises: MutableList<Franchise>? = mutableListOf(),
    var franchise: String? = "",
    var characteristics: MutableList<String> = mutableListOf(),
    var price: PriceUnit? = null
): Serializable
