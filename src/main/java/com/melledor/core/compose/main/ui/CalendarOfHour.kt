/*
 * Renders a screen for picking a pick-up or return date and hour, with state read from BranchesVM
 * and CalendarDatesViewModel LiveData through observeAsState. The day arrows ask the calendar view
 * model for the neighbouring day. The selected day's status then decides between a warning and a
 * four-column grid of hour cards, and each card takes one of four looks from its status, selection
 * and, for returns on the request date, the current time. Tapping a free hour writes the selection
 * into the view model and then calls onSetDate. All date arithmetic uses
 * AppPreferenceManager().ownerTimeZone rather than the device zone.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.compose.reservation.ui.reduce.isSameDay
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.extensions.localized
import com.melledor.core.extensions.simpleVerticalGridScrollbar
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButtonWithIcons
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.DateUtil
import java.time.LocalTime
import java.util.Calendar
import java.util.TimeZone

/**
 * dateStart and dateFinish are epoch milliseconds, and null or 0 both mean unset. isBranchFinish
 * only switches the toolbar title, while isFromToPickUp changes the back-arrow rule and the
 * hour-cell branch in ListHours.
 */
@Composable
fun CalendarOfHour(
    branchOfficesViewModel: BranchesVM = hiltViewModel(),
    calendarDatesViewModel: CalendarDatesViewModel = hiltViewModel(),
    dateStart: Long?,
    dateFinish: Long?,
    isFromToPickUp: Boolean = false,
    isBranchFinish: Boolean,
    onBack: () -> Unit,
    onGoOut: () -> Unit,
    onSetDate: () -> Unit,
    onGetHours: (DateCalendar) -> Unit,
    onChangeMonth: (Boolean) -> Unit
) {

    // Each value is observed LiveData, so it is null until the view model first posts and the
    // screen recomposes whenever any of them changes.
    val daySelected by calendarDatesViewModel.selectedDay.observeAsState()
    val currentMonth by calendarDatesViewModel.currentMonth.observeAsState()
    val branchSelected by branchOfficesViewModel.branchSelected.observeAsState()
    val branchFinishSelected by branchOfficesViewModel.branchFinishSelected.observeAsState()
    val hourSelected by calendarDatesViewModel.hourSelected.observeAsState()
    // A true value here replaces the hour grid with the date-not-available warning; null and false
    // both let the status-driven widgets decide.
    val isDateNotAvailable by calendarDatesViewModel.isDateNotAvailable.observeAsState()


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorSurface)),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The toolbar's clear icon calls onGoOut, which is also passed to the bottom buttons.
            ToolbarNavigation(
                title = if (isBranchFinish) localized("common.returnBackDate") else localized("common.pickUpDate"),
                onClick = onGoOut,
                backIcon = R.drawable.ic_clear_24dp
            )
            MinSectionSpacer()
            // The branch summary shows as soon as either a pick-up or a finish branch is selected,
            // not only the one matching isBranchFinish.
            AnimatedVisibility(visible = branchSelected != null || branchFinishSelected != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size16)
                ) {
                    BranchOfficeSelected(
                        branchOfficesViewModel = branchOfficesViewModel,
                        isFromToPickUp = isFromToPickUp
                    )
                    MinSectionSpacer()
                }
            }
            // Visibility already requires a nonzero dateStart, so the fallbacks below only matter
            // in recompositions where it is null, such as while this section animates out.
            AnimatedVisibility(visible = dateStart != null && dateStart != 0L) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size16)
                        .padding(top = AppF2GTheme.dimens.size16)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The start of the range is formatted in the owner time zone, falling back
                        // to the selected day and then to 0.
                        Body2(
                            text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                                (dateStart
                                    ?: (daySelected?.timestamp ?: 0L)),
                                AppPreferenceManager().ownerTimeZone
                            )
                        )
                        // Only a nonzero dateFinish adds the arrow, the end date and the
                        // CalendarUtil.timePassed text for the range.
                        if (dateFinish != null && dateFinish != 0L) {
                            IconTinted(
                                icon = R.drawable.chevron_right,
                                tint = colorResource(id = R.color.colorPrimary),
                                size = AppF2GTheme.dimens.size12,
                                modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8)
                            )
                            Body2(
                                text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                                    dateFinish, AppPreferenceManager().ownerTimeZone
                                )
                            )
                            // The weighted spacer pushes the timePassed text to the far end of the
                            // row.
                            Spacer(modifier = Modifier.weight(1f))
                            Body2(
                                text = CalendarUtil.timePassed(
                                    (dateStart ?: 0L), dateFinish
                                )
                            )
                        }
                    }
                    MinSectionSpacer()
                }
            }
            // The day navigator gets onGetHours as onGoHours, together with dateStart, so the back
            // arrow can be limited relative to the request.
            DayAndChangeDay(
                calendarDatesViewModel = calendarDatesViewModel,
                daySelected = daySelected,
                onGoHours = onGetHours,
                onChangeMonth = onChangeMonth,
                currentMonth = currentMonth,
                dateStart = dateStart,
                isFromToPickUp = isFromToPickUp
            )
            // Weight 1f gives the warnings and hour grid all leftover height, which keeps the
            // bottom buttons pinned below them.
            Column(modifier = Modifier
                .weight(1f)
                .fillMaxWidth()) {
                // When the view model reports the date unavailable, only the warning is composed
                // and no hours are shown.
                if (isDateNotAvailable == true) {
                    NoDatesAvailable(daySelected, true)
                } else {
                    // With the flag false, this warning appears only for the "OCC" day status.
                    // Together with NoBranchAvailable ("CLO") and HoursOfDay (neither), exactly
                    // one of the three is visible for a given status.
                    NoDatesAvailable(daySelected, false)
                    NoBranchAvailable(daySelected)
                    HoursOfDay(
                        daySelected, dateStart, isFromToPickUp, calendarDatesViewModel, onSetDate
                    )
                }
            }
            // Confirm is enabled once hourSelected is non-null, whatever hour it holds.
            BottomButtonsOfCalendar(
                hourSelected = hourSelected != null,
                onBack = onBack,
                onGoOut = onGoOut,
                onSetDate = onSetDate
            )
            ThinSectionSpacer()
        }
    }
}

