package com.melledor.core.compose.main.ui

import com.melledor.core.models.BranchOffice

/**
 * branch and timestamp can be null whatever the value of success.
 */
class AvailabilitySubscriptionResult(
    val success: Boolean,
    val branch: BranchOffice?,
    val timestamp: Long?,
)
