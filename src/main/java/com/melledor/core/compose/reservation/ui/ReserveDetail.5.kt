package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.SnackBarCardError
import com.melledor.core.ui.compose.buttons.PrimaryOutlineButtonWithIcon
import com.melledor.core.ui.theme.AppF2GTheme
import kotlinx.coroutines.delay

// Shows the annex download state, an error snackbar that closes itself after a delay,
// and the annexed contract button.
@Composable
fun DownloadAnnex(
    isDownloadingContractAnnex: Boolean,
    isErrorDownloadingContractAnnex: Boolean,
    onCloseDownloadError: () -> Unit,
    onDownloadAnnexContract: () -> Unit
) {
    // A Box stacks the three states in one place so their fades overlap instead of pushing each
    // other down.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = isDownloadingContractAnnex,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            PulsingShimmerCard()
        }
        AnimatedVisibility(
            visible = isErrorDownloadingContractAnnex,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SnackBarCardError(
                    marginTop = AppF2GTheme.dimens.size20,
                    errorMessage = localized("errors.downloadFile"),
                    modifier = Modifier.fillMaxWidth(),
                    onCloseCard = { onCloseDownloadError() },
                )
            }
        }
        // The button shows only when neither other state is active. Downloading and error are not
        // exclusive, so both may show at once.
        AnimatedVisibility(
            visible = !isDownloadingContractAnnex && !isErrorDownloadingContractAnnex,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrimaryOutlineButtonWithIcon(
                    textButton = localized("mobile.rentals.annexedContract"), //contrato anexo
                    iconDrawable = R.drawable.arrow_down_doc,
                    modifier = Modifier.fillMaxWidth(),
                    onClickButton = { onDownloadAnnexContract() }
                )
            }
        }
        // Keyed on the error flag, so the timer restarts on every change and also runs on first
        // composition. The close callback fires 5000 ms later even when the flag is false, and the
        // delay is cancelled if this leaves composition.
        LaunchedEffect(isErrorDownloadingContractAnnex) {
            delay(5000)
            onCloseDownloadError()
        }
    }
}
