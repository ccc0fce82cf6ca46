/*
 * Renders a rental availability summary from the LiveData of a CheckAvailabilityViewModel. It
 * shows a header with an info button, an optional vehicle name, a pick-up card and a return card,
 * and a bottom action button. Each card reports its code, "PIC" or "DEV", through onClickDetail.
 * The pick-up and return cards in ResumeAvailability also tell the view model which end is being
 * edited. A LaunchedEffect asks the view model to recompute the button's enabled state whenever a
 * branch or timestamp changes, but only while a nonzero vehicle or category id is present.
 */
package com.melledor.core.ui.main.mapLists

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.BranchOffice
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil

@Composable
fun ResumeAvailability(
    checkAvailabilityViewModel: CheckAvailabilityViewModel,
    onClickDetail: (String) -> Unit,
    onGoToCreate: () -> Unit,
) {
    // Without an initial value, each observed state reads null until its LiveData emits. The id
    // checks below therefore treat null and 0L alike as unset.
    val vehicleId = checkAvailabilityViewModel.vehicleId.observeAsState()
    val categoryId = checkAvailabilityViewModel.categoryId.observeAsState()
    // Starting at false keeps the action button disabled until the view model publishes a value.
    val isEnabledButton = checkAvailabilityViewModel.isEnabledButton.observeAsState(false)
    val branchStart: State<BranchOffice?> = checkAvailabilityViewModel.branchStart.observeAsState()
    val timestampStart: State<Long?> = checkAvailabilityViewModel.timestampStart.observeAsState()
    val branchFinish: State<BranchOffice?> = checkAvailabilityViewModel.branchFinish.observeAsState()
    val timestampFinish: State<Long?> = checkAvailabilityViewModel.timestampFinish.observeAsState()
    val timeZoneOwner: State<String?> = checkAvailabilityViewModel.timeZoneOwner.observeAsState()

    // The fixed 400dp height works with the weighted Box further down. Together they push the
    // action button and trailing spacers to the bottom of the column, whatever the card heights.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp)
            .padding(horizontal = AppF2GTheme.dimens.size12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Header(
                text = localized("categorySection.availability"),
                color = colorResource(R.color.colorOnHeader),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size8)
                    .align(Alignment.Center)
            )
            // Tapping the icon only sets the view model's availability info alert flag to true.
            // Nothing in this composable reads that flag back.
            IconButton(
                onClick = {
                    checkAvailabilityViewModel.setVisibleAvailabilityInfoAlert(true)
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                IconTinted(icon = R.drawable.info_circle, size = AppF2GTheme.dimens.size20)
            }
        } //Box
        MinSectionSpacer()

        // This test counts a 0L id as present, while the button label and the LaunchedEffect treat
        // 0L as unset. VehicleDetail also draws nothing while the name is blank, so the section
        // can be visible yet empty.
        AnimatedVisibility(
            visible = vehicleId.value != null || categoryId.value != null
        ) {
            VehicleDetail(checkAvailabilityViewModel)
        }

        // The caller's callback runs before setIsBranchFinish(false). Any code inside
        // onClickDetail that reads the flag synchronously still sees the previous value.
        PickUpVehicle(branchStart.value, timestampStart.value, timeZoneOwner.value, onClickDetail = {
            onClickDetail(it)
            checkAvailabilityViewModel.setIsBranchFinish(false)
        })

        MinSectionSpacer()

        // This mirrors the pick-up card, with the flag set to true so the view model knows the
        // return end was chosen.
        DevolutionVehicle(branchFinish.value, timestampFinish.value, timeZoneOwner.value, onClickDetail = {
            onClickDetail(it)
            checkAvailabilityViewModel.setIsBranchFinish(true)
        })

        // The weight takes up all the space left inside the fixed-height column. This is what
        // anchors the button below it.
        Box(Modifier.weight(1f))

        // Label selection works like this: vehicleId 0L with categoryId null gives
        // "seeAvailability". vehicleId 5 with both timestamps set gives the reserve text plus
        // CalendarUtil.timePassed(start, finish). vehicleId 5 with only a start timestamp gives
        // "common.continue". Tapping always calls onGoToCreate, subject to the enabled flag.
        ColoredButton(
            enabled = isEnabledButton.value, text =
            if ((vehicleId.value == null || vehicleId.value == 0L) &&
                (categoryId.value == null || categoryId.value == 0L)
            ) {
                localized("seeAvailability")
            } else if (timestampStart.value != null && timestampFinish.value != null) {
                // Both values were just checked for non-null. The elvis fallbacks are still needed
                // because State.value is a getter that Kotlin cannot smart cast.
                localized("mobile.vehicleDetail.reserve") + CalendarUtil.timePassed(timestampStart.value ?: 0L, timestampFinish.value ?: 0L)
            } else localized("common.continue")
        ) { onGoToCreate() }

        SectionSpacer()
        SectionSpacer()
    } //Column

    // The effect restarts only when one of the four keys changes. A later change to vehicleId or
    // categoryId alone does not rerun it. Both branches make the same call, and when both ids are
    // null or 0L nothing is recomputed.
    LaunchedEffect(branchStart.value, branchFinish.value, timestampStart.value, timestampFinish.value){
        if ((vehicleId.value != null) && (vehicleId.value != 0L))
            checkAvailabilityViewModel.checkContinueButtonIsEnabled()
        else if ((categoryId.value != null) && (categoryId.value != 0L))
            checkAvailabilityViewModel.checkContinueButtonIsEnabled()
    }
}


