/*
 * Renders the branch-office picker used for both the pickup and the return leg, with isFromPickUp
 * choosing which of the view model's two selections is read and written. BranchOffices observes
 * the view model's filtered branch list, sends search text to its filter, and hands the list to
 * ListBranchOffices, which draws one BranchOfficeItem per branch or a retry panel when there is
 * nothing to show. Tapping a row stores the branch in the selection for the current mode and calls
 * goToCalendar, while the info icon stores it and opens the detail view. HeaderOfBranchOfficeAlert
 * closes that view again, and the per-day schedule composables print a branch's opening hours.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Schedule
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.SearchFieldNoDebounceComponent
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButtonWithIconsRight
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun BranchOffices(vm: BranchesVM = hiltViewModel(), isFromPickUp:Boolean, isVisibleInfo: Boolean = true, callbacks: BranchesCallbacks) {
    // observeAsState turns the LiveData into Compose state, so every new filtered result
    // recomposes the list below; the value is null until the LiveData first emits.
    val list = vm.filteredBranches.observeAsState()

    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.colorSurface))) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The title is the return label unless isFromPickUp is true, so the same screen serves
            // both legs.
            ToolbarNavigation(if(!isFromPickUp) localized("locationDevolution") else localized("locationPickUp"
            ), false, R.drawable.ic_clear_24dp ) {
                callbacks.onBack()
            }
            SectionSpacer()
            Box(modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size16)){
                // Typing filters on every change, since this field has no debounce; clearing the
                // field re-filters with an empty query, which restores the unfiltered result.
                SearchFieldNoDebounceComponent(true, localized("common.search"),
                    { vm.filterBranchOffice(it) }, { vm.filterBranchOffice("") }) {}
            }
            ThinSectionSpacer()
            // weight(1f) lets the list take whatever height the toolbar, search field and optional
            // button leave, and scroll inside it.
            Box(modifier = Modifier.weight(1f)) {
                ListBranchOffices(list.value, isVisibleInfo, isFromPickUp, vm, callbacks)
            }

            // The Continue button appears only once the branch for the current mode is chosen:
            // pickup checks branchSelected, return checks branchFinishSelected. The weighted
            // list above pushes it to the bottom of the column.
            if ((isFromPickUp && vm.branchSelected.value != null) || (!isFromPickUp && vm.branchFinishSelected.value != null)) {
                Spacer(modifier = Modifier)
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    Spacer(modifier = Modifier.weight(1f))
                    ColoredOutlinedButtonWithIconsRight(localized("common.continue"), R.drawable.arrow_next,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(16.dp)
                    ) {
                        callbacks.goToCalendar()
                    }
                }
            }
        }
    }
}

@Composable
fun MondaySchedule(branchesVM: BranchesVM, list: ArrayList<Schedule>?) {
    // getIndexSchedule looks up day 1 for Monday; a null list is swapped for an empty one so the
    // lookup always gets a list, and a result above -1 is taken as found.
    val indexMonday = branchesVM.getIndexSchedule(1, list?: arrayListOf())
    if(indexMonday > -1){
        Column(modifier = Modifier.fillMaxWidth()) {
            ScheduleDay(localized("common.monday"), list?.get(indexMonday))
            LightDivider()
        }
    }
}

@Composable
fun TuesdaySchedule(branchesVM: BranchesVM, list: ArrayList<Schedule>?) {
    val index = branchesVM.getIndexSchedule(2, list?: arrayListOf())
    if(index > -1){
        Column(modifier = Modifier.fillMaxWidth()) {
            ScheduleDay(localized("common.tuesday"), list?.get(index))
            LightDivider()
        }
    }
}

@Composable
fun WednesdaySchedule(branchesVM: BranchesVM, list: ArrayList<Schedule>?) {
    val index = branchesVM.getIndexSchedule(3, list?: arrayListOf())
    if(index > -1){
        Column(modifier = Modifier.fillMaxWidth()) {
            ScheduleDay(localized("common.wednesday"), list?.get(index))

            LightDivider()
        }
    }
}
@Composable
fun ThursdaySchedule(branchesVM: BranchesVM, list: ArrayList<Schedule>?) {
    val index = branchesVM.getIndexSchedule(4, list?: arrayListOf())
    if(index > -1){
        Column(modifier = Modifier.fillMaxWidth()) {
            ScheduleDay(localized("common.thursday"), list?.get(index))
            LightDivider()
        }
    }
}

@Composable
fun FridaySchedule(branchesVM: BranchesVM, list: ArrayList<Schedule>?) {
    val index = branchesVM.getIndexSchedule(5, list?: arrayListOf())
    if(index > -1){
        Column(modifier = Modifier.fillMaxWidth()) {
            ScheduleDay(localized("common.friday"), list?.get(index))

            LightDivider()
        }
    }
}
@Composable
fun SaturdaySchedule(branchesVM: BranchesVM, list: ArrayList<Schedule>?) {
    val index = branchesVM.getIndexSchedule(6, list?: arrayListOf())
    if(index > -1){
        Column(modifier = Modifier.fillMaxWidth()) {
            ScheduleDay(localized("common.saturday"), list?.get(index))

            LightDivider()
        }
    }
}
@Composable
fun SundaySchedule(branchesVM: BranchesVM, list: ArrayList<Schedule>?) {
    // Sunday is looked up as day 0, unlike Monday to Saturday, which use 1 to 6.
    val index = branchesVM.getIndexSchedule(0, list?: arrayListOf())
    if(index > -1){
        // Unlike the other days, Sunday draws no divider and no wrapping Column.
        ScheduleDay(localized("common.sunday"), list?.get(index))
    }
}
/**
 * The day label is always drawn; with a null schedule no branch of the when prints anything after
 * it.
 */
