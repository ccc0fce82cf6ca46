/*
 * Builds a two-step Compose flow for picking a new pick-up or return date on a reservation being
 * modified: a month calendar first, then a grid of hour slots for the chosen day. ReduceReserve
 * observes ModifyReserveViewModel LiveData once and hands the State holders to a NavHost with two
 * routes, wrapped by ReduceReserveCalendarContent and ReduceReserveConfirmationContent. Selecting
 * a day calls vm.setTimestamp and then callbacks.goToHours; the hour step returns with
 * callbacks.goToCalendar. vm.isFromPickUp chooses between ListHoursFromPickToReduce and
 * ListHoursFromDevolutionToReduce. Dates are formatted and compared in the owner time zone from
 * AppPreferenceManager.
 */
package com.melledor.core.compose.reservation.ui.reduce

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
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melledor.core.compose.main.ui.LegendAlert
import com.melledor.core.compose.main.ui.NoBranchAvailable
import com.melledor.core.compose.main.ui.NoDatesAvailable
import com.melledor.core.compose.reservation.ui.extend.CalendarGrid
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.utils.calendar.SetDaysOfWeek
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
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
import java.util.TimeZone
import com.melledor.core.R

/**
 * Root screen: a toolbar, a NavHost for the calendar and hour steps, and a legend dialog drawn
 * over both. The State holders are created here, not their values, so both routes share one
 * subscription per LiveData and read whatever value is current when they recompose.
 */
@Composable
fun ReduceReserve(
    vm: ModifyReserveViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onCheckHours: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Remembered so the back stack survives recomposition; it is local to this composable, so the
    // flow restarts at the calendar whenever ReduceReserve re-enters composition.
    val navController = rememberNavController()

    // No initial value is given, so these read null until the view model emits; the calendar step
    // hides its next button while dateFinish is null.
    val dateStart = vm.dateStart.observeAsState()
    val dateFinish = vm.dateFinish.observeAsState()
    val selectedDay = vm.selectedDay.observeAsState()
    val currentMonth = vm.currentMonth.observeAsState()
    // Initial false keeps the legend closed and makes the title show the return-date text until
    // isFromPickUp emits.
    val isVisibleLegend = vm.isVisibleLegend.observeAsState(false)
    val isFromPickUp = vm.isFromPickUp.observeAsState(false)

    // The Box stacks the legend alert below over the whole Column instead of placing it after the
    // content.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title follows isFromPickUp; the info action only sets the legend flag, and the
            // alert's dismiss callback clears it again.
            ToolbarNavigationWithSecondAction(
                title = if (isFromPickUp.value) "common.pickUpDate".localized() else "common.returnBackDate".localized(),
                colorTinted = R.color.colorInfo,
                icon = R.drawable.info_circle_fill,
                backIcon = R.drawable.ic_clear_24dp,
                onClick = {
                    onBack()
                },
                onSecondActionClick = {
                    vm.setVisibleLegend(true)
                }
            )

            // Nav Host
            NavHost(
                navController = navController,
                startDestination = MainRoutes.ReduceReservationCalendar.route,
                builder = {
                    composable(
                        route = MainRoutes.ReduceReservationCalendar.route,
                        content = { backStackEntry ->
                            with(
                                ReduceReserveCalendarContent(
                                    onBack, vm, navController, onCheckHours,
                                    dateStart, dateFinish, selectedDay, currentMonth
                                )
                            ) { invoke(backStackEntry) }
                        }
                    )
                    composable(
                        route = MainRoutes.ReduceReservationConfirmation.route,
                        content = { backStackEntry ->
                            with(
                                ReduceReserveConfirmationContent(
                                    onBack, onCheckHours, onConfirm, vm, navController,
                                    dateStart, dateFinish, selectedDay, isFromPickUp, currentMonth
                                )
                            ) { invoke(backStackEntry) }
                        }
                    )
                },
            )
        }

        // Declared after the Column inside the Box, so it draws on top of the toolbar and both
        // routes.
        if (isVisibleLegend.value) {
            LegendAlert {
                vm.setVisibleLegend(false)
            }
        }
    }
}

