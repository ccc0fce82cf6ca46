/*
 * Picks localized survey prompts by vehicle type code. Null and unlisted codes fall back to
 * general keys.
 */
package com.melledor.core.ui.survey

import com.melledor.core.extensions.localized

object InitialSurveyUtil {

    fun getOpenStringResource(vehicleTypeCode: String?): String {
        // For example, MOP gives mobile.quiz.openMop, while null or any other code gives
        // mobile.quiz.open.
        return when (vehicleTypeCode) {
            "CAR" -> localized("mobile.quiz.openCar")
            "VAN" -> localized("mobile.quiz.openVan")
            "E-S" -> localized("mobile.quiz.openEsc")
            "BOA" -> localized("mobile.quiz.openBoat")
            "MOT" -> localized("mobile.quiz.openMot")
            "MOP" -> localized("mobile.quiz.openMop")
            else -> localized("mobile.quiz.open")
        }
    }

    fun getCleanlinessStringResource(vehicleTypeCode: String?): String {
        // Only CAR and VAN use the cleanliness key. Every other code, and null, gets
        // rental.interiorStatus.
        return if (vehicleTypeCode == "CAR" || vehicleTypeCode == "VAN") {
            localized("mobile.quiz.cleannies")
        } else {
            localized("rental.interiorStatus")
        }
    }

}
