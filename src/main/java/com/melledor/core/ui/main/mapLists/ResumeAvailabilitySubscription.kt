/*
 * Renders the availability summary section for a map list: a header with a help icon, vehicle
 * details, pick-up details and a continue button. Four view-model LiveData values are read through
 * observeAsState, so any new emission recomposes the section. Taps are passed back either as
 * view-model setters or as the two callbacks supplied by the caller.
 */
package com.melledor.core.ui.main.mapLists

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun ResumeAvailabilitySubscription(
    vm: CheckAvailabilityViewModel,
    onClickDetail: (String) -> Unit,
    onGoToCreate: () -> Unit
) {
    // Each observed value is null until its LiveData has emitted, so the children below must
    // accept null.
    val branchStart by vm.branchStart.observeAsState()
    val timestampStart by vm.timestampStart.observeAsState()
    val timeZoneOwner by vm.timeZoneOwner.observeAsState()
    val categoryId by vm.categoryId.observeAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        // The column has a fixed height of 400dp, so the weighted spacer further down fills only
        // what is left of those 400dp, not the whole screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
                .padding(horizontal = AppF2GTheme.dimens.size12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size16)
            ) {
                Header(
                    text = localized("categorySection.availability"),
                    color = colorResource(R.color.colorOnHeader),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = AppF2GTheme.dimens.size8)
                        .align(Alignment.Center),
                )

                // The button sits over the right end of the full-width header. Its only effect is
                // to set the info-alert flag on the view model, and this function does not draw
                // the alert.
                IconButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = { vm.setVisibleAvailabilityInfoAlert(true) },
                    content = {
                        Icon(
                            imageVector = Icons.Rounded.HelpOutline,
                            contentDescription = null
                        )
                    }
                )
            }
            MinSectionSpacer()
            // The vehicle detail animates in once categoryId is non-null and animates out when it
            // returns to null.
            AnimatedVisibility(visible = categoryId != null) {
                VehicleDetail(vm)
            }
            // The lambda gets a String from PickUpVehicle, passes it to onClickDetail, and only
            // then sets the branch-finish flag to false.
            PickUpVehicle(branchStart, timestampStart, timeZoneOwner) {
                onClickDetail(it)
                vm.setIsBranchFinish(false)
            }
            // The weight(1f) spacer takes the leftover height, which pushes the continue button
            // and the closing spacer to the bottom of the column.
            Box(modifier = Modifier.weight(1f))
            // Continue calls onGoToCreate directly and reads none of the observed state.
            ColoredButton(text = localized("common.continue")) {
                onGoToCreate.invoke()
            }
            SectionSpacer()
        }
    }
}
