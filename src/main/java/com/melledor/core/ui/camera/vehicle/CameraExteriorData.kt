/*
 * Holds a vehicle type string and a photo count as one value.
 */
package com.melledor.core.ui.camera.vehicle

class CameraExteriorData(val vehicleType : String, val numPhotos : Int){

}
