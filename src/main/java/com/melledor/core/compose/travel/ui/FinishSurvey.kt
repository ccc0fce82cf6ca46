/*
 * Renders the end-of-trip survey screen and decides when its finish button is enabled.
 * FinishSurvey reads step visibility flags, step states, vehicle, fuel, extra costs, payment
 * methods and promotions from FinishSurveyVM as LiveData. It lays out one row per step and sends
 * user actions either to FinishSurveyCallbacks or back to the view model. The row composables wrap
 * ItemSurvey with a divider, EvaluationAndComments keeps its own saveable rating and comment
 * state, and ExtraCosts computes the payable total and writes it into the view model. The private
 * check functions form a decision tree over vehicle flags and step visibility, treating a required
 * step as met only when its state equals 2.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.PaymentsMethodsHorizontal
import com.melledor.core.compose.components.RatingBar
import com.melledor.core.compose.promotions.ui.PromotionItem
import com.melledor.core.compose.reservation.ui.AddPaymentMethodHeader
import com.melledor.core.compose.travel.viewmodel.FinishSurveyVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Price
import com.melledor.core.models.Promotion
import com.melledor.core.models.ValidationTask
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

/**
 * Screen entry point. The view model defaults to a Hilt-provided instance, so a caller can pass
 * its own instead.
 */
