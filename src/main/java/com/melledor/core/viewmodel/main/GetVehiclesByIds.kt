/*
 * Builds enriched vehicles the same way as addVehiclesByIds, but replaces vehicleList with only
 * the freshly loaded vehicles before emitting it.
 */
package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveDataScope
import com.melledor.core.models.Vehicle
import com.melledor.core.utils.MetricUtil
import com.google.android.gms.maps.model.LatLng

internal suspend fun MainViewModel.getVehiclesByIds(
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

    // Unlike the add variant, there is no deduplication: duplicate ids yield duplicate entries,
    // and empty ids or all-null lookups emit an empty list.
    vehicleList = list
    backLiveDataScope.emit(vehicleList)
}
