package com.melledor.core.utils

import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateUtil {

    companion object {

        /**
         * A duration as "HH:mm:ss"; hours go past 24 rather than into days. Null or negative
         * durations give "00:00:00".
         */
        fun getFormattedTimeFromMillis(millis: Long?): String {
            val duration = (millis ?: 0L).coerceAtLeast(0L)
            val hours = TimeUnit.MILLISECONDS.toHours(duration)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * The clock time, "HH:mm" on the device, at which a trip of the given duration that
         * starts now arrives.
         */
        fun getFormattedArrivalTimeFromMillis(millis: Long): String {
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(System.currentTimeMillis() + millis))
        }

        /**
         * A duration in words, for example "1 hora 5 min"; under an hour only the minutes show.
         */
        fun getFormattedTimeFromMillisExtendedTranslation(millis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            return if (hours > 0) {
                "$hours ${localized(if (hours == 1L) "common.hour" else "common.hours")} $minutes min"
            } else {
                "$minutes min"
            }
        }

        /**
         * month is zero-based, as Calendar.MONTH: getDaysInMonth(1, 2024) gives 29.
         */
        fun getDaysInMonth(month: Int, year: Int): Int {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month, 1)
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        /**
         * How many cells come before day 1 in a calendar whose weeks start on Monday: 0 when the
         * month starts on a Monday, 6 when it starts on a Sunday. month is zero-based.
         */
        fun getStartDayOfMonth(month: Int, year: Int): Int {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month, 1)
            return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        }

        /**
         * The selected calendar day of a timestamp, its day of month read in the owner time zone.
         */
        fun getDateCalendarFromDate(date: Long): DateCalendar {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
            calendar.timeInMillis = date
            return DateCalendar(
                isSelected = true,
                status = "",
                day = calendar.get(Calendar.DAY_OF_MONTH),
                timestamp = date
            )
        }

        /**
         * The date a return is asked against, in the owner time zone, and its time of day: the
         * pick-up date when there is one, or now when picking up or without a pick-up date.
         */
        fun checkDateAndTime(dateStart: Long?, isFromToPickUp: Boolean): Pair<ZonedDateTime, LocalTime> {
            val zone = TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone).toZoneId()
            val date = if (isFromToPickUp || dateStart == null || dateStart == 0L) {
                ZonedDateTime.now(zone)
            } else {
                Instant.ofEpochMilli(dateStart).atZone(zone)
            }
            return Pair(date, date.toLocalTime())
        }
    }
}
