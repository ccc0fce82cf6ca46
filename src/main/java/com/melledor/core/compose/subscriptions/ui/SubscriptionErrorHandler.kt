/*
 * Shows an error text in a centered Material 3 alert dialog. The dialog has an exclamation icon, a
 * title of a single space and one localized accept button. Each call builds and shows a new dialog
 * on the activity.
 */
package com.melledor.core.compose.subscriptions.ui

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SubscriptionErrorHandler(
    private val activity: SubscriptionActivity
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        MaterialAlertDialogBuilder(activity,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ").setIcon(R.drawable.exclamationmark_circle_fill)
            .apply {
                with(MaterialDialog) {
                    message(text)
                    positiveButton(
                        "common.accept".localized()
                    )
                }
            }.create().show()
    }
}
