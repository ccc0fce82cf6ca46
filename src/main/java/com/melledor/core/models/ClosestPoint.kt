/*
 * Serializable holder pairing a nullable distance with a nullable point, both defaulting to null.
 */
package com.melledor.core.models

import java.io.Serializable

data class ClosestPoint(
    var distance: Double? = null,
    var closestPoint: Point? = null
) : Serializable
