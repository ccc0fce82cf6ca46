package com.melledor.core.models

import java.io.Serializable

/**
 * Month is 1-based, 1 is January.
 */
data class MonthYear(
    val month: Int,
    val year: Int
) : Serializable
