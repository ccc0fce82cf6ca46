/*
 * Builds a Compose screen listing optional services from OptionalServiceVM's LiveData, with a
 * toolbar, an info message, one tappable row per service and a bottom button. The view model's
 * continue flag decides which bottom button appears. Each row's icon, title and subtext come from
 * plain helper functions that switch on the service type code "HOP", "HOD", "LUS" or "ADD". Any
 * other code falls back to a plus icon and the "common.extras" text. User actions go only through
 * OptionalServicesCallbacks, and OptionalServices passes its own vm to ListOptionalServices so
 * both observe the same instance.
 */
package com.melledor.core.compose.category.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.category.viewmodel.OptionalServiceVM
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalServiceAttribute
import com.melledor.core.ui.InfoIcon
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.VisibleFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

/**
 * Root screen; the toolbar and bottom buttons sit outside the weighted inner column, so the
 * buttons are pushed to the bottom edge. When no vm is passed, Hilt supplies one.
 */
@Composable
fun OptionalServices(
    vm: OptionalServiceVM = hiltViewModel(),
    callbacks: OptionalServicesCallbacks
) {
    // Starts as false before the LiveData emits, so on first composition the "no need" outlined
    // button shows and the continue button is hidden.
    val stateVisibleContinueButton = vm.isVisibleContinueButton.observeAsState(initial = false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackground))
    ) {

        // A non-blank build-configured text replaces the localized title; an empty or
        // whitespace-only value falls back to "common.additionalServices".
        val additionalServicesText = AppBuildConfiguration.ADDITIONAL_SERVICES_TEXT

        val title = if (additionalServicesText.isNotBlank()) additionalServicesText
        else localized("common.additionalServices")

        ToolbarNavigation(
            title,
            onClick = { callbacks.onBack() })

        // weight(1f) gives this column all height left after the toolbar and buttons.
        Column(modifier = Modifier.weight(1f)) {
            //Here starts the optional service message
            MessageOptionalServices()
            //Here finishes the optional service message

            //Here starts the list of optional services
            ListOptionalServices(vm = vm, onClick = {
                callbacks.onItemSelected(it)
            })
            //Here finishes the list of optional services
        }
        //Here starts the no aditional service button
        VisibleFadeOut(isVisible = !stateVisibleContinueButton.value) {
            // Shown while the continue flag is false; the block below uses the opposite condition,
            // so each flag value selects exactly one of the two buttons.
            ColoredOutlinedButton(
                text = localized("common.noNeedAdditionalServices"),
                onClick = { callbacks.onNoAdditionalServices() })
        }

        // Shown once the view model reports the continue button as visible.
        VisibleFadeOut(isVisible = stateVisibleContinueButton.value) {
            ColoredButton(
                text = localized("common.continue"),
                onClick = {callbacks.onContinue() })
        }
        //Here finishes the no aditional service button
    }
}

@Composable
fun MessageOptionalServices() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InfoIcon()
        Body2(
            Modifier.padding(start = AppF2GTheme.dimens.size16),
            text = localized("common.selectAdditionalServices")

        )
    }
}

@Composable
fun ListOptionalServices(vm: OptionalServiceVM, onClick: (extra: AdditionalServiceAttribute) -> Unit) {
    // Starts with an empty list, so only the divider renders until the view model emits services.
    val stateOptionalServices = vm.optionalServices.observeAsState(initial = arrayListOf())

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.colorSurface))
    ) {
        MediumDivider()
        // Each row's click passes its own service to onClick, which OptionalServices forwards to
        // callbacks.onItemSelected.
        stateOptionalServices.value.forEach { optionalService ->
            OptionalServiceItem(
                service = optionalService,
                onClick = { onClick(optionalService) }
            )
        }
    }
}

