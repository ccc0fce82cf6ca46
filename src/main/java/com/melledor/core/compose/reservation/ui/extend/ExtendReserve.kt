/*
 * Drives a two-step flow for picking a new pick-up or return date and hour for a reservation,
 * backed by one ModifyReserveViewModel that all screens share. The root screen observes the view
 * model's dates, selected day and month, and passes them into a NavHost that starts on a month
 * calendar. Tapping an available day stores its timestamp in the view model, triggers onCheckHours
 * and moves to a confirmation screen listing that day's hour slots. Whether each slot can be
 * picked depends on whether the flow edits the pick-up or the return, on the owner time zone from
 * AppPreferenceManager, and on the current pick-up or return time.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melledor.core.R
import com.melledor.core.compose.main.ui.HourButtonItem
import com.melledor.core.compose.main.ui.LegendAlert
import com.melledor.core.compose.main.ui.NoBranchAvailable
import com.melledor.core.compose.main.ui.NoDatesAvailable
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.utils.calendar.CalendarDay
import com.melledor.core.compose.utils.calendar.SetDaysOfWeek
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.extensions.isDateToday
import com.melledor.core.extensions.localized
import com.melledor.core.extensions.simpleVerticalGridScrollbar
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ToolbarNavigationWithSecondAction
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButtonWithIcons
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButtonWithIconsRight
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar

/**
 * ExtendReserve
 *
 * Interactive feature to extend a reservation (calendar and times).
 * This file contains:
 *  - Root screen with top bar and NavHost (calendar/confirmation)
 *  - Shared UI bits: date header, day and month navigation and availability calendar grid
 *  - Calendar screen (days) -> select date -> hours
 *  - Confirmation screen with the hours of the selected day
 */

/* ===========================
 * Root
 * =========================== */

@Composable
fun ExtendReservation(
    vm: ModifyReserveViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onCheckHours: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The nav controller is remembered so the back stack survives recomposition; both destinations
    // below navigate through this one instance.
    val navController = rememberNavController()
    // These states are observed once here and passed as plain values to both destinations, so the
    // calendar and confirmation screens read the same snapshot of the view model.
    val dateStartLiveData = vm.dateStart.observeAsState()
    val dateFinishLiveData = vm.dateFinish.observeAsState()
    val daySelectedLiveData = vm.selectedDay.observeAsState()
    val currentMonthLiveData = vm.currentMonth.observeAsState()
    // Defaults to false so the legend overlay stays hidden and the title falls back to the return
    // label until the view model emits a value.
    val visibleLegendState = vm.isVisibleLegend.observeAsState(initial = false)
    val isFromPickUpState = vm.isFromPickUp.observeAsState(initial = false)

    // The outer Box lets the legend overlay drawn after the Column sit on top of the toolbar and
    // the navigation content.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.colorSurface))
        ) {
            // The second toolbar action only flips the legend flag in the view model; the overlay
            // below reacts to that flag.
            ToolbarNavigationWithSecondAction(
                title = (if (isFromPickUpState.value) "common.pickUpDate".localized() else "common.returnBackDate".localized()),
                colorTinted = R.color.colorInfo,
                icon = R.drawable.info_circle_fill,
                backIcon = R.drawable.ic_clear_24dp,
                onClick = { onBack() }, onSecondActionClick = {
                    vm.setVisibleLegend(true)
                }
            )
            // The calendar is the start destination; the confirmation screen is pushed on top of
            // it when a day or Next is chosen.
            NavHost(
                navController = navController,
                startDestination = MainRoutes.ExtendReservationCalendar.route,
            ) {
                composable(route = MainRoutes.ExtendReservationCalendar.route) {
                    // goToHours asks the caller to load hours first and then pushes the
                    // confirmation screen; goToCalendar and onConfirm do nothing here because the
                    // calendar offers neither action.
                    ExtendReservationCalendar(
                        callbacks = ExtendReserveCallbacks(
                            onBack = onBack,
                            goToHours = {
                                onCheckHours()
                                navController.navigate(MainRoutes.ExtendReservationConfirmation.route)
                            },
                            goToCalendar = { },
                            onConfirm = { }
                        ),
                        vm = vm,
                        dateStart = dateStartLiveData.value,
                        dateFinish = dateFinishLiveData.value,
                        selectedDay = daySelectedLiveData.value,
                        currentMonth = currentMonthLiveData.value
                    )
                }
                composable(route = MainRoutes.ExtendReservationConfirmation.route) {
                    // Here goToHours only reloads hours without navigating, because changing the
                    // day already happens on this screen.
                    ExtendReservationConfirmation(
                        callbacks = ExtendReserveCallbacks(
                            onBack = onBack,
                            goToHours = { onCheckHours() },
                            goToCalendar = {
                                navController.navigate(MainRoutes.ExtendReservationCalendar.route) {
                                    // popUpTo removes the confirmation entry above the calendar,
                                    // and launchSingleTop reuses the existing calendar entry, so
                                    // going back never stacks a second calendar.
                                    popUpTo(MainRoutes.ExtendReservationCalendar.route)
                                    launchSingleTop = true
                                }
                            },
                            onConfirm = { onConfirm() }
                        ),
                        vm = vm,
                        dateStart = dateStartLiveData.value,
                        dateFinish = dateFinishLiveData.value,
                        selectedDay = daySelectedLiveData.value,
                        isFromPickUp = isFromPickUpState.value,
                        currentMonth = currentMonthLiveData.value
                    )
                }
            }
        }

        // Legend overlay (if needed)
        if (visibleLegendState.value) {
            // Closing clears the view model flag, which removes this overlay on the next
            // recomposition.
            LegendAlert(onClose = { vm.setVisibleLegend(false) })
        }
    }
}