@Composable
fun FinishSurvey(vm: FinishSurveyVM = hiltViewModel(), callbacks: FinishSurveyCallbacks) {

    // Until each LiveData emits, the observeAsState defaults apply: flags are false, step states
    // are 0 and lists are empty. So no optional step is shown at first, and the finish button
    // starts disabled (see the trace at canFinish below).
    val isVisibleInspectExterior by vm.isVisibleInspectExterior.observeAsState(false)
    val isVisibleVerifyExterior by vm.isVisibleVerifyExterior.observeAsState(false)
    val isVisibleDamageActions by vm.isVisibleDamageActions.observeAsState(false)
    val isVisibleCloseVehicle by vm.isVisibleCloseVehicle.observeAsState(false)
    val isVisibleChargeVehicle by vm.isVisibleChargeVehicle.observeAsState(false)
    val isVisibleCheckList by vm.isVisibleCheckList.observeAsState(false)
    val stateInspectExterior by vm.stateInspectExterior.observeAsState(0)
    val stateVerifyExterior by vm.stateVerifyExterior.observeAsState(0)
    val stateCloseVehicle by vm.stateCloseVehicle.observeAsState(0)
    val stateVerifyDamages by vm.stateVerifyDamages.observeAsState(0)
    val stateComments by vm.stateComments.observeAsState(0)
    val stateCharge by vm.stateCharge.observeAsState(0)
    val stateCheckList by vm.stateCheckList.observeAsState(0)
    val vehicle by vm.vehicle.observeAsState()
    val fuel by vm.fuel.observeAsState()
    val extraCosts by vm.extraCosts.observeAsState(ArrayList<Payment>())
    val paymentMethods by vm.paymentMethods.observeAsState(ArrayList<PaymentMethod>())
    val promotions by vm.promotions.observeAsState(ArrayList<Promotion>())
    val isVisibleExtraCosts by vm.isVisibleExtraCosts.observeAsState(false)


    // The outer column holds the toolbar, a scroll area given weight 1f, and the finish button.
    // The button therefore stays pinned at the bottom while the steps scroll above it.
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarNavigation(localized("issueActions.FIN")) {
            callbacks.onBack()
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {

            VehicleCardSurvey(
                vehicle,
                StyleUtil.formatDoubleToString(fuel),
                callbacks.onSupport
            )

            Body1(
                modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size20),
                text = localized("mobile.quiz.descriptionFinishQuiz"),
                textAlign = TextAlign.Start
            )

            SectionSpacer()
            MediumDivider()

            // Each optional step fades in or out according to a view model flag. Its state keeps
            // being observed while it is hidden, and the same flags feed checkCanFinish for photos
            // and checklist.
            VisibleFadeInFadeOut(isVisibleInspectExterior) {
                InspectExterior(
                    title = localized("mobile.quiz.inspectExterior"),
                    icon = R.drawable.ic_camera_alt_24dp,
                    state = stateInspectExterior,
                    onClick = callbacks.onInspectExterior
                )
            }

            VisibleFadeInFadeOut(isVisibleVerifyExterior) {
                VerifyExterior(
                    title = localized("mobile.quiz.seeExteriorPhotos"),
                    icon = R.drawable.ic_camera_alt_24dp,
                    state = stateVerifyExterior,
                    onClick = callbacks.onVerifyExterior
                )
            }

            VisibleFadeInFadeOut(isVisibleChargeVehicle) {
                ChargeVehicle(
                    title = localized("mobile.travel.IConnectedCharger"),
                    icon = R.drawable.battery_100_bolt,
                    state = stateCharge,
                    onClick = callbacks.onChargeVehicle
                )
            }

            VisibleFadeInFadeOut(isVisibleCheckList) {
                CheckList(
                    title = localized("mobile.travel.checkList"),
                    icon = R.drawable.app_badge_checkmark,
                    state = stateCheckList, onClick = callbacks.onCheckList
                )
            }

            VisibleFadeInFadeOut(isVisibleCloseVehicle) {
                OpenOrCloseVehicle(
                    title = localized("issueActions.CLS"),
                    icon = R.drawable.lock,
                    state = stateCloseVehicle,
                    onClick = callbacks.onCloseVehicle
                )
            }

            // The damages row is always shown. Tapping it only asks the view model to reveal the
            // damage actions through isVisibleDamageActions. Only those revealed actions reach
            // callbacks.onDamages.
            VerifyDamages(
                title = localized("mobile.travel.reviewDamages"),
                icon = R.drawable.wrench_2,
                state = stateVerifyDamages,
                isVisibleActions = isVisibleDamageActions,
                onClick = {
                    vm.setVisibleDamages(true)
                },
                onClickAction = callbacks.onDamages
            )

            // Extra costs get a fixed state of 0 and a no-op click. They also receive the view
            // model itself, because ExtraCosts reads and writes the payable total there.
            AnimatedVisibility(visible = isVisibleExtraCosts) {
                ExtraCosts(
                    title = localized("mobile.rentals.cost"),
                    icon = R.drawable.ic_payment_solid_24,
                    state = 0,
                    extras = extraCosts,
                    paymentMethods = paymentMethods,
                    promotions = promotions,
                    onClick = { },
                    finishSurveyVM = vm
                )
            }

            // Rating and comment are sent through callbacks.onComments. stateComments only drives
            // the row's look and is not part of the finish check.
            EvaluationAndComments(
                title = localized("mobile.travel.evaMsg"),
                icon = R.drawable.pencil,
                state = stateComments,
                onClick = callbacks.onComments
            )

            SectionSpacer()
        }

        SectionSpacer()

        // When vehicle is null, it is treated as not electronic but needing charge. On first
        // composition, with photos and checklist hidden and vehicle null, this reduces to
        // stateDamages == 2 && stateCharge == 2, which is false while both are 0.
        // stateVerifyExterior and stateComments are not passed, so those steps never gate
        // finishing.
        val canFinish = checkCanFinish(
            isVisibleInspectExterior,
            isVisibleCheckList,
            vehicle?.electronic ?: false,
            vehicle?.needCharging ?: true,
            stateCloseVehicle,
            stateCheckList,
            stateInspectExterior,
            stateVerifyDamages,
            stateCharge
        )

        ColoredButton(
            enabled = canFinish,
            text = localized("mobile.common.finish"),
            onClick = {
                callbacks.onFinish()
            }
        )
    }
}

// Finishing requires every step that applies to be in state 2
private fun checkCanFinish(
    hasPhotos: Boolean,
    hasCheckList: Boolean,
    isElectronic: Boolean,
    isElectric: Boolean,
    stateClose: Int,
    stateCheckList: Int,
    stateInspect: Int,
    stateDamages: Int,
    stateCharge: Int
) =
    if (hasPhotos) {
        // With exterior photos visible, stateInspect joins the requirements alongside the
        // vehicle-dependent ones.
        checkHasElectronicElectricAndMoreWithPhotos(
            isElectronic,
            isElectric,
            hasCheckList,
            stateClose,
            stateInspect,
            stateDamages,
            stateCharge,
            stateCheckList
        )
    } else {
        // Without photos, stateInspect is not passed on at all, so its value cannot block or allow
        // finishing here.
        checkHasElectronicElectricAndMore(
            isElectronic,
            isElectric,
            hasCheckList,
            stateClose,
            stateDamages,
            stateCharge,
            stateCheckList
        )
    }

