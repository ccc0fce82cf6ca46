/*
 * Builds the Compose UI for cancelling a reservation: a confirmation panel that shows a refund
 * amount, and a PIN entry dialog. The panel gives the reservation id to its view model and
 * requests the cancellation price once, when it first appears. It then redraws from the view
 * model's refund and loading LiveData. Pressing cancel calls the caller's PIN callback when a PIN
 * is stored; otherwise it turns loading on, asks the view model to cancel, and closes once that
 * finishes. The PIN dialog keeps the typed text itself, reports every edit upward, and only allows
 * accepting at four characters.
 */
package com.melledor.core.compose.reservation.ui.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.melledor.core.compose.components.CircularProgressErrorButton
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.WarningIcon
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.OutlineTextFieldPINForm
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.TextButtonOnSurface
import com.melledor.core.ui.compose.TextButtonPrimary
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredErrorOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Visual for cancel Reservation
 * @param reservationId id of reservation
 * @param vm view model attached
 * @param onDismiss action for dismissing the cancellation
 * @param onCloseReservation action to do after confirm the cancellation
 * @param onVisiblePin this handler allow to show extra PIN Alert before proceed to cancel the reservation
 */
@Composable
fun CancelReservation(vm: CancelReservationViewModel,
                      reservationId: Int,
                      onDismiss: () -> Unit,
                      onCloseReservation: () -> Unit,
                      onVisiblePin: ()-> Unit) {

    // Holds null until the view model's refund LiveData first emits, because no initial value is
    // given.
    val refundPrice by vm.refund.observeAsState()
    // Starts as false, so both buttons are enabled and no spinner shows before the LiveData emits.
    val isLoading by vm.isVisibleLoading.observeAsState(false)

    // The fixed height of size256 plus size128 gives the weighted spacer below a bounded space to
    // fill, which pushes the button row to the bottom.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(AppF2GTheme.dimens.size256 + AppF2GTheme.dimens.size128), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppF2GTheme.dimens.size16)
            .padding(bottom = AppF2GTheme.dimens.size24), horizontalAlignment = Alignment.CenterHorizontally) {
            WarningIcon()
            SectionSpacer()
            Body1(text = localized("mobile.booking.bookingGoingToCancel"))
            SectionSpacer()
            // Appends the observed refund value directly after the localized detail text, so the
            // text updates whenever the price arrives.
            Body1(text = localized("mobile.booking.bookingGoingToCancelDetail") + refundPrice)
            Spacer(modifier = Modifier.weight(1f))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Both buttons use a weight of 1.5f, so they split the row width equally after the
                // fixed spacer.
                ColoredButton(modifier = Modifier.weight(1.5f),
                    enabled = !isLoading,
                    text = localized("mobile.booking.noCancelButton"),
                    onClick = {
                        onDismiss()
                    })
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                // Wraps the cancel button in a Box so the progress indicator can be drawn centred
                // on top of it.
                Box(modifier = Modifier.weight(1.5f), contentAlignment = Alignment.TopStart) {
                    ColoredErrorOutlinedButton(
                        enabled = !isLoading,
                        text = localized("common.cancelBooking"),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            // if user has PIN , appear the dialog previusly for write it
                            if (AppPreferenceManager().getPinIsAvailable()) onVisiblePin()
                            else {
                                // Loading is switched on before the request, so both buttons are
                                // disabled and a second cancel cannot start while one is pending.
                                vm.setVisibleLoading(true)
                                // The completion lambda runs onCloseReservation first and then
                                // clears loading. Loading is only cleared inside this lambda, so
                                // the buttons stay disabled until the view model invokes it.
                                vm.cancelReservation {
                                    onCloseReservation()
                                    vm.setVisibleLoading(false)
                                }
                            }

                        },
                    )
                    // While loading, the spinner overlays the disabled cancel button instead of
                    // replacing it.
                    if (isLoading) {
                        CircularProgressErrorButton(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
        }
    }

    // The constant key makes this effect run once, when the panel enters composition. It does not
    // run again on recomposition, even if reservationId changes. The id is set before the price
    // request is made.
    LaunchedEffect(key1 = true) {
        vm.setReservationId(reservationId)
        vm.getCancellationPrice()
    }
}

/**
 * Alert to validating PIN Available
 * @param onClose event tot close the alert
 * @param onNextAction event to do after accepting the written PIN
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertPIN(isVisibleError:Boolean ,onClose: () -> Unit, onNextAction: () -> Unit, onWritePIN: (text:String) -> Unit) {

    // rememberSaveable keeps the typed PIN across configuration changes such as rotation.
    var text by rememberSaveable {
        mutableStateOf("")
    }
    // Tapping outside the dialog or pressing back calls the same onClose as the cancel button.
    BasicAlertDialog(onDismissRequest = onClose) {
        CardAlert {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppF2GTheme.dimens.size24)
                .padding(horizontal = AppF2GTheme.dimens.size16),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Body1Bold(modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = localized("mobile.auth.introducePin"))
                SectionSpacer()
                // Each edit updates the local text and forwards it through onWritePIN. The error
                // state comes only from isVisibleError, so the dialog performs no PIN check of its
                // own.
                OutlineTextFieldPINForm(name = "PIN",
                    textTF = text,
                    isError = isVisibleError,
                    onChange = {
                        text = it
                        onWritePIN(text)
                    },
                    modifier = Modifier
                        .width(AppF2GTheme.dimens.size256)
                        .align(Alignment.CenterHorizontally),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
                    showTransformation = true)
                SectionSpacer()
                SectionSpacer()
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The weighted spacer pushes both text buttons to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    TextButtonOnSurface(
                        onClick = {
                            onClose()
                        },
                        title = localized("common.cancel")
                    )
                    // Accept is enabled only at exactly four characters; typing a fifth disables
                    // it again. onNextAction receives no text, so the caller gets the PIN only
                    // through onWritePIN.
                    TextButtonPrimary(
                        onClick = {
                            onNextAction()
                        },
                        title = localized("common.accept"),
                        enabled = text.length == 4,
                    )
                }
            }
        }
    }

}
