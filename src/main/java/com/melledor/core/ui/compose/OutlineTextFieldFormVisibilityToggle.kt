/*
 * Inverts the visibility flag in the given state: the one-argument helper reads it, not() negates
 * it, and the two-argument helper writes it back.
 */
package com.melledor.core.ui.compose

import androidx.compose.runtime.MutableState

/** Flips the text visibility of OutlineTextFieldForm. */
internal class OutlineTextFieldFormVisibilityToggle(
    private val isVisibleState: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        outlineTextFieldFormIsVisible(isVisibleState).not().apply {
            outlineTextFieldFormIsVisible(isVisibleState, this)
        }
    }
}
