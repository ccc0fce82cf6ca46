/*
 * Serializable network record: checksum is fixed, logo may be null, other fields mutable.
 */
package com.melledor.core.models

import java.io.Serializable

data class CorporateNetwork(
    var id: Int,
    var name: String,
    val photoChecksum: String,
    var logo: String?
) : Serializable
