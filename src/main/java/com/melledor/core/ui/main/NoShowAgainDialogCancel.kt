package com.melledor.core.ui.main

import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.cancel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lambda that cancels the dialog of the given builder through MaterialDialog.cancel,
 * ignoring the received value.
 */
class NoShowAgainDialogCancel(private val createDialog : MaterialAlertDialogBuilder) : (Int) -> Unit
{
    override fun invoke(value: Int)
    {
        // The Int argument is ignored; every call cancels the same builder's dialog.
        createDialog.cancel(true)
    }
}
