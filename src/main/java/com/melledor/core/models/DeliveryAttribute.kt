/*
 * Serializable holder for an optional delivery address and an optional price.
 */
package com.melledor.core.models

import java.io.Serializable

data class DeliveryAttribute(
    val deliveryAddress: String?,
    val pricing: Double?
) : Serializable
