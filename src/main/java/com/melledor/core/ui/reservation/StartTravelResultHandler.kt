/*
 * Reacts to the stages of a start-travel request on the reservation detail screen. Loading shows a
 * progress dialog the user cannot dismiss. Success closes it and picks the next screen from the
 * reserved vehicle's unlock type. Error closes it and shows a blocking alert. Being a function
 * type, the handler can be passed directly as the result callback.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.R
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Constants
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseStartTravel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class StartTravelResultHandler(
    private val progressDialog: ProgressDialogFragment,
    private val activity: ReserveDetailActivity,
) : (ResultWrapper<ResponseStartTravel?>) -> Unit {

    override fun invoke(result: ResultWrapper<ResponseStartTravel?>) {
        when (result) {
            is ResultWrapper.Loading -> {
                progressDialog.showNotCancelable(
                    activity.supportFragmentManager,
                    "ProgressDialogFragment",
                )
            }

            is ResultWrapper.Success -> {
                progressDialog.dismiss()
                // The reservation comes from the screen's view model at the moment of success, not
                // from the response.
                val reservation = activity.reserveCreatedVM.reservation.value
                // Only the exact value "BLN" opens the BLN info screen; a null reservation,
                // vehicle or unlock type goes to the start-travel screen.
                when (reservation?.vehicle?.startingUnlockType) {
                    "BLN" -> {
                        activity.goToInfoBLNActivity()
                    }

                    else -> {
                        activity.goToStartTravelActivity()
                    }
                }
            }

            is ResultWrapper.Error -> {
                progressDialog.dismiss()
                val builder =
                    MaterialAlertDialogBuilder(
                        activity,
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked,
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                with(MaterialDialog) {
                    // The with block brings MaterialDialog's message and positiveButton helpers
                    // into scope; a null error falls back to the generic message.
                    builder.message(result.error ?: Constants.Common.ERROR_GENERIC)
                    builder.setCancelable(false)
                    builder.positiveButton(Constants.Common.ACCEPT)
                }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

}
