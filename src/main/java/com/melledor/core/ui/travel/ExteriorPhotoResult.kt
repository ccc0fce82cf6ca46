/*
 * Carries the outcome of an exterior photo session: whether it succeeded, whether it was
 * cancelled, and the captured image files.
 */
package com.melledor.core.ui.travel

import java.io.File
import java.util.ArrayList

class ExteriorPhotoResult (
    private val success: Boolean,
    private val photosArray: ArrayList<File>,
    private val cancelled: Boolean
) {
    fun getCancelled(): Boolean{
        return cancelled
    }
    fun getPhotosArray(): ArrayList<File> {
        return photosArray
    }
    fun getSuccess(): Boolean{
        return success
    }
}
