/*
 * Renders a month calendar where the user picks a pick-up or return day, using availability data
 * from CalendarDatesViewModel. CalendarScreen observes the view model's month, year, weekday
 * labels and day list. The arrow buttons go through setPreviousMonth and setNextMonth, which work
 * out the neighbouring month and ask the view model for its availability. CalendarGrid builds one
 * cell per day, and CalendarItem maps each day's status code to one of the Day* composables. Each
 * clickable day variant reports its own status string through onClickDay. A LaunchedEffect loads
 * the weekday labels and the first month once, when the screen enters composition.
 */
package com.melledor.core.compose.utils.calendar

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButtonWithIcons
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButtonWithIconsRight
import com.melledor.core.ui.theme.AppF2GTheme
import java.util.Calendar
import java.util.TimeZone

/**
 * Screen shell with a header, weekday row, day grid and back/next buttons. The Next button depends
 * on the step, and isFromToPickUp picks the step: true for pick-up and false for return.
 */
@Composable
fun CalendarScreen(
    model: CalendarDatesViewModel = hiltViewModel(),
    dateStart: Long?,
    dateFinish: Long?,
    vehicleId: Long?,
    categoryId: Long?,
    branchOfficeSelected: Int?,
    isFromToPickUp: Boolean?,
    calendarScreenCallbacks: CalendarScreenCallbacks
) {
    // currentMonth and currentYear stay null until the view model posts them, which is why the
    // title and the month helpers fall back on null checks.
    val currentMonth by model.currentMonth.observeAsState()
    val currentYear by model.currentYear.observeAsState()
    // An empty list is the initial value, so SetDaysOfWeek draws nothing until setDaysWeek in the
    // LaunchedEffect posts the labels.
    val daysWeek by model.daysWeek.observeAsState(ArrayList())
    // The month index and the year are compared, using the device default time zone. A month
    // that is not loaded yet counts as not current, so the back arrow stays enabled.
    val isNotCurrentMonth =
        currentMonth == null || currentMonth != Calendar.getInstance().get(Calendar.MONTH) ||
                currentYear != Calendar.getInstance().get(Calendar.YEAR)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Disabling the back arrow on the current month stops the user from paging into months
            // that lie wholly in the past.
            IconButton(
                onClick = {
                    setPreviousMonth(
                        currentMonth,
                        model,
                        currentYear,
                        vehicleId,
                        categoryId,
                        branchOfficeSelected
                    )
                },
                enabled = isNotCurrentMonth
            ) {
                // The icon tint follows the same flag as enabled, so a disabled arrow also looks
                // disabled.
                IconTinted(
                    R.drawable.chevron_left,
                    if (isNotCurrentMonth)
                        colorResource(id = R.color.colorIcon)
                    else
                        colorResource(id = R.color.colorOnSurfaceDisabled),
                    AppF2GTheme.dimens.size16
                )
            }

            // weight(1f) stretches the title across the row and pushes the next arrow to the far
            // end. A null month is shown as month index 0.
            Body1Bold(
                Modifier
                    .weight(1f),
                "${model.getMonthName(currentMonth ?: 0)} $currentYear"
            )
            // The forward arrow has no enabled flag, so the user can page ahead without limit.
            IconButton(
                onClick = {
                    setNextMonth(
                        currentMonth,
                        model,
                        currentYear,
                        vehicleId,
                        categoryId,
                        branchOfficeSelected
                    )
                })
            {
                IconTinted(R.drawable.chevron_right, colorResource(id = R.color.colorIcon), AppF2GTheme.dimens.size16)
            }
        }
        ThinSectionSpacer()
        SetDaysOfWeek(list = daysWeek)
        MinSectionSpacer()
        // A null isFromToPickUp is passed down as false, so the grid treats it as the return-date
        // step.
        CalendarGrid(
            model,
            currentMonth,
            currentYear,
            dateStart,
            isFromToPickUp ?: false,
            calendarScreenCallbacks
        )

        // The weighted spacer takes all leftover height and pins the button row to the bottom of
        // the screen.
        Spacer(Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            ColoredOutlinedButtonWithIcons(
                text = localized("common.back"),
                icon = R.drawable.arrow_left,
                modifier = Modifier.padding(
                    horizontal = AppF2GTheme.dimens.size16,
                    vertical = 0.dp
                )
            ) {
                calendarScreenCallbacks.onBack()
            }

            Spacer(Modifier.weight(1f))

            // Because && binds tighter than ||, this reads as (pick-up step with a non-zero
            // dateStart) or (any other step with a non-zero dateFinish). For example,
            // isFromToPickUp = null with dateFinish = 0 hides Next, while isFromToPickUp = true
            // with dateStart = 5000 shows it.
            if ((isFromToPickUp == true && (dateStart != null) && dateStart != 0L) ||
                (isFromToPickUp != true) && (dateFinish != null) && dateFinish != 0L
            ) {
                ColoredOutlinedButtonWithIconsRight(
                    text = localized("common.next"),
                    icon = R.drawable.arrow_next,
                    modifier = Modifier.padding(
                        horizontal = AppF2GTheme.dimens.size16,
                        vertical = 0.dp
                    )
                ) {
                    calendarScreenCallbacks.onNext()
                }
            }


        }
    }
    // The constant key means this block runs only once per entry into composition. Later changes
    // to the parameters do not reload the month.
    LaunchedEffect(true) {
        model.setDaysWeek()
        // Only an explicit false takes this branch, and a null flag goes to the else branch. The
        // return step opens on the month that holds dateStart, read in the owner's time zone. A
        // null dateStart becomes 0, so the month holding epoch zero is requested.
        if (isFromToPickUp == false) {
            val calendarPick =
                Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
            calendarPick.timeInMillis = dateStart ?: 0L
            model.getAvailabilityMonth(
                idVehicle = vehicleId,
                idCategory = categoryId,
                month = calendarPick.get(Calendar.MONTH),
                year = calendarPick.get(Calendar.YEAR),
                branchId = branchOfficeSelected
            )
        } else {
            // The pick-up step, or a null flag, opens on today's month as seen in the owner's time
            // zone.
            val calendarPick =
                Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
            model.getAvailabilityMonth(
                idVehicle = vehicleId,
                idCategory = categoryId,
                month = calendarPick.get(Calendar.MONTH),
                year = calendarPick.get(Calendar.YEAR),
                branchId = branchOfficeSelected
            )
        }

    }

}

