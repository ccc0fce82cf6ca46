/*
 * Handles taps in the cluster list dialog. It closes the dialog and opens details for the tapped
 * vehicle, branch office or station, checked in that order.
 */
package com.melledor.core.ui.main

import androidx.appcompat.app.AlertDialog
import com.melledor.core.uiadapters.main.ItemClusterAdapter

class VehicleListClickListener(
    private val dialog: AlertDialog,
    private val mainMapFragment: MainMapFragment
) : ItemClusterAdapter.VehicleClickedListener {

    override fun onVehicleClicked(itemClicked: MarkerClusterItem) {
        // If both a vehicle and a branch are set, the vehicle wins. A vehicle with no reserve type
        // only closes the dialog.
        if (itemClicked.vehicle != null) {
            dialog.cancel()
            // only vehicles with a reserve type get an info card
            if (itemClicked.vehicle.reserveType != null) {
                mainMapFragment.showVehicleInfoCard( "v${itemClicked.vehicle.id}")
            }
        }
        else if (itemClicked.branch != null) {
            dialog.cancel()
            mainMapFragment.showBranchOffice(itemClicked.branch.id)
        }
        else {
            dialog.cancel()
            // An item with neither a vehicle nor a branch is treated as a station; if its station
            // is null, id 0 is passed.
            mainMapFragment.showStation(itemClicked.parking?.id ?: 0)
        }
    }
}
