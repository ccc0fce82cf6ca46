package com.melledor.core.ui.reservation

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AlertDialog

import com.melledor.core.databinding.InputPinDialogBinding

/**
     * TextWatcher del input del PIN: habilita el botón positivo del dialog solo cuando la
     * longitud del texto introducido es de 4, en caso contrario se deshabilita
     */
public class PayReservationPinTextWatcher(
    private val dialog: AlertDialog,
    private val dialogBinding: InputPinDialogBinding
) :
    TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // No lo usamos
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // No lo usamos
    }

    /**
     * Reads the length from the binding rather than from s, so a null s has no effect. Exactly 4
     * characters enables the button, while 3 or 5 disable it.
     */
    override fun afterTextChanged(s: Editable?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
            dialogBinding.pinEditText.text?.length == 4
    }
}
