/*
 * A serializable day descriptor with a code, a weekday number and a Translation-typed name.
 */
package com.melledor.core.models

import java.io.Serializable

data class ScheduleDay(val code: String,
                       val numberDayOfWeek: Int,
                       val name: Translation) : Serializable
