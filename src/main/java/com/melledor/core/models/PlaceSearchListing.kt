/*
 * Place search row; history defaults to false and location to null.
 */
package com.melledor.core.models

import android.location.Location

data class PlaceSearchListing(
        val id: String?,
        var address: String?,
        var alias: String?,
        val history: Boolean? = false,
        val location: Location? = null )
