/*
 * A serializable schedule entry for one day with primary and additional open and close times as
 * strings, plus closed, 24-hour and checked flags; every field except id is nullable.
 */
package com.melledor.core.models

import java.io.Serializable

data class Schedule(val id: Int,
                    val branchOffice: Int?,
                    val closeTime: String?,
                    val openTime: String?,
                    val openTimeAdditional: String?,
                    val closeTimeAdditional: String?,
                    val closed: Boolean?,
                    val open24h: Boolean?,
                    val checked: Boolean?,
                    val day: ScheduleDay?) : Serializable
