/*
 * Dismissal callback with the same steps: it cancels through MaterialDialog's extension on the
 * builder, then closes the reservation detail activity.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.ui.dialog.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ReservationErrorDialogDismissAlt(private val builder: MaterialAlertDialogBuilder, private val activity: ReserveDetailActivity) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        with(MaterialDialog) { builder.cancel(true) }
        activity.finish()
    }
}
