/*
 * Callback that first closes the travel detail view through the shared view model, then asks it to
 * reload the user's travel.
 */
package com.melledor.core.compose.travel.ui

class HideTravelDetailAndReload(private val fragment: RentalInTravelFragment) : (() -> Unit) {

    override fun invoke() {
        fragment.mainAppViewModel.showTravelDetail.value = false
        fragment.mainAppViewModel.getUserTravel()
    }
}
