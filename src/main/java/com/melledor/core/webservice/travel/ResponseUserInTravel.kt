/*
 * Holds one user's in-progress travel state: vehicle, travel and rental ids, take date, fuel
 * level, reservation, subscription and optional TravelUser list, implementing Serializable for
 * Java serialization.
 */
package com.melledor.core.webservice.travel

import com.melledor.core.models.Subscription
import com.melledor.core.models.TravelUser
import com.melledor.core.models.TypeVehicle

import java.io.Serializable

/**
 * Callers must supply every id, vehicleTakeDate, fuelTakeLevel, subscription and
 * subscriptionFinalize; cleanliness defaults to true and reserveType to "FRE".
 */
data class ResponseUserInTravel(
    var stretchStatus:String? = null,
    var vehicleId:Int,
    var travelId:Int,
    val rentalId:Int,
    val categoryId:Int? = null,
    var type:TypeVehicle? = null,
    var btCode:String? = null,
    var hardID:String? = null,
    var statusTravel:String? = null,
    var cleanliness:Boolean? = true,
    var reservationId:Int? = null,
    var reserveType:String = "FRE",
    val vehicleTakeDate:Long,
    val fuelTakeLevel:Int,
    val subscription: Subscription?,
    val subscriptionFinalize:Boolean?,
    val travelList:ArrayList<TravelUser>? = null): Serializable {}
