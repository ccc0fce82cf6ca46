/*
 * Draws a search field's trailing icon, using the image error drawable when no id is given. Its
 * tint follows the same rules as the leading icon.
 */
package com.melledor.core.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.melledor.core.R

internal class SearchFormTrailingIcon(
    private val trailingIcon: Int?,
    private val isError: Boolean,
    private val errorState: MutableState<Boolean>,
    private val isEditingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Falls back to the error image when no trailing icon is given.
        val icon = ImageVector.vectorResource(trailingIcon ?: R.drawable.image_error)
        // Error flag or error state gives the error color, and both are evaluated. For example,
        // isError false, error state false and editing true gives colorPrimary.
        val tint = if (searchFormError(errorState) or isError) {
            colorResource(R.color.colorError)
        } else {
            if (searchFormIsEditing(isEditingState)) {
                colorResource(R.color.colorPrimary)
            } else {
                colorResource(R.color.colorIcon)
            }
        }
        // Height is fixed at 20 dp from 10.dp * 2; only the description differs from the leading
        // icon's call.
        Icon(
            imageVector = icon,
            contentDescription = "Trailing Icon",
            modifier = Modifier.height(10.dp * 2),
            tint
        )
    }
}
