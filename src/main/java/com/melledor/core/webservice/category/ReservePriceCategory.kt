/*
 * Serializable request body for creating a category reservation. extra and additionServices
 * default to empty lists and earlyPay defaults to false, so the other fields must be supplied, and
 * the var fields can be reassigned after construction.
 */
package com.melledor.core.webservice.category

import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Permanence
import com.melledor.core.models.SubscriptionKM
import java.io.Serializable

data class ReservePriceCategory(
    val pickUpDate: Long?,
    val returnBackDate: Long?,
    val returnBackBranch: Long?,
    val pickUpBranch: Long?,
    val franchise: Long?,
    val extra: ArrayList<Long> = arrayListOf(),
    val additionServices: ArrayList<AdditionalService> = arrayListOf(),
    val earlyPay: Boolean = false,
    val pin: String?,
    var subscriptionKM: SubscriptionKM?,
    var permanence: Permanence?,
    var idOwner: Int,
    var packId: Long?
):Serializable
