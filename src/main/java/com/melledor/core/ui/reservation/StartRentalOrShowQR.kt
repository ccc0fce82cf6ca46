/*
 * Continue callback that starts a rental for electronic vehicles, asking for a PIN first when
 * preferences report one as available; otherwise it shows the QR sheet.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.preference.AppPreferenceManager

internal class StartRentalOrShowQR(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        val reservation = activity.reserveCreatedVM.reservation.value
        // A null reservation or vehicle counts as non-electronic, so the QR flag is set. Without a
        // PIN, startTravel receives a single space.
        if (reservation?.vehicle?.electronic == true) {
            if (AppPreferenceManager().pinIsAvailable)
                activity.showDialogEnterPin(StartTravelWithPin(activity))
            else activity.startTravel(" ")
        } else {
            activity.reserveCreatedVM.setVisibleQR(true)
        }
    }
}
