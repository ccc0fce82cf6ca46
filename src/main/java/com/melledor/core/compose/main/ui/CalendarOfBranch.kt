/*
 * Builds the full-screen date step for a branch: a toolbar, the chosen branch, the chosen start
 * and finish dates, the shared CalendarScreen, a skeleton overlay while loading, and a set of
 * dialogs. State comes from two view models read as LiveData. BranchesVM gives the branches and
 * whether the legend is visible. CalendarDatesViewModel gives the closed, unavailable, error and
 * loading flags. Each dialog is composed only while its observed flag equals true, and closing or
 * accepting it calls the matching setter with false. Leaving the screen always goes through
 * BranchesCallbacks, and isFromToPickUp picks between the pickup and return title, branch and
 * address.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.compose.utils.calendar.CalendarScreen
import com.melledor.core.compose.utils.calendar.CalendarScreenCallbacks
import com.melledor.core.compose.utils.calendar.DayAvailableTinted
import com.melledor.core.compose.utils.calendar.DayClosed
import com.melledor.core.compose.utils.calendar.DayFull
import com.melledor.core.compose.utils.calendar.DayMiddleFull
import com.melledor.core.compose.utils.calendar.DaySelected
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ToolbarNavigationWithSecondAction
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.CardAlertPositiveActionContent
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.VisibleFadeOut
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil

/**
 * Both view models default to Hilt instances, so the one CalendarDatesViewModel is both passed to
 * CalendarScreen and observed here for its dialog flags. A null or 0 dateStart or dateFinish
 * counts as no date.
 */
