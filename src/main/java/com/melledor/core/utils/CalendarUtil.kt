/*
 * Builds label lists for year, month and day pickers, sets limits for the Material date picker,
 * formats epoch milliseconds as date and time text, and measures the time between two instants.
 * All members live in a companion object. The shared calendar, today and oneYearForward are set
 * once, in declaration order, when the companion loads, and getCalendarConstraints reuses them.
 * Elapsed time flows from hoursPassed, which rounds to whole hours, into daysPassed, which allows
 * two hours of grace, and then into timePassed and timePassedAfterOriginal, which choose hour or
 * day wording. The owner-zone helpers read the zone id from AppPreferenceManager on every call.
 */
package com.melledor.core.utils

import com.melledor.core.extensions.localized
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.i18next.android.I18Next
import java.sql.Timestamp
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToLong

class CalendarUtil {
    companion object {
        /**
         * This shared calendar is changed by getOneYearForward while the companion initializes.
         * currentYear is declared first, so it reads the year before that roll happens.
         */
        private val calendar: Calendar = Calendar.getInstance()
        private val currentYear: Int = calendar.get(Calendar.YEAR)
        /**
         * Midnight UTC of the day the companion was loaded. It does not move forward if the
         * process runs past midnight.
         */
        private val today = MaterialDatePicker.todayInUtcMilliseconds()
        /**
         * This must stay below calendar and today. Properties initialize in order, so moving it up
         * would let getOneYearForward read an uninitialized calendar and a zero today.
         */
        private val oneYearForward = getOneYearForward()

        private fun getOneYearForward(): Long {
            calendar.timeInMillis = today
            // roll raises only the year field, so the result is the same day one calendar year
            // after today. The shared calendar stays at that instant afterwards.
            calendar.roll(Calendar.YEAR, 1)
            return calendar.timeInMillis
        }

        fun createYearsArray(): java.util.ArrayList<String> {
            val yearsArray = java.util.ArrayList<String>()
            // Counts down from the current year Y to 1900 inclusive, newest first, so the list
            // holds Y − 1899 entries.
            for (i: Int in Calendar.getInstance().get(Calendar.YEAR) downTo 1900)
                yearsArray.add(i.toString())
            return yearsArray
        }

        fun createAdultYearsArray(): java.util.ArrayList<String> {
            val yearsArray = java.util.ArrayList<String>()
            // Starts 17 years back, so the newest year offered is Y − 17; the rest still runs down
            // to 1900.
            for (i: Int in Calendar.getInstance().get(Calendar.YEAR) - 17 downTo 1900)
                yearsArray.add(i.toString())
            return yearsArray
        }

        fun createNext100YearsArray(): java.util.ArrayList<String> {
            val yearsArray = java.util.ArrayList<String>()
            // until leaves out the upper bound, so there are exactly 100 entries, Y through Y +
            // 99.
            for (i: Int in Calendar.getInstance().get(Calendar.YEAR)
                    until Calendar.getInstance().get(Calendar.YEAR) + 100)
                yearsArray.add(i.toString())
            return yearsArray
        }

        fun createNextYearsArray(amount: Int): java.util.ArrayList<String> {
            val yearsArray = java.util.ArrayList<String>()
            // Gives amount entries starting at the current year. Zero or a negative amount gives
            // an empty list.
            for (i: Int in Calendar.getInstance().get(Calendar.YEAR)
                    until Calendar.getInstance().get(Calendar.YEAR) + amount)
                yearsArray.add(i.toString())
            return yearsArray
        }

        fun createPrev80YearsArray(): java.util.ArrayList<String> {
            val yearsArray = java.util.ArrayList<String>()
            // The inclusive range Y − 80..Y holds 81 years. The list is reversed afterwards so the
            // current year comes first.
            for (i: Int in Calendar.getInstance().get(Calendar.YEAR) - 80
                    ..Calendar.getInstance().get(Calendar.YEAR))
                yearsArray.add(i.toString())
            yearsArray.reverse()
            return yearsArray
        }

        fun createPrev18YearsArray(): java.util.ArrayList<String> {
            val yearsArray = java.util.ArrayList<String>()
            // Y − 80..Y − 18 inclusive holds 63 years. After the reverse, Y − 18 is first and Y −
            // 80 is last.
            for (i: Int in Calendar.getInstance().get(Calendar.YEAR) - 80
                    ..Calendar.getInstance().get(Calendar.YEAR) - 18)
                yearsArray.add(i.toString())
            yearsArray.reverse()
            return yearsArray
        }

        /**
         * Uses currentYear, which is fixed when the companion loads. The inclusive range gives 11
         * values, currentYear through currentYear + 10.
         */
        fun createNext10Years(): List<Int> = (currentYear..currentYear + 10).toList()

        fun createMonthsArray(): java.util.ArrayList<String> {
            // Loads the language JSON into an I18Next loader before the twelve lookups below.
            val loader = I18Next().loader()
            loader.from(JsonUtil.loadLanguageJSON())
            loader.load()
            val monthsArray = java.util.ArrayList<String>()
            // Index 0 is January, the same numbering that getMonthName and getCurrentMonth use.
            monthsArray.add(localized("january"))
            monthsArray.add(localized("february"))
            monthsArray.add(localized("march"))
            monthsArray.add(localized("april"))
            monthsArray.add(localized("may"))
            monthsArray.add(localized("june"))
            monthsArray.add(localized("july"))
            monthsArray.add(localized("august"))
            monthsArray.add(localized("september"))
            monthsArray.add(localized("october"))
            monthsArray.add(localized("november"))
            monthsArray.add(localized("december"))
            return monthsArray
        }

        /**
         * Other languages get seven labels starting on Monday. For "ca", the labels come from
         * shortWeekdays, reordered to start on Monday.
         */
        fun getDaysOfWeekOnCalendar(): java.util.ArrayList<String> =
            when (Locale.getDefault().language) {
                "ca" -> DateFormatSymbols().shortWeekdays.let { it.drop(2) + it[1] }.toCollection(
                    java.util.ArrayList()
                )
                "es" -> java.util.ArrayList(listOf("L", "M", "X", "J", "V", "S", "D"))
                "fr" -> java.util.ArrayList(listOf("Lu", "Ma", "Me", "Je", "Ve", "Sa", "Di"))
                "it" -> java.util.ArrayList(listOf("Lu", "Ma", "Me", "Je", "Ve", "Sa", "Di"))
                "de" -> java.util.ArrayList(listOf("M", "D", "M", "D", "F", "S", "S"))
                "eu" -> java.util.ArrayList(listOf("L", "M", "X", "J", "V", "S", "D"))
                "gl" -> java.util.ArrayList(listOf("L", "M", "X", "J", "V", "S", "D"))
                "pt" -> java.util.ArrayList(listOf("S", "T", "Q", "Q", "S", "S", "D"))
                else -> java.util.ArrayList(listOf("Mo", "Tu", "We", "Th", "Fr", "Sa", "Su"))
            }

        /**
         * Zero-padded month numbers, "01" through "12".
         */
        fun createMonthsNumberArray(): List<String> =
            (1..12).map { String.format("%02d", it) }

        fun createDaysArray(): java.util.ArrayList<String> {
            val daysArray = java.util.ArrayList<String>()
            // Gives "1" through "31" with no padding, whatever the length of the month.
            for (i: Int in 1 until 32)
                daysArray.add(i.toString())
            return daysArray
        }

        /**
         * thisYear limits browsing to the range from today to oneYearForward. todayOnward disables
         * days before the moment of the call. With both false the picker keeps its default limits.
         */
        fun getCalendarConstraints(
            thisYear: Boolean,
            todayOnward: Boolean
        ): CalendarConstraints {
            val constraintsBuilder = CalendarConstraints.Builder()
            if (thisYear) {
                constraintsBuilder.setStart(today)
                constraintsBuilder.setEnd(oneYearForward)
            }
            if (todayOnward) {
                constraintsBuilder.setValidator(DateValidatorPointForward.now())
            }
            return constraintsBuilder.build()
        }

        fun getHourOfDay(): Int =
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        fun getYear() = Calendar.getInstance().get(Calendar.YEAR)

        /**
         * Formats in the device's default zone and locale, for example "07-03-2024" style, day
         * first.
         */
        fun getDateText(timeInMillis: Long): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return format.format(c.time)
        }