/* ===========================
 * Calendar
 * =========================== */

@Composable
fun ExtendReservationCalendar(
    callbacks: ExtendReserveCallbacks,
    vm: ModifyReserveViewModel,
    dateStart: Long?,
    dateFinish: Long?,
    selectedDay: DateCalendar?,
    currentMonth: Int?,
) {
    // Observed state from VM
    val daysWeek by vm.daysWeek.observeAsState(arrayListOf())
    // Null lists fall back to empty ones so the grid and week header render without items instead
    // of failing.
    val days by vm.days.observeAsState(arrayListOf())
    val currentYear by vm.currentYear.observeAsState()
    // While true, a progress indicator fades in over the calendar area, which the Box below lets
    // it overlap.
    val isLoadingCalendar by vm.isLoadingCalendar.observeAsState(initial = false)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MinSectionSpacer()
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16)
                ) {
                    DateAndHourSelected(
                        dateStart,
                        dateFinish
                    )
                    ThinSectionSpacer()
                    // A null month or year shows as 0, so the header stays drawable before the
                    // view model has emitted.
                    MonthSelectedOnAvailabilityCalendar(
                        currentMonth = currentMonth ?: 0,
                        currentYear = currentYear ?: 0,
                        onCheckAvailability = { month ->
                            // January after December belongs to the following year, December
                            // before January to the previous one
                            vm.getAvailabilityMonth(
                                month,
                                (currentYear ?: 0) + when {
                                    // For example, moving forward from December (11) to January
                                    // (0) in 2024 asks for month 0 of 2025, and moving back from
                                    // January asks for December of the previous year.
                                    month == 0 && currentMonth == 11 -> 1
                                    month == 11 && currentMonth == 0 -> -1
                                    else -> 0
                                }
                            )
                        }
                    )
                    ThinSectionSpacer()
                    // The null fallback keeps the weekday header empty rather than crashing while
                    // the list is not yet loaded.
                    SetDaysOfWeek(list = daysWeek ?: arrayListOf())
                }
                // Calendar grid
                CalendarGrid(
                    days = days ?: arrayListOf(),
                    currentMonth = currentMonth,
                    currentYear = currentYear ?: 0,
                    selectDay = { item ->
                        vm.setTimestamp(item.day)
                        callbacks.goToHours()
                    },
                    onDateNoAvailable = { vm.setVisibleDateNotAvailable(true) },
                    onBranchClosed = { vm.setVisibleIsBranchClosed(true) }
                )
            }
            // Drawn inside the same Box after the grid, so the indicator overlays the calendar
            // while the month is loading.
            VisibleFadeOut(
                isVisible = isLoadingCalendar
            ) {
                CircularProgressIndicator(color = colorResource(id = R.color.colorGray))
            }
        }
        // The weighted spacer takes all free height and pins the buttons to the bottom of the
        // screen.
        Spacer(modifier = Modifier.weight(1f))
        ExtendReservationCalendarButtons(
            callbacks = callbacks,
            dateFinish = dateFinish,
            selectedDay = selectedDay
        )
    }
}