@Composable
fun CalendarOfBranch(branchOfficesViewModel: BranchesVM = hiltViewModel(),
                     calendarDatesViewModel: CalendarDatesViewModel = hiltViewModel(),
                     dateStart: Long?,
                     dateFinish: Long?,
                     isFromToPickUp: Boolean = false,
                     branchesCallbacks: BranchesCallbacks) {
    // These states start as null until the LiveData holds a value, which is why every dialog check
    // below compares with true rather than reading the Boolean directly.
    val visibleLegend = branchOfficesViewModel.isVisibleLegend.observeAsState()
    val isClosedBranch = calendarDatesViewModel.isBranchClosed.observeAsState()
    val isNotAvailableOnDate = calendarDatesViewModel.isDateNotAvailable.observeAsState()
    val isVisibleError = calendarDatesViewModel.isVisibleError.observeAsState()
    // Unlike the flags above, loading starts as false, so the skeleton stays hidden until the view
    // model reports that loading has begun.
    val isLoadingCalendar = calendarDatesViewModel.isLoadingCalendar.observeAsState(false)

    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.colorSurface)),
        contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The pickup flow gets the pickup-date title; any other flow gets the return-date
            // title.
            val title = if(!isFromToPickUp)
                "common.returnBackDate".localized()
            else "common.pickUpDate".localized()
            // The second action opens the legend only by setting the view-model flag to true. The
            // flag is read back through visibleLegend, and LegendAlert below sets it to false
            // again.
            ToolbarNavigationWithSecondAction(title,
                false, R.color.colorInfo,
                R.drawable.info_circle_fill,
                R.drawable.ic_clear_24dp,
                onClick = {
                    branchesCallbacks.onBack() },
                onSecondActionClick = { branchOfficesViewModel.setVisibleLegend(true) })
            // weight(1f) gives this box all the height left under the toolbar. The skeleton is
            // composed after the Column inside the same Box, so it draws over the calendar while
            // loading.
            Box(modifier = Modifier
                .weight(1f)
                .padding(AppF2GTheme.dimens.size16),
                contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    BranchOfficeSelected(branchOfficesViewModel, isFromToPickUp = isFromToPickUp)
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically) {
                        // The finish date is shown only inside the start-date check. For example,
                        // dateStart = 0 with a real dateFinish shows neither date. When both are
                        // set, a chevron separates them. Both dates are formatted in the owner
                        // time zone, read from a fresh AppPreferenceManager.
                        if(dateStart != null && dateStart != 0L) {
                            Body2(text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(dateStart,
                                AppPreferenceManager().ownerTimeZone))
                            if(dateFinish != null && dateFinish != 0L) {
                                IconTinted(R.drawable.chevron_right,
                                    colorResource(id = R.color.colorPrimary),
                                    size = AppF2GTheme.dimens.size12,
                                    modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size12))
                                Body2(text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(dateFinish,
                                    AppPreferenceManager().ownerTimeZone))
                            }
                        }
                    }
                    // Calendar
                    val vehicleId = calendarDatesViewModel.vehicleId.value
                    // These values are read directly during composition and are not observed
                    // through observeAsState here, unlike the flags above.
                    val categoryId = branchOfficesViewModel.categoryId.value
                    // Pickup uses branchSelected and return uses branchFinishSelected. When the
                    // chosen one is null, branch id 0 is passed to the calendar.
                    val branchId = if(isFromToPickUp) branchOfficesViewModel.branchSelected.value?.id ?: 0
                        else branchOfficesViewModel.branchFinishSelected.value?.id ?: 0
                    // onNext always calls goToHours with -1, while onGoToHours forwards the page
                    // given by CalendarScreen unchanged.
                    val callbacksCalendar = CalendarScreenCallbacks(onBack = {branchesCallbacks.onBack()},
                        onNext = { branchesCallbacks.goToHours(-1)},
                        onGoToHours = { page -> branchesCallbacks.goToHours(page)}
                    )
                    CalendarScreen(
                        model = calendarDatesViewModel,
                        dateStart = dateStart,
                        dateFinish = dateFinish,
                        vehicleId = vehicleId,
                        categoryId = categoryId,
                        branchOfficeSelected = branchId,
                        isFromToPickUp = isFromToPickUp,
                        calendarScreenCallbacks = callbacksCalendar)
                }
                // Loading
                VisibleFadeOut(isVisible = isLoadingCalendar.value) { SkeletonCalendar() }
            }
        }

        // The dialogs are checked independently, so more than one can be composed in the same pass
        // if several flags are true at once.
        if(visibleLegend.value == true) {
            LegendAlert(onClose = {
                branchOfficesViewModel.setVisibleLegend(false)
            })
        }
        if(isClosedBranch.value == true) {
            BranchClosedAlert(calendarDatesViewModel = calendarDatesViewModel)
        }
        if(isNotAvailableOnDate.value == true) {
            NoDateAvailableAlert(calendarDatesViewModel = calendarDatesViewModel)
        }
        // Only the error dialog leaves the screen. Its onBack is wired to onError, not to the
        // toolbar's onBack.
        if(isVisibleError.value == true) {
            ErrorMessageAlert(calendarDatesViewModel = calendarDatesViewModel, onBack = {
                branchesCallbacks.onError()
            })
        }
    }
}

/**
 * Shows the branch for the current flow, with an info button. When the branch id equals
 * EXACT_ADDRESS, the stored pickup address (pickup flow) or delivery address (return flow) is
 * shown instead of the branch name. A null branch shows "". The row is visible when either branch
 * is set, so in the pickup flow with only a return branch chosen it appears with empty text.
 */
@Composable
fun BranchOfficeSelected(branchOfficesViewModel: BranchesVM,
                         isFromToPickUp: Boolean) {
    val branchSelected = branchOfficesViewModel.branchSelected.observeAsState()
    val branchFinishSelected = branchOfficesViewModel.branchFinishSelected.observeAsState()
    AnimatedVisibility(visible = branchSelected.value != null || branchFinishSelected.value != null) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            MinSectionSpacer()
            if(isFromToPickUp) {
                Body1(modifier = Modifier.weight(1f),
                    text = if(branchSelected.value?.id == AppBuildConfiguration.EXACT_ADDRESS)
                        AppPreferenceManager().pickUpAddress else branchSelected.value?.name ?: "",
                    textAlign = TextAlign.Start)
            } else {
                // The exact-address check is made on the return branch
                Body1(modifier = Modifier.weight(1f),
                    text = if(branchFinishSelected.value?.id ==
                        AppBuildConfiguration.EXACT_ADDRESS)
                        AppPreferenceManager().deliveryAddress
                    else branchFinishSelected.value?.name ?: "",
                    textAlign = TextAlign.Start)
            }
            // The button only sets the branch-detail flag on the view model. Nothing in this file
            // displays that detail.
            IconButton(onClick = { branchOfficeSelectedClick(branchOfficesViewModel) },
                content = branchOfficeIconContent)
        }
    }
}

