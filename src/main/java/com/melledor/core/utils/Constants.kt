package com.melledor.core.utils

object Constants {

    /**
     * Type codes of the insurance services a rental can carry (AdditionalService.type.code).
     */
    const val INSURANCE_COVERAGE = "INC"
    const val COLLISION_COVERAGE = "COL"
    const val ROAD_SIDE_ASSISTANCE = "RSA"
    const val INSURANCE_AMBULANCE = "AMB"
    const val ENGINE_COVERAGE = "ENG"
    const val THEFT_COVERAGE = "THF"
    const val WINSHIELD_COVERAGE = "WSH"
    const val ALL_RISK_INSURANCE_COVERAGE = "ALR"

    /**
     * Texts shared by many screens, in the device language.
     */
    object Common {
        val ACCEPT: String
            get() = JsonUtil.getTranslationIfExists("common.accept")

        val ERROR_GENERIC: String
            get() = JsonUtil.getTranslationIfExists("errors.generic")
    }
}
