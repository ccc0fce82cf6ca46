/*
 * Dialog button callback for the error alert: it clears the main alert visibility flag in the view
 * model, then calls MaterialDialog's cancel on the builder with true.
 */
package com.melledor.core.ui.main

import com.melledor.core.ui.dialog.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class MainActivityIsVisibleGeneralAlertErrorAction(private val activity: MainActivity, private val builder: MaterialAlertDialogBuilder) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        with(activity.mainAppViewModel) {
            isVisibleMainAlert().value = false
            with(MaterialDialog) { builder.cancel(true) }
        }
    }
}
