/*
 * Builds a Compose screen for checking availability on top of a CheckAvailabilityViewModel. The
 * root composable paints a full-screen surface and an inner padded column. Two private sections,
 * pick-up and return, share one pattern: each reads a boolean LiveData flag from the view model as
 * Compose state and flips it through the view model's setter when the header card or its chevron
 * button is tapped. The new value comes back through LiveData and recomposes the section, and
 * AnimatedVisibility then shows or hides the detail content. Both sections take a nullable
 * category id that decides what detail content appears.
 */
package com.melledor.core.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Root composable: a Box fills the screen with the surface color, and a Column inside it fills the
 * Box, is padded horizontally by size12 and centres its children horizontally.
 */
@Composable
fun CheckAvailability(checkAvailabilityViewModel: CheckAvailabilityViewModel) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorSurface)),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppF2GTheme.dimens.size12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }

    }
}

/**
 * Pick Up
 */
@Composable
private fun PickUpVehicle(model: CheckAvailabilityViewModel, categoryId: Int?) {

    // The initial value false means the section starts collapsed until the LiveData emits; reading
    // the delegated state subscribes this composable to recomposition.
    val isVisiblePickUpDetail by model.isVisiblePickUpDetail.observeAsState(false)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(AppF2GTheme.dimens.size32))
                .clickable {
                    // The lambda reads the state when it runs, not when it was built, so a tap
                    // while expanded (true) calls the setter with false.
                    model.setVisiblePickUpDetail(!isVisiblePickUpDetail)
                },
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.colorSurface)
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                Body1(
                    text = localized("common.pickUpVehicle"),
                    color = colorResource(R.color.colorPrimary)
                )
                // The weight takes all width left in the Row, which pushes the IconButton to the
                // trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                // Sends the same toggle as the card's clickable, so a tap on the icon and a tap on
                // the rest of the header both flip the same view-model flag.
                IconButton(
                    onClick = { model.setVisiblePickUpDetail(!isVisiblePickUpDetail) }
                ) {
                    // Expanded shows chevron_right and collapsed shows chevron_down.
                    IconTinted(
                        icon = if (isVisiblePickUpDetail) R.drawable.chevron_right else R.drawable.chevron_down,
                        size = AppF2GTheme.dimens.size16
                    )
                }
            }
        }

        // Animates the detail column in and out whenever the observed flag changes.
        AnimatedVisibility(
            visible = isVisiblePickUpDetail
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // A null or 0 category skips the spacer and card; for example, categoryId 5 shows
                // both, while 0 shows only the section spacer below.
                if (categoryId != null && categoryId != 0) {

                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))

                    // The padding comes before the border in the modifier chain, so the 1dp border
                    // with 16dp corners is drawn inside a 16dp horizontal and 8dp vertical inset.
                    Card(
                        modifier = Modifier
                            .padding(
                                horizontal = AppF2GTheme.dimens.size16,
                                vertical = AppF2GTheme.dimens.size8
                            )
                            .border(
                                1.dp,
                                colorResource(R.color.colorDivider),
                                RoundedCornerShape(AppF2GTheme.dimens.size16)
                            )
                            .clickable { },
                        colors = CardDefaults.outlinedCardColors(
                            containerColor = colorResource(R.color.colorSurface)
                        ),
                    ) {
                    }

                }

                // Drawn whenever the section is expanded, whatever the category id.
                ThinSectionSpacer()

            }
        }

    }

}

/**
 * Return
 */
@Composable
private fun ReturnVehicle(model: CheckAvailabilityViewModel, categoryId: Int?) {

    // Same collapsed-by-default pattern as the pick-up section, driven by a separate view-model
    // flag so the two sections expand independently.
    val isVisibleReturnContent by model.isVisibleReturnContent.observeAsState(false)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(AppF2GTheme.dimens.size32))
                .clickable {
                    // The click reads the current state at click time and passes its negation to
                    // the setter.
                    model.setVisibleReturnContent(!isVisibleReturnContent)
                },
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.colorSurface)
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                Body1(
                    text = localized("common.returnBack"),
                    color = colorResource(R.color.colorPrimary)
                )
                // The weighted spacer pushes the toggle button to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = { model.setVisibleReturnContent(!isVisibleReturnContent) }
                ) {
                    // The icon choice matches the pick-up header: chevron_right when expanded,
                    // chevron_down when collapsed.
                    IconTinted(
                        icon = if (isVisibleReturnContent) R.drawable.chevron_right else R.drawable.chevron_down,
                        size = AppF2GTheme.dimens.size16
                    )
                }
            }
        }

        AnimatedVisibility(
            visible = isVisibleReturnContent
        ) {

            // Unlike the pick-up section, only null is excluded here, so categoryId 0 still shows
            // the form field.
            if (categoryId != null) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))

                    // The form field gets a label, a location icon and a click handler; the field
                    // is laid out below an 8dp spacer.
                    OutlineTextFieldForm(
                        label = localized("Seleccionar surcursal"),
                        icon = R.drawable.ic_location,
                        onClick = {

                        }
                    )
                }

            }

        }

    }

}
