/*
 * Holds four handlers that the caller supplies: onSearchPlace receives a query string,
 * onCheckRadius receives an android Location, and the others take nothing.
 */
package com.melledor.core.compose.category.ui

import android.location.Location

class AddressDeliveryAndPickUpCallbacks(
    val onBack: () -> Unit,
    val onSearchPlace: (String) -> Unit,
    val onCheckRadius: (Location) -> Unit,
    val onContinue: () -> Unit
)