/**
 * Dismissing the dialog runs the same onClose as the close icon in its header. Both set the legend
 * flag back to false through the caller.
 */
@Composable
fun LegendAlert(onClose: () -> Unit) {
    Dialog(onDismissRequest = { onClose() }) {
        CardAlert { legendAlertContent(onClose) }
    }
}

/**
 * Dismissing the dialog and pressing its accept button both clear the same flag through
 * setVisibleIsBranchClosed(false).
 */
@Composable
fun BranchClosedAlert(calendarDatesViewModel: CalendarDatesViewModel) {
    Dialog(onDismissRequest = { calendarDatesViewModel.setVisibleIsBranchClosed(false) }) {
        CardAlert { branchClosedAlertContent(calendarDatesViewModel) }
    }
}

/**
 * Mirrors BranchClosedAlert, using the date-not-available flag. Dismissal and accept both clear
 * it.
 */
@Composable
fun NoDateAvailableAlert(calendarDatesViewModel: CalendarDatesViewModel) {
    Dialog(onDismissRequest = { calendarDatesViewModel.setVisibleDateNotAvailable(false) }) {
        CardAlert { noDateAvailableAlertContent(calendarDatesViewModel) }
    }
}

/**
 * The error text is observed here and passed in as State, so the card shows the latest message. It
 * starts as null before the LiveData has a value.
 */
@Composable
fun ErrorMessageAlert(calendarDatesViewModel: CalendarDatesViewModel,
                      onBack: () -> Unit) {
    val message = calendarDatesViewModel.messageError.observeAsState()
    // The flag and message are cleared before onBack runs, so the error state is already reset by
    // the time the caller navigates away.
    Dialog(onDismissRequest = {
        calendarDatesViewModel.setVisibleError(false, "")
        onBack()
    }) {
        CardAlert { errorMessageAlertContent(message, calendarDatesViewModel, onBack) }
    }
}

/**
 * Lists one sample day cell per state, each labelled "10", beside its localized meaning. The
 * samples use the no-op handlers below, so tapping them does nothing.
 */
@Composable
private fun InfoDays() {
    Body1Bold(text = "common.Days".localized())
    MinSectionSpacer()
    // CurrentDay / Selected
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        DaySelected("10", onClickDay = infoDaysDaySelectedHandler)
        MinSectionSpacer()
        Body2(text = "currentDay".localized() + " / " + "common.selected".localized().lowercase())
    }
    MinSectionSpacer()
    // DayAvailable
    if(AppBuildConfiguration.COLOR_DAY_AVAILABLE_CALENDAR != -1) {
        Row(modifier = Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            DayAvailableTinted("10", onClickDay = infoDaysDayAvailableHandler)
            MinSectionSpacer()
            Body2(text = "completelyFree".localized())
        }
        MinSectionSpacer()
    }
    // DayFull
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        DayFull("10", onClickDay = infoDaysDayFullHandler)
        MinSectionSpacer()
        Body2(text = "fullyBooked".localized())
    }
    MinSectionSpacer()
    // DayMiddleFullHour
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        DayMiddleFull("10", onClickDay = infoDaysDayMiddleFullHandler)
        MinSectionSpacer()
        Body2(text = "withBookedHours".localized())
    }
    MinSectionSpacer()
    // DayClosed
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        DayClosed("10", onClickDay = infoDaysDayClosedHandler)
        MinSectionSpacer()
        Body2(text = "error.branchOffice.close".localized())
    }
}

/**
 * The hour half of the legend: sample selected, available and booked hours, all labelled "10:00".
 * Only the unselected sample takes a click handler, and that handler does nothing.
 */
