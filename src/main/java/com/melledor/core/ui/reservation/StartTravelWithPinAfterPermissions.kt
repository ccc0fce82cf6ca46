package com.melledor.core.ui.reservation

/**
 * Same as StartTravelWithPin: the entered PIN goes straight to startTravel.
 */
internal class StartTravelWithPinAfterPermissions(private val activity: ReserveDetailActivity) :
    (String) -> Unit {
    override fun invoke(pin: String) {
        activity.startTravel(pin)
    }
}