/**
 * Back calls onBack and Confirm calls onSetDate; onGoOut is accepted but not used inside this
 * function.
 */
@Composable
private fun BottomButtonsOfCalendar(
    hourSelected: Boolean,
    onBack: () -> Unit,
    onGoOut: () -> Unit,
    onSetDate: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
        verticalAlignment = Alignment.Top,
    ) {
        ColoredOutlinedButtonWithIcons(
            text = localized("common.back"),
            onClick = onBack,
            icon = R.drawable.arrow_left
        )
        Spacer(modifier = Modifier.weight(1f))
        // The same onSetDate also runs right after a free hour card is tapped, so callers get it
        // from both paths.
        ColoredButton(
            enabled = hourSelected,
            text = localized("common.confirm"),
            onClick = onSetDate
        )
    }
}

/**
 * Builds the header row: a previous-day arrow, the selected day's full text and a next-day arrow.
 * The day change itself is delegated to the view model, which receives the current day and a
 * callback object that wraps onChangeMonth and onGoHours.
 */
@Composable
fun DayAndChangeDay(
    calendarDatesViewModel: CalendarDatesViewModel,
    daySelected: DateCalendar?,
    onGoHours: (DateCalendar) -> Unit,
    onChangeMonth: (Boolean) -> Unit,
    currentMonth: Int?,
    dateStart: Long?,
    isFromToPickUp: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back arrow is enabled by CalendarUtil.isDayBefore. For pick-up it compares the
        // current instant in the owner zone with the selected day; for returns it compares
        // dateStart, when set, with the selected day. With no start date it is enabled.
        IconButton(
            onClick = {
                calendarDatesViewModel.getPreviousDay(
                    daySelected,
                    DayAndChangeDayBackward(onChangeMonth, onGoHours, calendarDatesViewModel)
                )
            },
            enabled = if (isFromToPickUp) {
                // A null selected day is passed as timestamp 0.
                CalendarUtil.isDayBefore(
                    Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
                        .timeInMillis,
                    daySelected?.timestamp ?: 0L,
                    AppPreferenceManager().ownerTimeZone
                )
            } else {
                if (dateStart != null && dateStart != 0L) {
                    CalendarUtil.isDayBefore(
                        dateStart,
                        daySelected?.timestamp ?: 0L,
                        AppPreferenceManager().ownerTimeZone
                    )
                } else {
                    // Without a nonzero dateStart there is no lower bound to check against, so
                    // backward navigation stays enabled.
                    true
                }
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Favorite",
                    tint = LocalContentColor.current
                )
            }
        )
        // The weight lets the text fill the space between the two arrows. A missing day or month
        // is passed as 0.
        Body1Bold(
            modifier = Modifier.weight(1f),
            text = CalendarUtil.getDateDayOfWeekFullTextTimeZone(
                timeInMillis = daySelected?.timestamp ?: 0L,
                timeZone = AppPreferenceManager().ownerTimeZone,
                monthSelected = currentMonth ?: 0
            )
        )
        // No enabled argument is given, so the forward arrow uses IconButton's default and stays
        // enabled.
        IconButton(
            onClick = {
                calendarDatesViewModel.getNextDay(
                    daySelected,
                    DayAndChangeDayForward(onChangeMonth, onGoHours, calendarDatesViewModel)
                )
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = "Favorite",
                    tint = LocalContentColor.current
                )
            }
        )
    }
}

