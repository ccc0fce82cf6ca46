/*
 * Maps a vehicle type code to the localized labels for the open and close actions. The codes
 * "BIC", "E-S", "MOP" and "MOT" get the turn-on and lock texts, while "CAR", any other code and
 * null get the unlock and close texts.
 */
package com.melledor.core.ui.travel

import com.melledor.core.extensions.localized

object TravelMapUtil {
    /**
     * The "CAR" branch returns the same text as else, so unknown codes are labeled like cars.
     */
    fun getOpenLabel(vehicleTypeCode: String?): String {
        return when (vehicleTypeCode) {
            "BIC" -> localized("mobile.travel.turnOn")
            "E-S" -> localized("mobile.travel.turnOn")
            "MOP" -> localized("mobile.travel.turnOn")
            "MOT" -> localized("mobile.travel.turnOn")
            "CAR" -> localized("sensorization.unlock")
            else -> localized("sensorization.unlock")
        }
    }

    fun getCloseLabel(vehicleTypeCode: String?): String {
        return when (vehicleTypeCode) {
            "BIC" -> localized("mobile.travel.lock")
            "E-S" -> localized("mobile.travel.lock")
            "MOP" -> localized("mobile.travel.lock")
            "MOT" -> localized("mobile.travel.lock")
            "CAR" -> localized("common.close")
            else -> localized("common.close")
        }
    }
}
