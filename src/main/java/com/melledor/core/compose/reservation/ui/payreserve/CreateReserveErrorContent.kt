package com.melledor.core.compose.reservation.ui.payreserve

import androidx.compose.runtime.Composable
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.CardAlertPositiveActionContent

/**
 * Body of the error dialog of the payment screen: the error's message (or the generic one when it
 * has none) and one button that closes the dialog.
 */
@Composable
fun CreateReserveErrorContent(messageError: String?, onError: () -> Unit) {
    CardAlertPositiveActionContent(
        type = "ERROR",
        content = { Body1(text = if (messageError.isNullOrBlank()) localized("errors.generic") else messageError) },
        title = localized("common.accept"),
        onClickButton = onError
    )
}
