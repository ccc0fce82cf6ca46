/*
 * Tap handler installed after a successful close; each tap asks the activity to retry closing.
 */
package com.melledor.core.ui.travel

import android.view.View

internal class CloseVehicleRetryClickListener(private val context: FinishTravelActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        context.retryCloseButtonClick()
    }
}
