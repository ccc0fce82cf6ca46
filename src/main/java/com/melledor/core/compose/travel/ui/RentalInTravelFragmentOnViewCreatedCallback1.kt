package com.melledor.core.compose.travel.ui

/**
 * Support-call callback that delegates to the fragment's phone support action.
 */
internal class RentalInTravelFragmentOnViewCreatedCallback1(private val fragment: RentalInTravelFragment) : () -> Unit {
  override operator fun invoke() {
    fragment.callToPhoneSupport()
  }
}
