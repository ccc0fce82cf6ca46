/*
 * Wraps a facility-id callback as a function object that forwards each call unchanged.
 */
package com.melledor.core.compose.reservation.ui.reduce

class CheckAvailabilityAction(private val onCheckAvailability: (Int) -> Unit) : (Int) -> Unit {

    override fun invoke(idFacility: Int) {
        return onCheckAvailability.invoke(idFacility)
    }
}