@Composable
fun ScheduleDay(day: String, schedule: Schedule?) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppF2GTheme.dimens.size8), verticalAlignment = Alignment.Top){
        Body2Bold(text = "$day: ")
        when{
            // A closed day is checked before open24h, so a schedule with both flags shows the
            // closed text.
            schedule?.closed == true -> {
                Body2(text = localized("common.closed"), color = colorResource(id = R.color.colorError))
            }
            schedule?.open24h == true -> {
                Body2(text = "24h")
            }
            else -> {
                // dropLast(3) trims the last three characters of each time, so "09:00:00" is shown
                // as "09:00"; a range is printed only when both of its ends are present.
                if(schedule?.openTime != null && schedule.closeTime != null){
                    Body2(text = "${schedule.openTime?.dropLast(3)} - ${schedule.closeTime?.dropLast(3)}")
                }

                // The second range is a separate Body2 in the same Row, so two shifts read as
                // "09:00 - 14:00 and 16:00 - 20:00".
                if(schedule?.openTimeAdditional != null && schedule.closeTimeAdditional != null){
                    Body2(text = " ${localized("common.and")} ${schedule.openTimeAdditional?.dropLast(3)} - " +
                            "${schedule.closeTimeAdditional?.dropLast(3)}")
                }
            }
        }
    }
}

@Composable
fun ListBranchOffices(
    list: ArrayList<BranchOffice>?,
    isVisibleInfo: Boolean,
    isFromPickUp: Boolean = false,
    branchesVM: BranchesVM,
    callbacks: BranchesCallbacks,
) {
    // A null list, before the LiveData emits, and an empty filter result both fall through to the
    // retry panel.
    if(list != null && list.isNotEmpty()){
        LazyColumn(modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size16)) {
            // The item lambda ignores the element and reads list[index], which gives the same
            // branch.
            itemsIndexed(list) { index, _ ->
                BranchOfficeItem(branchesVM, list[index], isVisibleInfo, callbacks, isFromPickUp)
            }
        }
    }else{
        NoBranches(branchesVM)
    }
}

@Composable
private fun NoBranches(vm: BranchesVM) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        SectionSpacer()
        Body1(text = localized("errorGetBranches"))
        SectionSpacer()
        ColoredButton(text = localized("availableBranches")) {
            // The first of the three callbacks re-applies an empty filter, so a fresh load is
            // shown unfiltered; the other two are no-ops.
            vm.getBranchOfficesFromCategory({ vm.filterBranchOffice("") }, {}, {})
        }
    }
}