        fun getDateTextSlash(timeInMillis: Long): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            return format.format(c.time)
        }

        /**
         * TimeZone.getTimeZone falls back to GMT for an id it cannot parse, so a bad id gives GMT
         * fields instead of an error.
         */
        private fun getDateTextSlashTimeZone(timeInMillis: Long, timeZone: String): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // c only carries the instant, so the formatter's zone alone decides which day is
            // shown.
            format.timeZone = TimeZone.getTimeZone(timeZone)
            return format.format(c.time)
        }

        fun getDateTextTimeZone(timeInMillis: Long, timeZone: String): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone(timeZone)
            return format.format(c.time)
        }

        private fun getDateTimeText(timeInMillis: Long): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            // The quoted h is a literal suffix, so 14:05 is rendered as "14:05h".
            val format = SimpleDateFormat("HH:mm'h'", Locale.getDefault())
            return format.format(c.time)
        }

        private fun getDateTimeTextZone(timeInMillis: Long, timeZone: String): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("HH:mm'h'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone(timeZone)
            return format.format(c.time)
        }

        private fun getDateDayOfWeekText(timeInMillis: Long): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
            return format.format(c.time)
        }

        fun getDateDayOfWeekTextTimeZone(timeInMillis: Long, timeZone: String?): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone(timeZone)
            return format.format(c.time)
        }

        /**
         * monthSelected chooses the month name, 0-based, and is not taken from the instant. The
         * day number comes from c, which is in the given zone.
         */
        fun getDateDayOfWeekFullTextTimeZone(
            timeInMillis: Long,
            timeZone: String,
            monthSelected: Int
        ): String {
            val c = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone(timeZone)
            format.format(c.time)

            // The day name comes from the abbreviation in the default locale. The checks in getDay
            // run in order on the lowercased weekday part only, and the first hit wins.
            val firstTime = format.format(c.time)
            // With pattern "EEE dd MMM" the text before the first space is the weekday
            // abbreviation. For example, "sáb." matches "sáb" and gives getDayOfWeek(5).
            val day = getDay(firstTime.substringBefore(" ").lowercase())
            // Any monthSelected outside 0..11 falls back to January.
            val month = getCurrentMonth(monthSelected).lowercase()

            // The result is the day name, the unpadded day of month and the lowercased month name.
            // An unmatched weekday leaves an empty first word.
            return "$day ${c[Calendar.DAY_OF_MONTH]} $month"
        }

        /**
         * Matches Spanish or English abbreviations by substring, in order Monday to Sunday, and
         * maps them to the 0-based indexes of getDayOfWeek. Any other text gives "".
         */
        private fun getDay(day: String): String =
            when {
                day.contains("lun") || day.contains("mon") -> {
                    getDayOfWeek(0)
                }

                day.contains("mar") || day.contains("tue") -> {
                    getDayOfWeek(1)
                }

                day.contains("mié") || day.contains("wed") -> {
                    getDayOfWeek(2)
                }

                day.contains("jue") || day.contains("thu") -> {
                    getDayOfWeek(3)
                }

                day.contains("vie") || day.contains("fri") -> {
                    getDayOfWeek(4)
                }

                day.contains("sáb") || day.contains("sat") -> {
                    getDayOfWeek(5)
                }

                day.contains("dom") || day.contains("sun") -> {
                    getDayOfWeek(6)
                }

                else -> ""
            }

        /**
         * The checks run in order and the first substring hit wins. For example, "ago." reaches
         * index 7, while text matching nothing gives "".
         */
        private fun getMonth(month: String): String =
            when {
                month.contains("ene") || month.contains("jan") -> {
                    getMonthName(0)
                }

                month.contains("feb") -> {
                    getMonthName(1)
                }

                month.contains("mar") -> {
                    getMonthName(2)
                }

                month.contains("abr") || month.contains("apr") -> {
                    getMonthName(3)
                }

                month.contains("may") -> {
                    getMonthName(4)
                }

                month.contains("jun") -> {
                    getMonthName(5)
                }

                month.contains("jul") -> {
                    getMonthName(6)
                }

                month.contains("ago") || month.contains("aug") -> {
                    getMonthName(7)
                }

                month.contains("sep") -> {
                    getMonthName(8)
                }

                month.contains("oct") -> {
                    getMonthName(9)
                }

                month.contains("nov") -> {
                    getMonthName(10)
                }

                month.contains("dic") || month.contains("dec") -> {
                    getMonthName(11)
                }

                else -> ""
            }

        /**
         * Index 0 is January. Any value outside 0..11 also returns January.
         */
        fun getCurrentMonth(month: Int): String =
            when (month) {
                0 -> localized("january")
                1 -> localized("february")
                2 -> localized("march")
                3 -> localized("april")
                4 -> localized("may")
                5 -> localized("june")
                6 -> localized("july")
                7 -> localized("august")
                8 -> localized("september")
                9 -> localized("october")
                10 -> localized("november")
                11 -> localized("december")
                else -> localized("january")
            }

        /**
         * Same output as getDateTimeTextZone, but it accepts a nullable zone id for
         * getFullDateDayOfWeekTextZone.
         */
        private fun getDateTimeTextTimeZone(timeInMillis: Long, timeZone: String?): String {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            val format = SimpleDateFormat("HH:mm'h'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone(timeZone)
            return format.format(c.time)
        }

        /**
         * Combines the day and month text with the time, both in the default zone, into the form
         * "EEE dd MMM HH:mm'h'".
         */
        fun getFullDateDayOfWeekText(timeInMillis: Long): String =
            getDateDayOfWeekText(timeInMillis) + " " + getDateTimeText(timeInMillis)

        fun getFullDateDayOfWeekTextZone(timeInMillis: Long, timeZone: String?): String =
            getDateDayOfWeekTextTimeZone(timeInMillis, timeZone) + " " + getDateTimeTextTimeZone(
                timeInMillis,
                timeZone
            )

        fun getFullDateText(timeInMillis: Long): String =
            getDateTextSlash(timeInMillis) + " " + getDateTimeText(timeInMillis)

        fun getDayWeekAndMonthAndHour(timeInMillis: Long): String =
            getDateDayOfWeekText(timeInMillis) + " " + getDateTimeText(timeInMillis)

        fun getDayWeekAndMonthAndHourTimeZone(timeInMillis: Long, timeZone: String): String =
            getDateDayOfWeekTextTimeZone(timeInMillis, timeZone) + " " + getDateTimeTextZone(
                timeInMillis,
                timeZone
            )

        fun getFullDateTextZone(timeInMillis: Long, timeZone: String): String =
            getDateTextSlashTimeZone(timeInMillis, timeZone) + " " + getDateTimeTextTimeZone(
                timeInMillis,
                timeZone
            )

        /**
         * Every non-empty result starts with a space. Traced cases: 20 minutes rounds to 0 hours,
         * which calls onError and returns "". 1 hour gives " 1" plus the singular hour label, and
         * 8 hours still uses hours. 9 hours becomes daysPassed(9), which is 1 day, and 27 hours
         * gives 2 days. A negative span also ends in onError.
         */
        fun timePassed(start: Long, end: Long, onError: () -> Unit = {}): String {
            val hours = hoursPassed(start, end)
            return when {
                hours <= 8 -> {
                    if (hours < 1) {
                        onError()
                        ""
                    } else if (hours <= 1)
                        " $hours ${localized("common.hour")}"
                    else
                        " $hours ${localized("common.hours")}"
                }
                else -> {
                    val days = daysPassed(hours)
                    if (days <= 1)
                        " $days ${localized("common.day")}"
                    else if (days > 1)
                        " $days ${localized("common.days")}"
                    else ""
                }
            }
        }

        fun timePassedAfterOriginal(
            start: Long,
            end: Long,
            originalStart: Long,
            originalEnd: Long,
            onError: () -> Unit = {}
        ): String {
            // The hours are the total shift of both endpoints against the original period. For
            // example, a start moved 3 h earlier and an end moved 2 h later give 5, then the same
            // wording rules as timePassed apply.
            val hours = abs(hoursPassed(start, originalStart)) +
                    abs(hoursPassed(end, originalEnd))
            return when {
                hours <= 8 -> {
                    if (hours < 1) {
                        onError()
                        ""
                    } else if (hours <= 1)
                        " $hours ${localized("common.hour")}"
                    else
                        " $hours ${localized("common.hours")}"
                }
                else -> {
                    val days = daysPassed(hours)
                    if (days <= 1)
                        " $days ${localized("common.day")}"
                    else if (days > 1)
                        " $days ${localized("common.days")}"
                    else ""
                }
            }
        }

        // Two hours of grace before another started day is counted
        fun daysPassed(hours: Long): Long {
            // Subtracts the grace and rounds up. 26 h gives ceil(24 / 24) = 1, 27 h gives 2, and 0
            // h gives ceil(−2 / 24) = 0. A span under 2 h never counts as a day here.
            val daysLong = ceil((hours - 2) / 24.0)
            return daysLong.roundToLong()
        }

        /**
         * Rounds to whole hours first and then applies the grace, so 26 h 29 min counts as 26 h
         * and gives 1 day.
         */
        fun daysPassed(dateStart: Long, dateFinish: Long) =
            daysPassed(
                hoursPassed(dateStart, dateFinish)
            )

        // Rounds the elapsed time to the nearest whole hour
        fun hoursPassed(dateStart: Long, dateFinish: Long): Long {
            val dateTimeStart: Timestamp = Timestamp(dateStart)
            val dateTimeFinish: Timestamp = Timestamp(dateFinish)
            // toMinutes truncates, so seconds are dropped before rounding. For example, 89 min 59
            // s is treated as 89 min, which is about 1.48 h.
            val rawValue =
                TimeUnit.MILLISECONDS.toMinutes(dateTimeFinish.time - dateTimeStart.time) / 60.0
            // For a non-negative span, a fraction of one half or more rounds up. 90 min gives 1.5,
            // roundToLong gives 2, so the result is 1 + 1 = 2; 89 min stays at 1.
            return if (rawValue >= 0 && rawValue - rawValue.roundToLong() < 0) {
                TimeUnit.MILLISECONDS.toHours(dateTimeFinish.time - dateTimeStart.time) + 1
            } else if (rawValue < 0 && rawValue - rawValue.roundToLong() > 0) {
                TimeUnit.MILLISECONDS.toHours(dateTimeFinish.time - dateTimeStart.time) - 1
            } else {
                TimeUnit.MILLISECONDS.toHours(dateTimeFinish.time - dateTimeStart.time)
            }
        }

        /**
         * Truncates toward zero, so 119,999 ms counts as 1 minute.
         */
        fun minutesPassed(dateStart: Long, dateFinish: Long): Long {
            val tsStart: Timestamp = Timestamp(dateStart)
            val tsFinish: Timestamp = Timestamp(dateFinish)
            return TimeUnit.MILLISECONDS.toMinutes(tsFinish.time - tsStart.time)
        }

        /**
         * date is epoch milliseconds as text. A blank string gives null, and non-numeric text
         * makes toLong throw NumberFormatException.
         */
        fun lessThan10Days(date: String): Int? {
            if (date.isNotBlank()) {
                val c = Calendar.getInstance(Locale.getDefault())
                val d = Calendar.getInstance(TimeZone.getDefault())
                d.timeInMillis = date.toLong()
                // Only dates in the current month and year count. The difference in day of month
                // can be negative. For example, today the 20th and a date on the 5th return −15. A
                // date 11 or more days ahead, or in another month, returns null.
                if (d[Calendar.MONTH] == c[Calendar.MONTH]
                    && d[Calendar.YEAR] == c[Calendar.YEAR]
                    && ((d[Calendar.DAY_OF_MONTH] - c[Calendar.DAY_OF_MONTH]) <= 10)
                ) return (d[Calendar.DAY_OF_MONTH] - c[Calendar.DAY_OF_MONTH])
            }
            return null
        }

        /**
         * Index 0 is Monday, unlike Calendar.DAY_OF_WEEK. Values outside 0..6 give "".
         */
        fun getDayOfWeek(day: Int): String =
            when (day) {
                0 -> localized("common.monday")
                1 -> localized("common.tuesday")
                2 -> localized("common.wednesday")
                3 -> localized("common.thursday")
                4 -> localized("common.friday")
                5 -> localized("common.saturday")
                6 -> localized("common.sunday")
                else -> ""
            }

        /**
         * Same mapping as getCurrentMonth, and also falls back to January outside 0..11.
         */
        fun getMonthName(month: Int): String =
            when (month) {
                0 -> localized("january")
                1 -> localized("february")
                2 -> localized("march")
                3 -> localized("april")
                4 -> localized("may")
                5 -> localized("june")
                6 -> localized("july")
                7 -> localized("august")
                8 -> localized("september")
                9 -> localized("october")
                10 -> localized("november")
                11 -> localized("december")
                else -> localized("january")
            }

        /**
         * Compares only calendar dates in the given zone and ignores time of day. The same date
         * returns false. For example, 01:00 on one day is after 23:00 on the day before.
         */
        fun isDayAfter(
            timeInMillis1: Long,
            timeInMillis2: Long,
            timeZone: String = TimeZone.getDefault().id
        ): Boolean {
            val calendar1 = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            calendar1.timeInMillis = timeInMillis1
            val calendar2 = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            calendar2.timeInMillis = timeInMillis2

            return when {
                calendar1[Calendar.YEAR] > calendar2[Calendar.YEAR] -> true
                calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] -> {
                    when {
                        calendar1[Calendar.MONTH] > calendar2[Calendar.MONTH] -> true
                        calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] -> {
                            when {
                                calendar1[Calendar.DAY_OF_MONTH] > calendar2[Calendar.DAY_OF_MONTH] -> true
                                else -> false
                            }
                        }
                        else -> false
                    }
                }
                else -> false
            }
        }

        /**
         * True only when the first date is strictly earlier in the given zone. Equal dates return
         * false because of the >= check.
         */
        fun isDayBefore(
            timeInMillis1: Long,
            timeInMillis2: Long,
            timeZone: String = TimeZone.getDefault().id
        ): Boolean {
            val calendar1 = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            calendar1.timeInMillis = timeInMillis1
            val calendar2 = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            calendar2.timeInMillis = timeInMillis2

            return when {
                calendar1[Calendar.YEAR] > calendar2[Calendar.YEAR] -> false
                calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] -> {
                    when {
                        calendar1[Calendar.MONTH] > calendar2[Calendar.MONTH] -> false
                        calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] -> {
                            when {
                                calendar1[Calendar.DAY_OF_MONTH] >= calendar2[Calendar.DAY_OF_MONTH] -> false
                                else -> true
                            }
                        }
                        else -> true
                    }
                }
                else -> true
            }
        }

        /**
         * A null dateStart is read as epoch 0 in the owner's zone. With a non-zero start and
         * isFromToPickUp false, the end time is the start's time of day plus 59 minutes. For
         * example, 10:00 gives 10:59, and 23:30 wraps to 00:29. Otherwise the end is the current
         * time in the owner's zone, unchanged.
         */
        fun checkDateAndTime(
            dateStart: Long?,
            isFromToPickUp: Boolean
        ): Pair<ZonedDateTime, LocalTime> {
            val zonedDateStart = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(dateStart ?: 0),
                ZoneId.of(AppPreferenceManager().getOwnerTimeZone())
            )

            var localTimeEnd = if (dateStart != null && dateStart != 0L && !isFromToPickUp)
                zonedDateStart.toLocalTime()
            else
                LocalTime.now(ZoneId.of(AppPreferenceManager().getOwnerTimeZone()))
            localTimeEnd = localTimeEnd.plusMinutes(if (dateStart != null && dateStart != 0L && !isFromToPickUp) 59 else 0)

            return Pair(zonedDateStart, localTimeEnd)
        }

        /**
         * Null maps to epoch 0, which gives the owner zone's time of day at that instant.
         */
        fun convertTimeMillisToLocalTime(dateStart: Long?): LocalTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(dateStart ?: 0),
            ZoneId.of(AppPreferenceManager().getOwnerTimeZone())
        ).toLocalTime()

        /**
         * dayHours must be strict "HH:mm" or LocalTime.parse throws DateTimeParseException.
         * "24:00" is rejected here, whereas convertStringHHmmToLocalTime rewrites it first.
         */
        fun getLocalTimeParse(hour: ReserveMonthAvailability): LocalTime =
            LocalTime.parse(hour.dayHours, DateTimeFormatter.ofPattern("HH:mm"))

        /**
         * An "HH:mm" slot as a time of day; "24:00" (the end of the day) reads as midnight.
         */
        fun convertStringHHmmToLocalTime(hour: String): LocalTime =
            LocalTime.parse(hour.replace("24:", "00:"), DateTimeFormatter.ofPattern("HH:mm"))

        /**
         * The time of day of an instant in the owner's zone, on a 12-hour clock: "9:30 AM".
         */
        fun convertTimeMillisToAmPmHour(timeInMillis: Long): String =
            convertTimeMillisToLocalTime(timeInMillis).format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
    }
}
