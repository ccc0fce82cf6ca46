/*
 * Composable section that shows the reservation's return branch as one location item. It appears
 * only when a return branch exists and its id differs from the start branch's id. Otherwise it
 * emits nothing. The branch coordinates become a LatLng, and instruction clicks go to the shared
 * callbacks.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.models.Reservation
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.google.android.gms.maps.model.LatLng

/**
 * Return location section composable.
 */
class ReserveReturnLocation(
    private val reservation: Reservation,
    private val callbacks: ReserveCreatedDetailCallbacks
) {
    @Composable
    fun Content() {
        // Return location (only if different from start)
        reservation.branchReturn?.let { returnBranch ->
            if (returnBranch.id != reservation.branchStart.id) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The spacer sits inside the conditional column, so it disappears together
                    // with the return item.
                    ThinSectionSpacer()
                    // For example, latitude 40.4 and longitude -3.7 give LatLng(40.4, -3.7).
                    val returnLatLng = LatLng(returnBranch.latitude, returnBranch.longitude)

                    // A missing position string shows as empty, img is null, and ownerTimeZone is
                    // null when the reservation has no vehicle.
                    LocationItem(
                        coordinate = returnLatLng,
                        title = returnBranch.name,
                        subtitle = returnBranch.positionStr ?: "",
                        img = null,
                        ownerTimeZone = reservation.vehicle?.ownerTimeZone,
                        date = returnBranch.text,
                        onClickInstructions = { callbacks.onClickInstructions(it) }
                    )
                }
            }
        }
    }
}
