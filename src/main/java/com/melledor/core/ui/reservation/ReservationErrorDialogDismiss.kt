/*
 * Dialog button callback that first cancels the dialog through MaterialDialog's cancel extension
 * on the builder, then finishes the reservation detail activity.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.ui.dialog.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ReservationErrorDialogDismiss(private val builder: MaterialAlertDialogBuilder, private val activity: ReserveDetailActivity) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        with(MaterialDialog) { builder.cancel(true) }
        activity.finish()
    }
}
