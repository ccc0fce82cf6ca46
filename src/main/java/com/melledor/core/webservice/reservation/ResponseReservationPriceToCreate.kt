/*
 * Serializable data holder for a reservation's pricing inputs: category, start and finish times,
 * branch offices, extras, additional services, subscription and permanence.
 */
package com.melledor.core.webservice.reservation

import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Permanence
import com.melledor.core.models.SubscriptionKM

import java.io.Serializable

/**
 * subscriptionKM, permanence and idOwner have no default, so callers must pass them, even as null;
 * extra and additionServices start as new empty lists rather than null.
 */
data class ResponseReservationPriceToCreate(
    val idCategory: Int? = null,
    val earlyPay: Boolean? = null,
    val franchise: Int? = null,
    val discount: Double? = null,
    val timeZone: String? = null,
    val dateStart: Long? = null,
    val dateFinish: Long? = null,
    val promotion: Boolean? = null,
    val branchOffice: Int? = null,
    val branchId: Int? = null,
    val branchOfficeReturn: Int? = null,
    val extra: ArrayList<Long> = arrayListOf(),
    val additionServices: ArrayList<AdditionalService> = arrayListOf(),
    var subscriptionKM: SubscriptionKM?,
    var permanence: Permanence?,
    var pin: String? = null,
    var idOwner: Int?,
    var entry: Double? = null,
    var packId: Int? = null
) : Serializable
