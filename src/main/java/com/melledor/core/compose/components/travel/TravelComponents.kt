/*
 * Builds the Compose UI for a trip in progress: a fixed-height top panel that pairs a vehicle
 * image card with a trip-details card, and a bar of tappable action cards. Both entry points,
 * PanelVehicleTravel and ActionsInTravel, fall back to a Hilt-provided PanelVehicleTravelVM. Every
 * child reads that view model's LiveData through observeAsState, so a new emission recomposes the
 * composables that read it. User taps leave this code only through the callbacks objects, and
 * nothing here writes back to the view model. The key icon and the onKey callback are both gated
 * on the same two device strings, "NNE" and "KEY".
 */
package com.melledor.core.compose.components.travel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.main.ui.CaptionMini
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.models.AttributeIcon
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.TagAttributeCardMini
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.Small
import com.melledor.core.ui.compose.VisibleFadeOut
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

/**
 * Splits a Row of height size128 into two equal halves, because each half has weight 1f, separated
 * by a size8 spacer. The same vm instance goes to both halves. PanelInfoTravel hands back whatever
 * device string it holds, and the lambda checks it again, so callbacks.onKey fires only for "NNE"
 * or "KEY".
 */
@Composable
internal fun PanelVehicleTravel(
    vm: PanelVehicleTravelVM = hiltViewModel(),
    callbacks: PanelTravelCallbacks
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppF2GTheme.dimens.size128),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

        content = {
            PanelVehicleInfo(modifier = Modifier.weight(1f), vm = vm)
                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                    PanelInfoTravel(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        vm,
                        onDevice = {
                            if (it == "NNE" || it == "KEY") callbacks.onKey()
                        })

        }
    )

}

/**
 * Stacks the vehicle overlay on top of a full-size image inside a flat card whose corners use
 * size12. Both layers are aligned to the top-start corner.
 */
@Composable
internal fun PanelVehicleInfo(
    modifier: Modifier,
    vm: PanelVehicleTravelVM
) {
    // The initial value only covers the time before the first emission. The `?: ""` below still
    // guards against a null that the LiveData itself emits.
    val image by vm.imageVehicle.observeAsState("")
    // This has no initial value, so vehicle is null until the first emission, and the overlay
    // stays hidden until then.
    val vehicle by vm.vehicle.observeAsState()
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        ),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        modifier = modifier

    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            ImageFromURL(
                url = image ?: "",
                modifier = Modifier.fillMaxSize()
            )
            // Visibility depends only on vehicle being non-null. PanelVehicleInfoVehicle still
            // receives the nullable value as it is.
            VisibleFadeOut(
                isVisible = vehicle != null,
                content = {
                    PanelVehicleInfoVehicle(vehicle = vehicle)
                },
                )
        }
    }
}


/**
 * Fills a bordered card with a column that reads top to bottom: the key icon at the end of the
 * first row, the start date, an optional distance, an optional finish date and the fuel tag. The
 * icon click reports deviceUnlock through onDevice and does not act on it here.
 */