/**
 * Bottom row of the calendar screen: Back leaves the flow through onBack, and Next jumps to the
 * hours screen.
 */
@Composable
private fun ExtendReservationCalendarButtons(
    callbacks: ExtendReserveCallbacks,
    dateFinish: Long?,
    selectedDay: DateCalendar?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = AppF2GTheme.dimens.size16,
            ),
        horizontalArrangement = Arrangement.Start
    ) {
        ColoredOutlinedButtonWithIcons(
            text = "common.back".localized(),
            icon = R.drawable.arrow_left,
            onClick = { callbacks.onBack() }
        )
        Spacer(modifier = Modifier.weight(1f))
        // Next appears only when a return date exists, that is when it is non-null and not the 0L
        // placeholder.
        if (dateFinish != null && dateFinish != 0L) {
            ColoredOutlinedButtonWithIconsRight(
                text = "common.next".localized(),
                icon = R.drawable.arrow_next,
                onClick = { callbacks.goToHours() }
            )
        }
    }

}

/* ===========================
 * Confirmation
 * =========================== */

@Composable
fun ExtendReservationConfirmation(
    callbacks: ExtendReserveCallbacks,
    vm: ModifyReserveViewModel,
    dateStart: Long?,
    dateFinish: Long?,
    selectedDay: DateCalendar?,
    isFromPickUp: Boolean,
    currentMonth: Int?,
) {
    // Hours and the selected hour come from the view model, which updates them after each slot tap
    // or day change.
    val hours by vm.hours.observeAsState(arrayListOf())
    val hourSelected by vm.hourSelected.observeAsState()
    val isVisibleLoadingHours by vm.isVisibleLoadingHours.observeAsState()
    // The view model's timestamps, when set, take priority over the dates passed in, so the header
    // reflects an edited date as soon as it exists.
    val pickUpTimestamp by vm.timestampDateStart.observeAsState()
    val dropOffTimestamp by vm.timestampDateFinish.observeAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            DateAndHourSelected(
                dateStart = pickUpTimestamp ?: dateStart,
                dateFinish = dropOffTimestamp ?: dateFinish,
            )
            ThinSectionSpacer()
            // Both arrows first let the view model move the selected day, then call goToHours so
            // the caller reloads the hours for the new day.
            DayAndChangeDay(
                daySelected = selectedDay,
                currentMonth = currentMonth,
                dateStart = dateStart,
                isFromToPickUp = isFromPickUp,
                onPreviousDay = {
                    vm.getPreviousDay(selectedDay)
                    callbacks.goToHours()
                },
                onNextDay = {
                    vm.getNextDay(selectedDay)
                    callbacks.goToHours()
                }
            )
            // The weighted column fills the height between the day switcher and the buttons, so
            // the hour grid scrolls within it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // These two blocks render the notices for a day without availability or with a
                // closed branch, based on the selected day.
                NoDatesAvailable(selectedDay, false)
                NoBranchAvailable(daySelected = selectedDay)

                // Tapping a slot passes the item and its index to the view model, which updates
                // the selection held in hours and hourSelected.
                HoursOfDayToModify(
                    daySelected = selectedDay,
                    dateStart = dateStart,
                    dateFinish = dateFinish,
                    isFromToPickUp = isFromPickUp,
                    hours = hours ?: arrayListOf(),
                    isLoadingHours = isVisibleLoadingHours ?: false,
                    onHourSelected = { item, pos ->
                        vm.setUnselectedHourSelect(item, pos)
                    }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16
                    ),
                horizontalArrangement = Arrangement.Start
            ) {
                ColoredOutlinedButtonWithIcons(
                    text = "common.back".localized(),
                    icon = R.drawable.arrow_left,
                    onClick = { callbacks.goToCalendar() }
                )
                Spacer(modifier = Modifier.weight(1f))
                // Confirm stays disabled until the view model holds a selected hour.
                ColoredButton(
                    text = "common.confirm".localized(),
                    enabled = hourSelected != null,
                    onClick = { callbacks.onConfirm() }
                )
            }
            SectionSpacer()
        }
    }
}

/* ===========================
 * Shared UI blocks
 * =========================== */

