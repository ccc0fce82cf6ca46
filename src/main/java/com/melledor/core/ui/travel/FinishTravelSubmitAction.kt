/*
 * Checks a finish-travel submit against the activity in a fixed order. The first failing check
 * shows a short snackbar, or does nothing when the time has expired. Only when every check passes
 * does the travel move on.
 */
package com.melledor.core.ui.travel

import com.melledor.core.extensions.localized
import com.google.android.material.snackbar.Snackbar

internal class FinishTravelSubmitAction(private val activity: FinishTravelActivity) : () -> Unit {

    override fun invoke() {
        when {
            activity.timeExpired() -> Unit
            activity.isAllFieldsFilled().not() -> {
                Snackbar.make(
                        activity.binding.root,
                        localized("mobile.quiz.finishSurveyCheckActions"),
                        Snackbar.LENGTH_SHORT
                ).show()
            }
            activity.checkPayments().not() -> {
                Snackbar.make(
                        activity.binding.root,
                        localized("mobile.payments.paymentNededForExtraCosts"),
                        Snackbar.LENGTH_SHORT
                ).show()
            }
            else -> {
               // A null vehicle fails this comparison, so it takes the fuel-check path rather than
               // stopping at once.
               if (activity.vehicle?.startingUnlockType == "BLN")
                   activity.stopTravel()
               else
                   activity.checkFuel()
            }
        }
    }
}
