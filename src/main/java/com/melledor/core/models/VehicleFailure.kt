/*
 * Serializable holder for a failure code and a sensorization label, both mutable and null by
 * default.
 */
package com.melledor.core.models

import java.io.Serializable

data class VehicleFailure(var failedSensorization:String ? = null, var code:String? = null) : Serializable
