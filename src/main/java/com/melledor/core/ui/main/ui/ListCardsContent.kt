/*
 * Builds parts of a vehicle list card and two alerts bound to CheckAvailabilityViewModel. The name
 * label and the attribute tags draw in colorSurface over the card's picture. attributeListContent
 * adds items to an enclosing lazy list, so the caller sets that list's direction and scrolling.
 * Each alert's accept button writes false to one visibility flag in the view model. The
 * composables keep no state of their own, so closing an alert depends on that flag.
 */
package com.melledor.core.ui.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.ListMap
import com.melledor.core.ui.TagAttributeCardMini
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.CardAlertPositiveActionContent
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.utils.StyleUtil

/**
 * Name of the vehicle over its picture on the list card; the plate follows when the build shows
 * it.
 */
@Composable
fun VehicleNameLabel(name: String?, listMap: ListMap) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        Body1Bold(
            modifier = Modifier.fillMaxWidth(),
            text = name ?: "",
            color = colorResource(id = R.color.colorSurface),
            textAlign = TextAlign.Start,
        )
        // The plate line shows only when regNumber is non-null, not blank, and the build flag is
        // on. For example, a plate of "  " is dropped and the name stands alone.
        listMap.regNumber
            ?.takeIf { it.isNotBlank() && AppBuildConfiguration.REGNUMBER_IN_VEHICLE_DETAIL }
            ?.let {
                Caption(
                    modifier = Modifier.padding(top = 8.dp),
                    text = it,
                    color = colorResource(id = R.color.colorSurface),
                    textAlign = TextAlign.Start,
                )
            }
    }
}

/**
 * One tag per attribute of the category (its icon and its name in the user's language).
 */
internal fun LazyListScope.attributeListContent(listMap: ListMap) {
    // A null attributeList gives no items rather than failing. Each tag gets its own Column only
    // to add 4 dp at its end, which spaces it from the next tag.
    items(listMap.attributeList.orEmpty()) { attribute ->
        Column(modifier = Modifier.padding(end = 4.dp)) {
            TagAttributeCardMini(
                borderColor = colorResource(id = R.color.colorSurface),
                containerColor = Color.Transparent,
                contentColor = colorResource(id = R.color.colorSurface),
                radius = 16.dp,
                text = StyleUtil.selectLocalizedText(attribute.supportedLangs),
                icon = attribute.icon,
                defaultResDrawable = -1
            )
        }
    }
}

/**
 * What the availability shown means; accepting closes the alert.
 */
@Composable
fun AvailabilityInfoAlertContent(checkAvailabilityViewModel: CheckAvailabilityViewModel) {
    // The build's INFO_DATE_RANGE_WHEEL text wins. Only when it is blank does the localized
    // categorySection.availability text show instead.
    CardAlertPositiveActionContent(
        type = "INF",
        content = {
            Body1(text = AppBuildConfiguration.INFO_DATE_RANGE_WHEEL.ifBlank { localized("categorySection.availability") })
        },
        title = localized("common.accept"),
        onClickButton = { checkAvailabilityViewModel.setVisibleAvailabilityInfoAlert(false) }
    )
}

/**
 * Asks for the pick-up branch before going on; accepting closes the alert.
 */
@Composable
fun PickUpNoSelectedAlertContent(checkAvailabilityViewModel: CheckAvailabilityViewModel) {
    // This passes the type ERROR, where the availability alert passes INF. Accepting writes false
    // through setIsVisibleAlertNoPickUpSelected.
    CardAlertPositiveActionContent(
        type = "ERROR",
        content = {
            Body1(text = localized("Seleccionar surcursal"))
        },
        title = localized("common.accept"),
        onClickButton = { checkAvailabilityViewModel.setIsVisibleAlertNoPickUpSelected(false) }
    )
}
