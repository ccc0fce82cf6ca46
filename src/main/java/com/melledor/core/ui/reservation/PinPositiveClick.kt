/*
 * Click handler that reads the PIN field's current text and hands it to the positive action,
 * ignoring which button fired.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.databinding.InputPinDialogBinding

internal class PinPositiveClick(
  private val positiveAction: (String) -> Unit,
  private val dialogBinding: InputPinDialogBinding
) : (Int) -> Unit {
  override fun invoke(which: Int) {
    positiveAction(dialogBinding.pinEditText.text.toString())
  }
}
