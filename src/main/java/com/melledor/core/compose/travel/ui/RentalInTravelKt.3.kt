package com.melledor.core.compose.travel.ui

import androidx.compose.runtime.State
import com.melledor.core.models.Category
import com.melledor.core.models.GenericObject
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.webservice.travel.ResponseUserInTravel

// Small helpers that read the current value from Compose state holders.
private fun readStringList0(state: State<ArrayList<String>>): ArrayList<String> = state.value
/**
 * Reading value inside a composition or snapshot observer records a read, so that caller is
 * recomposed when the held value changes. Every reader below works the same way for its own type.
 */
private fun readResponseUserInTravel1(state: State<ResponseUserInTravel>): ResponseUserInTravel = state.value
private fun readRental2(state: State<Rental>): Rental = state.value
private fun readReservation3(state: State<Reservation>): Reservation = state.value
private fun readVehicle4(state: State<Vehicle>): Vehicle = state.value
private fun readVehicleEquipmentList5(state: State<ArrayList<VehicleEquipment>>): ArrayList<VehicleEquipment> = state.value
private fun readString6(state: State<String>): String = state.value
private fun readString7(state: State<String>): String = state.value
private fun readCategory8(state: State<Category>): Category = state.value
private fun readFlag9(state: State<Boolean>): Boolean = state.value
/**
 * Public, unlike the other readers in this file, so code outside this file can call it.
 */
fun readString10(state: State<String>): String = state.value
private fun readTipReservationList11(state: State<ArrayList<TipReservation>>): ArrayList<TipReservation> = state.value
private fun readGenericObjectList12(state: State<ArrayList<GenericObject>>): ArrayList<GenericObject> = state.value
private fun readTipReservation13(state: State<TipReservation>): TipReservation = state.value
private fun readFlag14(state: State<Boolean>): Boolean = state.value
private fun readFlag15(state: State<Boolean>): Boolean = state.value
private fun readActionItemList16(state: State<ArrayList<ActionItem>>): ArrayList<ActionItem> = state.value
private fun readPageFlag30(state: State<Boolean>): Boolean = state.value
private fun readPageFlag31(state: State<Boolean>): Boolean = state.value