/**
 * Calendar step: shows the current dates, a month header, weekday labels and the day grid, with a
 * loading overlay. The dates arrive as plain values from the route wrapper, while the grid data
 * (days, weekdays, year, loading flag) is observed here directly from the view model.
 */
@Composable
fun ReduceReservationCalendar(
    callbacks: ReduceReserveCallbacks,
    vm: ModifyReserveViewModel,
    dateStart: Long?,
    dateFinish: Long?,
    selectedDay: DateCalendar?,
    currentMonth: Int?,
) {
    // The empty-list initial values let the header and grid render empty before the first
    // emission.
    val daysWeek = vm.daysWeek.observeAsState(arrayListOf())
    val days = vm.days.observeAsState(arrayListOf())
    val currentYear = vm.currentYear.observeAsState()
    val isLoadingCalendar = vm.isLoadingCalendar.observeAsState(false)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MinSectionSpacer()
        // The Box lets the loading overlay cover the header and grid without affecting the buttons
        // below.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DateAndHourSelected(
                        dateStart = dateStart,
                        dateFinish = dateFinish,
                    )

                    ThinSectionSpacer()

                    // Null month or year fall back to 0, so the header shows year 0 until
                    // currentYear emits.
                    MonthSelectedOnAvailabilityCalendar(
                        currentMonth = currentMonth ?: 0,
                        currentYear = currentYear.value ?: 0,
                        onCheckAvailability = {
                            // January after December belongs to the following year, December
                            // before January to the previous one
                            vm.getAvailabilityMonth(
                                month = it,
                                year = (currentYear.value ?: 0) + when {
                                    // Example: currentMonth 11 and the next arrow gives it = 0, so
                                    // the request is month 0 of currentYear + 1.
                                    it == 0 && currentMonth == 11 -> 1
                                    // Example: currentMonth 0 and the previous arrow gives it =
                                    // 11, so the request is month 11 of currentYear - 1; every
                                    // other step keeps the year.
                                    it == 11 && currentMonth == 0 -> -1
                                    else -> 0
                                }
                            )
                        },
                    )
                    ThinSectionSpacer()
                    // Weekday labels for the grid columns, empty until daysWeek emits.
                    SetDaysOfWeek(list = daysWeek.value ?: arrayListOf())
                }
                // A tap stores the day with vm.setTimestamp before calling goToHours, so the hour
                // step already sees the new selection when it composes; unavailable days and
                // closed branches only raise view-model flags and stay on this step.
                CalendarGrid(
                    days = days.value ?: arrayListOf(),
                    currentMonth = currentMonth,
                    currentYear = currentYear.value ?: 0,
                    selectDay = {
                        vm.setTimestamp(it.day)
                        callbacks.goToHours()
                    },
                    onDateNoAvailable = {
                        vm.setVisibleDateNotAvailable(true)
                    },
                    onBranchClosed = {
                        vm.setVisibleIsBranchClosed(true)
                    }
                )
            }

            // Shown while isLoadingCalendar is true, e.g. after a month change triggers
            // getAvailabilityMonth.
            VisibleFadeOut(
                isVisible = isLoadingCalendar.value
            ) {
                LoadingComponent(
                    color = R.color.colorBackgroundPaper
                )
            }
        }

        // The weighted spacer takes the leftover height, keeping the buttons at the bottom of the
        // screen.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        ReduceReservationCalendarButtons(
            callbacks = callbacks,
            dateFinish = dateFinish,
            selectedDay = selectedDay,
        )
    }
}

/**
 * Bottom row for the calendar step: back on the left and, only when a return date exists, next on
 * the right.
 */
