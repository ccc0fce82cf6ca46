/*
 * Observes a reservation availability request and routes each result state to the map fragment.
 * The id, start and end times, card and progress dialog are captured when the callback is built.
 * Loading shows the dialog, and Success or Error hands the dialog and the result to the fragment.
 */
package com.melledor.core.ui.main

import com.melledor.core.models.ReservationAvailability
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.card.MaterialCardView

class ReserveAvailabilityCallback(
    private val progressDialogFragment: ProgressDialogFragment,
    private val mainMapFragment: MainMapFragment,
    private val id: Int,
    private val dateStart: Long,
    private val dateFinish: Long,
    private val card: MaterialCardView
) : Function1<ResultWrapper<ReservationAvailability>?, Unit> {

    override fun invoke(result: ResultWrapper<ReservationAvailability>?) {

        // A null result, or any state other than the three handled here, is ignored.
        if (result is ResultWrapper.Loading) {

            // The dialog cannot be cancelled by the user and is attached to the map fragment's
            // child fragment manager.
            progressDialogFragment.showNotCancelable(
                mainMapFragment.childFragmentManager,
                "MainActivity"
            )
        }
        else if (result is ResultWrapper.Success) {

            mainMapFragment.setReserveAvailabilitySuccess(
                progressDialogFragment,
                result,
                id,
                dateStart,
                dateFinish,
                card
            )
        }
        else if (result is ResultWrapper.Error) {

            // The error handler receives only the time range, not the id or the card.
            mainMapFragment.setReserveAvailabilityError(
                progressDialogFragment,
                result,
                dateStart,
                dateFinish
            )
        }
    }
}
