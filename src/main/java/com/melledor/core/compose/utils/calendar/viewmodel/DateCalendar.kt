package com.melledor.core.compose.utils.calendar.viewmodel

import com.melledor.core.preference.AppPreferenceManager
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

/**
 * One cell of a month calendar. day is the day of month ("-1" and other values below 1 mark the
 * blank cells before day 1), status its availability code ("FRE", "OCC", "CLO", "PAS", "RES",
 * "PAO", "NDA", ...) and timestamp the instant of that day, built in the owner time zone.
 */
data class DateCalendar(
    var isSelected: Boolean,
    val status: String,
    val day: Int,
    val timestamp: Long
) : Serializable {

    /**
     * The day of year of timestamp, read in the owner time zone.
     */
    val dayOfYear: Int
        get() {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
            calendar.timeInMillis = timestamp
            return calendar.get(Calendar.DAY_OF_YEAR)
        }
}