@Composable
private fun ReduceReservationCalendarButtons(
    callbacks: ReduceReserveCallbacks,
    dateFinish: Long?,
    selectedDay: DateCalendar?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = AppF2GTheme.dimens.size16
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // Back here calls callbacks.onBack, because this is the first step of the flow; the hour
        // step uses goToCalendar instead.
        ColoredOutlinedButtonWithIcons(
            text = "common.back".localized(),
            icon = R.drawable.arrow_left,
            onClick = {
                callbacks.onBack()
            }
        )

        // Pushes the next button to the right edge.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // A return date of 0L counts as missing just like null, so next stays hidden until a real
        // timestamp arrives.
        if (dateFinish != null && dateFinish != 0L) {
            ColoredOutlinedButtonWithIconsRight(
                text = "common.next".localized(),
                icon = R.drawable.arrow_next,
                onClick = {
                    callbacks.goToHours()
                }
            )
        }
    }
}

/**
 * Hour step: shows the selected range, a day stepper, availability messages for the day and the
 * hour grid, then back and confirm buttons. The range header prefers timestampDateStart and
 * timestampDateFinish from the view model once they emit, and confirm becomes enabled as soon as
 * hourSelected holds a value.
 */
@Composable
fun ReduceReservationConfirmation(
    callbacks: ReduceReserveCallbacks,
    vm: ModifyReserveViewModel,
    dateStart: Long?,
    dateFinish: Long?,
    selectedDay: DateCalendar?,
    isFromPickUp: Boolean,
    currentMonth: Int?,
) {
    val hours = vm.hours.observeAsState(arrayListOf())
    val hourSelected = vm.hourSelected.observeAsState()
    // No initial value, so this is null until the view model emits; the hour list treats null as
    // not loading.
    val isVisibleLoadingHours = vm.isVisibleLoadingHours.observeAsState()
    // Both start as null, so the header first shows the dates passed in and switches to these once
    // they emit.
    val timestampDateStart = vm.timestampDateStart.observeAsState()
    val timestampDateFinish = vm.timestampDateFinish.observeAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Example: timestampDateStart null and dateStart 1000 shows 1000; once the view model
            // emits a timestamp, that one is shown instead.
            DateAndHourSelected(
                dateStart = timestampDateStart.value ?: dateStart,
                dateFinish = timestampDateFinish.value ?: dateFinish,
            )
            ThinSectionSpacer()

            // Each arrow asks the view model for the adjacent day from the current selection and
            // only then calls goToHours, so the hour step recomposes with the new day.
            DayAndChangeDay(
                vm = vm,
                daySelected = selectedDay,
                currentMonth = currentMonth,
                onPreviousDay = {
                    vm.getPreviousDay(selectedDay)
                    callbacks.goToHours()
                },
                onNextDay = {
                    vm.getNextDay(selectedDay)
                    callbacks.goToHours()
                }
            )


            // Weight 1 gives the messages and hour grid all remaining height, keeping the buttons
            // pinned below.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                NoDatesAvailable(
                    selectedDay,
                    false
                )

                NoBranchAvailable(
                    daySelected = selectedDay
                )

                // The grid position of the tapped slot is passed along with the slot to
                // vm.setUnselectedHourSelect.
                HoursOfDayToModify(
                    selectedDay = selectedDay,
                    hourStart = dateStart,
                    hourFinish = dateFinish,
                    isFromPickUp = isFromPickUp,
                    hours = hours.value ?: arrayListOf(),
                    isLoading = isVisibleLoadingHours.value ?: false,
                    onSelectHour = { hour, position ->
                        vm.setUnselectedHourSelect(hour, position)
                    }
                )
            }

            // Buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppF2GTheme.dimens.size16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Returns to the calendar step inside the flow rather than leaving it.
                ColoredOutlinedButtonWithIcons(
                    text = "common.back".localized(),
                    icon = R.drawable.arrow_left,
                    onClick = {
                        callbacks.goToCalendar()
                    }
                )

                Spacer(
                    modifier = Modifier.weight(1f)
                )

                // Enabled only once hourSelected is non-null; the click just calls
                // callbacks.onConfirm.
                ColoredButton(
                    enabled = hourSelected.value != null,
                    text = "common.confirm".localized(),
                    onClick = {
                        callbacks.onConfirm()
                    },
                )
            }

            SectionSpacer()
        }
    }
}

