/*
 * Shows the screen where the user types a delivery or pick-up address and picks it from
 * suggestions. LiveData from AddressDeliveryAndPickUpVM is observed as Compose state and passed
 * down to private composables. Text edits go to the view model and to callbacks.onSearchPlace.
 * Tapping a suggestion is handled by AddressDeliveryAndPickUpItemClick, together with the current
 * checkRadius flag. When the view model sets isErrorByRadius, a dialog built by
 * AddressAlertContent appears on top of the screen, and it closes again through
 * vm.setErrorByRadius(false).
 */
package com.melledor.core.compose.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM
import com.melledor.core.compose.main.ui.CaptionMini
import com.melledor.core.extensions.localized
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.CardAlertPositiveActionContent
import com.melledor.core.ui.InfoIcon
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * The view model comes from Hilt by default, and callbacks carries the navigation and search
 * actions. Everything else this screen shows is read from the view model's LiveData.
 */
@Composable
fun AddressDeliveryAndPickUp(
    vm: AddressDeliveryAndPickUpVM = hiltViewModel(),
    callbacks: AddressDeliveryAndPickUpCallbacks
) {
    // Until the LiveData emits, these initial values apply: pick-up mode, no suggestion list, no
    // radius dialog, empty strings and no places.
    val isDelivery by vm.isDeliveryAddress.observeAsState(initial = false)
    val isAutocomplete by vm.isAutocomplete.observeAsState(initial = false)
    val checkRadius by vm.checkRadius.observeAsState(initial = false)
    val isErrorByRadius by vm.isErrorByRadius.observeAsState(initial = false)
    val messageInfo by vm.messageInfo.observeAsState(initial = "")
    val address by vm.address.observeAsState(initial = "")
    val messageErrorAddress by vm.messageErrorAddress.observeAsState(initial = "")
    val places by vm.places.observeAsState(initial = arrayListOf())

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.colorBackground)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same isDelivery flag picks the title here, the text-field label and the default
            // info message below.
            ToolbarNavigation(
                title = if (isDelivery) {
                    localized("homeDelivery")
                } else {
                    localized("homePickUp")
                },
                onClick = {
                    callbacks.onBack()
                }
            )
            MessageAddress(
                messageInfo,
                isDelivery
            )

            MediumDivider()

            // weight(1F) gives this section all the height left between the divider and the
            // continue button, so the button stays at the bottom.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.colorSurface)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The trailing lambda receives each accepted edit, and only text of at most
                    // 250 characters reaches it.
                    AddressTextField(
                        isDelivery,
                        address,
                        vm,
                        messageErrorAddress
                    ) {
                        callbacks.onSearchPlace(it)
                    }
                    //Places
                    if (isAutocomplete) {
                        // weight(1F) makes the suggestions fill the space under the text field and
                        // scroll there, while the field itself stays in place.
                        LazyColumn(
                            modifier = Modifier
                                .weight(1F)
                                .padding(horizontal = AppF2GTheme.dimens.size24)
                        ) {
                            // Each row keeps its own updated state of checkRadius, so a click
                            // reads the latest value even if the list does not recompose.
                            itemsIndexed(places) { index, place ->
                                // checkRadius is passed through with the chosen place, so the
                                // click decides whether the radius check applies.
                                val isCheckRadius = rememberUpdatedState(checkRadius)
                                // The click handler is built from the view model, this place, the
                                // callbacks and the remembered checkRadius state.
                                Column(
                                    modifier = Modifier.clickable(
                                        onClick = AddressDeliveryAndPickUpItemClick(vm, place, callbacks, isCheckRadius)
                                    )
                                ) {
                                    // A null alias or address is shown as an empty line rather
                                    // than hiding the row.
                                    SearchAddressItem(
                                        place = place.alias ?: "",
                                        address = place.address ?: ""
                                    )
                                    // A divider appears only between rows. For example, with 3
                                    // places lastIndex is 2, so dividers follow the rows at index
                                    // 0 and 1.
                                    if (index < places.lastIndex) {
                                        MediumDivider()
                                    }
                                }
                            }
                        }
                    }
                }
            }


            MediumDivider()

            // The button does not depend on the address or radius state. Only callbacks.onContinue
            // decides what happens next.
            ColoredButton(
                modifier = Modifier
                    .padding(AppF2GTheme.dimens.size16)
                    .fillMaxWidth(),
                text = localized("common.continue"),
                onClick = {
                    callbacks.onContinue()
                }
            )
        }
        if (isErrorByRadius) {
            // The dialog stays up for as long as isErrorByRadius is true. Tapping outside or
            // pressing back calls the same setter as the alert's own button, so both ways of
            // closing clear the flag in the view model.
            Dialog(onDismissRequest = { vm.setErrorByRadius(false) }) {
                CardAlert {
                    AddressAlertContent(isDelivery, vm)
                }
            }
        }
    }
}