@Composable
internal fun PanelInfoTravel(
    modifier: Modifier,
    vm: PanelVehicleTravelVM,
    onDevice: (device: String) -> Unit
) {
    val dateStart by vm.dateStart.observeAsState("")
    val dateFinish by vm.dateFinish.observeAsState("")
    // The key icon is drawn only when this equals "NNE" or "KEY". On click, the same value (null
    // mapped to "") goes back out through onDevice.
    val deviceUnlock by vm.deviceUnlock.observeAsState("")
    // Only the nested value is used. The distance row is skipped when either the object or its
    // value is null or zero.
    val distanceVehicle by vm.distanceVehicle.observeAsState()

    Card(
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(id = R.color.colorBorder)
                .copy(alpha = 0.5f),
        ),
        modifier = modifier

    ) {
        // The weighted Spacer at the end of the column takes up the leftover height, which keeps
        // the rows packed at the top of the card. In the first Row, the weighted Spacer does the
        // same job horizontally and pushes the key icon to the end.
        Column(
            modifier = Modifier.fillMaxSize().padding(AppF2GTheme.dimens.size12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        Spacer(modifier = Modifier.weight(1f))
                        if (deviceUnlock == "NNE" || deviceUnlock == "KEY")Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_key_variant_24dp),
                            contentDescription = "",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(onClick = { onDevice(deviceUnlock ?: "") })
                        )

                    }
                )

                DateWithCalendar(date = dateStart ?: "")
                if (!distanceVehicle?.value.isNullOrZero()) {
                    // The check above ensures the value is non-null and non-zero here. The text is
                    // the formatter's output with "km" appended directly, with no space. For
                    // example, the result for 12.5 becomes that string followed by "km".
                    DistanceTraveled(distance = StyleUtil.formatDoubleToString(distanceVehicle?.value) + "km")
                }
                if (!dateFinish.isNullOrBlank()) {
                    // A null, empty or blank finish date hides this row. The start-date row above
                    // is always drawn, even when its date is empty.
                    DateWithCalendar(date = dateFinish ?: "")
                }
                FuelInTravel(vm)
                Spacer(modifier = Modifier.weight(1f))
            },
        )
    }
}

/**
 * Shows one date as a caption next to a size16 calendar icon. Both the start and the finish date
 * use the same calendar_start icon.
 */
@Composable
internal fun DateWithCalendar(date: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            IconTinted(
                icon = R.drawable.calendar_start,
                modifier = Modifier.size(AppF2GTheme.dimens.size16),

                )
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            CaptionMini(text = date)
        })
}

/**
 * Shows an already formatted distance string next to a size16 road icon. All unit formatting is
 * left to the caller.
 */
@Composable
internal fun DistanceTraveled(distance: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            IconTinted(
                icon = R.drawable.road_lined,
                modifier = Modifier.size(AppF2GTheme.dimens.size16),
            )
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            CaptionMini(text = distance)
        })
}


/**
 * Reads vm.fuel directly instead of taking it as a parameter. While fuel is null, nothing is
 * emitted, not even the leading MinSectionSpacer. The label falls back to an empty string, and the
 * drawable falls back to -1 when imageResource is null.
 */
@Composable
internal fun FuelInTravel(vm: PanelVehicleTravelVM) {
    val fuel by vm.fuel.observeAsState()
    if (fuel != null) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                MinSectionSpacer()
                TagAttributeCardMini(
                    borderColor = colorResource(id = R.color.colorBorder),
                    containerColor = colorResource(id = R.color.colorSurface),
                    contentColor = colorResource(id = R.color.colorOnSurfaceMedium),
                    radius = AppF2GTheme.dimens.size16,
                    text = fuel?.fuelTypeStringResource.orEmpty(),
                    icon = AttributeIcon("", ""),
                    defaultResDrawable = fuel?.imageResource ?: -1
                )
            }
        )

    }

}


/**
 * Lays out an action bar of fixed height size64 inside a bordered card. The issues and support
 * cards are always present, while the actions, open and close cards depend on the view model
 * flags. Each visible card has weight 1f, so the cards share the width equally. For example, with
 * Bluetooth on, open visible and close hidden, four cards each take a quarter of the width left
 * after the spacers.
 */
