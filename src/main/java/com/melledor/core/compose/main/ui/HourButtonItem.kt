package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * One hour slot of an hours grid, labelled hour:minute. A taken ("OCC") slot shows as full, a
 * disabled one as passed, and only a free, enabled, unselected slot reacts to a tap. The last slot
 * keeps some room below it so it is not drawn against the grid's bottom edge.
 */
@Composable
fun HourButtonItem(
    status: String,
    hourButton: String,
    minuteButton: String,
    isEnabled: Boolean,
    isSelected: Boolean,
    isLast: Boolean,
    onSelectHour: () -> Unit
) {
    val label = "${hourButton.substringBefore(":")}:$minuteButton"
    Box(modifier = if (isLast) Modifier.padding(bottom = AppF2GTheme.dimens.size16) else Modifier) {
        when {
            status == "OCC" -> HourFull(label)
            !isEnabled -> HourPassed(label)
            isSelected -> HourSelected(label)
            else -> HourUnSelected(label, onSelectHour)
        }
    }
}