@Composable
fun OptionalServiceItem(
    service: AdditionalServiceAttribute,
    onClick: () -> Unit
) {
    // The whole card is the click target, not just the chevron.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.colorSurface))
            .clip(RectangleShape)
            .clickable { onClick() },
    ) {
        // The icon reads service.type.code while the title reads service.type?.code; in both, a
        // null code becomes "" and so gets the default icon and "common.extras" title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Here starts the icon image
            IconTinted(
                icon = setIconOptionalService(service.type.code ?: "")
            )
            //Here finishes the icon image

            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))

            //One the right we have a column of text
            Column(modifier = Modifier.weight(1f), content = {
                Body1(text = setNameOptionalService(service.type?.code ?: ""))
                //Here we have one service optional
                Row(content = {
                    Body2(text = setSubText(service))
                }
                )
            })
            // Keeps the trailing chevron apart from the text column, which takes the remaining
            // width.
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))

            IconTinted(
                icon = R.drawable.chevron_right,
                colorResource(R.color.colorDivider)
            )
        }
    }
}

/**
 * For the four known codes, builds price and modality, then the mandatory suffix; "LUS" and "ADD"
 * also insert the maximum, while "HOP" and "HOD" do not. Other codes keep "common.extras".
 * Example: an "LUS" extra with modality "PRD", maxNumber 3 and mandatory true gives the formatted
 * cost + " / day" + " - Maximum 3" + " - Mandatory", with those words in localized form.
 */
fun setSubText(extra: AdditionalServiceAttribute): String {

    var text = localized("common.extras")
    when (extra.type.code) {
        "HOP" -> {
            text = getPriceModalityOptionalService(extra) + isMandatoryOptionalService(extra.mandatory)
        }
        "HOD" -> {
            text = getPriceModalityOptionalService(extra) + isMandatoryOptionalService(extra.mandatory)
        }
        "LUS" -> {
            text = getPriceModalityOptionalService(extra) + setMaxCapacityOptionalService(extra.maxNumber) +
                    isMandatoryOptionalService(extra.mandatory)
        }
        "ADD" -> {

            text = getPriceModalityOptionalService(extra) + setMaxCapacityOptionalService(extra.maxNumber) +
                    isMandatoryOptionalService(extra.mandatory)
        }
    }
    return text
}

/**
 * Only a positive max adds text; 0 or a negative value returns "".
 */
fun setMaxCapacityOptionalService(max: Int): String {
    var text = ""
    if (max > 0) {
        text = " - ${localized("common.maximum")} $max"
    }
    return text
}

/**
 * The cost is formatted by StyleUtil; a null modality code becomes "", which adds no per-unit
 * suffix.
 */
fun getPriceModalityOptionalService(extra: AdditionalServiceAttribute): String {

    var text = ""
    text += StyleUtil.formatPriceWithLocalCurrency(extra.cost)
    text += getPriceOptionalService(extra.priceModality.code ?: "")

    return text
}

/**
 * "PRD" appends per day and "PRH" per hour, both lowercased; any other code appends nothing, so
 * the cost stands alone.
 */
fun getPriceOptionalService(code: String): String {

    var text = ""
    if(code == "PRD")
        text =" / ${localized("common.day").lowercase()}"
    else if(code == "PRH")
        text =" / ${localized("common.hour").lowercase()}"

    return text
}

/**
 * Unknown codes and "" keep the "common.extras" default, matching setSubText's fallback.
 */
fun setNameOptionalService(code: String): String {
    var text = localized("common.extras")

    when (code) {
        "HOP" -> text = localized("homePickUp")
        "HOD" -> text = localized("homeDelivery")
        "LUS" -> text = localized("common.luggageStorage")
        "ADD" -> text = localized("common.additionalDriver")
    }

    return text
}

/**
 * Returns a drawable resource id; unmatched codes keep plus_circle.
 */
fun setIconOptionalService(code: String): Int {
    var icon = R.drawable.plus_circle

    when (code) {
        "HOP" -> icon = R.drawable.map_marker_distance_second
        "HOD" -> icon = R.drawable.map_marker_distance_first
        "LUS" -> icon = R.drawable.case_fill
        "ADD" -> icon = R.drawable.person_text_rectangle
    }

    return icon
}

/**
 * Returns " - " plus the localized mandatory word only when true, otherwise "", so it can always
 * be concatenated.
 */
fun isMandatoryOptionalService(isMandatory: Boolean): String {
    var text = ""
    if (isMandatory)
        text = " - ${localized("mandatory")}"

    return text
}
