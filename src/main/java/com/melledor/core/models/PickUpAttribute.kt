/*
 * Serializable pick-up details: an optional address and an optional price value.
 */
package com.melledor.core.models

import java.io.Serializable

data class PickUpAttribute(val pickUpAddress: String?,
                           val pricing: Double? ): Serializable
