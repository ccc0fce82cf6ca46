package com.melledor.core.utils

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.icon
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.webservice.ResultWrapper

class FeedbackUtil {

    companion object {

        /**
         * Shows message in a short toast. With isTranslationKey the message is looked up as a
         * translation key first; a message that is no key is shown as it is.
         */
        fun showErrorToastWithMessage(context: Context, message: String, isTranslationKey: Boolean) {
            val text = if (isTranslationKey) translationOrText(message) else message
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        /**
         * Shows an error dialog with message, or with the result's own error when message is
         * blank, or with the generic error when both are blank.
         */
        fun showErrorDialogWithMessage(result: ResultWrapper.Error, message: String, context: Context) {
            val text = message.ifBlank { result.error ?: "" }.ifBlank { localized("errors.generic") }
            MaterialDialog.createErrorDialog(context) {
                message(text)
                positiveButton(localized("common.accept"))
            }.show()
        }

        /**
         * Builds an error dialog for message, a translation key or a text, and shows it when
         * isShowing is true. The dialog is returned either way.
         */
        fun createErrorAlert(context: Context, message: String, isShowing: Boolean): AlertDialog {
            val dialog = MaterialDialog.createErrorDialog(context) {
                message(translationOrText(message))
                positiveButton(localized("common.accept"))
            }
            if (isShowing) dialog.show()
            return dialog
        }

        /**
         * Explains something to the user in an information dialog.
         */
        fun showDescriptionAlert(context: Context, description: String) {
            MaterialDialog.createInfoDialog(context) {
                message(description)
                positiveButton(localized("common.accept"))
            }.show()
        }

        /**
         * Explains which photo is asked for, under a camera icon.
         */
        fun showPhotoAlert(context: Context, description: String) {
            MaterialDialog.createInfoDialog(context) {
                icon(R.drawable.ic_camera_alt_24dp)
                message(description)
                positiveButton(localized("common.accept"))
            }.show()
        }

        /**
         * The translation of text when text is a key that has one, else text itself.
         */
        private fun translationOrText(text: String): String {
            val translation = JsonUtil.getTranslationIfExists(text)
            return if (translation == "**$text**") text else translation
        }
    }
}