/**
 * Handles the no-photos case. The only split here is on the electronic flag, because electronic
 * vehicles additionally need the close step at state 2.
 */
private fun checkHasElectronicElectricAndMore(
    isElectronic: Boolean,
    isElectric: Boolean,
    hasCheckList: Boolean,
    stateClose: Int,
    stateDamages: Int,
    stateCharge: Int,
    stateCheckList: Int
) =
    if (isElectronic) {
        // Electronic path: same as the non-electronic rules plus stateClose == 2.
        checkIsElectricAndMoreWithElectronic(
            isElectric,
            hasCheckList,
            stateClose,
            stateDamages,
            stateCharge,
            stateCheckList
        )
    } else {
        // Non-electronic path: stateClose is ignored, and damages is the only state always
        // required.
        checkIsElectricAndMore(
            isElectric,
            hasCheckList,
            stateDamages,
            stateCharge,
            stateCheckList
        )
    }

/**
 * Charging row. Taps are forwarded to onClick and a divider follows, matching the other step rows.
 */
@Composable
fun ChargeVehicle(title: String, icon: Int, state: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        ItemSurvey(title = title, icon = icon, state = state, onClick = {
            onClick()
        })
        MediumDivider()
    }
}

/**
 * Checklist row with the same tap forwarding and divider as ChargeVehicle.
 */
@Composable
fun CheckList(title: String, icon: Int, state: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        ItemSurvey(title = title, icon = icon, state = state, onClick = {
            onClick()
        })
        MediumDivider()
    }
}

/**
 * Rating and comment step whose flow stays local until send. rememberSaveable keeps panel
 * visibility, stars and text across recreation.
 */
@Composable
fun EvaluationAndComments(
    title: String,
    icon: Int,
    state: Int,
    onClick: (rating: Int, comment: String) -> Unit
) {

    var isVisibleStars by rememberSaveable { mutableStateOf(false) }
    var isVisibleComments by rememberSaveable { mutableStateOf(false) }
    var stars by rememberSaveable { mutableIntStateOf(0) }
    var comments by rememberSaveable { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Tapping the header toggles the stars panel. Closing it also hides the comment field, so
        // reopening shows only the stars until a rating is chosen again.
        ItemSurvey(title = title, icon = icon, state = state, onClick = {
            isVisibleStars = !isVisibleStars
            if (isVisibleStars.not())
                isVisibleComments = false
        })
        AnimatedVisibility(visible = isVisibleStars) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface))
                    .padding(horizontal = AppF2GTheme.dimens.size20)
            ) {
                // Any rating change reveals the comment field. The send button therefore appears
                // only after a rating has been picked, or after that visibility was restored from
                // saved state.
                RatingBar(currentRating = stars, onRatingChanged = { newStars ->
                    stars = newStars
                    isVisibleComments = true
                })
                ThinSectionSpacer()
                AnimatedVisibility(visible = isVisibleComments) {
                    Column {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            TextField(
                                value = comments,
                                onValueChange = {
                                    comments = it
                                },
                                singleLine = true,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                            )
                        }
                        MinSectionSpacer()
                        // Send passes the current stars and text upward. Nothing here clears them
                        // afterwards, so sending again repeats the same values unless they are
                        // edited.
                        ColoredButton(
                            text = localized("mobile.common.send"),
                            enabled = true,
                            onClick = {
                                onClick(stars, comments)
                            }
                        )
                    }
                }
            }
        }
        MediumDivider()
    }
}

/**
 * Dialog listing validation tasks. onDismissRequest does nothing and outside taps are disabled, so
 * only the accept button, through onClose, can end it.
 */
@Composable
fun CheckListAlert(list: ArrayList<ValidationTask>, onClose: () -> Unit) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(AppF2GTheme.dimens.size24),
            colors = CardDefaults.cardColors(colorResource(id = R.color.colorSurface))
        ) {
            Column {
                // Each task gets its own toggle row. The checked flags live inside
                // ValidationTaskItem and are not reported through onClose.
                list.forEach { task ->
                    ValidationTaskItem(task = task)
                }
                ColoredButton(
                    text = localized("common.accept"),
                    enabled = true,
                    onClick = onClose
                )
            }
        }
    }
}

