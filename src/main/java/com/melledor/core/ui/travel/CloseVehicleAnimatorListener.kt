/*
 * Runs when the close-vehicle progress animation ends. It hides the progress bar, marks the close
 * step as done, enables finishing and rewires the close button so later taps retry the close. It
 * then fetches the fuel level and sets up payments.
 */
package com.melledor.core.ui.travel

import android.animation.Animator
import android.view.View

class CloseVehicleAnimatorListener(private val context: FinishTravelActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        context.binding.closeVehicleProgress.visibility = View.INVISIBLE
        context.binding.closeOk = true
        context._finishTravelEnabled = true
        context.binding.closeVehicleButton.isClickable = true
        context.binding.closeVehicleButton.setOnClickListener(CloseVehicleRetryClickListener(context))
        context.getFuel()
        context.setPaymentsOnFinishTravel()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
