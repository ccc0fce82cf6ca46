/*
 * Mutable record of one stretch's status, date strings, km readings and cost; every field defaults
 * to null.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Java serialization of a Stretch also needs a non-null travelStatus to be serializable.
 */
data class Stretch(
    var id : Int? = null,
    var travelStatus : Status? = null,
    var dateStart : String? = null,
    var dateFinish: String? = null,
    var kmStart: Double ? = null,
    var kmFinish: Double ? = null,
    var cost: Double ? = null
) : Serializable
