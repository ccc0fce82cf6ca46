package com.melledor.core.compose.main.ui

import com.melledor.core.models.BranchOffice
import java.io.Serializable

/**
 * What CheckAvailabilityActivity is started with. The activity's contract reads several fields
 * under its own names, given below. A field left null is put as null, so the activity reads its
 * own default for it. A check that doesn't say it is a subscription's is a booking's.
 */
data class CheckAvailabilityData(
    val categoryId: Long? = null,
    val vehicleId: Long? = null,
    val bandingChainId: Long? = null,
    val isFilterEnabled: Boolean? = null,
    val branchOfficeStart: BranchOffice? = null,
    val branchOfficeFinish: BranchOffice? = null,
    val dateSelStart: Long? = null,
    val dateSelFinish: Long? = null,
    val timeZoneOwner: String? = null,
    val isFiltering: Boolean? = null,
    val isCheckFromList: Boolean = false,
    val isReviewingStart: Boolean? = null,
    val isReviewingFinish: Boolean? = null,
    val rentalId: Long? = null,
    val isSubscription: Boolean = false
) : Serializable {

    /** True when the return branch is the one being chosen. */
    val isBranchFinish: Boolean
        get() = isFilterEnabled ?: false

    val branchStart: BranchOffice?
        get() = branchOfficeStart

    val branchFinish: BranchOffice?
        get() = branchOfficeFinish

    val dateStart: Long?
        get() = dateSelStart

    val dateFinish: Long?
        get() = dateSelFinish

    val timeZone: String?
        get() = timeZoneOwner

    val isFromFiltering: Boolean
        get() = isFiltering ?: false

    /** True when the check starts from the pick-up list. */
    val isFromPickUp: Boolean
        get() = isCheckFromList
}
