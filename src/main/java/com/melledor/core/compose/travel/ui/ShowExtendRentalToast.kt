/*
 * Wraps the fragment's extend-rental toast as a no-argument callback for the rental screen.
 */
package com.melledor.core.compose.travel.ui

internal class ShowExtendRentalToast(private val fragment: RentalInTravelFragment) : () -> Unit {
  override operator fun invoke() {
    fragment.showExtendRentalToast()
  }
}
