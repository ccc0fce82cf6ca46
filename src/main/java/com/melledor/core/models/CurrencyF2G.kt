/*
 * Serializable currency record: symbol is required, minChargeAmount defaults to zero.
 */
package com.melledor.core.models

import java.io.Serializable

data class CurrencyF2G(
    var code: String? = null,
    var symbol: String,
    var minChargeAmount: Double? = 0.0) : Serializable
