/*
 * Exposes the fragment's privacy-policy display as a no-argument callback for the rental UI.
 */
package com.melledor.core.compose.travel.ui

internal class ShowPrivacyPolicy(private val fragment: RentalInTravelFragment) : () -> Unit {
  override operator fun invoke() {
    fragment.showPrivacyPolicy()
  }
}
