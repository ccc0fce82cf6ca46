/*
 * A no-argument callback that only sets the fragment's isLost flag to true; this class never sets
 * it back.
 */
package com.melledor.core.compose.travel.ui

internal class MarkLostAction(private val fragment: RentalInTravelFragment) : () -> Unit {
  override operator fun invoke() {
    fragment.isLost = true
  }
}