@Composable
fun ValidationTaskItem(task: ValidationTask) {
    // The checked flag is local and saveable. It only swaps the icon between a checkmark and an
    // empty radio badge.
    var isChecked by rememberSaveable { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurface)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = {
                    isChecked = !isChecked
                }
            ) {
                Icon(
                    painter = painterResource(if (isChecked) R.drawable.app_badge_checkmark else R.drawable.ic_radio_unchecked_24),
                    tint = Color.Unspecified,
                    contentDescription = ""
                )
            }
            Body2(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppF2GTheme.dimens.size16),
                text = task.text,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Shows the extra cost lines, their total, any promotions and the payment methods. The total is
 * written to and read back from the view model's importToPay.
 */
@Composable
fun ExtraCosts(
    title: String,
    icon: Int,
    state: Int,
    extras: ArrayList<Payment>,
    paymentMethods: ArrayList<PaymentMethod>,
    promotions: ArrayList<Promotion>,
    finishSurveyVM: FinishSurveyVM,
    onClick: () -> Unit,
) {

    // Empty Price used until the view model holds a total.
    val importToPay by finishSurveyVM.importToPay.observeAsState(Price(0.0, "", null))

    // Keyed on extras.size > 0, so it runs on first composition and again only when the list
    // switches between empty and non-empty. A non-empty list that changes contents does not
    // trigger it. Only extras whose code is in finishExtrasCalcTypes count. For example, two
    // matching extras whose applyTax gives 12.10 and 3.00, plus a non-matching one, yield 15.10.
    // The currency comes from the first matching extra, or is empty if none match.
    LaunchedEffect(extras.size > 0) {
        finishSurveyVM.setImportToPay(
            Price(
                value = extras.fold(0.0) { acc, payment ->
                    acc + (if (finishSurveyVM.finishExtrasCalcTypes.contains(payment.code)) payment.amount.applyTax() else 0.0)
                },
                currency = extras.firstOrNull {
                    finishSurveyVM.finishExtrasCalcTypes.contains(
                        it.code
                    )
                }?.amount?.currency ?: "",
                null
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.colorSurface))
    ) {
        ItemSurvey(title = title, icon = icon, state = state, onClick = {
            onClick()
        })

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size20),
            shape = RoundedCornerShape(AppF2GTheme.dimens.size24),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurface)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, colorResource(R.color.colorDivider))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size24)
            ) {
                // Every extra is listed, including ones left out of the computed total. The lines
                // shown can therefore differ in sum from the total row.
                extras.forEach {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Body2(modifier = Modifier.weight(1f), text = it.concept ?: "", textAlign = TextAlign.Start)
                        Body2Strong(text = it.amount.toStringWithTaxFormattedAndCurrency())
                    }
                }
                ThinSectionSpacer()
                Row(modifier = Modifier.fillMaxWidth()) {
                    Body2Strong(
                        modifier = Modifier.weight(1f),
                        text = localized("common.total"),
                        textAlign = TextAlign.Start
                    )
                    // The total's value falls back to 0.0 when the stored price has none.
                    Body2Strong(
                        text = Price(importToPay.value ?: 0.0, importToPay.currency, 0.0)
                            .toStringWithTaxFormattedAndCurrency()
                    )
                }
            }
        }

        // The promotions block appears only when the list is non-empty. Its header and item clicks
        // are no-ops here.
        AnimatedVisibility(visible = promotions.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                SectionSpacer()
                MediumDivider()
                Promotions(
                    title = localized("mobile.menu.promotions"),
                    icon = R.drawable.ic_gift_solid_24dp,
                    state = 0
                ) { }
                promotions.forEach { promotion ->
                    PromotionItem(promotion) { }
                }
            }
        }

        ThinSectionSpacer()

        // Payment method header with no action attached.
        AddPaymentMethodHeader { }

        MinSectionSpacer()
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size20)) {
            // Lists the payment methods horizontally. Selecting one has no effect on this screen.
            PaymentsMethodsHorizontal(paymentMethods = paymentMethods) { }
        }

        SectionSpacer()
        MediumDivider()

    }
}

/**
 * Header-only row without its own divider; ExtraCosts places a divider above it.
 */
@Composable
fun Promotions(
    title: String,
    icon: Int,
    state: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        ItemSurvey(title = title, icon = icon, state = state, onClick = {
            onClick()
        })
    }
}

