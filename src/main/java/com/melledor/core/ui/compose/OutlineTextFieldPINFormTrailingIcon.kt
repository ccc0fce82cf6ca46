/*
 * Draws the trailing eye icon of the PIN text field. It picks the image from the visibility state
 * and the tint from the error flag, the error state and the editing state. Each state is read
 * through the outlineTextFieldPINForm helpers every time invoke runs, never cached.
 */
package com.melledor.core.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource

import com.melledor.core.R
import com.melledor.core.ui.theme.AppF2GTheme

/** Eye icon of OutlineTextFieldPINForm; error tint wins over the editing tint. */
internal class OutlineTextFieldPINFormTrailingIcon(
    private val isError: Boolean,
    private val isVisibleState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val isEditingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // A true visibility shows the open eye; false shows the slashed eye.
        val icon = ImageVector.vectorResource(
            if (outlineTextFieldPINFormIsVisible(isVisibleState)) {
                R.drawable.eye
            } else {
                R.drawable.eye_slash
            }
        )
        // Booleans joined with or do not short-circuit, so the error helper always runs; with no
        // error, editing gives primary and idle gives the icon color.
        val tint = if (outlineTextFieldPINFormError(errorState) or isError) {
            colorResource(R.color.colorError)
        } else {
            if (outlineTextFieldPINFormIsEditing(isEditingState)) {
                colorResource(R.color.colorPrimary)
            } else {
                colorResource(R.color.colorIcon)
            }
        }
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.size(AppF2GTheme.dimens.size24),
            tint
        )
    }
}