/**
 * Draws the clickable pick-up card. It shows a title, a status line while no date is set, and then
 * the branch and formatted date when they exist. The disabled flag has several effects: clicks are
 * turned off, the title colour changes to colorOnSurfaceDisabled, the chevron is hidden, and the
 * flag is passed on to the status, office and date children. When enabled, a tap sends "PIC" to
 * onClickDetail.
 */
@Composable
fun PickUpVehicle(
    branchStart: BranchOffice?,
    dateStart: Long?,
    timeZoneOwner: String?,
    disabled: Boolean = false,
    onClickDetail: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(modifier = Modifier
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size32))
            .clickable(enabled = !disabled) {
                if (!disabled)
                    onClickDetail("PIC")
            },
            colors = CardDefaults.cardColors(containerColor = colorResource((R.color.colorSurface)))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(AppF2GTheme.dimens.size32)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Body1Bold(
                        text = localized("common.pickUpVehicle"),
                        modifier = Modifier
                            .padding(
                                horizontal = AppF2GTheme.dimens.size12,
                                vertical = AppF2GTheme.dimens.size8
                            )
                            .weight(1f),
                        color = colorResource(if (disabled) R.color.colorOnSurfaceDisabled else R.color.colorPrimary),
                        textAlign = TextAlign.Start
                    )

                    if (!disabled){
                        Box(
                            modifier = Modifier
                                .size(AppF2GTheme.dimens.size24)
                                .clip(RoundedCornerShape(AppF2GTheme.dimens.size32)),
                            contentAlignment = Alignment.Center
                        ) {
                            IconTinted(R.drawable.chevron_right, size = AppF2GTheme.dimens.size20, modifier = Modifier.padding(AppF2GTheme.dimens.size8))
                        }
                    }
                } //Row

                // The status line appears only while dateStart is null.
                AnimatedVisibility(visible = dateStart == null) {
                    pickUpStatus(disabled)
                }

                MinSectionSpacer()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppF2GTheme.dimens.size12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AnimatedVisibility(visible = branchStart != null) {
                        pickUpOffice(branchStart, disabled)
                    }

                    // The date needs a value that is neither null nor 0L. So with dateStart 0L,
                    // neither the status line above nor this date is shown.
                    AnimatedVisibility(visible = !(dateStart == null || dateStart == 0L)){
                        pickUpDate(dateStart, timeZoneOwner, disabled)
                    }
                }
            }
        }
    }
}

/**
 * Draws the return card, which has no disabled mode. The card and the chevron box are both
 * clickable and both send "DEV". A tap on the chevron is consumed by the inner clickable, so a
 * single tap calls onClickDetail once. Below the title it shows the return branch and date when
 * each is present.
 */
@Composable
fun DevolutionVehicle(
    branchFinish: BranchOffice?,
    dateFinish: Long?,
    timeZoneOwner: String?,
    onClickDetail: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(modifier = Modifier
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size32))
            .clickable {
                onClickDetail("DEV")
            },
            colors = CardDefaults.cardColors(containerColor = colorResource((R.color.colorSurface)))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(AppF2GTheme.dimens.size32)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Body1Bold(
                        text = localized("common.returnBack"),
                        modifier = Modifier
                            .padding(
                                horizontal = AppF2GTheme.dimens.size12,
                                vertical = AppF2GTheme.dimens.size8
                            )
                            .weight(1f),
                        color = colorResource(R.color.colorPrimary),
                        textAlign = TextAlign.Start
                    )

                    // This box has its own click handler, unlike the pick-up card, where only the
                    // card reacts.
                    Box(
                        modifier = Modifier
                            .size(AppF2GTheme.dimens.size24)
                            .clip(RoundedCornerShape(AppF2GTheme.dimens.size32))
                            .clickable {
                                onClickDetail("DEV")
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        IconTinted(R.drawable.chevron_right, size = AppF2GTheme.dimens.size20, modifier = Modifier.padding(AppF2GTheme.dimens.size8))
                    }
                } //Row

                AnimatedVisibility(visible = dateFinish == null) {
                }

                MinSectionSpacer()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppF2GTheme.dimens.size12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AnimatedVisibility(visible = branchFinish != null) {
                        devolutionOffice(branchFinish)
                    }

                    // Unlike the pick-up date check, only null hides the date here. A dateFinish
                    // of 0L is still passed to devolutionDate.
                    AnimatedVisibility(visible = dateFinish != null){
                        devolutionDate(dateFinish, timeZoneOwner)
                    }
                }
            }
        }
    }
}

/**
 * Observes the view model's name LiveData and draws it in bold inside a padded row, but only when
 * it is non-null and not blank. Otherwise it emits nothing.
 */
@Composable
fun VehicleDetail(
    checkAvailabilityViewModel: CheckAvailabilityViewModel
) {
    val name: State<String?> = checkAvailabilityViewModel.name.observeAsState()

    if (!name.value.isNullOrBlank()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fallback satisfies the type checker, since State.value cannot be smart cast
                // after the blank check above.
                Body2Bold(text = name.value ?: "")
            }
        }
    }
}
