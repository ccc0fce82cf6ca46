/*
 * Immutable record of start and finish statuses and fuel levels for one device.
 */
package com.melledor.core.db.models

data class RuptelaSurvey(
    val deviceId: String,
    val startStatus: String,
    val finishStatus: String,
    val fuelStart: Int,
    val fuelFinish: Int,
    val cleanlinessStatus: String
)
