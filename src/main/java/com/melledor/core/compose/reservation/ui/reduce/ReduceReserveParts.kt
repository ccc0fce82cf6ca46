package com.melledor.core.compose.reservation.ui.reduce

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.theme.AppF2GTheme
import java.time.LocalTime
import java.util.Calendar
import java.util.TimeZone

/**
 * Placeholder of one hour while a day's hours load.
 */
@Composable
fun SkeletonTextReserveHour() {
    ProgressLinearSkeleton(
        height = AppF2GTheme.dimens.size32,
        width = AppF2GTheme.dimens.size64,
        rounded = AppF2GTheme.dimens.size16,
        modifier = Modifier.padding(AppF2GTheme.dimens.size8 / 2)
    )
}

/**
 * A spinner over a background of the given colour, covering what is loading.
 */
@Composable
fun LoadingComponent(@ColorRes color: Int) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(color)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
    }
}

/** Text of the hour chips. */
internal val textHeadline6 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)

private fun ownerCalendar(timeInMillis: Long): Calendar =
    Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone)).apply { this.timeInMillis = timeInMillis }

/**
 * Whether two instants fall on the same day in the owner's zone.
 */
fun isSameDay(dateTime: Long, compareTime: Long): Boolean {
    val a = ownerCalendar(dateTime)
    val b = ownerCalendar(compareTime)
    return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
}

/**
 * Whether a slot starting at hourStartReserve is already past: on the day of dateReserve, a slot
 * at or before the time timeReserve.
 */
fun isBeforeTime(timeReserve: LocalTime, dateReserve: Calendar, hourStartReserve: Long): Boolean {
    val slot = ownerCalendar(hourStartReserve)
    val slotTime = LocalTime.of(slot[Calendar.HOUR_OF_DAY], slot[Calendar.MINUTE])
    return isSameDay(dateReserve.timeInMillis, hourStartReserve) && !slotTime.isAfter(timeReserve)
}

/**
 * Whether the chosen day (or today, when none is chosen) is the day of compareTime.
 */
fun isReserveCurrentDay(selectedTimestamp: Long?, compareTime: Long): Boolean =
    isSameDay(selectedTimestamp ?: System.currentTimeMillis(), compareTime)
