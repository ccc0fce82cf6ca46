/*
 * Click handler that, on every tap, asks the finishing-travel activity to retry closing the
 * vehicle.
 */
package com.melledor.core.ui.travel

import android.view.View

internal class CancelCloseVehicleClickListener(private val context: FinishTravelActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        context.retryCloseButtonClick()

    }
}