@Composable
private fun AddressTextField(
    isDelivery: Boolean,
    address: String,
    vm: AddressDeliveryAndPickUpVM,
    messageErrorAddress: String,
    onSearchPlace: (text: String) -> Unit
) {
    // The field is bound to vm.address, and the view model is told about edits, so what the field
    // shows is whatever the view model last stored.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: if a paste makes the text 300 characters long, the max-length error is set and
        // neither setAddress nor the search runs. Because the value is bound to the stored
        // address, the field keeps its earlier text. valueIsSaved is true whenever that stored
        // text is not blank.
        OutlineTextFieldForm(
            label = if (isDelivery) {
                localized(
                    "deliveryAddress"
                )
            } else {
                localized(
                    "pickUpAddress"
                )
            },
            value = address,
            valueIsSaved = address.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
            errorMessage = messageErrorAddress,
            onValueChange = {
                if (it.length > 250) {
                    // The "{count}" placeholder in the localized message is replaced with the same
                    // 250 limit that is checked above.
                    vm.setMessageErrorAddress(
                        localized("errors.maxLength").replace(
                            "{count}",
                            "250"
                        )
                    )
                }
                if (messageErrorAddress.isNotBlank() && it.length < 250) {
                    // messageErrorAddress is the value read at this composition. Any non-blank
                    // error is cleared once the new text is below 250 characters, for example
                    // after deleting back down to 249.
                    vm.setMessageErrorAddress("")
                }
                if (it.length <= 250) {
                    // The text is stored first and then searched, so each accepted keystroke
                    // starts a place search through the callback.
                    vm.setAddress(it)
                    onSearchPlace(it)
                }
            }
        )

        // The counter counts the stored address, so rejected over-long input never shows in it.
        // For example, a stored 37-character address shows "37/250".
        CaptionMini(
            "${address.length}/250",
            colorResource(id = R.color.colorOnSurfaceDisabled),
            TextAlign.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AppF2GTheme.dimens.size16)
        )
    }
}

@Composable
private fun MessageAddress(
    messageInfo: String,
    isDelivery: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InfoIcon()
        // ifBlank falls back to the default message when messageInfo is empty or only whitespace.
        // Otherwise the view model's message is shown as it is.
        Caption(
            modifier = Modifier.padding(start = AppF2GTheme.dimens.size16),
            text = messageInfo.ifBlank {
                if (isDelivery) {
                    localized("deliveryDefaultInformativeMessage")
                } else {
                    localized("pickUpDefaultInformativeMessage")
                }
            },
            color = colorResource(id = R.color.colorOnBackground),
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun SearchAddressItem(
    place: String,
    address: String
) {
    // A single suggestion row: the place alias in bold on top, and its address in a dimmer caption
    // below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppF2GTheme.dimens.size12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Body2Strong(
            text = place,
            textAlign = TextAlign.Start,
        )
        Caption(
            text = address,
            color = colorResource(id = R.color.colorOnSurfaceMedium),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The address chosen lies outside the service radius: the limit in km, and one button that closes
 * the notice so another address can be given.
 */
@Composable
fun AddressAlertContent(isDelivery: Boolean, vm: AddressDeliveryAndPickUpVM) {
    // The body joins the mode title and the out-of-radius message with a newline, and "{count}" is
    // filled from AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS. maxLines is set to
    // Int.MAX_VALUE so the text is never cut short. The button clears the flag just as dismissing
    // the dialog does.
    CardAlertPositiveActionContent(
        type = "INF",
        content = {
            Body2(
                text = localized(if (isDelivery) "homeDelivery" else "homePickUp") + "\n" +
                        localized("errors.addressOutOfServiceRadius")
                            .replace("{count}", AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS.toString()),
                maxLines = Int.MAX_VALUE
            )
        },
        title = localized("common.accept"),
        onClickButton = { vm.setErrorByRadius(false) }
    )
}
