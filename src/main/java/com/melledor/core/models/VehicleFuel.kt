/*
 * Wraps a fuel code and its display text, picks an icon through VehicleFuelEnum with an OTH
 * fallback, and picks a localized level label by code.
 */
package com.melledor.core.models

import com.melledor.core.extensions.localized
import java.io.Serializable

data class VehicleFuel(val code: String, val text: String) : Serializable {

    val imageResource: Int
        get() { // Unknown fuel codes fall back to OTH
            return try {
                VehicleFuelEnum.valueOf(this.code).drawableRes
            } catch (e: IllegalArgumentException) {
                VehicleFuelEnum.OTH.drawableRes
            }
        }

    /**
     * ELE and HYB give the fuelEle label, WPT gives nofuel, and any other code, unknown ones
     * included, gives autonomyPercentage, so each branch returns a string.
     */
    val levelStringResource: String?
        get() {
            return if (this.code != "ELE" && this.code != "HYB") {
                if (this.code == "WPT") {
                    "mobile.quiz.nofuel".localized()
                } else {
                    "sensorization.autonomyPercentage".localized()
                }
            } else {
                "mobile.quiz.fuelEle".localized()
            }
        }

    val fuelTypeStringResource: String
        get() {
            return this.text
        }

}
