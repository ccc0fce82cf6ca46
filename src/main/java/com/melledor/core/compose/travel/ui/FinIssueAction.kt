package com.melledor.core.compose.travel.ui

/**
 * "Finish" on the out-of-zone sheet: the sheet closes and the travel is finished out of the zone,
 * with the penalty the sheet showed.
 */
class FinIssueAction(private val fragment: RentalInTravelFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.rentalInTravelVM.setVisibleOutOfZoneBottomSheet(false)
        fragment.goToFinishTravelActivity()
    }
}
