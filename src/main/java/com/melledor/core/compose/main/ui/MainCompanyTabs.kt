/*
 * Shows a row of company action buttons, or a single select-owner prompt, depending on LiveData
 * flags from the Hilt-provided view model. MainCompanyTabs observes those flags as Compose state,
 * so each emission recomposes the layout. Clicks are not handled here: each button calls the
 * matching method on the caller's MainCompanyTabsCallbacks. Three helper composables pick a filled
 * or an outlined thin button from one shared style flag, so every visible tab in the row looks the
 * same.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.compose.main.viewmodel.MainCompanyTabsViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.ImageComponent
import com.melledor.core.ui.compose.buttons.ColoredButtonThin
import com.melledor.core.ui.compose.buttons.PrimaryOutlineButton
import com.melledor.core.ui.compose.buttons.PrimaryOutlineButtonThin
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun MainCompanyTabs(
    model: MainCompanyTabsViewModel = hiltViewModel(),
    mainCompanyTabsCallbacks: MainCompanyTabsCallbacks
) {
    // These two are observed with no initial value, so they are null until the LiveData emits.
    // That is why the image check compares with == true and the URL falls back to an empty string.
    val imageCompany by model.imageCompany.observeAsState()
    val isVisibleImageCompany by model.isVisibleImageCompany.observeAsState()
    // The other flags default to false, so nothing is shown before the view model's first
    // emission.
    val isSolidButtonsStyle by model.isSolidButtonsStyle.observeAsState(false)
    val isVisibleNoCompany by model.isVisibleNoCompany.observeAsState(false)
    val isVisibleButtons by model.isVisibleButtons.observeAsState(false)

    val isVisibleRental by model.isVisibleRental.observeAsState(false)
    val isVisibleReserve by model.isVisibleReserve.observeAsState(false)
    val isVisibleSubscriptions by model.isVisibleSubscriptions.observeAsState(false)

    Column(modifier = Modifier.fillMaxWidth()) {
        // This block and the select-owner block below can never both be visible, because this one
        // needs isVisibleNoCompany false and that one needs it true. For example, buttons true and
        // no-company true shows only the select-owner button. If both flags are false, both blocks
        // are hidden.
        AnimatedVisibility(
            visible = isVisibleButtons && !isVisibleNoCompany
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16,
                        vertical = AppF2GTheme.dimens.size8
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isVisibleImageCompany == true) {
                    ImageComponent(
                        urlImage = imageCompany ?: "",
                        size = AppF2GTheme.dimens.size48,
                        padding = AppF2GTheme.dimens.size8
                    )
                }

                if (isVisibleButtons) {
                    // weight(1f) gives this inner row the width left after the optional image.
                    // Each button also has weight 1f, so visible buttons split that width evenly.
                    // With two buttons, each gets half after the 4.dp spacers.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = AppF2GTheme.dimens.size8)
                    ) {
                        if (isVisibleRental) {
                            // The label comes from a direct view model call made during
                            // composition, not from an observed LiveData.
                            MainCompanyRentalButton(
                                isSolidButtonsStyle,
                                model.getNameVehicle(),
                                Modifier.weight(1f)
                            ) { mainCompanyTabsCallbacks.onRentalClick() }
                            Spacer(modifier = Modifier.size(4.dp))
                        }
                        if (isVisibleReserve) {
                            MainCompanyReserveButton(
                                isSolidButtonsStyle,
                                model.getNameTabCategories(),
                                Modifier.weight(1f)
                            ) { mainCompanyTabsCallbacks.onReserveClick() }
                            Spacer(modifier = Modifier.size(4.dp))
                        }
                        if (isVisibleSubscriptions) {
                            MainCompanySubscriptionButton(
                                isSolidButtonsStyle,
                                model.getNameTabSubscriptions(),
                                Modifier.weight(1f)
                            ) { mainCompanyTabsCallbacks.onSubscriptionClick() }
                        }
                    }
                }
            }
        }

        // This appears exactly when isVisibleNoCompany is true and fills the full width in place
        // of the button row.
        AnimatedVisibility(
            visible = isVisibleNoCompany
        ) {
            // The label is looked up by key through localized() on each composition.
            PrimaryOutlineButton(
                text = localized("common.selectOwner"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16,
                        vertical = AppF2GTheme.dimens.size8
                    )
            ) { mainCompanyTabsCallbacks.onSelectCompany() }
        }
    }
}

/**
 * Renders a thin filled button when isSolidButtonsStyle is true, otherwise a thin outlined one,
 * with the same text, modifier and click handler. The caller's weight modifier is passed through
 * unchanged.
 */
@Composable
fun MainCompanyRentalButton(
    isSolidButtonsStyle: Boolean,
    name: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    if (isSolidButtonsStyle) {
        ColoredButtonThin(
            text = name,
            modifier = modifier,
            onClick = onClick
        )
    } else {
        PrimaryOutlineButtonThin(
            text = name,
            modifier = modifier,
            onClick = onClick
        )
    }
}

/**
 * Same style switch as the rental button: filled when solid, outlined otherwise.
 */
@Composable
fun MainCompanyReserveButton(
    isSolidButtonsStyle: Boolean,
    name: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    if (isSolidButtonsStyle) {
        ColoredButtonThin(
            text = name,
            modifier = modifier,
            onClick = onClick
        )
    } else {
        PrimaryOutlineButtonThin(
            text = name,
            modifier = modifier,
            onClick = onClick
        )
    }
}

/**
 * Same style switch again; here the caller wires the click to onSubscriptionClick.
 */
@Composable
fun MainCompanySubscriptionButton(
    isSolidButtonsStyle: Boolean,
    name: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    if (isSolidButtonsStyle) {
        ColoredButtonThin(
            text = name,
            modifier = modifier,
            onClick = onClick
        )
    } else {
        PrimaryOutlineButtonThin(
            text = name,
            modifier = modifier,
            onClick = onClick
        )
    }
}
