/*
 * No-argument callback that asks the rental fragment to load the vehicle.
 */
package com.melledor.core.compose.travel.ui

class LoadVehicleAction(private val fragment: RentalInTravelFragment) :
    (() -> Unit) {

    override fun invoke() {
        fragment.getVehicle()
    }
}
