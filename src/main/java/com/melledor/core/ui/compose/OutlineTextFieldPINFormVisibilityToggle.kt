/*
 * Inverts the PIN visibility flag: the one-argument helper reads it, not() negates it, and the
 * two-argument helper writes the result back.
 */
package com.melledor.core.ui.compose

import androidx.compose.runtime.MutableState

/** Flips the text visibility of OutlineTextFieldPINForm. */
internal class OutlineTextFieldPINFormVisibilityToggle(
    private val isVisibleState: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        outlineTextFieldPINFormIsVisible(isVisibleState).not().apply {
            outlineTextFieldPINFormIsVisible(isVisibleState, this)
        }
    }
}
