package com.melledor.core.compose.main.ui

import com.melledor.core.models.BranchOffice

/**
 * branch and tmp can be null whatever the value of success.
 */
class AvailabilitySubscriptionResult(
    val success: Boolean,
    val branch: BranchOffice?,
    val tmp: Long?,
)
