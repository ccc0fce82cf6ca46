package com.melledor.core.models

const val SELRALIN = "SELRALIN"
/**
 * Not listed in SELRALIN_TYPES, so this type never counts as a Selralin device.
 */
const val SELRALIN_ERROR = "GEO_ERROR"
const val GEOTABI = "GEOTABI"

/** Types treated as Selralin devices */
val SELRALIN_TYPES = listOf(
    SELRALIN,
    GEOTABI
)

annotation class BTTypes
