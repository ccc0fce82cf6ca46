package com.melledor.core.ui.travel

import androidx.appcompat.app.AlertDialog

internal class ValidationMaxCountObserver(
        private val maxCount: Int,
        private val materialDialog: AlertDialog) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // The positive button is on only while the count equals maxCount exactly.
        materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = count != null && count == maxCount
    }
}
