/*
 * PIN dialog callback that passes the entered PIN to the activity's startTravel.
 */
package com.melledor.core.ui.reservation

internal class StartTravelWithPin(private val activity: ReserveDetailActivity) : (String) -> Unit {
    override fun invoke(pin: String) {
        activity.startTravel(pin)
    }
}