/**
 * Requests availability for the month before currentMonth with the same vehicle, category and
 * branch filters. Nothing happens while currentMonth is still null.
 */
private fun setPreviousMonth(
    currentMonth: Int?,
    calendarDatesViewModel: CalendarDatesViewModel,
    currentYear: Int?,
    vehicleId: Long?,
    categoryId: Long?,
    branchOfficeSelected: Int?
) {
    currentMonth?.let {
        // Months are zero-based; going back from January moves to December of the previous year
        val month = ((it - 1) + 12) % 12
        // The previous month is 11 only when stepping back from January, so only that case lowers
        // the year. For example, month 0 in year Y becomes month 11 in year Y - 1, and month 5 in
        // year Y becomes month 4 in year Y. A null year counts as 0.
        var year = 0
        if (month == 11) {
            year = (currentYear ?: 0) - 1
        } else {
            year = currentYear ?: 0
        }

        calendarDatesViewModel.getAvailabilityMonth(
            idVehicle = vehicleId,
            idCategory = categoryId,
            month = month,
            year = year,
            branchId = branchOfficeSelected
        )
    }
}

/**
 * Requests availability for the month after currentMonth with the same filters. Nothing happens
 * while currentMonth is still null.
 */
private fun setNextMonth(
    currentMonth: Int?,
    calendarDatesViewModel: CalendarDatesViewModel,
    currentYear: Int?,
    vehicleId: Long?,
    categoryId: Long?,
    branchOfficeSelected: Int?
) {
    currentMonth?.let {
        // Wrapping with % 12 turns December (11) into January (0). For example, month 11 in year Y
        // becomes month 0 in year Y + 1, and month 4 becomes month 5 in the same year.
        val month = (it + 1) % 12
        var year = 0
        if (month == 0) {
            year = (currentYear ?: 0) + 1
        } else {
            year = currentYear ?: 0
        }
        calendarDatesViewModel.getAvailabilityMonth(
            idVehicle = vehicleId,
            idCategory = categoryId,
            month = month,
            year = year,
            branchId = branchOfficeSelected
        )
    }
}

/**
 * Lays out the view model's day list in seven fixed columns, so a day's list index decides its
 * column (index % 7).
 */
