/*
 * Holds the settings for an exterior photo session (capture mode, vehicle type, number of photos
 * and route), exposed only through read-only getters.
 */
package com.melledor.core.ui.travel

class ExteriorPhotoData(
    private val photoTakeMode: String,
    private val vehicleType: String,
    private val numPhotos: Int,
    private val route: String
) {
    fun getNumPhotos(): Int{
        return numPhotos
    }
    fun getPhotoTakeMode(): String{
        return photoTakeMode
    }
    fun getRoute(): String{
        return route
    }
    fun getVehicleType(): String{
        return vehicleType
    }
}
