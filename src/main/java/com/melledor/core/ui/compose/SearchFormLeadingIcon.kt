/*
 * Draws a search field's leading icon from a given drawable id. It is tinted by the error flag,
 * the error state and the editing state, read through the searchForm helpers.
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

internal class SearchFormLeadingIcon(
    private val leadingIcon: Int,
    private val isError: Boolean,
    private val errorState: MutableState<Boolean>,
    private val isEditingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val icon = ImageVector.vectorResource(leadingIcon)
        // Either error source gives the error color, and or evaluates both; otherwise editing
        // gives primary and idle gives the icon color.
        val tint = if (searchFormError(errorState) or isError) {
            colorResource(R.color.colorError)
        } else {
            if (searchFormIsEditing(isEditingState)) {
                colorResource(R.color.colorPrimary)
            } else {
                colorResource(R.color.colorIcon)
            }
        }
        Icon(
            imageVector = icon,
            contentDescription = "Leading Icon",
            modifier = Modifier.height(10.dp * 2),
            tint
        )
    }
}