@Composable
fun DayAndChangeDay(
    daySelected: DateCalendar?,
    currentMonth: Int?,
    dateStart: Long?,
    isFromToPickUp: Boolean,
    onPreviousDay: () -> Unit,
    onNextDay: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppF2GTheme.dimens.size16
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // In pick-up mode the lower bound is the current moment in the owner time zone; in return
        // mode it is the pick-up date; with no pick-up date (null or 0L) the previous arrow is
        // always enabled.
        val isPreviousDayEnabled = if (isFromToPickUp) {
            // Can't go to days before today
            val calendar = java.util.Calendar.getInstance(
                java.util.TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone)
            ).timeInMillis
            // The current time goes first and the selected day's timestamp second; a missing
            // selected day is passed as 0L.
            CalendarUtil.isDayBefore(
                calendar,
                daySelected?.timestamp ?: 0L,
                AppPreferenceManager().ownerTimeZone
            )
        } else {
            // Can't go to a day before pick
            if (dateStart != null && dateStart != 0L) {
                CalendarUtil.isDayBefore(
                    dateStart,
                    daySelected?.timestamp ?: 0L,
                    AppPreferenceManager().ownerTimeZone
                )
            } else {
                true
            }
        }
        // When the arrow is disabled, onPreviousDay cannot fire, so the view model is never asked
        // for a day before the bound.
        IconButton(onClick = onPreviousDay, enabled = isPreviousDayEnabled) {
            Icon(
                painter = painterResource(id = R.drawable.chevron_left),
                contentDescription = null
            )
        }
        // The weight makes the label take the free width between the two arrows; missing day and
        // month values are passed as 0.
        Body1Bold(
            modifier = Modifier.weight(1f),
            text = CalendarUtil.getDateDayOfWeekFullTextTimeZone(
                daySelected?.timestamp ?: 0L,
                AppPreferenceManager().ownerTimeZone,
                currentMonth ?: 0
            ),
        )
        // The next-day arrow has no upper bound and is always enabled.
        IconButton(onClick = onNextDay, enabled = true) {
            Icon(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Header row showing the start date and, after a chevron, the end date, both formatted in the
 * owner time zone.
 */
@Composable
fun DateAndHourSelected(
    dateStart: Long?,
    dateFinish: Long?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Body2(
            text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                dateStart ?: 0L,
                AppPreferenceManager().ownerTimeZone
            ),
        )
        // The end part is hidden only when dateFinish is null; a 0L value is still formatted and
        // shown.
        if (dateFinish != null) {
            IconTinted(
                icon = R.drawable.chevron_right,
                tint = colorResource(id = R.color.colorPrimary),
                size = AppF2GTheme.dimens.size16,
                modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8)
            )
            Body2(
                text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                    dateFinish,
                    AppPreferenceManager().ownerTimeZone
                )
            )
        }
    }
}

/**
 * Month header with previous and next arrows; months are zero-based, as in java.util.Calendar, so
 * 0 is January and 11 is December.
 */
@Composable
fun MonthSelectedOnAvailabilityCalendar(
    currentMonth: Int,
    currentYear: Int,
    onCheckAvailability: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The previous arrow is disabled and greyed while the shown month equals the device
        // calendar's current month; for example, from month 0 the callback receives (0 + 11) % 12
        // = 11.
        androidx.compose.material.IconButton(
            onClick = { setPreviousMonth(currentMonth) { onCheckAvailability((currentMonth + 11) % 12) } },
            enabled = currentMonth != Calendar.getInstance().get(Calendar.MONTH)
        ) {
            IconTinted(
                icon = R.drawable.chevron_left,
                size = AppF2GTheme.dimens.size16,
                tint = if (currentMonth != Calendar.getInstance().get(Calendar.MONTH)
                    ) colorResource(id = R.color.colorIcon) else colorResource(id = R.color.colorOnSurfaceDisabled)
            )
        }
        Body1Bold(
            modifier = Modifier.weight(1f),
            text = "${CalendarUtil.getMonthName(currentMonth)} $currentYear"
        )
        // The next arrow is always enabled, so the calendar can move forward without limit.
        androidx.compose.material.IconButton(
            onClick = { setNextMonth(currentMonth, onCheckAvailability) },
            enabled = true
        ) {
            IconTinted(
                icon = R.drawable.chevron_right,
                size = AppF2GTheme.dimens.size16,
                tint = colorResource(id = R.color.colorIcon)
            )
        }
    }
}

