/*
 * Serializable reduced rate record: id and name plus three optional fields that default to null.
 */
package com.melledor.core.models

import java.io.Serializable

data class PackRateBasic(
    var id: Int,
    var name: String,
    var freeCancellation: Boolean? = null,
    var fuel: String? = null,
    var includedKm: Double? = null
): Serializable