@Composable
fun BranchOfficeItem(branchesVM: BranchesVM,
                                branchOffice: BranchOffice,
                                isVisibleInfo: Boolean,
                                callbacks: BranchesCallbacks,
                                isFromPickUp: Boolean) {
    // padding comes before background, so the 10% primary tint for the selected branch is drawn
    // inside an 8-unit inset rather than edge to edge.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(AppF2GTheme.dimens.size8)
        .background(
            if (isThisBranchSelected(isFromPickUp, branchOffice.id, branchesVM)) colorResource(
                R.color.colorPrimary
            ).copy(
                alpha = 0.1f
            ) else Color.Transparent,
            RoundedCornerShape(AppF2GTheme.dimens.size8)), verticalAlignment = Alignment.CenterVertically) {

        // clip sits before padding and clickable, so the touch ripple is bounded by the 16-unit
        // rounded shape.
        Column(modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .padding(vertical = AppF2GTheme.dimens.size8)
            .clickable {
                // Return mode writes the finish selection and pickup mode writes the start
                // selection; the same check decides the row's highlight.
                if (!isFromPickUp) {
                    branchesVM.setBranchFinishSelected(branchOffice)
                } else {
                    branchesVM.setBranchSelected(branchOffice)
                }
                // Choosing a row moves on immediately, so the Continue button in BranchOffices is
                // only reached when a selection already exists.
                callbacks.goToCalendar()
            }) {
            // The name and the position text share one colour rule: primary when this row is the
            // selected one, otherwise the medium on-surface colour.
            Body1(modifier = Modifier.padding(start = AppF2GTheme.dimens.size16),
                text = branchOffice.name,
                color = if (isThisBranchSelected(isFromPickUp, branchOffice.id, branchesVM))
                    AppF2GTheme.colors.primary
                else AppF2GTheme.colors.onSurfaceMedium,
                textAlign = TextAlign.Start)
            Caption(
                modifier = Modifier.padding(start = AppF2GTheme.dimens.size16),
                text = branchOffice.positionStr ?: "",
                color = if (isThisBranchSelected(isFromPickUp, branchOffice.id, branchesVM))
                    AppF2GTheme.colors.primary
                else AppF2GTheme.colors.onSurfaceMedium,
                textAlign = TextAlign.Start
            )
        }
        // When isVisibleInfo is false the info icon is left out and rows can only be picked.
        if (isVisibleInfo) {
            ThinSectionSpacer()
            // The info icon also stores the branch as the current selection before opening the
            // detail view, so the detail has a branch to show, but it does not navigate to the
            // calendar.
            IconButton(onClick = {
                if (!isFromPickUp) {
                    branchesVM.setBranchFinishSelected(branchOffice)
                    branchesVM.setVisibleBranchDetail(true)
                } else {
                    branchesVM.setBranchSelected(branchOffice)
                    branchesVM.setVisibleBranchDetail(true)
                }
            },
              content = {
                  Icon(
                      painter = painterResource(id = R.drawable.ic_branch_info),
                      tint = colorResource(id = R.color.colorOnSurface),
                      contentDescription = "branch info"
                  )
              }
            )
        }
    }
}

/**
 * Plain function rather than a composable; it reads the current LiveData values directly and is
 * called three times per row.
 */
fun isThisBranchSelected(
    isFromPickUp: Boolean,
    branchOfficeId: Int,
    branchesVM: BranchesVM
): Boolean {
    // Pickup mode matches by id against branchSelected only; for example, with pickup branch 7
    // chosen, row 7 is highlighted in pickup mode but not in return mode.
    if (isFromPickUp && branchesVM.branchSelected.value != null
        && branchesVM.branchSelected.value!!.id == branchOfficeId
    ) return true
    // Return mode matches only against branchFinishSelected, and with no selection in the current
    // mode every row returns false.
    if (!isFromPickUp && branchesVM.branchFinishSelected.value != null
        && branchesVM.branchFinishSelected.value!!.id == branchOfficeId
    ) return true
    return false
}

@Composable
fun HeaderOfBranchOfficeAlert(office: BranchOffice?, branchesVM: BranchesVM) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // With no office the header falls back to the generic start-branch label.
        Body2Bold(text = office?.name ?: localized("common.branchStart"), modifier = Modifier.padding(start = AppF2GTheme.dimens.size8), color = colorResource(id = R.color.colorOnSurface))
        Spacer(modifier = Modifier.weight(1f))
        // Closing hides the detail view by clearing the same visibility flag that the row's info
        // icon sets.
        IconButton(onClick = { branchesVM.setVisibleBranchDetail(false) }, content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_clear_24dp),
                tint = colorResource(id = R.color.colorGrey400),
                contentDescription = "close",
            )
        })
    }
}
