/*
 * Loads each requested vehicle, fills in its distance from the given position plus its owner logo
 * and main image, then merges the results into the view model's current vehicleList and emits the
 * combined list. Ids for which getVehiclePrivate returns null are skipped, and distance is left
 * untouched when no position is given.
 */
package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveDataScope
import com.melledor.core.models.Vehicle
import com.melledor.core.utils.MetricUtil
import com.google.android.gms.maps.model.LatLng

internal suspend fun MainViewModel.addVehiclesByIds(
    ids: ArrayList<Int>,
    myPosition: LatLng?,
    backLiveDataScope: LiveDataScope<ArrayList<Vehicle>>
) {
    val list = ArrayList<Vehicle>()

    for (id in ids) {
        val vehicle = getVehiclePrivate(id)

        if (vehicle != null) {
            if (myPosition != null) {
                val latlng = LatLng(vehicle.lastPositionLat, vehicle.lastPositionLng)
                vehicle.distance = MetricUtil.distanceBetween(latlng, myPosition)
            }

            val owner = getOwnerImageWrapper(vehicle.owner.id, vehicle.owner.photoChecksum)
            vehicle.ownerLogo = owner?.logo
            vehicle.mainImageUrl?.let {
                val image = getVehicleImageWrapper(vehicle.id, it)
                vehicle.mainImage64 = image?.logo
            }
            list.add(vehicle)
        }
    }

    // Append to the existing list, keeping only the first vehicle per id
    vehicleList.addAll(list)
    // Existing entries precede the new ones, so they win: old [A(1)] plus loaded [A'(1), B(2)]
    // becomes [A(1), B(2)].
    vehicleList = ArrayList(vehicleList.distinctBy { it.id })
    backLiveDataScope.emit(vehicleList)
}
