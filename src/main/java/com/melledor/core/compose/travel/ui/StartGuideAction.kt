package com.melledor.core.compose.travel.ui

import com.melledor.core.di.AppComponents
import com.melledor.core.ui.main.TravelMapFragment

/**
 * "Guide me to the zone" on the out-of-zone sheet: the sheet and the travel detail close, and the
 * travel map underneath starts its guided mode towards the closest point of the zone.
 */
class StartGuideAction(private val fragment: RentalInTravelFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.rentalInTravelVM.setVisibleOutOfZoneBottomSheet(false)
        fragment.rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
        val travelMap = fragment.parentFragmentManager.findFragmentByTag(AppComponents.TAG_TRAVEL) as? TravelMapFragment
        fragment.mainAppViewModel.showTravelDetail.value = false
        travelMap?.startGuidedTravelModeToZone()
    }
}
