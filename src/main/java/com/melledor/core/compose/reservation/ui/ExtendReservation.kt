/*
 * Compose UI for extending a reservation as a two-step flow, a calendar step and then a
 * confirmation step, hosted in a NavHost with an error snackbar and a loading overlay stacked
 * above it. Every screen reads LiveData from one shared ModifyReservationViewModel and sends user
 * actions out through ExtendReservationCallbacks. The calendar step calls
 * checkReservationExtension and navigates to confirmation from the lambda it passes to that call.
 * The confirmation step asks the view model for payment methods when it is composed and starts the
 * extension through onExtendReservation.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import com.melledor.core.R
import com.melledor.core.compose.components.DetailItemPayment
import com.melledor.core.compose.components.DetailListPayments
import com.melledor.core.compose.components.DividerBottomSheet
import com.melledor.core.compose.components.PaymentsMethodsHorizontal
import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.ui.SnackBarCardError
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.main.mapLists.DevolutionVehicle
import com.melledor.core.ui.main.mapLists.PickUpVehicle
import com.melledor.core.ui.theme.AppF2GTheme
import kotlinx.coroutines.delay

/**
 * Root of the flow; isLoading is observed once here and handed to both steps, so they enable and
 * disable their controls from the same value.
 */
@Composable
fun ExtendReservation(
    modifyReservationViewModel: ModifyReservationViewModel,
    extendReservationCallbacks: ExtendReservationCallbacks,
) {
    // Remembered so the back stack survives recomposition; only the calendar step receives it,
    // because only that step moves forward.
    val navController = rememberNavController()

    // Starts at false so the overlay stays hidden before the LiveData emits; the two error values
    // have no initial value, which is why they get the null fallbacks below.
    val isLoading by modifyReservationViewModel.isLoading.observeAsState(false)
    val isVisibleError by modifyReservationViewModel.isVisibleError.observeAsState()
    val messageError by modifyReservationViewModel.messageError.observeAsState()

    // Box draws its children in order, so the loading overlay, composed last, sits above both the
    // content and the error snackbar.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionSpacer()

            DividerBottomSheet()

            // The flow opens on the calendar, and the confirmation route is reached through the
            // navigate call in the calendar step.
            NavHost(
                navController = navController,
                startDestination = MainRoutes.ExtendReservationCalendar.route,
            ) {
                composable(route = MainRoutes.ExtendReservationCalendar.route) {
                    ExtendReservationCalendar(
                        modifyReservationViewModel = modifyReservationViewModel,
                        extendReservationCallbacks = extendReservationCallbacks,
                        navController = navController,
                        isLoading = isLoading
                    )
                }
                composable(route = MainRoutes.ExtendReservationConfirmation.route) {
                    ExtendReservationConfirmation(
                        modifyReservationViewModel = modifyReservationViewModel,
                        extendReservationCallbacks = extendReservationCallbacks,
                        isLoading = isLoading
                    )
                }
            }
        }

        // A null flag counts as hidden.
        VisibleFadeInFadeOut(isVisibleError ?: false) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        bottom = AppF2GTheme.dimens.size128
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                SnackBarCardError(
                    AppF2GTheme.dimens.size16,
                    messageError ?: ""
                ) {
                    // Dismissing the card clears the flag in the view model instead of local
                    // state, so the auto-hide effect below sees the same value.
                    modifyReservationViewModel.setVisibleError(false)
                }
            }
        }

        VisibleFadeInFadeOut(isVisible = isLoading) {
            ExtendReservationLoadingIndicator()
        }

        // Hides the error snackbar after a few seconds
        LaunchedEffect(isVisibleError) {
            // The effect is keyed on isVisibleError, so every change cancels the running timer and
            // starts a fresh 7000 ms one; e.g. shown at 0 s and dismissed at 2 s, the flag is set
            // false again at 9 s, and the effect also runs once on first composition.
            delay(7000)

            modifyReservationViewModel.setVisibleError(false)
        }
    }
}

/**
 * First step: shows the current start and finish dates and lets the user change only the finish
 * date before confirming.
 */
@Composable
fun ExtendReservationCalendar(
    modifyReservationViewModel: ModifyReservationViewModel,
    extendReservationCallbacks: ExtendReservationCallbacks,
    navController: NavHostController,
    isLoading: Boolean
) {
    val dateStart by modifyReservationViewModel.dateStart.observeAsState()
    val dateFinish by modifyReservationViewModel.dateFinish.observeAsState()
    val timeZoneOwner by modifyReservationViewModel.timeZoneOwner.observeAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Equal-weight spacers on both sides center the header in the row.
                Spacer(modifier = Modifier.weight(1f))
                Header(
                    text = "mobile.booking.modifyBooking".localized(),
                    color = colorResource(id = R.color.colorOnHeader),
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // The pickup row is shown with an empty click handler, so the start date cannot be
            // changed here.
            PickUpVehicle(
                null,
                dateStart = dateStart,
                timeZoneOwner = timeZoneOwner ?: "",
                disabled = false,
                onClickDetail = { }
            )
            MinSectionSpacer()
            DevolutionVehicle(
                null,
                dateFinish = dateFinish,
                timeZoneOwner = timeZoneOwner ?: "",
                onClickDetail = { _ ->
                    if (!isLoading) {
                        extendReservationCallbacks.onDateFinish()
                    }
                }
            )
            // Inside a fillMaxSize column, this weight pushes the confirm button toward the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Confirming needs a finish date and no request in progress.
            ColoredButton(
                enabled = !isLoading && dateFinish != null,
                text = "common.confirm".localized()
            ) {
                // Navigation waits for the view model to call back, so the confirmation screen is
                // not opened directly on tap.
                modifyReservationViewModel.checkReservationExtension {
                    navController.navigate(MainRoutes.ExtendReservationConfirmation.route)
                }
            }
            SectionSpacer()
            SectionSpacer()
        }
    }
}

