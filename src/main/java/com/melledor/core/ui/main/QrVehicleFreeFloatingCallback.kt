/*
 * On invocation, starts the fragment's free-floating activity with the captured vehicle id and QR
 * string, passing null as the middle argument.
 */
package com.melledor.core.ui.main

import com.melledor.core.models.Vehicle

class QrVehicleFreeFloatingCallback(
    private val mainMapFragment: MainMapFragment,
    private val vehicle: Vehicle,
    private val qr: String
) : Function1<Int, Unit> {

    override fun invoke(login: Int) {

        mainMapFragment.startFreeFloatingActivity(vehicle.id, null, qr)
    }
}
