/*
 * Fits a one-argument callback slot but ignores its argument and just calls showTermsConditions.
 */
package com.melledor.core.compose.travel.ui

internal class ShowTermsConditions(private val fragment: RentalInTravelFragment) : (Any?) -> Unit {
  override operator fun invoke(it: Any?) {
    fragment.showTermsConditions()
  }
}