@Composable
internal fun ActionsInTravel(
    vm: PanelVehicleTravelVM = hiltViewModel(),
    callbacks: ActionsInTravelCallbacks,
    ) {
    // These flags are null until they first emit. Visibility uses `== true`, which treats null as
    // hidden. Enablement uses `?: true`, which treats null as enabled, so a visible open or close
    // card is tappable before its enabled flag arrives.
    val isBluetooth by vm.isBluetooth.observeAsState()
    val isEnabledOpen by vm.isEnabledOpen.observeAsState()
    val isEnabledClose by vm.isEnabledClose.observeAsState()
    val isVisibleOpen by vm.isVisibleOpen.observeAsState()
    val isVisibleClose by vm.isVisibleClose.observeAsState()


    Card(
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        ),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(id = R.color.colorBorder).copy(alpha = 0.5f)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size8)
                .height(AppF2GTheme.dimens.size64),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                OnIssuesInTravel(
                    modifier = Modifier.weight(1f),
                    onIssues = { callbacks.onIssues() }
                )
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                if (isBluetooth == true)
                    OnActionsInTravel(
                        modifier = Modifier.weight(1f),
                        onActions = { callbacks.onActions() }
                    )
                if (isVisibleOpen == true)
                    OnOpen3GInTravel(
                        modifier = Modifier.weight(1f),
                        isEnabled = isEnabledOpen ?: true,
                        { callbacks.onOpen() }
                    )
                if (isVisibleClose == true) {
                    // This spacer sits inside the condition, so the gap before the close card
                    // exists only when that card is shown.
                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                    OnClose3GInTravel(
                        modifier = Modifier.weight(1f),
                        isEnabled = isEnabledClose ?: true,
                        onClose = { callbacks.onClose() }
                    )
                }
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                OnSupportInTravel(
                    modifier = Modifier.weight(1f),
                    onSupport = { callbacks.onSupport() }
                )
            })
    }


}


/**
 * Makes the whole card, sized by the caller's weight and full height, a click target for onIssues.
 * The clip comes before clickable, so the press ripple stays inside the rounded size12 corners.
 */
@Composable
private fun OnIssuesInTravel(modifier: Modifier, onIssues: () -> Unit) {
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable { onIssues() },
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        content = {
            IssuesInTravelContent()
        }
    )
}

/**
 * Follows the same card, clip and clickable pattern as the issues card, but forwards taps to
 * onActions. It is only composed when the view model reports Bluetooth.
 */
@Composable
private fun OnActionsInTravel(modifier: Modifier, onActions: () -> Unit) {
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable { onActions() },
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        content = {
            ActionsInTravelContent()

        }
    )
}


/**
 * When isEnabled is false, the click handler is disabled and both the lock_open icon and the label
 * switch to the disabled colour. The label is the localized "sensorization.unlock" text in upper
 * case, limited to one line.
 */
@Composable
private fun OnOpen3GInTravel(modifier: Modifier, isEnabled: Boolean = true, onOpen: () -> Unit) {
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable(enabled = isEnabled) { onOpen() },
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    MinSectionSpacer()
                    IconTinted(
                        R.drawable.lock_open,
                        if (isEnabled) colorResource(id = R.color.colorIcon)
                        else colorResource(
                            id = R.color.colorOnSurfaceDisabled
                        )
                    )
                    MinSectionSpacer()
                    Small(
                        text = "sensorization.unlock".localized().uppercase(),
                        color = if (isEnabled) colorResource(id = R.color.colorOnSurfaceMedium)
                        else colorResource(id = R.color.colorOnSurfaceDisabled),
                        maxLines = 1
                    )
                })
        }
    )
}

/**
 * Mirrors the open card with the lock icon and the localized "sensorization.lock" label. A false
 * isEnabled likewise disables clicks and greys out both the icon and the text.
 */
@Composable
private fun OnClose3GInTravel(modifier: Modifier, isEnabled: Boolean = true, onClose: () -> Unit) {
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable(enabled = isEnabled) { onClose() },
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    MinSectionSpacer()
                    IconTinted(
                        R.drawable.lock,
                        if (isEnabled) colorResource(id = R.color.colorIcon)
                        else colorResource(id = R.color.colorOnSurfaceDisabled)
                    )
                    MinSectionSpacer()
                    Small(
                        text = "sensorization.lock".localized().uppercase(),
                        color = if (isEnabled) colorResource(id = R.color.colorOnSurfaceMedium)
                        else colorResource(id = R.color.colorOnSurfaceDisabled),
                        maxLines = 1
                    )
                })
        })


}

/**
 * Follows the same rounded, clipped, clickable card pattern and forwards taps to onSupport. It is
 * always the last card in the action bar.
 */
@Composable
private fun OnSupportInTravel(modifier: Modifier, onSupport: () -> Unit) {
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable { onSupport() },
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        content = {
            SupportInTravelContent()
        }
    )

}
