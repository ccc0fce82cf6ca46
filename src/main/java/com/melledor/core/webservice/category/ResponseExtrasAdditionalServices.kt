/*
 * Bundles five add-on attribute groups for a response: luggage, extras, drivers, home delivery and
 * home pick-up. Each group is nullable, and Serializable lets Java serialization write the object
 * whole.
 */
package com.melledor.core.webservice.category

import com.melledor.core.models.DeliveryAttribute
import com.melledor.core.models.DriversAttribute
import com.melledor.core.models.ExtrasAttribute
import com.melledor.core.models.LuggageAttribute
import com.melledor.core.models.PickUpAttribute

import java.io.Serializable

data class ResponseExtrasAdditionalServices (

    val luggages: LuggageAttribute?,

    val extras: ExtrasAttribute?,

    val drivers: DriversAttribute?,

    val homeDelivery: DeliveryAttribute?,

    val homePickUp: PickUpAttribute?): Serializable
