/*
 * Passes the string from the reduce sheet's detail click to the activity's reduceReserve.
 */
package com.melledor.core.ui.reservation

internal class ConfirmReduceReservation(private val activity: ReserveDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.reduceReserve(it)
    }
}
