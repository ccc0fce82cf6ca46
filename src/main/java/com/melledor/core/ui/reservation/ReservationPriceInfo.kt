/*
 * Holds booking data in mutable, Serializable fields: vehicle or category, owners, branch offices,
 * start and finish timestamps, franchise, time zone and optional subscription terms.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.models.Permanence
import com.melledor.core.models.Status
import com.melledor.core.models.SubscriptionKM

import java.io.Serializable

/**
 * Java serialization needs every non-null field to be serializable, so SubscriptionKM, Permanence,
 * Status and any new field type must also be.
 */
class ReservationPriceInfo(
    var vehicleId: Int?,
    var ownerId: Int,
    var dateStart: Long?,
    var dateFinish: Long?,
    var franchiseSelected: Int,
    var ownerTimeZone: String,
    var haveCost: Boolean,
    var earlyPay: Boolean?,
    var isFromCategory: Boolean,
    var isFromSubscription: Boolean = false,
    var categoryId: Int,
    var branchOfficeId: Int,
    var branchOfficeFinishId: Int,
    var subscriptionKM: SubscriptionKM? = null,
    var permanence: Permanence? = null,
    var solicitude: Boolean? = false,
    var idOwner: Int? = null,
    var timeType: Status? = null,
    var entry: Double? = null,
    var packRateInfo: String? = null
) : Serializable
