/*
 * Serializable distance whose text form is the value, rounded to two decimals, followed by its
 * unit string.
 */
package com.melledor.core.models

import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.roundToLong

class Distance(

    val value: Double,

    val unit: String,

    @DistanceUnitType
    val unitType: String

) : Serializable {

    override fun toString(): String {
        return "${formatDouble(value)} $unit"
    }

    companion object {
        // Rounds to two decimals before formatting
        private fun formatDouble(value: Double) = DecimalFormat("###.##")
            .format((value * 100).roundToLong() / 100.0)
    }
}
