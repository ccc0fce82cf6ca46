@file:JvmName("DateKt")

package com.melledor.core.extensions

import java.util.Calendar
import java.util.TimeZone

/**
 * The receiver is a day of month. It is today when it equals today's day of month in timeZone;
 * month and year are not compared. A null day is never today.
 */
fun Int?.isDateToday(timeZone: String): Boolean {
    return this != null && this == Calendar.getInstance(TimeZone.getTimeZone(timeZone)).get(Calendar.DAY_OF_MONTH)
}