/**
 * Day stepper: previous arrow, the selected day as full text in the owner time zone, next arrow.
 * The previous arrow depends on the selected day being after vm.getDateStartCalendarDay() and on
 * the days entry before that start day; the next arrow is enabled while the selected day is before
 * vm.getDateFinishCalendarDay().
 */
@Composable
fun DayAndChangeDay(
    vm: ModifyReserveViewModel,
    daySelected: DateCalendar?,
    currentMonth: Int?,
    onPreviousDay: () -> Unit,
    onNextDay: () -> Unit,
) {

    // Desactiva el botón de cambio de día atrás si el día actual es igual al primer día seleccionado
    val itemBeforeExist = if (daySelected?.day ?: 0 > vm.getDateStartCalendarDay()) {
        // Example: start calendar day 5 and selected day 8 checks days[4]; the arrow is enabled
        // unless that entry has status "PAS", and a null days list also yields true, since null is
        // not "PAS".
        vm.days.value?.get(vm.getDateStartCalendarDay() - 1)?.status != "PAS"
    } else {
        // A selected day at or before the start day, or a null selection read as day 0, disables
        // and greys the previous arrow.
        false
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick checks the flag again, so a click that arrives while disabled does nothing.
        IconButton(
            enabled = itemBeforeExist,
            onClick = {
                if (itemBeforeExist) {
                    onPreviousDay()
                }
            }
        ) {
            IconTinted(
                icon = R.drawable.chevron_left,
                tint = if (itemBeforeExist) colorResource(R.color.colorPrimary) else colorResource(R.color.colorOnSurfaceDisabled),
                size = AppF2GTheme.dimens.size16,
            )
        }


        // A null selection formats timestamp 0L; currentMonth falls back to 0.
        Body1Bold(
            modifier = Modifier.weight(1f),
            text = CalendarUtil.getDateDayOfWeekFullTextTimeZone(
                timeInMillis = daySelected?.timestamp ?: 0L,
                timeZone = AppPreferenceManager().ownerTimeZone,
                monthSelected = currentMonth ?: 0
            ),
        )

        // A null selection is read as day 0, so next is enabled whenever the finish calendar day
        // is above 0.
        IconButton(
            enabled = daySelected?.day ?: 0 < vm.getDateFinishCalendarDay(),
            onClick = {
                onNextDay()
            },
        ) {
            // The tint is computed apart from enabled: it greys when the days entry at index
            // selectedDay.day has status "RES", and stays primary otherwise, including when days
            // is null.
            IconTinted(
                icon = R.drawable.chevron_right,
                tint = if (vm.days.value?.get(daySelected?.day ?: 0)?.status == "RES") colorResource(R.color.colorOnSurfaceDisabled) else colorResource(R.color.colorPrimary),
                size = AppF2GTheme.dimens.size16,
            )
        }
    }
}

/**
 * Range header: the start as weekday, month and hour in the owner zone, then a chevron and the
 * finish when one exists; a null start is formatted as 0.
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
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Body2(
            text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                timeInMillis = dateStart ?: 0,
                timeZone = AppPreferenceManager().ownerTimeZone
            )
        )

        // Only null hides the finish; a finish of 0L is still formatted and shown.
        if (dateFinish != null) {
            IconTinted(
                modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8),
                icon = R.drawable.chevron_right,
                tint = colorResource(R.color.colorPrimary),
                size = AppF2GTheme.dimens.size16
            )
            Body2(
                text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                    timeInMillis = dateFinish,
                    timeZone = AppPreferenceManager().ownerTimeZone
                )
            )
        }
    }
}

/**
 * Month header with arrows; months are 0 to 11, as with Calendar.MONTH. The previous arrow is
 * disabled while currentMonth equals the device's current month from Calendar.getInstance() in the
 * default zone; the next arrow is always enabled.
 */
