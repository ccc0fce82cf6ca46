/*
 * Bundles nullable category, branch, date, time zone and review inputs; isNeedDates defaults to
 * true.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.models.BranchOffice

class AvailabilitySubscription(
    val categoryId: Long?,
    val branch: BranchOffice?,
    val date: Long?,
    val timeZone: String?,
    val isReviewing: Boolean?,
    val isNeedDates: Boolean = true
)
