/*
 * Builds AlertDialogs that share one Material 3 centered, stacked theme. Each create* factory
 * makes a MaterialAlertDialogBuilder, presets a blank title and, for the status variants, an icon.
 * It then runs the caller's lambda on that builder and returns create(). The extension functions
 * are short wrappers for use inside that lambda: they resolve string resources through the
 * builder's context and pass click handlers only the button index. materialAlertDialog combines
 * createDialog with an icon, a message and one button, then sets outside-tap closing on the built
 * dialog.
 */
package com.melledor.core.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MaterialDialog {

    companion object {

        inline fun createDialog(context: Context, dialogBuilder: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {

            // A one-space title is preset. The caller's lambda runs afterwards, so a title set
            // inside it replaces this one.
            val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")

            // The caller's setters run after the presets, so an icon or title set here overrides
            // them.
            builder.dialogBuilder()

            // create() builds the dialog but does not display it; the caller still has to call
            // show().
            return builder.create()
        }

        inline fun createSuccessDialog(context: Context, dialogBuilder: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {

            val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(com.melledor.core.R.drawable.checkmark_circle_fill)

            builder.dialogBuilder()

            return builder.create()
        }

        inline fun createInfoDialog(context: Context, dialogBuilder: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {

            val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(com.melledor.core.R.drawable.info_circle_fill)

            builder.dialogBuilder()

            return builder.create()
        }

        inline fun createWarningDialog(context: Context, dialogBuilder: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {

            val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(com.melledor.core.R.drawable.exclamationmark_triangle_fill)

            builder.dialogBuilder()

            return builder.create()
        }

        inline fun createErrorDialog(context: Context, dialogBuilder: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {

            val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(com.melledor.core.R.drawable.exclamationmark_circle_fill)

            builder.dialogBuilder()

            return builder.create()
        }

        /**
         * Dialog with an icon, a message and one positive button, which runs positiveButtonCallback
         * (when given) and closes it. With closeOnOutsideClick false, a tap outside leaves it open.
         */
        fun materialAlertDialog(
            context: Context,
            icon: Int,
            message: String?,
            positiveButtonText: String,
            positiveButtonCallback: (() -> Unit)? = null,
            closeOnOutsideClick: Boolean = true
        ): AlertDialog {
            val dialog = createDialog(context) {
                setIcon(icon)
                setMessage(message)
                // With a null callback the button does nothing extra beyond the dismissal
                // AlertDialog performs after a button click.
                setPositiveButton(positiveButtonText) { _, _ -> positiveButtonCallback?.invoke() }
            }
            // This is a Dialog property, so it is set on the created dialog rather than on the
            // builder.
            dialog.setCanceledOnTouchOutside(closeOnOutsideClick)
            return dialog
        }

        /**
         * Material 3 look for a dialog built outside createDialog: the rounded surface background
         * of the app's dialogs. Returns the builder, so calls can be chained.
         */
        fun MaterialAlertDialogBuilder.material3(): MaterialAlertDialogBuilder =
            setBackground(ContextCompat.getDrawable(context, com.melledor.core.R.drawable.background_white_rounded))

        /**
         * Positive button
         */
        inline fun MaterialAlertDialogBuilder.positiveButton(text: String, crossinline handleClick: ((Int) -> Unit) = {}): MaterialAlertDialogBuilder {
            // The handler gets only which, the button constant (BUTTON_POSITIVE here); the
            // DialogInterface argument is dropped.
            return setPositiveButton(text) { dialog, which ->
                handleClick(which)
            }
        }

        /**
         * The id is a string resource, resolved through the builder's context when this is called.
         */
        inline fun MaterialAlertDialogBuilder.positiveButton(id: Int, crossinline handleClick: ((Int) -> Unit) = {}): MaterialAlertDialogBuilder =
            setPositiveButton(context.getString(id)) { dialog, which ->
                handleClick(which)
            }

        /**
         * Neutral button
         */
        inline fun MaterialAlertDialogBuilder.neutralButton(text: String, crossinline handleClick: ((Int) -> Unit) = {}): MaterialAlertDialogBuilder {
            // Same shape as positiveButton; which will be BUTTON_NEUTRAL.
            return setNeutralButton(text) { dialog, which ->
                handleClick(which)
            }
        }

        /**
         * Negative button
         */
        inline fun MaterialAlertDialogBuilder.negativeButton(text: String, crossinline handleClick: ((Int) -> Unit) = {}): MaterialAlertDialogBuilder {
            // Same shape as positiveButton; which will be BUTTON_NEGATIVE.
            return setNegativeButton(text) { dialog, which ->
                handleClick(which)
            }
        }

        inline fun MaterialAlertDialogBuilder.negativeButton(id: Int, crossinline handleClick: ((Int) -> Unit) = {}): MaterialAlertDialogBuilder =
            setNegativeButton(context.getString(id)) { dialog, which ->
                handleClick(which)
            }

        /**
         * Icon
         */
        inline fun MaterialAlertDialogBuilder.icon(iconId: Int) {
            // This returns Unit instead of the builder, so unlike the button helpers it cannot be
            // chained.
            setIcon(iconId)
        }


        /**
         * Title
         */
        inline fun MaterialAlertDialogBuilder.title(title: String) {
            // Called inside a create* lambda, this replaces the preset one-space title.
            setTitle(title)
        }

        inline fun MaterialAlertDialogBuilder.title(stringRes: Int) {
            // The resource is turned into text at call time through the builder's context.
            setTitle(context.getString(stringRes))
        }

        /**
         * Message
         */
        inline fun MaterialAlertDialogBuilder.message(message: String?): MaterialAlertDialogBuilder =
            setMessage(message)

        inline fun MaterialAlertDialogBuilder.message(stringRes: Int): MaterialAlertDialogBuilder =
            setMessage(context.getString(stringRes))

        /**
         * Content view
         */
        inline fun MaterialAlertDialogBuilder.view(view: View): MaterialAlertDialogBuilder =
            setView(view)

        inline fun MaterialAlertDialogBuilder.image(image: Int) {
            // The Int is passed to setView(int), which takes a layout resource id that the dialog
            // inflates.
            this.setView(image)
        }

        /**
         * Cancelable
         */
        inline fun MaterialAlertDialogBuilder.cancel(cancel: Boolean) {
            // With false, both Back and a tap outside leave the dialog open.
            setCancelable(cancel)
        }

        inline fun MaterialAlertDialogBuilder.button(
            text: String,
            crossinline handleClick: ((Int) -> Unit) = {}
        ) {
            // This sets the positive button, as positiveButton does. The builder keeps one
            // positive button, so whichever of these is called last wins.
            setPositiveButton(text) { dialog, which ->
                handleClick(which)
            }
        }
    }


}
