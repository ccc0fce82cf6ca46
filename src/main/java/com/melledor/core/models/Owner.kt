/*
 * Mutable serializable owner record: id, name, phoneNumber, photoChecksum and timeZone must be
 * passed, and timeZone may be null; the other fields have defaults, with pin defaulting to true.
 */
package com.melledor.core.models

import java.io.Serializable

data class Owner(
    var id: Int,
    var name: String,
    var phoneNumber: String,
    var rating: Double? = null,
    var photoChecksum: Long,
    var timeZone: String?,
    var tabVehicle: Boolean? = false,
    var tabCategory: Boolean? = false,
    var tabSubscription: Boolean? = false,
    var crmActivated: Boolean? = false,
    var currencyCode: String? = "",
    var pin: Boolean? = true
):
        Serializable
