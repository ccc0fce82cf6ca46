package com.melledor.core.ui.reservation

/**
 * Same as ReserveDetailOnCreateLambda4_1: the entered PIN goes straight to startTravel.
 */
internal class ReserveDetailOnActivityResultLambda2(private val activity: ReserveDetailActivity) :
    (String) -> Unit {
    override fun invoke(pin: String) {
        activity.startTravel(pin)
    }
}
