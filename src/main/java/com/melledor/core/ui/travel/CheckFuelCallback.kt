/*
 * Handles the result of a fuel-level request made while finishing a travel. During loading it
 * shows a non-cancelable progress dialog. On success it records a changed fuel reading on the
 * activity, then either reports the change, warns that fields are unfilled, or moves on to the
 * next finishing step. On error it dismisses the progress and shows a generic error dialog with a
 * single accept button. The state it reads and writes (fuelLevel, currentFuelChanged, vehicle)
 * lives on the FinishTravelActivity it was built with.
 */
package com.melledor.core.ui.travel

import androidx.appcompat.app.AlertDialog
import com.melledor.core.R
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlin.math.abs

internal class CheckFuelCallback(
    private val progressDialog: ProgressDialogFragment,
    private val context: FinishTravelActivity
) : (ResultWrapper<Int>) -> Unit {

    override fun invoke(wrapper: ResultWrapper<Int>) {
        when (wrapper) {
            is ResultWrapper.Loading -> {
                progressDialog.showNotCancelable(context.supportFragmentManager, "ProgressDialogFragment")
            }
            is ResultWrapper.Success -> {
                progressDialog.dismiss()
                wrapper.value?.let {
                    // Only a difference above 1 counts as a change: with 50 stored, a reading of
                    // 51 keeps 50 and a reading of 52 replaces it. fuelLevel must already be set
                    // before this result arrives.
                    if (abs(it - context.fuelLevel!!) > 1) {
                        context.fuelLevel = it
                        context.currentFuelChanged = true
                    }
                }
                // Nothing here resets currentFuelChanged, so a change recorded by an earlier
                // result still routes to fuelChanged.
                if (context.currentFuelChanged) {
                    context.fuelChanged()
                }
                else {
                    if (!context.isAllFieldsFilled()) {
                        Snackbar.make(
                            context.binding.root,
                            JsonUtil.getTranslationIfExists("mobile.quiz.finishSurveyCheckActions"),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // Returning here halts the finishing flow until the checks are completed.
                        return
                    }
                    // Vehicles with unlock type "BLN" go through updateFuelAndKm, and every other
                    // vehicle stops the travel directly.
                    if (context.vehicle?.startingUnlockType == "BLN") {
                        context.updateFuelAndKm()
                    } else {
                        context.stopTravel()
                    }
                }
            }
            is ResultWrapper.Error -> {
                progressDialog.dismiss()
                val builder = MaterialAlertDialogBuilder(
                    context,
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                ).setTitle(" ").setIcon(R.drawable.exclamationmark_circle_fill)
                // message and positiveButton are extensions from MaterialDialog's scope, applied
                // to the builder.
                with(MaterialDialog) {
                    builder.message(JsonUtil.getTranslationIfExists("errors.generic"))
                    builder.positiveButton(StyleUtil.ACCEPT)
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
    }
}
