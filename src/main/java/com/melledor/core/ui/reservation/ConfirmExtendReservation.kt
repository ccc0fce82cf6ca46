/*
 * Passes the string from the extend sheet's detail click to the activity's extendReserve.
 */
package com.melledor.core.ui.reservation

internal class ConfirmExtendReservation(private val activity: ReserveDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.extendReserve(it)
    }
}
