/*
 * Configures the finish screen from the vehicle's photo status. On success it stores the number of
 * finish photos and picks either the no-photos or the photos configuration. If the status is
 * missing, or on any error, it falls back to the no-photos view, and an error is also shown as a
 * toast.
 */
package com.melledor.core.ui.travel

import android.widget.Toast
import com.melledor.core.models.TravelPhotos
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.webservice.ResultWrapper

internal class PhotosSurveyCallback(
    private val progressDialog: ProgressDialogFragment,
    private val context: FinishTravelActivity
) : (ResultWrapper<TravelPhotos>) -> Unit {

    override fun invoke(resultWrapper: ResultWrapper<TravelPhotos>) {

        when (resultWrapper) {
            is ResultWrapper.Loading -> {
                progressDialog.showNotCancelable(
                    context.supportFragmentManager,
                    "FinishTravel"
                )
            }
            is ResultWrapper.Success -> {
                resultWrapper.value?.vehiclePhotoStatus?.let {
                    // A missing photosFinish is stored as 0 before isNoPhotos is consulted.
                    context.numPhotos = it.photosFinish ?: 0
                    if (context.isNoPhotos()) context.setNoPhotosConfiguration()
                    else context.setPhotosConfiguration()
                } ?: kotlin.run {
                    context.setViewNoPhotos()
                }
                // On success the progress is dismissed only after the layout has been chosen.
                progressDialog.dismiss()
            }
            is ResultWrapper.Error -> {
                progressDialog.dismiss()
                Toast.makeText(
                    context,
                    resultWrapper.error.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                context.setViewNoPhotos()
            }
        }
    }
}
