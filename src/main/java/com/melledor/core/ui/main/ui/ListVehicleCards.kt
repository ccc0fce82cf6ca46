/*
 * Renders the card-based list on the vehicle and category screen, along with its alert dialogs,
 * date-range bar and empty state. Each card stacks a 228dp image with optional tags in the top
 * corners and a label at the bottom, all placed by Box alignment. Walking-distance tags are
 * measured from the user's location to the vehicle's last position or to the branch office, then
 * formatted in the user's preferred units. Both dialogs are closed only through
 * CheckAvailabilityViewModel setters, so the visibility flag stays owned by the view model.
 */
package com.melledor.core.ui.main.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.AttributeIcon
import com.melledor.core.models.ListMap
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ImageComponent
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.OutlinedRoundedBox
import com.melledor.core.ui.RoundedBox
import com.melledor.core.ui.RoundedCardClickable
import com.melledor.core.ui.TagAttributeCard
import com.melledor.core.ui.TagCard
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.MetricUtil
import com.melledor.core.utils.StyleUtil
import com.google.android.gms.maps.model.LatLng

/**
 * Shows one vehicle card. A click always reaches onClick because the card's clickable handles it
 * and the inner image gets NoOpAction. The label is brand plus model when
 * AppBuildConfiguration.NEEDS_BRANDS is set (for example, "Brand" and "Model" become "Brand
 * Model"), and the model alone otherwise.
 */
@Composable
fun ItemVehicle(onClick: () -> Unit, listMap: ListMap, userLocation: LatLng?) {
    val nameVehiclePrint = if (AppBuildConfiguration.NEEDS_BRANDS) {
        listMap.brand + " " + listMap.model
    } else {
        listMap.model
    }

    RoundedCardClickable(
        modifier = Modifier
            .fillMaxWidth()
            .height(228.dp)
            .padding(vertical = AppF2GTheme.dimens.size8 / 2)
            .padding(horizontal = AppF2GTheme.dimens.size16)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .animateContentSize()
            .clickable(onClick = { onClick() })
    ) {
        Box {
            // The image is sized to the same 228dp as the card, so the overlay tags sit on top of
            // it. A null mainImage64 is passed on as an empty string.
            ImageComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(228.dp),
                image = listMap.mainImage64 ?: "",
                onClick = NoOpAction,
            )

            // The fuel/range tag is built only when the build configuration flag is on; otherwise
            // the top-start corner stays empty.
            if (AppBuildConfiguration.FUEL_IN_VEHICLE_DETAIL) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                ) {
                    // The text joins two optional parts: a percentage from rangePercentage and " -
                    // <n>km" from autonomy.value. Both present gives something like "80% - 250km".
                    // With only autonomy, the text begins with " - ". With neither, it is empty.
                    // When petrol is null, -1 is passed as the icon source.
                    TagCard(
                        colorResource(id = R.color.colorOnSurface),
                        colorResource(id = R.color.colorOnSurface),
                        colorResource(id = R.color.colorSurface),
                        radius = 16.dp,
                        text = "${listMap.rangePercentage?.let { StyleUtil.formatDoubleToString(it) + "%" } 
                            ?: ""}${listMap.autonomy?.let { " - ${StyleUtil.formatDoubleToString(it.value) + "km"}" } ?: ""}",
                        rightIconSrc = listMap.petrol?.imageResource ?: -1
                    )
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
            ) {
                // The distance text is empty when userLocation is null. A missing lastPositionLat
                // or lastPositionLng falls back to 0.0. The distanceBetween result is divided by
                // 1000 before changeUnitSymbol applies the user's unit preference, so a result of
                // 2500 is passed as 2.5.
                TagAttributeCard(
                    textColorId = colorResource(id = R.color.colorOnSurface),
                    iconColorId = colorResource(id = R.color.colorOnSurface),
                    backgroundColorId = colorResource(id = R.color.colorSurface),
                    radius = 16.dp,
                    text = userLocation?.let {
                        MetricUtil.changeUnitSymbol(
                            MetricUtil.distanceBetween(
                                it, LatLng(
                                    listMap.lastPositionLat ?: 0.0,
                                    listMap.lastPositionLng ?: 0.0
                                )
                            ) / 1000,
                            metricUserPreference = AppPreferenceManager().userUnits
                        )
                    } ?: "",
                    leftIcon = AttributeIcon("", ""),
                    rightIconSrc = R.drawable.ic_directions_walk_24dp
                )
            }

            // The bottom label sits on a semi-transparent rounded box so the name stays readable
            // over the image.
            RoundedBox(
                backgroundColorRes = R.color.colorOnSurfaceTransparency,
                cornerRadius = 8.dp,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(8.dp)
            ) {
                VehicleNameLabel(nameVehiclePrint, listMap = listMap)
            }
        }
    }
}

/**
 * Shows one category card, with the same layout as ItemVehicle but different tag rules. Clicks are
 * dropped only when notAvailable is exactly true, so null counts as available. The bottom label
 * comes from ItemCategoryDetails instead of VehicleNameLabel.
 */