/**
 * Declared on ColumnScope so it can run inside the screen's Column. The warning appears for day
 * status "OCC" or when the caller forces it with isDateNotAvailable.
 */
@Composable
fun ColumnScope.NoDatesAvailable(
    daySelected: DateCalendar?,
    isDateNotAvailable: Boolean
) {
    // A null day has a null status, so without the flag the warning stays hidden.
    AnimatedVisibility(
        visible = daySelected?.status == "OCC" || isDateNotAvailable,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut(),
    ) {
        WarningColumn(
            icon = R.drawable.missing_image,
            title = localized("common.slowDown"),
            description = localized("common.dateNotAvailable")
        )
    }
}

/**
 * Shows the no-office-open warning only when the selected day's status is "CLO".
 */
@Composable
fun ColumnScope.NoBranchAvailable(daySelected: DateCalendar?) {
    AnimatedVisibility(
        visible = daySelected?.status == "CLO",
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut(),
    ) {
        WarningColumn(
            icon = R.drawable.ic_baseline_store_24,
            title = localized("common.slowDown"),
            description = localized("common.noOfficeOpen")
        )
    }
}

/**
 * Hides the hour list for the "CLO" and "OCC" statuses. Any other status, including a null day,
 * shows it.
 */
@Composable
private fun ColumnScope.HoursOfDay(
    daySelected: DateCalendar?,
    dateStart: Long?,
    isFromToPickUp: Boolean,
    calendarDatesViewModel: CalendarDatesViewModel,
    onSetDate: () -> Unit
) {
    // Statuses are matched by exact string, so any other value, such as a lowercase one, counts as
    // open.
    AnimatedVisibility(
        visible = !listOf("CLO", "OCC").contains(daySelected?.status),
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut(),
    ) {
        Column(modifier = Modifier.fillMaxHeight()) {
            ListHours(calendarDatesViewModel, daySelected, dateStart, isFromToPickUp, onSetDate)
        }
    }
}

/**
 * Lays out the hour cards in a fixed four-column grid while hours load and after they arrive. A
 * null hours list renders an empty grid.
 */
