/*
 * Handles the result of closing the vehicle. On success the given job is cancelled and the
 * progress bar animates from its current value to 100, with CloseVehicleAnimatorListener handling
 * the end of the animation. On error the job is passed to the activity's cancelCloseVehicle, and
 * loading does nothing.
 */
package com.melledor.core.ui.travel

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.Job

internal class CloseVehicleFinishCallback(
    private val job: Job,
    private val context: FinishTravelActivity) : (ResultWrapper<Boolean>)-> Unit {

    override fun invoke(wrapper: ResultWrapper<Boolean>) {
        when (wrapper) {
            is ResultWrapper.Loading -> {
            }
            is ResultWrapper.Success -> {
                job.cancel()
                ObjectAnimator.ofInt(context.binding.closeVehicleProgress, "progress", context.binding.closeVehicleProgress.progress, 100).apply {
                    interpolator = LinearInterpolator()
                    addListener(CloseVehicleAnimatorListener(context))
                }.start()

            }
            is ResultWrapper.Error -> {
                context.cancelCloseVehicle(job)
            }
        }
    }
}
