/*
 * Shows a screen for choosing one franchise from a list, with an explanatory text, a dialog with
 * more information and a continue button. State lives in FranchiseVM as two LiveData values
 * observed here: whether the dialog is showing, and the franchiseType of the chosen franchise.
 * Tapping a radio button or its row text sends that franchiseType to setFranchiseAsSelected. The
 * new value then flows back through franchiseSelected and is handed down to each FranchiseItem,
 * which marks itself selected on a match. Back and continue are not handled here but passed to the
 * caller through FranchisesDetailCallbacks.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.FranchiseVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Franchise
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.CardAlertPositiveActionContent
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun FranchisesDetail(
    vm: FranchiseVM = hiltViewModel(),
    franchisesDetailCallbacks: FranchisesDetailCallbacks
) {
    // The initial value false keeps the dialog out of the screen until the LiveData first emits.
    val isVisibleMoreInfo by vm.isVisibleMoreInfoFranchises.observeAsState(false)
    // With no initial value this is null until a franchise is chosen, so no radio button is marked
    // and the continue button stays disabled.
    val franchiseSelected by vm.franchiseSelected.observeAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.colorBackground)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarNavigation(
                title = localized("selectFranchise"),
            ) { franchisesDetailCallbacks.onBack() }
            // weight(1f) gives this column all height left over after the toolbar and the bottom
            // button area, so the button stays at the bottom however long the list is.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size24),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.info_circle_fill),
                        contentDescription = "",
                        modifier = Modifier.size(AppF2GTheme.dimens.size24),
                        tint = colorResource(R.color.colorInfo)
                    )
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                horizontal = AppF2GTheme.dimens.size16
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Body2UnlimitedLines(
                            text = localized("mobile.franchises.advertisingDesc"),
                            textAlign = TextAlign.Start
                        )
                        ThinSectionSpacer()
                        // Tapping this card sets the dialog flag to true, and the screen then
                        // shows the dialog.
                        MoreInformationFranchise(vm)
                    }
                }
                // The selection is read once here and passed down, so FranchisesList and every
                // FranchiseItem compare against the same value in a single recomposition.
                FranchisesList(
                    vm,
                    franchiseSelected
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MediumDivider()
                ThinSectionSpacer()
                // onContinue takes no argument, so the chosen franchise is not passed through this
                // callback, and the button only checks that one exists.
                ColoredButton(
                    enabled = franchiseSelected != null,
                    text = localized("common.continue")
                ) { franchisesDetailCallbacks.onContinue() }
                ThinSectionSpacer()
            }
        }
        // The dialog is composed only while the flag is true, so setting it to false from the view
        // model removes it from the screen.
        if (isVisibleMoreInfo) MoreInformationFranchisesAlert(vm)
    }
}

@Composable
private fun MoreInformationFranchise(vm: FranchiseVM) {
    // The clip uses the same radius as the card shape, so the click ripple from clickable stays
    // inside the rounded corners.
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size8))
            .animateContentSize()
            .clickable {
                vm.setVisibleMoreInfoFranchises(true)
            },
        colors = CardDefaults.cardColors(colorResource(R.color.colorBackground)),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size8)
    ) {
        MoreInformationTextView(
            text =
                localized("mobile.franchises.advertisingLink")
        )
    }
}

@Composable
private fun MoreInformationFranchisesAlert(
    vm: FranchiseVM
) {
    // A back press or a tap outside calls onDismissRequest, and only resetting the flag here lets
    // the dialog close, because its visibility depends on that flag alone.
    Dialog(
        onDismissRequest = {
            vm.setVisibleMoreInfoFranchises(false)
        }
    ) {
        CardAlert {
            moreInformationFranchisesAlertContent(vm)
        }
    }
}

@Composable
fun FranchisesList(franchiseVM: FranchiseVM, franchiseSelected: Int?) {
    // Until the LiveData emits, the empty default list leaves the LazyColumn with no rows.
    val franchises by franchiseVM.franchises.observeAsState(ArrayList())
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MediumDivider()
        LazyColumn(modifier = Modifier.background(colorResource(R.color.colorSurface))) {
            // The index is ignored and no key is given, so rows are tracked by position in the
            // list.
            itemsIndexed(franchises) { _, item ->
                FranchiseItem(item, franchiseSelected, onClick = {
                    franchiseVM.setFranchiseAsSelected(it)
                })
            }
        }
    }
}

@Composable
fun FranchiseItem(
    franchise: Franchise,
    franchiseSelected: Int?,
    onClick: (Int) -> Unit
) {
    // remember keeps one interaction source across recompositions, and with indication null, taps
    // on the text column show no ripple.
    val source = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio is on only when the selected value equals this franchise's franchiseType:
            // with 2 selected, a row of type 2 is on and a row of type 3 is off, and a null
            // selection leaves every row off.
            RadioButton(
                selected = franchiseSelected != null && franchiseSelected == franchise.franchiseType,
                onClick = {
                    onClick(franchise.franchiseType)
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(R.color.colorAccent),
                    unselectedColor = colorResource(R.color.colorOnSurfaceDisabled)
                )
            )
            // The text column is clickable too and sends the same franchiseType, so tapping the
            // label selects the row just like tapping the radio.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = source,
                        indication = null
                    ) {
                        onClick(franchise.franchiseType)
                    }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Caption(
                    text = franchise.message,
                    color = colorResource(R.color.colorOnSurface),
                    textAlign = TextAlign.Start
                )
                Caption(
                    text = franchise.dayPrice,
                    color = colorResource(R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Start
                )
            }
        }
        LightDivider()
    }
}

/**
 * What the excess is, and one button that closes the explanation.
 */
@Composable
private fun moreInformationFranchisesAlertContent(vm: FranchiseVM) {
    // The button click clears the dialog flag, the same effect as dismissing the dialog, so both
    // ways of closing leave the view model in the same state.
    CardAlertPositiveActionContent(
        type = "INF",
        content = {
            Body2UnlimitedLines(
                text = localized("mobile.franchises.advertisingDesc"),
                textAlign = TextAlign.Center
            )
        },
        title = localized("common.accept"),
        onClickButton = { vm.setVisibleMoreInfoFranchises(false) }
    )
}
