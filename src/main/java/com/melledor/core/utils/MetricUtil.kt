/*
 * Measures the distance in metres between two positions and formats a kilometre value as text in
 * the user's chosen unit.
 */
package com.melledor.core.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.text.DecimalFormat

object MetricUtil {
    /**
     * Returns metres; when position0 is null the array is never filled, so the result is 0.0.
     */
    fun distanceBetween(position0: LatLng?, position1: LatLng): Double {
        val distance = FloatArray(1)
        if(position0 != null)
            Location.distanceBetween(position0.latitude, position0.longitude, position1.latitude, position1.longitude, distance)
        return distance[0].toDouble()
    }

    /**
     * Example: 0.45 with KMS gives "450 m" and 2.0 with MLS gives "1.2 mi"; negative values give a
     * zero label and any other preference gives "-".
     */
    fun changeUnitSymbol(km: Double, metricUserPreference: String) : String =
        DecimalFormat("#.#").let { fmt ->
            when(metricUserPreference) {
                "MLS" -> if(km < 0) "0 mi" else "${fmt.format(km * 0.6214)} mi"
                "KMS" -> if(km < 0) "0 m" else if(0.0 <= km && km < 1) "${fmt.format(km * 1000)} m" else "${fmt.format(km)} km"
                else -> "-"
            }
        }
}
