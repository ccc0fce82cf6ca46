/*
 * Serializable extra with nullable details; the price defaults to 0.0, and both flags start false.
 */
package com.melledor.core.models

import java.io.Serializable

data class Extra(
    val id: Long? = null,
    val img: String? = null,
    val name: String? = null,
    val price: Double? = 0.0,
    val priceModality: PriceModality? = null,
    var isSelected: Boolean = false,
    var isContracted: Boolean = false,
    val currency: CurrencyF2G? = null
) : Serializable
