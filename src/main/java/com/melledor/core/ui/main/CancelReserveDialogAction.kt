/*
 * Dialog click listener that ignores which button index arrives and always calls the cancel
 * extension on the builder with true.
 */
package com.melledor.core.ui.main

import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.cancel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class CancelReserveDialogAction(
	private val builder: MaterialAlertDialogBuilder,
) : (Int) -> Unit {
	override fun invoke(which: Int) {
		builder.cancel(true)
	}
}