/**
 * Row with a title and an add button that forwards to onCreatePaymentMethod; when isEnabled is
 * false the button still receives taps but ignores them and shows disabled colors.
 */
@Composable
fun AddPaymentMethodHeader(
    isEnabled: Boolean = true,
    onCreatePaymentMethod: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconTinted(R.drawable.ic_payment_solid_24dp)
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
            Body2(
                modifier = Modifier.weight(1f),
                text = "paymentMethods".localized(),
                textAlign = TextAlign.Start
            )
            FloatingActionButton(
                onClick = {
                    if (isEnabled) {
                        onCreatePaymentMethod()
                    }
                },
                modifier = Modifier.size(AppF2GTheme.dimens.size40),
                backgroundColor = colorResource(id = R.color.colorSurface),
                contentColor = if (isEnabled) {
                    colorResource(id = R.color.colorIcon)
                } else {
                    colorResource(id = R.color.colorOnSurfaceDisabled)
                }
            ) {
                IconTinted(
                    R.drawable.ic_add_24dp,
                    if (isEnabled) {
                        colorResource(id = R.color.colorIcon)
                    } else {
                        colorResource(id = R.color.colorOnSurfaceDisabled)
                    }
                )
            }
        }
    }
}

/**
 * Second step: shows the message, itemized payments and total, the user's payment methods, and the
 * final button that performs the extension.
 */
@Composable
fun ExtendReservationConfirmation(
    modifyReservationViewModel: ModifyReservationViewModel,
    extendReservationCallbacks: ExtendReservationCallbacks,
    isLoading: Boolean
) {
    val message by modifyReservationViewModel.message.observeAsState("")
    // Defaults to an empty list so DetailListPayments always gets a non-null value.
    val payments by modifyReservationViewModel.payments.observeAsState(arrayListOf())
    val paymentsMethod by modifyReservationViewModel.paymentsMethod.observeAsState()
    val totalPayment by modifyReservationViewModel.totalPayment.observeAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppF2GTheme.dimens.size24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Body2(
            text = message ?: "",
            textAlign = TextAlign.Start
        )
        SectionSpacer()
        DetailListPayments(payments)
        MinSectionSpacer()
        DetailItemPayment(totalPayment)
        SectionSpacer()
        // isEnabled is left at its default true, so adding a payment method stays possible even
        // while isLoading is true.
        AddPaymentMethodHeader(
            onCreatePaymentMethod = {
                extendReservationCallbacks.onCreatePaymentMethod()
            }
        )
        ThinSectionSpacer()
        // The list and the empty message switch on null, not on emptiness: a loaded but empty list
        // still shows the horizontal list.
        AnimatedVisibility(visible = paymentsMethod != null) {
            PaymentsMethodsHorizontal(
                paymentMethods = paymentsMethod ?: arrayListOf(),
                onClick = {}
            )
        }
        AnimatedVisibility(visible = paymentsMethod == null) {
            ExtendReservationEmptyPaymentsContent()
        }
        SectionSpacer()
        SectionSpacer()
        // The button is disabled while loading, and the extension itself is left to the callback
        // owner.
        ColoredButton(
            enabled = !isLoading,
            text = "mobile.booking.modifyBooking".localized(),
            onClick = {
                extendReservationCallbacks.onExtendReservation()
            },
        )
        ThinSectionSpacer()
        // The constant key runs this once each time the confirmation destination enters
        // composition, not on every recomposition.
        LaunchedEffect(true) {
            modifyReservationViewModel.getUserPaymentMethods()
        }
    }
}

/** Full-sheet progress shown over the extend flow while a request is running. */
@Composable
fun ExtendReservationLoadingIndicator() {
    // A 60% opaque surface color dims the content underneath, and the spinner is centered in the
    // full sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorSurface).copy(alpha = 0.6f)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.colorPrimary))
    }
}

/** Shown instead of the payment-method list while the user has none loaded. */
@Composable
fun ExtendReservationEmptyPaymentsContent() {
    // Uses the same horizontal padding as the add-payment header so the message lines up with it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2(
            text = "error.no.payment".localized(),
            textAlign = TextAlign.Start
        )
    }
}