@Composable
private fun InfoHours() {
    Body1Bold(text = "common.hours".localized())
    MinSectionSpacer()
    // HourSelected
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        HourSelected("10:00")
        MinSectionSpacer()
        Body2(text = "hourSelected".localized())
    }
    MinSectionSpacer()
    // HourUnSelected
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        HourUnSelected("10:00", onSelect = infoHoursUnselectedClick)
        MinSectionSpacer()
        Body2(text = "hourAvailable".localized())
    }
    MinSectionSpacer()
    // HourFull
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        HourFull("10:00")
        MinSectionSpacer()
        Body2(text = "hourBooked".localized())
    }
}

/**
 * The header of the legend card: a bold title on the left and a close button pushed to the right.
 */
@Composable
private fun HeaderOfBranchOfficeAlert(onClose: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Body2Bold(modifier = Modifier.padding(start = AppF2GTheme.dimens.size8),
            text = "legend".localized(),
            color = colorResource(id = R.color.colorOnSurface))
        // The weighted spacer takes the free width, which pushes the close button to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = { onClose() },
            content = headerCloseIconContent)
    }
}

/**
 * Placeholder shaped like the calendar, drawn over it while isLoadingCalendar is true. From top to
 * bottom: a full-width bar, a row with two 32-wide blocks around a flexible bar, a month bar, and
 * five rows of seven day cells, so 35 cells in all.
 */
@Composable
fun SkeletonCalendar() {
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Header Days
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top) {
            ProgressLinearSkeleton(rounded = AppF2GTheme.dimens.size32,
                height = AppF2GTheme.dimens.size24,
                modifier = Modifier.fillMaxWidth())
        }
        // Date selected
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top) {
            ProgressLinearSkeleton(rounded = AppF2GTheme.dimens.size32,
                width = AppF2GTheme.dimens.size32,
                height = AppF2GTheme.dimens.size24)
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size32))
            // weight(1f) lets the middle bar stretch between the two fixed 32-wide blocks and
            // their 32 spacers.
            ProgressLinearSkeleton(rounded = AppF2GTheme.dimens.size32,
                height = AppF2GTheme.dimens.size24,
                modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size32))
            ProgressLinearSkeleton(rounded = AppF2GTheme.dimens.size32,
                width = AppF2GTheme.dimens.size32,
                height = AppF2GTheme.dimens.size24)
        }
        // Month / Year
        ProgressLinearSkeleton(rounded = AppF2GTheme.dimens.size32,
            height = AppF2GTheme.dimens.size24,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16))
        // Days
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Each week row is a LazyRow with Arrangement.Center, so the seven cells stay centred
            // when the screen is wider than the row.
            LazyRow(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center) {
                skeletonRowContent1()
            }
            MinSectionSpacer()
            LazyRow(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center) {
                skeletonRowContent2()
            }
            MinSectionSpacer()
            LazyRow(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center) {
                skeletonRowContent3()
            }
            MinSectionSpacer()
            LazyRow(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center) {
                skeletonRowContent4()
            }
            MinSectionSpacer()
            LazyRow(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center) {
                skeletonRowContent5()
            }
        }
    }
}

/**
 * The icon beside the chosen branch opens that branch's detail (name and week schedule).
 */
private fun branchOfficeSelectedClick(branchOfficesViewModel: BranchesVM) {
    // This only raises the detail flag. Clearing it is left to whatever observes the flag.
    branchOfficesViewModel.setVisibleBranchDetail(true)
}

/** The info icon beside the chosen branch. */
private val branchOfficeIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_branch_info),
        tint = colorResource(id = R.color.colorOnSurface),
        contentDescription = "branch info"
    )
}

/** The close icon of the legend header. */
private val headerCloseIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_clear_24dp),
        tint = colorResource(id = R.color.colorGrey400),
        contentDescription = "close"
    )
}

// The legend samples only show what each kind of day and hour looks like; tapping them does nothing.
private val infoDaysDaySelectedHandler: (String) -> Unit = {}
/**
 * Each handler takes the day label and ignores it. The legend day cells need a click lambda even
 * though the legend does nothing on a tap.
 */
