/*
 * Info alert button callback with the same steps as the error one: it hides the main alert through
 * the view model, then calls MaterialDialog's cancel on the builder.
 */
package com.melledor.core.ui.main

import com.melledor.core.ui.dialog.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class MainActivityIsVisibleGeneralAlertInfoAction(
        private val activity: MainActivity,
        private val builder: MaterialAlertDialogBuilder
) : Function1<Int, Unit> {

    override fun invoke(which: Int) {
        with(activity.mainAppViewModel) {
            isVisibleMainAlert().value = false
            with(MaterialDialog) { builder.cancel(true) }
        }
    }
}