@Composable
fun CalendarGrid(
    calendarDatesViewModel: CalendarDatesViewModel,
    currentMonth: Int?,
    currentYear: Int?,
    dateStart: Long?,
    isFromToPickUp: Boolean = false,
    calendarScreenCallbacks: CalendarScreenCallbacks
) {
    val days by calendarDatesViewModel.days.observeAsState(ArrayList())
    // The State object itself is handed to each cell, not its current value, so each cell reads
    // the owner's time zone when it needs it.
    val timeZoneOwner = calendarDatesViewModel.timeZoneOwner.observeAsState()
    LazyVerticalGrid(columns = GridCells.Fixed(7)) {
        // One grid item is created per entry in days. A null list is treated as empty, which gives
        // an empty grid.
        items((days ?: ArrayList()).size) { index ->
            // Each cell resolves its status (a return day before the pick-up shows as passed) and
            // its click: a full or closed day raises its notice, any other day goes to its hours.
            CalendarGridItemContent(
                days ?: ArrayList(),
                currentYear,
                currentMonth,
                dateStart,
                isFromToPickUp,
                timeZoneOwner,
                calendarDatesViewModel,
                calendarScreenCallbacks
            )(this, index)
        }
    }
}

/**
 * Weekday header in seven fixed columns, matching CalendarGrid so each label sits above its day
 * column. An empty list renders nothing.
 */
@Composable
fun SetDaysOfWeek(list: ArrayList<String>) {
    if (list.isNotEmpty()) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center
        ) {
            items(list.size) { index ->
                val item = list[index]
                Body2(
                    Modifier
                        .fillMaxWidth(),
                    item
                )
            }
        }
    }
}

/**
 * Chooses how one day cell looks from its status code. The order of the checks decides which style
 * wins when several apply.
 */
@Composable
fun CalendarItem(
    date: String,
    dayOfYear: Int,
    currentYear: Int,
    day: DateCalendar,
    timeZone: String,
    dayStatus: String,
    onClickDay: (String) -> Unit
) {
    // An "NDA" day draws an empty box of the normal 40dp cell size, which keeps the grid columns
    // aligned without showing a date.
    if (dayStatus == "NDA") {
        Box(
            Modifier
                .size(AppF2GTheme.dimens.size40)
        )
    } else {
        // Days before today in the given time zone are drawn as past days
        if ((currentYear >= Calendar.getInstance(TimeZone.getTimeZone(timeZone)).get(Calendar.YEAR))
            && (dayOfYear >= Calendar.getInstance(TimeZone.getTimeZone(timeZone))
                .get(Calendar.DAY_OF_YEAR) ||
                    currentYear != Calendar.getInstance(TimeZone.getTimeZone(timeZone))
                .get(Calendar.YEAR))
        )
            // This point is reached only when currentYear is at least this year and the day of the
            // year is today's or later, or currentYear is a later year. For example, a later year
            // always passes, while an earlier year, or an earlier day in this year, goes to the
            // final PreviousDay. Selection wins over every status except CLO and OCC, so a
            // selected closed or full day keeps its closed or full look.
            if (day.isSelected && (dayStatus != "CLO" && dayStatus != "OCC")) {
                DaySelected(date, onClickDay)
            } else if (dayStatus == "RES") {
                // RES and PAS days both render as PreviousDay, which has no click handler, so they
                // cannot be picked.
                PreviousDay(date)
            } else if (dayStatus == "PAO") {
                DayMiddleFull(date, onClickDay)
            } else if (dayStatus == "CLO") {
                DayClosed(date, onClickDay)
            } else if (dayStatus == "OCC") {
                DayFull(date, onClickDay)
            } else if (dayStatus == "PAS") {
                PreviousDay(date)
            } else if (AppBuildConfiguration.COLOR_DAY_AVAILABLE_CALENDAR != -1) {
                DayAvailableTinted(date, onClickDay)
            } else {
                DefaultDay(date, onClickDay)
            }
        else PreviousDay(date)
    }
}

/**
 * The selected day is a 32dp circle filled with the primary colour inside a 40dp cell. Like the
 * other variants, the outer box keeps every cell the same size while the inner circle carries the
 * look.
 */
@Composable
fun DaySelected(date: String, onClickDay: (String) -> Unit) {
    Box(
        Modifier
            .size(AppF2GTheme.dimens.size40),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .size(AppF2GTheme.dimens.size32),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .size(AppF2GTheme.dimens.size32)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.colorPrimary))
                    .animateContentSize()
                    .clickable {
                        onClickDay("")
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Body2(
                    Modifier
                        .fillMaxWidth(),
                    date,
                    colorResource(id = R.color.colorOnPrimary)
                )
            }
        }
    }
}

/**
 * A closed day is an outlined circle with no fill. The border is drawn on CircleShape before
 * clipping, so the whole ring stays visible.
 */