/**
 * Blocking note about fuel. Back press and outside taps are disabled and onDismissRequest is
 * empty, so the accept button's onReset is the only way out.
 */
@Composable
fun FuelTmpAlert(
    messageFuel: String,
    onReset: () -> Unit
) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        CardAlert {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size12)
            ) {
                Body1(
                    text = localized("common.note"),
                    modifier = Modifier.padding(AppF2GTheme.dimens.size8),
                    textAlign = TextAlign.Start
                )
                Body2(text = messageFuel, modifier = Modifier.padding(AppF2GTheme.dimens.size8))
                MinSectionSpacer()
                ColoredButton(
                    modifier = Modifier.padding(AppF2GTheme.dimens.size8),
                    text = localized("common.accept"),
                    enabled = true,
                    onClick = onReset
                )
            }
        }
    }
}

/**
 * Photos case: inspection and damages are always required. Electronic adds close, electric adds
 * charge, and a visible checklist adds the checklist state. For example, an electronic vehicle
 * that needs no charging, with checklist shown, needs close, inspect, damages and checklist at 2,
 * and stateCharge is ignored.
 */
private fun checkHasElectronicElectricAndMoreWithPhotos(
    isElectronic: Boolean,
    isElectric: Boolean,
    hasCheckList: Boolean,
    stateClose: Int,
    stateInspect: Int,
    stateDamages: Int,
    stateCharge: Int,
    stateCheckList: Int
): Boolean {
    // The outer split on electronic decides whether stateClose is required.
    return if (isElectronic) {
        // isElectric carries vehicle.needCharging from the caller, so a vehicle that needs no
        // charging skips stateCharge.
        if (isElectric) {
            if (hasCheckList) {
                stateClose == 2 && stateInspect == 2 && stateDamages == 2 &&
                        stateCharge == 2 && stateCheckList == 2
            } else {
                stateClose == 2 && stateInspect == 2 && stateDamages == 2 &&
                        stateCharge == 2
            }
        } else {
            if (hasCheckList) {
                stateClose == 2 && stateInspect == 2 && stateDamages == 2 &&
                        stateCheckList == 2
            } else {
                stateClose == 2 && stateInspect == 2 && stateDamages == 2
            }
        }
    } else {
        // The non-electronic branches never look at stateClose.
        if (isElectric) {
            if (hasCheckList) {
                stateInspect == 2 && stateDamages == 2 &&
                        stateCharge == 2 && stateCheckList == 2
            } else {
                stateInspect == 2 && stateDamages == 2 &&
                        stateCharge == 2
            }
        } else {
            if (hasCheckList) {
                stateInspect == 2 && stateDamages == 2 && stateCheckList == 2
            } else {
                stateInspect == 2 && stateDamages == 2
            }
        }
    }
}

/**
 * No photos and not electronic: damages is the only state always required, and charge and
 * checklist are added by their flags.
 */
private fun checkIsElectricAndMore(
    isElectric: Boolean,
    hasCheckList: Boolean,
    stateDamages: Int,
    stateCharge: Int,
    stateCheckList: Int
) = if (isElectric) {
    if (hasCheckList) {
        stateDamages == 2 && stateCharge == 2 && stateCheckList == 2
    } else {
        stateDamages == 2 && stateCharge == 2
    }
} else {
    // Neither charging nor close applies here, so only damages and the optional checklist decide.
    if (hasCheckList) stateDamages == 2 && stateCheckList == 2
    else stateDamages == 2
}

/**
 * No photos but electronic: the same rules as checkIsElectricAndMore, with stateClose == 2 added
 * in every branch.
 */
private fun checkIsElectricAndMoreWithElectronic(
    isElectric: Boolean,
    hasCheckList: Boolean,
    stateClose: Int,
    stateDamages: Int,
    stateCharge: Int,
    stateCheckList: Int
) = if (isElectric) {
    if (hasCheckList) {
        stateClose == 2 && stateDamages == 2 &&
                stateCharge == 2 && stateCheckList == 2
    } else {
        stateClose == 2 && stateDamages == 2 &&
                stateCharge == 2
    }
} else {
    // A vehicle that needs no charging ignores stateCharge even when it is electronic.
    if (hasCheckList) {
        stateClose == 2 && stateDamages == 2 && stateCheckList == 2
    } else {
        stateClose == 2 && stateDamages == 2
    }
}
