/*
 * Forwards its untyped argument unchanged to the fragment's pauseRentalService, fitting a
 * one-argument callback slot.
 */
package com.melledor.core.compose.travel.ui

internal class PauseRentalServiceAction(private val fragment: RentalInTravelFragment) : (Any?) -> Unit {
  override operator fun invoke(it: Any?) {
    fragment.pauseRentalService(it)
  }
}
