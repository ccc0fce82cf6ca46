package com.melledor.core.compose.main.ui

import com.melledor.core.models.BranchOffice
import java.io.Serializable

/**
 * What CheckAvailabilityActivity gives back: success is true for RESULT_OK, and the branches and
 * dates chosen. The dates are null when the activity gave back no data.
 */
data class CheckAvailabilityResult(
    val success: Boolean,
    val branchStart: BranchOffice?,
    val branchFinish: BranchOffice?,
    val dateStart: Long?,
    val dateFinish: Long?
) : Serializable {

    /** The pick-up date, under the name the availability screens use. */
    val timestampStart: Long?
        get() = dateStart

    /** The return date, under the name the availability screens use. */
    val timestampFinish: Long?
        get() = dateFinish
}