@Composable
fun MonthSelectedOnAvailabilityCalendar(
    currentMonth: Int,
    currentYear: Int,
    onCheckAvailability: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The wrapped callback computes the previous month itself, e.g. currentMonth 0 gives (0 +
        // 11) % 12 = 11.
        androidx.compose.material.IconButton(
            enabled = currentMonth != Calendar.getInstance().get(Calendar.MONTH),
            onClick = {
                setPreviousMonth(
                    currentMonth = currentMonth,
                    onCheckAvailability = { onCheckAvailability((currentMonth + 11) % 12) }
                )
            }
        ) {
            // The icon tint repeats the enabled check so a disabled arrow is drawn in the disabled
            // colour.
            IconTinted(
                icon = R.drawable.chevron_left,
                tint = if (currentMonth != Calendar.getInstance().get(Calendar.MONTH)) colorResource(R.color.colorIcon) else colorResource(R.color.colorOnSurfaceDisabled),
                size = AppF2GTheme.dimens.size16,
            )
        }
        // Month name from CalendarUtil.getMonthName followed by the year, e.g. month 3 and year Y
        // give that name, a space and Y.
        Body1Bold(
            modifier = Modifier.weight(1f),
            text = CalendarUtil.getMonthName(currentMonth) + " $currentYear",
        )
        // setNextMonth wraps forward, e.g. currentMonth 11 gives (11 + 1) % 12 = 0; the year
        // change is handled by the calendar step's callback.
        androidx.compose.material.IconButton(
            onClick = {
                setNextMonth(
                    currentMonth = currentMonth,
                    onCheckAvailability = { onCheckAvailability(it) }
                )
            }
        ) {
            IconTinted(
                icon = R.drawable.chevron_right,
                tint = colorResource(R.color.colorPrimary),
            )
        }
    }
}

/**
 * Shows the hour list only when the selected day's status is neither "CLO" nor "OCC", fading and
 * sliding in and fading out; a null day or null status keeps it visible. Inside, isFromPickUp
 * picks the pick-up or the return filtering.
 */
@Composable
private fun ColumnScope.HoursOfDayToModify(
    selectedDay: DateCalendar?,
    hourStart: Long?,
    hourFinish: Long?,
    isFromPickUp: Boolean,
    hours: ArrayList<ReserveMonthAvailability>,
    isLoading: Boolean,
    onSelectHour: (ReserveMonthAvailability, Int) -> Unit,
) {
    AnimatedVisibility(
        visible = !listOf("CLO", "OCC").contains(selectedDay?.status),
        enter = fadeIn() +
                slideInHorizontally(),
        exit = fadeOut(),
        content = {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Pick-up slots are labelled by start time and checked against dateStart; return
                // slots are labelled by finish time and checked against dateFinish.
                if (isFromPickUp) {
                    ListHoursFromPickToReduce(
                        hours = hours,
                        isLoadingHours = isLoading,
                        dateStart = hourStart,
                        dateFinish = hourFinish,
                        daySelected = selectedDay,
                        onHourSelected = onSelectHour
                    )
                } else {
                    ListHoursFromDevolutionToReduce(
                        dateStart = hourStart,
                        dateFinish = hourFinish,
                        hours = hours,
                        isLoadingHours = isLoading,
                        daySelected = selectedDay,
                        onHourSelected = onSelectHour
                    )
                }
            }
        }
    )
}

/**
 * Does nothing for a null month; otherwise passes the wrapped next month, e.g. 5 gives 6 and 11
 * gives 0.
 */
private fun setNextMonth(currentMonth: Int?, onCheckAvailability: (Int) -> Unit) {
    if (currentMonth != null) {
        val nextMonth = (currentMonth + 1) % 12
        onCheckAvailability(nextMonth)
    }
}

/**
 * Does nothing for a null month; the callback takes no argument, so the month header computes the
 * previous month in its own lambda.
 */
