/*
 * A PIN callback that receives the entered string and does nothing with it.
 */
package com.melledor.core.ui.reservation

internal object NoOpPinAction : (String) -> Unit {
  override fun invoke(pin: String) {
    // No-op
  }
}
