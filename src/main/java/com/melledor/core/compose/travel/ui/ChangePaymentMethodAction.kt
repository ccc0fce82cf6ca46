/*
 * Adapts the fragment's payment-method change handler into a no-argument callback passed to the
 * rental screen.
 */
package com.melledor.core.compose.travel.ui

internal class ChangePaymentMethodAction(private val fragment: RentalInTravelFragment) : () -> Unit {
  override operator fun invoke() {
    fragment.onChangePaymentMethod()
  }
}
