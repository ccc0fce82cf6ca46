/*
 * Renders a bottom sheet for picking an exact address: a header, a search field, a scrollable list
 * of place results and a continue button. Typed text is capped at 250 characters; longer text is
 * refused and an error message is set through the view model. Accepted text is stored in the view
 * model and passed to the search callback. Tapping a result stores its address and, when a service
 * radius limit is configured, asks the callbacks to check that place's location. The address,
 * error text and places shown come only from the parameters.
 */
package com.melledor.core.compose.main.ui

import android.location.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.melledor.core.R
import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM
import com.melledor.core.compose.category.ui.SearchAddressItem
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.PlaceSearchListing
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.SearchForm
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun ExactAddressBottomSheet(
    vm: AddressDeliveryAndPickUpVM = hiltViewModel(), address: String,
    messageErrorAddress: String,
    places: ArrayList<PlaceSearchListing>,
    isBranchFinish:Boolean? ,
    callbacks: ExactAddressCallbacks
): Unit = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(AppF2GTheme.dimens.size16), verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Header(localized(("exactAddress")), colorResource(id = R.color.colorOnHeader))
    ThinSectionSpacer()
    SearchForm(
        placeholder = localized("common.search"),
        value = address,
        onValueChange = {
            if (it.length > 250) {
                // Input longer than 250 characters sets this error and is neither stored nor
                // searched. For example, a paste that makes the text 260 characters long is
                // dropped as a whole.
                vm.setMessageErrorAddress(
                    localized("errors.maxLength").replace("{count}", 250.toString()))
            }
            if (messageErrorAddress.isNotBlank() && it.length <= 250) {
                // The error is cleared only when one is showing and the new text is back within
                // the limit.
                vm.setMessageErrorAddress("")
            }

            if (it.length <= 250) {
                // Every accepted change starts a search. The onSearch action below searches
                // without storing the text.
                vm.setAddress(it)
                callbacks.searchPlace(it)
            }
        },
        onClear = {
            vm.setAddress("")
            vm.setPlaces(arrayListOf())
        },
        onSearch = {
            callbacks.searchPlace(it)
        }
    )

    // weight(1f) gives the list the height left between the search form and the button, so the
    // button stays on screen.
    LazyColumn(modifier = Modifier
        .weight(1f)
        .padding(horizontal = AppF2GTheme.dimens.size24)) {
        itemsIndexed(places) { index, item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        vm.setAddress(
                            item?.address ?: ""
                        )
                        // The radius check runs only when the limit is positive. If the item is
                        // null or has no location, a fallback Location object is sent.
                        if (AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS > 0)
                            callbacks.checkRadiusFromPlaceId(item?.location ?: Location(""))
                    },

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SearchAddressItem(
                    item?.alias ?: "",
                    item?.address ?: ""
                )
                // No divider after the last entry
                if (index < places.lastIndex)
                    LightDivider()
            }
        }
    }

    ColoredButton(
        Modifier
            .padding(vertical = AppF2GTheme.dimens.size24)
            .fillMaxWidth(),
        text = localized("common.continue")

    ) {
        // Passes the address parameter and isBranchFinish, which may be null, without checking the
        // length limit or the error state.
        callbacks.saveBranch(isBranchFinish, address)
    }

}
