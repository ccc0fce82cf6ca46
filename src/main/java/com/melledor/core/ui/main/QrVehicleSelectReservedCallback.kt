/*
 * On invocation, clears the QR vehicle selection and then selects the reserved vehicle, if one is
 * set.
 */
package com.melledor.core.ui.main

import com.melledor.core.models.VehicleMap

class QrVehicleSelectReservedCallback(
    private val mainMapFragment: MainMapFragment
) : Function1<Int, Unit> {

    override fun invoke(login: Int) {
        mainMapFragment.clearVehicleSelectedQr()

        val vehicleReserved: VehicleMap? = mainMapFragment.mainViewModel.vehicleReserved.value

        vehicleReserved?.let {
            // Marker keys prefix the id with "v", so id 42 selects "v42".
            mainMapFragment.selectVehicle("v${it.id}")
        }
    }
}