@Composable
fun ListHours(
    calendarDatesViewModel: CalendarDatesViewModel,
    daySelected: DateCalendar?,
    dateStart: Long?,
    isFromToPickUp: Boolean,
    onSetDate: () -> Unit
) {
    val hours by calendarDatesViewModel.hours.observeAsState()
    val isLoading by calendarDatesViewModel.isLoadingHours.observeAsState(false)
    val gridState = rememberLazyGridState()
    // Both grids share this column spec, this modifier and gridState, so the scrollbar and scroll
    // position stay the same when loading finishes.
    val spec = GridCells.Fixed(4)
    // The scrollbar width is half of size8.
    val m = Modifier
        .padding(AppF2GTheme.dimens.size20)
        .simpleVerticalGridScrollbar(
            gridState,
            AppF2GTheme.dimens.size8 / 2
        )
    // isLoadingHours defaults to false until the view model posts, so the real list is built
    // first.
    if (isLoading) {
        LazyVerticalGrid(
            modifier = m,
            state = gridState,
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            columns = spec
        ) {
            loadingHoursItems()
        }
    } else {
        // first: zoned date of the request, second: reference time for past hours
        val requestDate = DateUtil.checkDateAndTime(dateStart, isFromToPickUp)
        // The selected day's timestamp goes into a Calendar in the owner zone, so its month and
        // year match requestDate in the same zone. A null day yields epoch 0, but the day
        // comparison below already fails for null.
        val selectedCal = Calendar.getInstance(
            TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone)
        ).apply { timeInMillis = daySelected?.timestamp ?: 0L }

        LazyVerticalGrid(
            modifier = m,
            state = gridState,
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            columns = spec
        ) {
            // The branch order matters. Pick-up hours never check the clock. Returns check the
            // clock only when the selected day matches the request date's day, month and year. Every
            // other day uses status and selection alone.
            itemsIndexed(hours ?: arrayListOf()) { index, hour ->
                when {
                    // Pick-up is checked first, so for pick-up the date comparison below is never
                    // evaluated and hour text is never parsed.
                    isFromToPickUp -> HoursFromPickUp(hour, calendarDatesViewModel, index, onSetDate)
                    // The day of month, month and year are compared. The hour text
                    // must parse as an ISO local time, for example "09:30", or LocalTime.parse
                    // throws.
                    requestDate.first.dayOfMonth == daySelected?.day &&
                        requestDate.first.monthValue == selectedCal.get(Calendar.MONTH) + 1 &&
                        requestDate.first.year == selectedCal.get(Calendar.YEAR) -> HoursFromDevolution(
                        currentTime = requestDate.second,
                        inputTime = LocalTime.parse(hour.dayHours),
                        availability = hour,
                        model = calendarDatesViewModel,
                        index = index,
                        onSetDate = onSetDate
                    )
                    else -> RestHoursStatus(hour, calendarDatesViewModel, index, onSetDate)
                }
            }
        }
    }
}

/**
 * Handles days other than the request date: "OCC" hours are full, a selected hour is highlighted,
 * and any other hour is a tappable card. A tap records it in the view model by index before
 * onSetDate runs.
 */
@Composable
private fun RestHoursStatus(
    availability: ReserveMonthAvailability,
    model: CalendarDatesViewModel,
    index: Int,
    onSetDate: () -> Unit
) {
    if (availability.status == "OCC") {
        HourFull(availability.dayHours)
    } else {
        if (availability.isSelected) {
            HourSelected(availability.dayHours)
        } else {
            HourUnSelected(availability.dayHours) {
                model.setUnselectedHourSelect(
                    hour = availability,
                    index = index,
                )
                onSetDate()
            }
        }
    }
}

/**
 * Used for returns on the request date itself, where hours at or before currentTime are shown as
 * passed whatever their status or selection.
 */
@Composable
private fun HoursFromDevolution(
    currentTime: LocalTime,
    inputTime: LocalTime,
    availability: ReserveMonthAvailability,
    model: CalendarDatesViewModel,
    index: Int,
    onSetDate: () -> Unit
) {
    // isBefore is strict. With currentTime 10:00, a "10:00" card is shown as passed and a "10:30"
    // card goes through the normal status checks.
    if (currentTime.isBefore(inputTime)) {
        if (availability.status == "OCC") {
            HourFull(availability.dayHours)
        } else {
            if (availability.isSelected) {
                HourSelected(availability.dayHours)
            } else {
                HourUnSelected(availability.dayHours) {
                    model.setUnselectedHourSelect(
                        hour = availability,
                        index = index,
                    )
                    onSetDate()
                }
            }
        }
    } else {
        // Passed hours get no click handler, so they cannot be chosen.
        HourPassed(availability.dayHours)
    }
}

/**
 * Same decision as RestHoursStatus, applied to every pick-up hour regardless of day or time.
 */