/**
 * Runs the callback only when currentMonth is non-null; the month index handed on is computed by
 * the caller's lambda.
 */
private fun setPreviousMonth(currentMonth: Int?, onCheckAvailability: () -> Unit) {
    if (currentMonth != null) {
        val monthPrevious = (currentMonth + 11) % 12
        onCheckAvailability()
    }
}

/**
 * Wraps past December with modulo 12: from 11 the next month is 12 % 12 = 0, January; the year
 * change is handled by the caller.
 */
private fun setNextMonth(currentMonth: Int?, onCheckAvailability: (Int) -> Unit) {
    if (currentMonth != null) {
        val monthNext = currentMonth + 1
        onCheckAvailability.invoke(monthNext % 12)
    }
}

/**
 * Lays out the given days row by row in a grid; CalendarDay draws each cell and receives the
 * select, not-available and closed-branch callbacks.
 */
@Composable
fun CalendarGrid(
    days: ArrayList<DateCalendar> = arrayListOf(),
    currentMonth: Int?,
    currentYear: Int?,
    selectDay: (DateCalendar) -> Unit,
    onDateNoAvailable: () -> Unit,
    onBranchClosed: () -> Unit,
) {
    // Seven fixed columns, so every seven items in days fill one grid row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(7)
    ) {
        items(days) { day ->
            CalendarDay(
                day = day,
                currentMonth = currentMonth,
                currentYear = currentYear,
                onDateNoAvailable = onDateNoAvailable,
                onBranchClosed = onBranchClosed,
                selectDay = selectDay
            )
        }
    }
}

/**
 * Chooses the hour list for the mode: pick-up slots are checked against the pick-up time, return
 * slots against the return time.
 */
@Composable
private fun ColumnScope.HoursOfDayToModify(
    daySelected: DateCalendar?,
    dateStart: Long?,
    dateFinish: Long?,
    isFromToPickUp: Boolean,
    hours: ArrayList<ReserveMonthAvailability>,
    isLoadingHours: Boolean,
    onHourSelected: (item: ReserveMonthAvailability, index: Int) -> Unit
) {
    // The hour list is hidden when the selected day's status is one of the two codes "CLO" or
    // "OCC"; a null day has a null status and still shows the list.
    AnimatedVisibility(
        visible = daySelected?.status !in listOf("CLO", "OCC"),
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (isFromToPickUp) {
                ListHoursFromPickToExtend(
                    hours = hours,
                    isLoadingHours = isLoadingHours,
                    dateStart = dateStart,
                    daySelected = daySelected,
                    onHourSelected = onHourSelected
                )
            } else {
                ListHoursFromDevolutionToExtend(
                    hours = hours,
                    isLoadingHours = isLoadingHours,
                    daySelected = daySelected,
                    dateFinish = dateFinish,
                    onHourSelected = onHourSelected
                )
            }
        }
    }
}

/**
 * Shows the hours of the selected day for a new pick-up and enables each slot against the current
 * time or the existing pick-up time.
 */
@Composable
fun ListHoursFromPickToExtend(
    hours: ArrayList<ReserveMonthAvailability>,
    isLoadingHours: Boolean,
    dateStart: Long?,
    daySelected: DateCalendar?,
    onHourSelected: (item: ReserveMonthAvailability, index: Int) -> Unit
) {
    // The grid state is remembered before the loading branch, so the loading grid and the loaded
    // grid share one scroll state.
    val state = rememberLazyGridState()

    // While loading, an empty grid with the same padding and scrollbar keeps the layout in place
    // until hours arrive.
    if (isLoadingHours) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(
                    AppF2GTheme.dimens.size20
                )
                .simpleVerticalGridScrollbar(
                    state,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            state = state
        ) {
            // No items while loading
        }
    } else {
        // The current time is read in the owner time zone so it can be compared with slot strings
        // such as "10:00".
        val currentTime = LocalTime.now(ZoneId.of(AppPreferenceManager().ownerTimeZone))
        val pickUpTime = CalendarUtil.convertTimeMillisToLocalTime(dateStart)
        // The calendar is set to the pick-up instant in the owner time zone; a null dateStart
        // becomes 0L.
        val cal = Calendar.getInstance(java.util.TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        cal.timeInMillis = dateStart ?: 0L

        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(
                    AppF2GTheme.dimens.size20
                )
                .simpleVerticalGridScrollbar(
                    state,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            state = state
        ) {
            itemsIndexed(hours) { position, item ->
                val time = CalendarUtil.convertStringHHmmToLocalTime(item.minHour)
                // If the selected day is today in the owner time zone, a slot must be strictly
                // later than now: at 10:15, "10:00" is off and "10:30" is on.
                val isEnabled =
                    if (daySelected?.day.isDateToday(AppPreferenceManager().ownerTimeZone)) {
                        time > currentTime
                    } else {
                        // When the pick-up hour in the owner time zone is 0, no slot on any other
                        // day is enabled.
                        if (cal.get(Calendar.HOUR_OF_DAY) == 0) {
                            false
                        } else {
                            // Otherwise a slot at or after the pick-up time is enabled: with
                            // pick-up at 09:00, "09:00" is on and "08:30" is off.
                            time >= pickUpTime
                        }
                    }
                // "24:00" is shown as "00:00", and the minute text is the part after the colon,
                // "30" for "09:30"; the last index flags the final button.
                HourButtonItem(
                    status = item.status,
                    hourButton = item.minHour.replace("24", "00"),
                    minuteButton = item.minHour.substringAfter(":"),
                    isEnabled = isEnabled,
                    isSelected = item.isSelected,
                    isLast = (position == (hours.size - 1)),
                    onSelectHour = { onHourSelected(item, position) }
                )
            }
        }
    }
}