@Composable
fun DayClosed(
    date: String,
    onClickDay: (String) -> Unit
) {
    Box(
        Modifier
            .size(AppF2GTheme.dimens.size40),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .size(AppF2GTheme.dimens.size32),
            contentAlignment = Alignment.Center
        ) {
            // Clip comes before clickable, so the touch area and ripple follow the circle and not
            // the square box.
            Column(
                modifier = Modifier
                    .size(AppF2GTheme.dimens.size32)
                    .border(1.dp, colorResource(id = R.color.colorError), CircleShape)
                    .clip(CircleShape)
                    .animateContentSize()
                    .clickable {
                        // Each variant reports its own status string on click, and these differ
                        // from the incoming codes. CLO reports "CLO", PAO (DayMiddleFull) reports
                        // "MID", OCC (DayFull) reports "FULL", the tinted day reports "FRE" and
                        // the plain day reports "DEF".
                        onClickDay("CLO")
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Caption(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    date,
                    colorResource(id = R.color.colorOnSurface)
                )
            }
        }
    }
}

/**
 * An available day is filled with the build-configured colour, read from
 * AppBuildConfiguration.COLOR_DAY_AVAILABLE_CALENDAR as a colour resource id. It is used only when
 * that value is not -1.
 */
@Composable
fun DayAvailableTinted(
    date: String,
    onClickDay: (String) -> Unit
) {
    Box(
        Modifier
            .size(AppF2GTheme.dimens.size40),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .size(AppF2GTheme.dimens.size32),
            contentAlignment = Alignment.Center
        ) {
            // The background comes after clickable in the chain, so the click ripple is drawn over
            // the fill colour.
            Column(
                modifier = Modifier
                    .size(AppF2GTheme.dimens.size32)
                    .clip(CircleShape)
                    .animateContentSize()
                    .clickable {
                        onClickDay("FRE")
                    }
                    .background(colorResource(id = AppBuildConfiguration.COLOR_DAY_AVAILABLE_CALENDAR)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Caption(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    date,
                    colorResource(id = R.color.colorOnPrimary)
                )
            }
        }
    }
}

/**
 * A fully occupied day is a circle filled with the error colour and white-on-primary text. It
 * stays clickable so the caller can react to the "FULL" report.
 */
@Composable
fun DayFull(date: String, onClickDay: (String) -> Unit) {
    Box(
        Modifier
            .size(AppF2GTheme.dimens.size40),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .size(AppF2GTheme.dimens.size32),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .size(AppF2GTheme.dimens.size32)
                    .clip(CircleShape)
                    .animateContentSize()
                    .clickable {
                        onClickDay("FULL")
                    }
                    .background(colorResource(id = R.color.colorError)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Caption(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    date,
                    colorResource(id = R.color.colorOnPrimary)
                )
            }
        }
    }
}

/**
 * A partly occupied ("PAO") day is a circle filled with the warning colour. Its click reports
 * "MID".
 */
@Composable
fun DayMiddleFull(date: String, onClickDay: (String) -> Unit) {
    Box(
        Modifier
            .size(AppF2GTheme.dimens.size40),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .size(AppF2GTheme.dimens.size32),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .size(AppF2GTheme.dimens.size32)
                    .clip(CircleShape)
                    .animateContentSize()
                    .clickable {
                        onClickDay("MID")
                    }
                    .background(colorResource(id = R.color.colorWarning)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Caption(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    date,
                    colorResource(id = R.color.colorOnPrimary)
                )
            }
        }
    }
}

/**
 * Plain available day with no fill, used when no tint colour is configured.
 */
@Composable
private fun DefaultDay(
    date: String,
    onClickDay: (String) -> Unit
) {
    Box(
        Modifier
            .size(AppF2GTheme.dimens.size40),
        contentAlignment = Alignment.Center
    ) {
        // Here clip and clickable sit on the inner 32dp Box and not on the Column, so the ripple
        // is still limited to the circle.
        Box(
            Modifier
                .size(AppF2GTheme.dimens.size32)
                .clip(CircleShape)
                .clickable {
                    onClickDay("DEF")
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // date must be an integer string, because toInt throws NumberFormatException on
                // anything else. A value of zero or below is shown as a blank label.
                Body2(
                    Modifier
                        .fillMaxWidth(),
                    if (date.toInt() > 0) date else "",
                    colorResource(id = R.color.colorOnSurface)
                )
            }
        }
    }
}

/**
 * Past or unavailable day. It is the only variant without a click handler, and it is shown in the
 * disabled text colour.
 */
@Composable
private fun PreviousDay(
    date: String
) {
    Box(
        Modifier
            .size(AppF2GTheme.dimens.size40),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Body2(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                date,
                colorResource(id = R.color.colorOnSurfaceDisabled)
            )
        }
    }
}
