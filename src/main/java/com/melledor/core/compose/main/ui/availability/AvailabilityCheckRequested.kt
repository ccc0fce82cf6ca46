/*
 * Callable handed to the availability screen; invoking it starts the fragment's vehicle
 * availability check.
 */
package com.melledor.core.compose.main.ui.availability

internal class AvailabilityCheckRequested(
    private val fragment: AvailabilityFragment
): () -> Unit {

    override fun invoke() {
        fragment.checkVehicleSelectedScheduledReserveAvailability()
    }
}
