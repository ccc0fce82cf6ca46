/*
 * Bundles a success flag, a list of files and a cancelled flag into one result.
 */
package com.melledor.core.ui.camera.vehicle

import java.io.File
import java.util.ArrayList

class CameraExteriorResult(val success : Boolean, val photosArray : ArrayList<File>, val cancelled : Boolean){

}
