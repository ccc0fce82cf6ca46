/*
 * Enables the dialog's positive button only while the PIN field holds exactly four characters,
 * rechecking after each edit; the other callbacks do nothing.
 */
package com.melledor.core.ui.reservation

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.melledor.core.databinding.InputPinDialogBinding

class PinTextWatcher(
  private val dialog: AlertDialog,
  private val dialogBinding: InputPinDialogBinding,
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    // Example: the third digit leaves the button disabled, the fourth enables it, and deleting one
    // disables it again.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
      dialogBinding.pinEditText.length() == 4
  }

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
  }
}
