/*
 * Holds what starting a trip returns; every field defaults to null, so missing values stay null.
 */
package com.melledor.core.webservice.travel

import com.melledor.core.models.TypeVehicle
import java.io.Serializable

data class ResponseStartTravel(
    var id: Int? = null,
    var type: TypeVehicle? = null,
    var btCode: String? = null,
    var hardID: String? = null
) : Serializable
