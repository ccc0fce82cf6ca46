/*
 * Exposes the fragment's finish-travel handler as a plain no-argument callback for the rental UI.
 */
package com.melledor.core.compose.travel.ui

internal class FinishTravelAction(private val fragment: RentalInTravelFragment) : () -> Unit {
  override operator fun invoke() {
    fragment.setFinishTravelAction()
  }
}
