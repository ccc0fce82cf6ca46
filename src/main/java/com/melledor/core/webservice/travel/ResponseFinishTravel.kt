/*
 * Carries the result of ending a trip; travelTime, cost and travelId are required, while payments,
 * discount and rentalType may be null.
 */
package com.melledor.core.webservice.travel

import com.melledor.core.models.Payment
import com.melledor.core.models.Price
import java.io.Serializable
import java.util.ArrayList

data class ResponseFinishTravel(
    var travelTime: Long,
    var cost: Price,
    var travelId: Int,
    var payments: ArrayList<Payment>?,
    var discount: Price?,
    var rentalType: String?
) : Serializable