@Composable
private fun HoursFromPickUp(
    availability: ReserveMonthAvailability,
    model: CalendarDatesViewModel,
    index: Int,
    onSetDate: () -> Unit
) {
    if (availability.status == "OCC") {
        HourFull(availability.dayHours)
    } else {
        if (availability.isSelected) {
            HourSelected(availability.dayHours)
        } else {
            HourUnSelected(availability.dayHours) {
                model.setUnselectedHourSelect(
                    hour = availability,
                    index = index,
                )
                onSetDate()
            }
        }
    }
}

/**
 * Same three looks as the other status helpers, but the tap handler comes from the caller and no
 * view model call is made here.
 */
@Composable
fun HoursForToday(hour: ReserveMonthAvailability, onSelect: () -> Unit) {
    if (hour.status == "OCC") {
        HourFull(hour.dayHours)
    } else {
        if (hour.isSelected) {
            HourSelected(hour.dayHours)
        } else {
            HourUnSelected(hour.dayHours, onSelect)
        }
    }
}

/**
 * Whether the calendar's day is today (same year and day of year, in the owner's time zone). A null
 * calendar is never today.
 */
@Composable
fun isTodaySelectedDay(calendar: DateCalendar?): Boolean {
    // The comparison uses System.currentTimeMillis at recomposition time, so the result can change
    // across midnight only when something triggers a recomposition.
    return calendar != null && isSameDay(System.currentTimeMillis(), calendar.timestamp)
}

/**
 * All hour cards share the size96 width and half-size8 end padding, which keeps the cells of the
 * four-column grid aligned.
 */
@Composable
fun HourSelected(hour: String) {
    Card(
        modifier = Modifier
            .width(AppF2GTheme.dimens.size96)
            .padding(end = AppF2GTheme.dimens.size8 / 2),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                id = R.color.colorPrimary
            )
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Body1(
                modifier = Modifier.padding(
                    horizontal = AppF2GTheme.dimens.size16,
                    vertical = AppF2GTheme.dimens.size12
                ),
                text = hour,
                color = colorResource(id = R.color.colorOnPrimary)
            )
        }
    }
}

/**
 * The only hour card with a click handler; the whole card is the tap target.
 */
@Composable
fun HourUnSelected(hour: String, onSelect: () -> Unit) {
    Card(
        modifier = Modifier
            .width(AppF2GTheme.dimens.size96)
            .padding(end = AppF2GTheme.dimens.size8 / 2)
            .clickable { onSelect() },
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                id = R.color.colorSurfaceMedium
            )
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Body1(
                modifier = Modifier.padding(
                    horizontal = AppF2GTheme.dimens.size16,
                    vertical = AppF2GTheme.dimens.size12
                ),
                text = hour
            )
        }
    }
}

/**
 * A full hour uses the error color for its text and the same color at 25% alpha for the card, and
 * it takes no clicks.
 */
@Composable
fun HourFull(hour: String) {
    Card(
        modifier = Modifier
            .width(AppF2GTheme.dimens.size96)
            .padding(end = AppF2GTheme.dimens.size8 / 2),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.colorError).copy(.25f)
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Body1(
                modifier = Modifier.padding(
                    horizontal = AppF2GTheme.dimens.size16,
                    vertical = AppF2GTheme.dimens.size12
                ),
                text = hour,
                color = colorResource(id = R.color.colorError)
            )
        }
    }
}

/**
 * A passed hour uses a 75% alpha surface with disabled-text color, so it looks inactive next to
 * HourUnSelected's opaque surface.
 */
@Composable
fun HourPassed(hour: String) {
    Card(
        modifier = Modifier
            .width(AppF2GTheme.dimens.size96)
            .padding(end = AppF2GTheme.dimens.size8 / 2),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.colorSurfaceMedium).copy(.75f)
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Body1(
                modifier = Modifier.padding(
                    horizontal = AppF2GTheme.dimens.size16,
                    vertical = AppF2GTheme.dimens.size12
                ),
                text = hour,
                color = colorResource(id = R.color.colorOnSurfaceDisabled)
            )
        }
    }
}

/**
 * The loading placeholder uses the same size96 width as the real cards so the grid keeps its shape
 * while hours load.
 */
@Composable
fun HourSkeleton() {
    ProgressLinearSkeleton(
        width = AppF2GTheme.dimens.size96,
        modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8 / 2)
    )
}
