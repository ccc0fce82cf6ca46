/*
 * Shows a full-width comment text field bound to the shared comments state. On each edit it stores
 * the new text in that state and then reports the current star count together with the text
 * through onClick. The star state is only read here, never written. Content must run inside an
 * AnimatedVisibilityScope, so it is placed within an animated visibility block.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.theme.AppF2GTheme

internal class EvaluationAndCommentsForm(
    private val comments: MutableState<String>,
    private val onClick: (Int, String) -> Unit,
    private val stars: MutableIntState,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The text is stored before onClick runs, so the callback sees the new value; for example,
        // with 4 stars and typed text "ok", onClick receives (4, "ok").
        OutlineTextFieldForm(
            label = localized("mobile.travel.addComment"),
            value = comments.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppF2GTheme.dimens.size24),
            onValueChange = {
                comments.value = it
                onClick(stars.intValue, comments.value)
            },
        )
    }

}
