/*
 * Draws a header for the rental-in-travel screen: an image carousel with a floating back button on
 * top of it. The header has a fixed height. A possibly null image list becomes an empty list with
 * a count of zero, and a click on the back button goes straight to the caller's onBack. The file
 * also holds a tinted chevron icon block, plus one-line helpers that return the current value of
 * Compose State holders. Reading that value during composition makes the caller recompose when the
 * state changes.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melledor.core.R
import com.melledor.core.models.Category
import com.melledor.core.models.GenericObject
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.webservice.travel.ResponseUserInTravel

@Suppress("FunctionName")
object ComposableSingletonsRentalInTravel {
    /**
     * colorResource can only be called during composition, so the tint is resolved inside the
     * lambda and not stored as a field.
     */
    internal var lambda_1: @Composable () -> Unit = {
        IconTinted(
            icon = R.drawable.chevron_left,
            tint = colorResource(R.color.colorPrimary),
        )
    }
}

// Carousel of the rental images with a floating back button laid over it.
@Composable
fun CarrouselRentalImagesWithBackButton(images: ArrayList<String>?, onBack: () -> Unit) {
    // Width fills the parent and height is fixed at size196, so the header keeps the same height
    // whatever the number of images.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppF2GTheme.dimens.size196)
    ) {
        // The column repeats the same height so that its child Box, which uses fillMaxSize,
        // receives a bounded height.
        Column(
            modifier = Modifier.height(AppF2GTheme.dimens.size196),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Box draws its children in order, so the Row declared after the carousel is drawn
            // over it. TopStart anchors both children to the upper-left corner.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // A null list becomes count 0 with an empty list, so the size and the elements
                // always agree. With three images, the count is 3.
                CarrouselType1(
                    elementsSize = images?.count() ?: 0,
                    elements = images ?: arrayListOf()
                )
                // The full-width row with size16 padding insets the button from the top-left
                // corner of the images.
                Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The button is a size48 square on a colorOnPrimary background. Its icon has
                    // an empty contentDescription, so no spoken label is given.
                    FloatingActionButton(
                        onClick = { onBack() },
                        modifier = Modifier.size(AppF2GTheme.dimens.size48),
                        containerColor = colorResource(id = R.color.colorOnPrimary),
                        content = {
                            Icon(painter = painterResource(id = R.drawable.ic_back_arrow_bg),
                                contentDescription = "")
                        })
                }
            }
        }
    }
}

// Small helpers that read the current value from Compose state holders.
private fun readStringList0(state: State<ArrayList<String>>): ArrayList<String> = state.value
/**
 * Like every helper here, this only returns state.value.
 */
private fun readResponseUserInTravel1(state: State<ResponseUserInTravel>): ResponseUserInTravel = state.value
private fun readRental2(state: State<Rental>): Rental = state.value
private fun readReservation3(state: State<Reservation>): Reservation = state.value
private fun readVehicle4(state: State<Vehicle>): Vehicle = state.value
private fun readVehicleEquipmentList5(state: State<ArrayList<VehicleEquipment>>): ArrayList<VehicleEquipment> = state.value
/**
 * readString6 and readString7 have identical bodies, so either one returns the same value for the
 * same State.
 */
private fun readString6(state: State<String>): String = state.value
private fun readString7(state: State<String>): String = state.value
private fun readCategory8(state: State<Category>): Category = state.value
private fun readFlag9(state: State<Boolean>): Boolean = state.value
/**
 * Unlike the other helpers, this one is public, so code outside this file can call it.
 */
fun readString10(state: State<String>): String = state.value
private fun readTipReservationList11(state: State<ArrayList<TipReservation>>): ArrayList<TipReservation> = state.value
private fun readGenericObjectList12(state: State<ArrayList<GenericObject>>): ArrayList<GenericObject> = state.value
private fun readTipReservation13(state: State<TipReservation>): TipReservation = state.value
/**
 * The Boolean readers 9, 14 and 15 behave the same and differ only in name.
 */
private fun readFlag14(state: State<Boolean>): Boolean = state.value
private fun readFlag15(state: State<Boolean>): Boolean = state.value
private fun readActionItemList16(state: State<ArrayList<ActionItem>>): ArrayList<ActionItem> = state.value
/**
 * The page-flag readers also just return the Boolean held by the given State.
 */
private fun readPageFlag30(state: State<Boolean>): Boolean = state.value
private fun readPageFlag31(state: State<Boolean>): Boolean = state.value
