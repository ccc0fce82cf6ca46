/*
 * Callback that opens the web HTML screen with the start branch's instructions, tagged as a map,
 * titled with a localized prefix and the branch name.
 */
package com.melledor.core.compose.travel.ui

import android.content.Intent

import com.melledor.core.extensions.localized
import com.melledor.core.ui.travel.WebHtmlActivity

import java.io.Serializable

class OpenInstructionsMap(private val fragment: RentalInTravelFragment) : (() -> Unit){
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), WebHtmlActivity::class.java)
        val title = localized("instructionsOf")
        val reservation = fragment.rentalInTravelVM.reservationInRental.value
        val vehicle = fragment.vehicleVM.vehicle.value
        // Prefers the reservation's start branch, falls back to the vehicle's branch office, and
        // uses an empty name when neither is loaded.
        val branchTitle = reservation?.branchStart?.name ?: vehicle?.branchOffice?.name ?: ""
        intent.putExtra("title", "$title $branchTitle")
        val branchDescription =
            reservation?.branchStart?.description ?: vehicle?.branchOffice?.description ?: ""
        // The description uses the same reservation-then-vehicle fallback as the title and is put
        // as a Serializable extra.
        intent.putExtra("message", branchDescription as Serializable)
        intent.putExtra("tag", "map")
        fragment.startActivity(intent)
    }
}
