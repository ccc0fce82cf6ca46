/*
 * Serializable pricing attributes of an additional service, where only informativeText may be
 * null.
 */
package com.melledor.core.models

import java.io.Serializable

data class AdditionalServiceAttribute (
    val id: Int,
    val maxNumber: Int,
    val type: PriceModality,
    val cost: Price,
    val priceModality: PriceModality,
    val mandatory: Boolean,
    val informativeText: Description?
) : Serializable