/**
 * Shows the hours of the selected day for a new return and enables each slot against the existing
 * return time.
 */
@Composable
fun ListHoursFromDevolutionToExtend(
    hours: ArrayList<ReserveMonthAvailability>,
    isLoadingHours: Boolean,
    daySelected: DateCalendar?,
    dateFinish: Long?,
    onHourSelected: (item: ReserveMonthAvailability, index: Int) -> Unit
) {
    // As in the pick-up list, one remembered state serves both the loading grid and the loaded
    // grid.
    val state = rememberLazyGridState()

    if (isLoadingHours) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(
                    AppF2GTheme.dimens.size20
                )
                .simpleVerticalGridScrollbar(
                    state,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            state = state
        ) {
            // No items while loading
        }
    } else {
        // Both the current time and the calendar use the owner time zone; a null dateFinish
        // becomes 0L.
        val currentTime = LocalTime.now(ZoneId.of(AppPreferenceManager().ownerTimeZone))
        val dateFinishTime = CalendarUtil.convertTimeMillisToLocalTime(dateFinish)
        val cal = Calendar.getInstance(java.util.TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        cal.timeInMillis = dateFinish ?: 0L
        cal.set(Calendar.MINUTE, 0)

        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(
                    AppF2GTheme.dimens.size20
                )
                .simpleVerticalGridScrollbar(
                    state,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            state = state
        ) {
            // Each slot string is turned into a LocalTime, so the checks below compare times of
            // day, not full dates.
            itemsIndexed(hours) { position, item ->
                val time = CalendarUtil.convertStringHHmmToLocalTime(item.minHour)
                val isEnabled =
                    if (daySelected?.day.isDateToday(AppPreferenceManager().ownerTimeZone)) {
                        // A slot must be at least one hour after the return time of day. With
                        // dateFinish at 10:30 the bound is 11:30, so "11:00" is off and "12:00" is
                        // on. When the bound would pass midnight, as with 23:30, no slot is
                        // enabled.
                        dateFinishTime.plusHours(1) > dateFinishTime && time >= dateFinishTime.plusHours(1)
                    } else {
                        // When the return hour in the owner time zone is 0, no slot on a day other
                        // than today is enabled.
                        if (cal.get(Calendar.HOUR_OF_DAY) == 0) {
                            false
                        } else {
                            // Otherwise the bound is one hour after the return time: with a return
                            // at 10:30, "11:30" is enabled and "11:00" is not.
                            time >= dateFinishTime.plusHours(1)
                        }
                    }

                // Display and selection work as in the pick-up list; the item and its position go
                // to onHourSelected unchanged.
                HourButtonItem(
                    status = item.status,
                    hourButton = item.minHour.replace("24", "00"),
                    minuteButton = item.minHour.substringAfter(":"),
                    isEnabled = isEnabled,
                    isSelected = item.isSelected,
                    isLast = (position == (hours.size - 1)),
                    onSelectHour = { onHourSelected(item, position) }
                )
            }
        }
    }
}
