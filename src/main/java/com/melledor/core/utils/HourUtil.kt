/*
 * Formats and inspects times of day: turns epoch milliseconds into "HH:mm" text in the owner's
 * time zone, parses an availability entry's hour text back into a LocalTime, and tests whether a
 * Calendar holds anything past midnight.
 */
package com.melledor.core.utils

import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.preference.AppPreferenceManager
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

class HourUtil {
    companion object {
        fun getHourFromDate(date: Long): String {
            // The zone comes from AppPreferenceManager rather than the device, so one instant can
            // print a different hour on phones set to other zones.
            val cal = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
            cal.timeInMillis = date
            var hour = cal[Calendar.HOUR_OF_DAY]
            var hourText: String
            // Each part is padded to two digits, so 9 h 5 min gives "09:05".
            hourText = if (hour < 10) {
                "0$hour"
            } else {
                "$hour"
            }
            var minute = cal[Calendar.MINUTE]
            var minuteText: String
            minuteText = if (minute < 10) {
                "0$minute"
            } else {
                "$minute"
            }
            return "$hourText:$minuteText"
        }

        fun getLocalTimeParse(hour: ReserveMonthAvailability): LocalTime {
            return LocalTime.parse(
                hour.dayHours, DateTimeFormatter.ofPattern("HH:mm")
            )
        }

        fun hasTimeComponent(calendar: Calendar): Boolean {
            return calendar.get(Calendar.HOUR_OF_DAY) != 0 ||
                    calendar.get(Calendar.MINUTE) != 0 ||
                    calendar.get(Calendar.SECOND) != 0 ||
                    calendar.get(Calendar.MILLISECOND) != 0
        }
    }
}
