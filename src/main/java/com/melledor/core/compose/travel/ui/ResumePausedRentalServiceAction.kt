/*
 * Forwards its untyped argument unchanged to the fragment's resumePauseRentalService as a
 * one-argument callback.
 */
package com.melledor.core.compose.travel.ui

internal class ResumePausedRentalServiceAction(private val fragment: RentalInTravelFragment) : (Any?) -> Unit {
  override operator fun invoke(it: Any?) {
    fragment.resumePauseRentalService(it)
  }
}
