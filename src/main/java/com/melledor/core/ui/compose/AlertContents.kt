/*
 * Every alert body here funnels into the private AlertContent, which stacks an icon slot, the
 * caller's content and one full-width button in a padded, centred column. The public variants
 * differ only in the icon lambda they pass, either fixed or picked from a type string. The button
 * shows the given title, and its tap just calls the supplied callback, so closing the alert is
 * that callback's job.
 */
package com.melledor.core.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.InfoIcon
import com.melledor.core.ui.SuccessIcon
import com.melledor.core.ui.WarningIcon
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

/*
 * Bodies of the alerts in AlertComponents.kt, drawn inside CardAlert: the icon of the alert's
 * type, the caller's content and one button.
 */

@Composable
fun SessionExpiredContent(onDismiss: () -> Unit) {
    // Body text and button label both come from localized keys, so only onDismiss is left to the
    // caller.
    AlertContent(
        icon = { WarningIcon() },
        content = { Body1(text = localized("sessionExpired")) },
        title = localized("common.accept"),
        onClickButton = onDismiss
    )
}

/** [type] picks the icon: "ERROR" or "INF" (information); anything else shows none. */
@Composable
fun CardAlertPositiveActionContent(
    type: String,
    content: @Composable () -> Unit,
    title: String,
    onClickButton: () -> Unit
) {
    // The when has no else and matches case-sensitively, so a type such as "error" or "WARN"
    // leaves the icon slot empty, while the spacer under it still pushes the content down.
    AlertContent(
        icon = {
            when (type) {
                "ERROR" -> ErrorIcon()
                "INF" -> InfoIcon()
            }
        },
        content = content,
        title = title,
        onClickButton = onClickButton
    )
}

/**
 * Same result as CardAlertPositiveActionContent with "ERROR", without the string match.
 */
@Composable
fun ErrorCardAlertPositiveActionContent(
    content: @Composable () -> Unit,
    title: String,
    onClickButton: () -> Unit
) {
    AlertContent(icon = { ErrorIcon() }, content = content, title = title, onClickButton = onClickButton)
}

@Composable
fun SuccessCardAlertPositiveActionContent(
    content: @Composable () -> Unit,
    title: String,
    onClickButton: () -> Unit
) {
    AlertContent(icon = { SuccessIcon() }, content = content, title = title, onClickButton = onClickButton)
}

@Composable
private fun ErrorIcon() {
    // Error mark drawn at size48 in the error colour; both error variants share it.
    IconTinted(
        icon = R.drawable.exclamationmark_circle_fill,
        tint = colorResource(R.color.colorError),
        size = AppF2GTheme.dimens.size48
    )
}

@Composable
private fun AlertContent(
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit,
    title: String,
    onClickButton: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size24),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed order: icon, thin gap, content, wider gap, then the button. The spacers stay even
        // when the icon slot draws nothing.
        icon()
        ThinSectionSpacer()
        content()
        SectionSpacer()
        ColoredButton(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            onClick = onClickButton
        )
    }
}
