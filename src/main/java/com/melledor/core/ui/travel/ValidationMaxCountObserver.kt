package com.melledor.core.ui.travel

import androidx.appcompat.app.AlertDialog

internal class ValidationMaxCountObserver(
        private val maxCount: Int,
        private val materialDialog: AlertDialog) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // The positive button turns on only when the count equals maxCount exactly. Nothing here
        // turns it off again.
        if (count != null && count == maxCount) {
            materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
        }
    }
}
