package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Category
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil

@Composable
fun ReserveCategory(
    category: Category?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(
            text = localized("common.vehicle").uppercase()
        )

        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))

        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.colorSurface))
                    .padding(AppF2GTheme.dimens.size24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Body2Bold(text = category?.name ?: "")

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppF2GTheme.dimens.size16)
                ) {
                    // Rebuilt on every recomposition of the row. Each entry is a composable lambda
                    // so the list can be built before the row items emit it. An entry is added
                    // only when its value is present and meaningful, so the row may be empty.
                    val characteristics = mutableListOf<@Composable () -> Unit>().apply {
                        category?.maxPeople?.let {
                            // A count of zero is treated like a missing value and produces no
                            // chip. This call omits the icon argument and so uses the default
                            // icon.
                            if (it != 0) add { ExtraGuardCharacteristic("$it") }
                        }
                        category?.maxLuggage?.let {
                            if (it != 0) add { ExtraGuardCharacteristic("$it", R.drawable.case_fill) }
                        }
                        category?.gearboxType?.name?.let {
                            // Unrecognised gearbox names map to GearboxType.NULL and are skipped.
                            // The chip shows the enum constant's name, not the category's raw
                            // string.
                            val gearboxType = GearboxType.fromString(it)
                            if (gearboxType != GearboxType.NULL)
                                add {
                                    ExtraGuardCharacteristic(
                                        gearboxType.name,
                                        R.drawable.automatic
                                    )
                                }
                        }
                        category?.numDoors?.let {
                            if (it != 0) add {
                                ExtraGuardCharacteristic(
                                    "$it",
                                    R.drawable.car_door
                                )
                            }
                        }
                    }

                    itemsIndexed(characteristics) { _, item ->
                        item()
                    }
                }

                // Visibility depends only on description being non-null. If its localized text is
                // null, the section still animates in with no content.
                AnimatedVisibility(visible = category?.description != null) {
                    category?.description?.localized?.let {
                        // HTML rendering collapses plain newlines, so line breaks are turned into
                        // <br> tags to keep them.
                        val htmlSafeText = it.replace("\n", "<br>")
                        HtmlText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppF2GTheme.dimens.size24),
                            htmlText = htmlSafeText,
                            style = TextStyle(
                                fontSize = AppF2GTheme.fontSizes.body1,
                                lineHeight = AppF2GTheme.dimens.size24.toSp(),
                                fontFamily = regular,
                                color = AppF2GTheme.colors.onSurface
                            ),
                            textAlignment = TextAlign.Start
                        )
                    }
                }
            }
        }

    }
}

@Composable
fun RoadAssistance() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(
            text = localized("mobile.booking.bookingRassUpper").uppercase()
        )

        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))

        val contentRoadAssistance = @Composable {
        }

        CardSectionStyle(content = contentRoadAssistance)
    }
}

/**
 * The codes here must match setSubText and setIcon. Any unknown code falls back to the generic
 * extras label.
 */
private fun setName(code: String): String {
    return when (code) {
        "HOD" -> localized("homeDelivery")
        "HOP" -> localized("homePickUp")
        "ADD" -> localized("common.additionalDriver")
        "LUS" -> localized("common.luggageStorage")
        else -> localized("common.extras")
    }
}

private fun setSubText(additionalService: AdditionalService): String {
    // A null type also ends up in the generic extras branch.
    return when (additionalService.type?.code) {
        "HOD" -> additionalService.deliveryAddress
        "HOP" -> additionalService.pickUpAddress
        "ADD" -> "${additionalService.name} ${additionalService.surnames} - ${additionalService.nif} ${localized("mobile.profile.validSince")}${
            CalendarUtil.getDateTextSlash(
                additionalService.nifValidityDateLong ?: 0L
            )
        }"

        "LUS" -> "${localized("categorySection.maxLuggage")} ${additionalService.numberPackages}"
        else -> localized("common.extras")
    }
}

/**
 * An unknown code gets the generic plus icon, matching the extras fallback in setName.
 */
private fun setIcon(code: String): Int {
    return when (code) {
        "HOD" -> R.drawable.map_marker_distance_first
        "HOP" -> R.drawable.map_marker_distance_second
        "ADD" -> R.drawable.person_text_rectangle
        "LUS" -> R.drawable.case_fill
        else -> R.drawable.plus_circle
    }
}
