package com.melledor.core.compose.travel.ui

/**
 * Terms and conditions callback that delegates to the fragment on each call.
 */
internal class RentalInTravelFragmentOnViewCreatedCallback11(private val fragment: RentalInTravelFragment) : (Any?) -> Unit {
  override operator fun invoke(it: Any?) {
    fragment.showTermsConditions()
  }
}
