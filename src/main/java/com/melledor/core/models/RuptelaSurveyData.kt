/*
 * A serializable record keyed by a device id, with start and finish statuses, fuel readings and
 * cleanliness; only deviceId is mutable and non-null.
 */
package com.melledor.core.models

import java.io.Serializable

data class RuptelaSurveyData(var deviceId: String,
                             val startStatus: String?,
                             val finishStatus: String?,
                             val fuelStart: Int?,
                             val fuelFinish: Int?,
                             val cleanlinessStatus: String?) : Serializable
