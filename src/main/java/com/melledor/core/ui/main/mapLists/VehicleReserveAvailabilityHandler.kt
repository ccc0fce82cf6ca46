/*
 * Handles availability results for one reservation whose id and dates are fixed at construction.
 * Loading shows a progress dialog; success and error are passed to the list fragment along with
 * that dialog and the captured values.
 */
package com.melledor.core.ui.main.mapLists

import com.melledor.core.models.ReservationAvailability
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.webservice.ResultWrapper

class VehicleReserveAvailabilityHandler(
    private val progressDialogFragment: ProgressDialogFragment,
    private val reserveListFragment: ReserveListFragment,
    private val id: Int?,
    private val dateStart: Long?,
    private val dateFinish: Long?,
) : Function1<ResultWrapper<ReservationAvailability>, Unit> {
    override fun invoke(result: ResultWrapper<ReservationAvailability>) {
        when (result) {
            is ResultWrapper.Loading -> {
                // The dialog cannot be cancelled by the user and is shown in the fragment's child
                // fragment manager with the tag VehicleList.
                progressDialogFragment.showNotCancelable(reserveListFragment.childFragmentManager, "VehicleList")
            }
            is ResultWrapper.Success -> {
                // The success path forwards the id as well as both dates.
                reserveListFragment.setVehicleReserveAvailabilitySuccess(
                    progressDialogFragment,
                    result,
                    id,
                    dateStart,
                    dateFinish,
                )
            }
            is ResultWrapper.Error -> {
                // The error path forwards only the dates; the id is not passed.
                reserveListFragment.setVehicleReserveAvailabilityError(
                    progressDialogFragment,
                    result,
                    dateStart,
                    dateFinish,
                )
            }
        }
    }
}