@Composable
fun ItemCategory(onClick: () -> Unit, listMap: ListMap, userLocation: LatLng?) {
    RoundedCardClickable(
        modifier = Modifier
            .fillMaxWidth()
            .height(228.dp)
            .padding(vertical = AppF2GTheme.dimens.size8 / 2)
            .padding(horizontal = AppF2GTheme.dimens.size16)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .animateContentSize()
            .clickable(onClick = { if (listMap.notAvailable != true) onClick() })
    ) {
        Box {
            ImageComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(228.dp),
                image = listMap.mainImage64 ?: "",
                onClick = NoOpAction,
            )

            // The red "temporarily no stock" tag appears only when notAvailable is explicitly
            // true, which matches the click guard above.
            if (listMap.notAvailable == true) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                ) {
                    TagAttributeCard(
                        textColorId = colorResource(id = R.color.colorError),
                        iconColorId = colorResource(id = R.color.colorError),
                        backgroundColorId = colorResource(id = R.color.colorSurface),
                        radius = 16.dp,
                        text = localized("temporarilyNoStock"),
                        leftIcon = AttributeIcon("", ""),
                        rightIconSrc = -1
                    )
                }
            }

            // The walking-distance tag is shown only when allBranches is explicitly false; true or
            // null hides it. The distance is measured to branchOffice, and missing coordinates
            // default to 0.0.
            if (listMap.allBranches == false) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                ) {
                    TagAttributeCard(
                        textColorId = colorResource(id = R.color.colorOnSurface),
                        iconColorId = colorResource(id = R.color.colorOnSurface),
                        backgroundColorId = colorResource(id = R.color.colorSurface),
                        radius = 16.dp,
                        text = userLocation?.let {
                            // The metre-to-display conversion matches ItemVehicle: divide by 1000,
                            // then format with AppPreferenceManager().userUnits.
                            MetricUtil.changeUnitSymbol(
                                MetricUtil.distanceBetween(
                                    it,
                                    LatLng(
                                        listMap.branchOffice?.latitude ?: 0.0,
                                        listMap.branchOffice?.longitude ?: 0.0
                                    )
                                ) / 1000, metricUserPreference = AppPreferenceManager().userUnits
                            )
                        } ?: "",
                        leftIcon = AttributeIcon("", ""),
                        rightIconSrc = R.drawable.ic_directions_walk_24dp,
                    )
                }
            }

            RoundedBox(
                backgroundColorRes = R.color.colorOnSurfaceTransparency,
                cornerRadius = 8.dp,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(8.dp)
            ) {
                ItemCategoryDetails(listMap).Content()
            }
        }
    }
}

/**
 * Wraps the availability info content in a dialog. Dismissing it, for example with back or an
 * outside tap, calls setVisibleAvailabilityInfoAlert(false), so the view model's flag is what
 * closes it.
 */
@Composable
fun AvailabilityInfoAlert(checkAvailabilityViewModel: CheckAvailabilityViewModel) {
    Dialog(onDismissRequest = {
        checkAvailabilityViewModel.setVisibleAvailabilityInfoAlert(false)
    }) {
        CardAlert {
            AvailabilityInfoAlertContent(checkAvailabilityViewModel)
        }
    }
}

/**
 * Same dismissal pattern as AvailabilityInfoAlert, but it clears the no-pick-up-selected flag
 * through setIsVisibleAlertNoPickUpSelected(false).
 */
@Composable
fun PickUpNoSelectedAlert(checkAvailabilityViewModel: CheckAvailabilityViewModel) {
    Dialog(onDismissRequest = {
        checkAvailabilityViewModel.setIsVisibleAlertNoPickUpSelected(false)
    }) {
        CardAlert {
            PickUpNoSelectedAlertContent(checkAvailabilityViewModel)
        }
    }
}

/**
 * Date valid selected
 */
@Composable
fun DateRangeSelected(
    dateStartValue: Long,
    dateFinishValue: Long,
    showCheckListAvailabilityDialog: () -> Unit,
    onClearDateRange: () -> Unit
) {
    // A click anywhere on the outlined box opens the availability dialog through
    // showCheckListAvailabilityDialog, except on the clear icon, which has its own handler.
    OutlinedRoundedBox(
        cornerRadius = AppF2GTheme.dimens.size8,
        borderColorRes = R.color.colorPrimary,
        modifier = Modifier
            .padding(AppF2GTheme.dimens.size16)
            .clickable(onClick = { showCheckListAvailabilityDialog() }),
    ) {
        // The start and end dates each get weight 1f, so they split the width left over after the
        // two icons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppF2GTheme.dimens.size48),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            /**
             * Date start
             */
            Body2(
                modifier = Modifier
                    .weight(1f),
                text = CalendarUtil.getFullDateDayOfWeekTextZone(
                    dateStartValue,
                    AppPreferenceManager().ownerTimeZone
                )
            )
            IconTinted(
                R.drawable.ic_arrow_forward_24dp,
                modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8),
            )
            /**
             * Date finish
             */
            Body2(
                modifier = Modifier
                    .weight(1f),
                text = CalendarUtil.getFullDateDayOfWeekTextZone(
                    dateFinishValue,
                    AppPreferenceManager().ownerTimeZone
                )
            )
            // The clear icon calls onClearDateRange through its own clickable.
            IconTinted(
                R.drawable.ic_clear_24dp,
                modifier = Modifier
                    .padding(horizontal = AppF2GTheme.dimens.size16)
                    .clickable { onClearDateRange() },
            )
        }
    }
}

/**
 * Empty-list state: a centred illustration with the localized "no categories available" message
 * beneath it, filling all the space it is given.
 */
@Composable
fun NoVehiclesInList() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.no_data_vehicles),
            contentDescription = "",
            modifier = Modifier
                .height(228.dp)
        )
        Body1(
            Modifier.padding(top = AppF2GTheme.dimens.size16),
            localized("common.noCategoriesAvailable"),
            colorResource(id = R.color.colorOnSurfaceMedium)
        )
    }
}
