/*
 * Holds three caller-supplied lambdas, taking a String, a Location, and a nullable Boolean with a
 * String.
 */
package com.melledor.core.compose.main.ui

import android.location.Location

class ExactAddressCallbacks(
    val searchPlace: (String) -> Unit,
    val checkRadiusFromPlaceId: (Location) -> Unit,
    val saveBranch: (Boolean?, String) -> Unit
)
