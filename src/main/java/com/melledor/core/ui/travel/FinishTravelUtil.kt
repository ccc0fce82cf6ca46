/*
 * Maps a vehicle type code to the localized text for closing or returning that vehicle.
 */
package com.melledor.core.ui.travel

import com.melledor.core.extensions.localized

object FinishTravelUtil {
        fun getCloseStringResource(vehicleTypeCode: String?): String {
            // Null and unrecognised codes, such as "TRK", fall through to the generic close text
            // under issueActions.CLS.
            return when (vehicleTypeCode) {
                "CAR" -> localized("mobile.quiz.closeCar")
                "BOA" -> localized("mobile.quiz.closeBoat")
                "VAN" -> localized("mobile.quiz.closeVan")
                "MOT" -> localized("mobile.quiz.closeMot")
                "BIC" -> localized("mobile.quiz.returnBic")
                "MOP" -> localized("mobile.quiz.closeMop")
                "E-S" -> localized("mobile.quiz.closeEsc")
                else -> localized("issueActions.CLS")
            }
        }
}