private fun setPreviousMonth(currentMonth: Int?, onCheckAvailability: () -> Unit) {
    if (currentMonth != null) {
        val previousMonth = (currentMonth + 11) % 12
        onCheckAvailability()
    }
}

/**
 * Pick-up hour grid with four columns. While loading it shows one row of four skeleton cells;
 * otherwise it walks every slot in hours and emits a chip only for those that pass the filter, so
 * hidden slots become empty grid items and onHourSelected still receives the slot's index in
 * hours. Chips are disabled when total is "0" and show a check when the slot start equals
 * dateStart.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListHoursFromPickToReduce(
    hours: ArrayList<ReserveMonthAvailability>,
    isLoadingHours: Boolean,
    dateStart: Long?,
    dateFinish: Long?,
    daySelected: DateCalendar?,
    onHourSelected: (hour: ReserveMonthAvailability, position: Int) -> Unit,
) {
    // One state drives both the grid and the scrollbar modifier, so the scrollbar tracks the
    // grid's scroll position.
    val gridState = rememberLazyGridState()

    if (isLoadingHours) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            state = gridState,
            modifier = Modifier
                .padding(AppF2GTheme.dimens.size20)
                .simpleVerticalGridScrollbar(
                    state = gridState,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Four placeholders fill exactly one row of the four-column grid.
            items(
                4
            ) {
                SkeletonTextReserveHour()
            }
        }
    } else {
        // Current time of day in the owner zone, handed to isBeforeTime for every slot.
        val nowLocalTime =
            LocalTime.now(
                ZoneId.of(
                    AppPreferenceManager()
                        .ownerTimeZone
                )
            )
        val pickUpLocalTime = CalendarUtil.convertTimeMillisToLocalTime(dateStart)
        // The return time is moved back 30 minutes, so a pick-up slot is hidden when it starts
        // within 30 minutes of the current return or later. With a return at 18:00, slots from
        // 17:30 onward are not shown. The comparison applies only to slots on the return day.
        val devolutionLocalTime = CalendarUtil.convertTimeMillisToLocalTime(dateFinish).minusMinutes(30)

        val pickUpCalendar = Calendar.getInstance(
            TimeZone.getTimeZone(
                AppPreferenceManager()
                    .ownerTimeZone
            )
        ).apply {
            timeInMillis = dateStart ?: 0
        }

        // Only its YEAR and DAY_OF_YEAR are read, to tell which slots fall on the return day; a
        // null dateFinish falls back to 0.
        val devolutionCalendar = Calendar.getInstance(
            TimeZone.getTimeZone(
                AppPreferenceManager()
                    .ownerTimeZone
            )
        ).apply {
            timeInMillis = dateFinish ?: 0
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            state = gridState,
            modifier = Modifier
                .padding(AppF2GTheme.dimens.size20)
                .simpleVerticalGridScrollbar(
                    state = gridState,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
        ) {
            // itemsIndexed keeps each slot's position in hours, which is the index reported on
            // selection.
            itemsIndexed(
                hours
            ) { index, item ->
                val currentDate = Calendar.getInstance().timeInMillis

                // A fresh owner-zone Calendar for the current instant, passed to isBeforeTime as
                // the reference date.
                val nowDate = Calendar.getInstance(
                    TimeZone.getTimeZone(
                        AppPreferenceManager()
                            .ownerTimeZone
                    )
                )

                // Slot start as a time of day, compared with the shifted return time below.
                val hourLocalTime = CalendarUtil.convertTimeMillisToLocalTime(item.start)

                // apply is used as a scope: get() reads the slot's own fields after timeInMillis
                // is set, and return@apply ends the item without emitting anything.
                val itemDateOf = Calendar.getInstance(
                    TimeZone.getTimeZone(
                        AppPreferenceManager()
                            .ownerTimeZone
                    )
                ).apply {
                    timeInMillis = item.start

                    // A slot is hidden when any of three holds: not the same day as the selected
                    // day per isSameDay and already started; on the return day and at or after the
                    // shifted return time; or both isBeforeTime and isReserveCurrentDay hold.
                    // Example: return 18:00, cutoff 17:30, so on that day 17:00 shows and 17:30
                    // does not.
                    if (
                    // Omite las horas ya pasadas que no son del día seleccionado
                        (!isSameDay(
                            dateTime = daySelected?.timestamp ?: currentDate,
                            compareTime = timeInMillis
                        ) && timeInMillis <= currentDate) ||

                        // Hora de la reserva para evitar una reserva si la hora actual ya esta en la lista
                        // y no muestra el item
                        (
                                (get(Calendar.YEAR) == devolutionCalendar.get(Calendar.YEAR) &&
                                        get(Calendar.DAY_OF_YEAR) == devolutionCalendar.get(Calendar.DAY_OF_YEAR) &&
                                        (hourLocalTime.isAfter(devolutionLocalTime) || hourLocalTime == devolutionLocalTime))
                                        || (isBeforeTime(
                                    timeReserve = nowLocalTime,
                                    dateReserve = nowDate,
                                    hourStartReserve = item.start
                                ) && isReserveCurrentDay(
                                    selectedTimestamp = daySelected?.timestamp,
                                    compareTime = item.start
                                )))
                    ) {
                        // Leaves the grid item empty; the following items keep their original
                        // indexes.
                        return@apply
                    }


                    // total is compared as text, so only the exact string "0" disables the chip;
                    // "00" or an empty value stay enabled.
                    Chip(
                        onClick = {
                            onHourSelected(
                                item,
                                index
                            )
                        },
                        enabled = item.total != "0",
                        content = {
                            if (dateStart == item.start && item.total != "0") {
                                IconTinted(
                                    icon = R.drawable.check_circle_fill,
                                    tint = colorResource(R.color.colorPrimary)
                                )
                            }
                            Text(
                                text = CalendarUtil.convertTimeMillisToAmPmHour(item.start),
                                style = textHeadline6.copy(
                                    color = LocalContentColor.current
                                )
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Return hour grid with the same loading and layout rules as the pick-up list, but labelled by
 * each slot's finish time. A slot is hidden when it is past on another day, ends before pick-up
 * plus 30 minutes on the pick-up day, ends at or before the current return time of day on any day,
 * or matches isBeforeTime and isReserveCurrentDay. The check appears when finish equals
 * dateFinish.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListHoursFromDevolutionToReduce(
    dateStart: Long?,
    dateFinish: Long?,
    hours: ArrayList<ReserveMonthAvailability>,
    isLoadingHours: Boolean,
    daySelected: DateCalendar?,
    onHourSelected: (hour: ReserveMonthAvailability, position: Int) -> Unit,
) {
    val gridState = rememberLazyGridState()

    if (isLoadingHours) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            state = gridState,
            modifier = Modifier
                .padding(AppF2GTheme.dimens.size20)
                .simpleVerticalGridScrollbar(
                    state = gridState,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
        ) {
            items(
                4
            ) {
                SkeletonTextReserveHour()
            }
        }
    } else {
        val nowLocalTime =
            LocalTime.now(
                ZoneId.of(
                    AppPreferenceManager()
                        .ownerTimeZone
                )
            )
        // Example: a pick-up at 10:00 becomes 10:30, so on the pick-up day a slot ending 10:15 is
        // hidden while one ending 10:30 is kept, since isBefore is strict.
        val pickUpLocalTime = CalendarUtil.convertTimeMillisToLocalTime(dateStart)
            .plusMinutes(30)
        val devolutionLocalTime = CalendarUtil.convertTimeMillisToLocalTime(dateFinish)


        // Only YEAR and DAY_OF_YEAR are read from it, to find slots on the pick-up day; a null
        // dateStart falls back to 0.
        val pickUpCalendar = Calendar.getInstance(
            TimeZone.getTimeZone(
                AppPreferenceManager()
                    .ownerTimeZone
            )
        ).apply {
            timeInMillis = dateStart ?: 0
            set(Calendar.MINUTE, 0)
        }
        val devolutionCalendar = Calendar.getInstance(
            TimeZone.getTimeZone(
                AppPreferenceManager()
                    .ownerTimeZone
            )
        ).apply {
            timeInMillis = dateFinish ?: 0
            set(Calendar.MINUTE, 0)
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            state = gridState,
            modifier = Modifier
                .padding(AppF2GTheme.dimens.size20)
                .simpleVerticalGridScrollbar(
                    state = gridState,
                    width = AppF2GTheme.dimens.size8 / 2
                ),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
        ) {
            itemsIndexed(
                hours
            ) { index, item ->
                val currentDate = Calendar.getInstance().timeInMillis

                val nowDate = Calendar.getInstance(
                    TimeZone.getTimeZone(
                        AppPreferenceManager()
                            .ownerTimeZone
                    )
                )

                val hourStartLocalTime = CalendarUtil.convertTimeMillisToLocalTime(item.start)
                // Finish time of day, used for the pick-up, return and display comparisons.
                val hourFinishLocalTime = CalendarUtil.convertTimeMillisToLocalTime(item.finish)

                val itemDateOf = Calendar.getInstance(
                    TimeZone.getTimeZone(
                        AppPreferenceManager()
                            .ownerTimeZone
                    )
                ).apply {
                    // Minutes are cleared before the checks, so a 14:45 start is tested as 14:00
                    // with its seconds kept; that earlier instant is what the first condition
                    // compares with the current time.
                    timeInMillis = item.start
                    set(Calendar.MINUTE, 0)

                    // The return-time condition has no day check: on any day, a slot ending at or
                    // before the current return time of day is hidden. Example: return 16:00 hides
                    // slots ending 15:00 or 16:00 and keeps one ending 17:00.
                    if (
                    // Omite las horas ya pasadas que no son del día seleccionado
                        (!isSameDay(
                            dateTime = daySelected?.timestamp ?: currentDate,
                            compareTime = timeInMillis
                        ) && timeInMillis <= currentDate) ||

                        // Si la hora de la devolución es menor que la hora de la recogida
                        (get(Calendar.YEAR) == pickUpCalendar.get(Calendar.YEAR) &&
                                get(Calendar.DAY_OF_YEAR) == pickUpCalendar.get(Calendar.DAY_OF_YEAR) &&
                                hourFinishLocalTime.isBefore(pickUpLocalTime)) ||

                        // Si el termino de la reserva es menor a la devolucion no muestra el item
                        (hourFinishLocalTime.isBefore(devolutionLocalTime) || hourFinishLocalTime == devolutionLocalTime) ||

                        // Hora de la reserva para evitar una reserva si la hora actual ya esta en la lista
                        // y no muestra el item
                        (isBeforeTime(
                            timeReserve = nowLocalTime,
                            dateReserve = nowDate,
                            hourStartReserve = item.start
                        ) && isReserveCurrentDay(
                            selectedTimestamp = daySelected?.timestamp,
                            compareTime = item.start
                        ))
                    ) {
                        // Emits nothing for this slot, leaving an empty grid item while the
                        // original indexes stay unchanged.
                        return@apply
                    }


                    // Selection reports the slot with its index in the unfiltered hours list.
                    Chip(
                        onClick = {
                            onHourSelected(
                                item,
                                index
                            )
                        },
                        enabled = item.total != "0",
                        content = {
                            if (dateFinish == item.finish && item.total != "0") {
                                IconTinted(
                                    icon = R.drawable.check_circle_fill,
                                    tint = colorResource(R.color.colorPrimary)
                                )
                            }
                            Text(
                                text = CalendarUtil.convertTimeMillisToAmPmHour(item.finish),
                                style = textHeadline6.copy(
                                    color = LocalContentColor.current
                                )
                            )
                        },
                    )
                }
            }
        }
    }
}
