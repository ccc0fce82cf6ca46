/*
 * Builds modal alert dialogs. Each public dialog composable opens a Compose Dialog, wraps its body
 * in the shared CardAlert container and hands the inner layout to a matching content composable.
 * Dismiss requests from the dialog window go to the caller's onDismiss, while the content gets its
 * own button callback. Titles default to the localized "common.accept" key.
 */
package com.melledor.core.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.melledor.core.extensions.localized
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun SessionExpired(
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // The same onDismiss is passed to both the window and the content, so either way of
        // closing runs one callback.
        CardAlert {
            SessionExpiredContent(onDismiss = onDismiss)
        }
    }
}

@Composable
fun CardAlert(content: @Composable () -> Unit) {
    // Corner radius and container color come from AppF2GTheme, so every alert built on this card
    // looks the same.
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size20),
        colors =
            CardDefaults.cardColors(
                containerColor = AppF2GTheme.colors.surface
            ),
    ) {
        content()
    }
}

@Composable
fun CardAlertPositiveAction(
    content: @Composable () -> Unit,
    title: String = "common.accept".localized(),
    type: String = "ERROR",
    onClickButton: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        CardAlert {
            CardAlertPositiveActionContent(
                type,
                content = content,
                title,
                onClickButton
            )
        }
    }
}

@Composable
fun ErrorCardAlertPositiveAction(
    content: @Composable () -> Unit,
    title: String = "common.accept".localized(),
    onClickButton: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        CardAlert {
            // Same wiring as CardAlertPositiveAction, but no type is passed.
            ErrorCardAlertPositiveActionContent(
                content = content,
                title,
                onClickButton
            )
        }
    }
}


@Composable
fun SuccessCardAlertPositiveAction(
    content: @Composable () -> Unit,
    title: String = "common.accept".localized(),
    onClickButton: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        CardAlert {
            SuccessCardAlertPositiveActionContent(
                content = content,
                title,
                onClickButton
            )
        }
    }
}
