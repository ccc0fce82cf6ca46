/*
 * Composable content for the in-travel rental screen. It fills the screen with RentalInTravel,
 * given the fragment's three view models and a RentalInTravelCallbacks bundle, then overlays up to
 * two bottom sheets. Each callback is a small wrapper object that forwards to the fragment. The
 * three State values are read during composition, so a change to any of them recomposes this
 * content and shows or hides the sheets.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melledor.core.models.Price

internal class RentalInTravelFragmentOnViewCreatedContent(
  private val fragment: RentalInTravelFragment,
   private val isVisibleFinishTravelBottomSheet: State<Boolean>,
   private val isVisibleOutOfZoneBottomSheet: State<Boolean>,
   private val penalizationPriceRental: State<Price>
) {
  @Composable
  operator fun invoke() {
    Box(Modifier.fillMaxSize()) {
    	RentalInTravel(
    		fragment.rentalInTravelVM,
    		fragment.vehicleVM,
    		fragment.paymentsVM,
    		RentalInTravelCallbacks(
    			CallPhoneSupport(fragment),
    			PauseRentalServiceAction(fragment),
    			ResumePausedRentalServiceAction(fragment),
    			ChangePaymentMethodAction(fragment),
    			MarkLostAction(fragment),
    			ShowExtendRentalToast(fragment),
    			OpenLocationInMaps(fragment),
    			FinishTravelAction(fragment),
    			OpenWhatsAppChat(fragment),
    			ShowPrivacyPolicy(fragment),
    			ShowTermsConditions(fragment),
    		),
    	)
    	// The sheets come after RentalInTravel in the Box, so they draw above it; both can be
    	// shown at once.
    	if (isVisibleFinishTravelBottomSheet.value) {
    		fragment.FinishTravelQuestionBottomSheet()
    	}
    	if (isVisibleOutOfZoneBottomSheet.value) {
    		// Reading the penalty price here means a change to it recomposes the out-of-zone
    		// sheet.
    		fragment.OutOfZoneBottomSheet(penalizationPriceRental.value)
    	}
    }
  }
}