private val infoDaysDayAvailableHandler: (String) -> Unit = {}
private val infoDaysDayFullHandler: (String) -> Unit = {}
private val infoDaysDayMiddleFullHandler: (String) -> Unit = {}
private val infoDaysDayClosedHandler: (String) -> Unit = {}
/**
 * The hour sample takes no argument, unlike the day handlers above.
 */
private val infoHoursUnselectedClick: () -> Unit = {}

/**
 * The legend card holds, in order: a header with the close action, the day samples, a larger
 * section gap, then the hour samples. onClose reaches only the header's close icon.
 */
@Composable
private fun legendAlertContent(onClose: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(AppF2GTheme.dimens.size20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // onClose is passed down here, so the close icon and dismissing the Dialog lead to the
        // same caller action.
        HeaderOfBranchOfficeAlert(onClose)
        MinSectionSpacer()
        InfoDays()
        SectionSpacer()
        InfoHours()
    }
}

/**
 * An informational card whose single accept button clears the closed-branch flag, the same as
 * dismissing the Dialog.
 */
@Composable
private fun branchClosedAlertContent(calendarDatesViewModel: CalendarDatesViewModel) {
    CardAlertPositiveActionContent(
        type = "INF",
        content = { Body1(text = "branchClosedOnSelectedDay".localized()) },
        title = "common.accept".localized(),
        onClickButton = { calendarDatesViewModel.setVisibleIsBranchClosed(false) }
    )
}

/**
 * The same informational card, for a date that is not available. Accepting clears the
 * date-not-available flag.
 */
@Composable
private fun noDateAvailableAlertContent(calendarDatesViewModel: CalendarDatesViewModel) {
    CardAlertPositiveActionContent(
        type = "INF",
        content = { Body1(text = "common.dateNotAvailable".localized()) },
        title = "common.accept".localized(),
        onClickButton = { calendarDatesViewModel.setVisibleDateNotAvailable(false) }
    )
}

/**
 * Accepting the error clears it, as dismissing the dialog does, and then leaves through onBack.
 */
@Composable
private fun errorMessageAlertContent(
    message: State<String?>,
    calendarDatesViewModel: CalendarDatesViewModel,
    onBack: () -> Unit
) {
    // A null message falls back to the generic localized error text, so the card never shows an
    // empty body while the LiveData has no value yet.
    CardAlertPositiveActionContent(
        type = "ERROR",
        content = { Body1(text = message.value ?: "errors.generic".localized()) },
        title = "common.accept".localized(),
        onClickButton = {
            calendarDatesViewModel.setVisibleError(false, "")
            onBack()
        }
    )
}

// Placeholder rows of the calendar skeleton: one week of day cells each, a size32 placeholder with
// size8 of room on each side.
private val skeletonDayCell: @Composable LazyItemScope.(Int) -> Unit = {
    ProgressLinearSkeleton(
        width = AppF2GTheme.dimens.size32,
        height = AppF2GTheme.dimens.size32,
        rounded = AppF2GTheme.dimens.size32,
        modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8)
    )
}

/**
 * Seven cells per row. Each cell is 32 dp wide with 8 dp padding on each side, so 48 dp per cell
 * and 336 dp per row before centring.
 */
private fun LazyListScope.skeletonRowContent1() = items(7, itemContent = skeletonDayCell)

/**
 * Same seven-cell row as skeletonRowContent1, used for the second week of the placeholder.
 */
private fun LazyListScope.skeletonRowContent2() = items(7, itemContent = skeletonDayCell)

/**
 * Same seven-cell row, used for the third week.
 */
private fun LazyListScope.skeletonRowContent3() = items(7, itemContent = skeletonDayCell)

/**
 * Same seven-cell row, used for the fourth week.
 */
private fun LazyListScope.skeletonRowContent4() = items(7, itemContent = skeletonDayCell)

/**
 * Same seven-cell row, used for the fifth and last week, which completes the 35 placeholder cells.
 */
private fun LazyListScope.skeletonRowContent5() = items(7, itemContent = skeletonDayCell)
