/*
 * Holds the time zone, start and finish, and pickup and return branch ids used for an availability
 * check.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * None of the fields has a default, so every argument must be passed, even when it is null.
 */
data class CategoryAvailability(
        var timeZone: String?,
        var dateStart: Long?,
        var dateFinish: Long?,
        var branchId: Int?,
        var branchReturnId: Int?): Serializable
