/*
 * Wraps the fragment's phone-support call as a no-argument callback object for the rental screen.
 */
package com.melledor.core.compose.travel.ui

internal class CallPhoneSupport(private val fragment: RentalInTravelFragment) : () -> Unit {
  override operator fun invoke() {
    fragment.callToPhoneSupport()
  }
}
