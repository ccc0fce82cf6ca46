/*
 * Maps vehicle-type codes to drawable resources, both a static icon and a running-state image,
 * with each lookup falling back to the car drawable.
 */
package com.melledor.core.models

import androidx.annotation.DrawableRes
import com.melledor.core.R

object VehicleTypeUtil {

    @DrawableRes
    fun getImageResource(@VehicleTypeCode vehicleTypeCode: String?): Int {

        // Null or unrecognised codes, for example "TRK", take the else branch and get the car
        // icon.
        return when (vehicleTypeCode) {
            CAR -> R.drawable.ic_car_24dp
            MOTORBIKE -> R.drawable.ic_motorbike_24dp
            MOPED -> R.drawable.ic_motorcycle_24dp
            VAN -> R.drawable.ic_van_24dp
            ELECTRIC_SCOOTER -> R.drawable.ic_scotter_24dp
            BICYCLE -> R.drawable.ic_pedal_bike_24dp
            BOAT -> R.drawable.ic_boat_24dp
            else -> R.drawable.ic_car_24dp
        }
    }

    @DrawableRes
    fun getImageResourceRunning(@VehicleTypeCode vehicleTypeCode: String?): Int {

        return when (vehicleTypeCode) {
            CAR -> R.drawable.car_running
            MOTORBIKE -> R.drawable.motorbike_running
            MOPED -> R.drawable.moped_running
            VAN -> R.drawable.van_running
            ELECTRIC_SCOOTER -> R.drawable.es_running
            BICYCLE -> R.drawable.bicycle_running
            // Boats have no separate running image here, so this returns the same static icon as
            // getImageResource.
            BOAT -> R.drawable.ic_boat_24dp
            else -> R.drawable.car_running
        }
    }
}
