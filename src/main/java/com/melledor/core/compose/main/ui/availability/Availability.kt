/*
 * Shows vehicle availability choices, either inside a fully expanded modal sheet or as a full-size
 * screen, and picks between a date-range filter button and the selected range. Both availability
 * views hand the same CheckAvailabilityViewModel to ResumeAvailability, so its state drives the
 * summary. The screen also overlays the no-pick-up alert whenever the model's LiveData flag turns
 * true.
 */
package com.melledor.core.compose.main.ui.availability

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.main.mapLists.ResumeAvailability
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.ui.main.ui.DateRangeSelected
import com.melledor.core.ui.main.ui.PickUpNoSelectedAlert
import com.melledor.core.ui.theme.AppF2GTheme

@Suppress("FunctionName")
@Composable
fun CheckAvailabilityBottomSheet(
    model: CheckAvailabilityViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onCheckAvailabilityPickUp: (String) -> Unit,
    onCheckAvailabilityDevolution: (String) -> Unit,
    onGoToCreate: () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height and never stops at a
    // half-open state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        containerColor = colorResource(id = R.color.colorSurface)
    ) {
        // Here the summary's check action is onGoToCreate, so pressing check in the sheet leads to
        // creation instead of a separate check callback.
        ResumeAvailability(
            model,
            { type ->
                // "PIC" is a pick-up check, any other type a return check
                if (type == "PIC") {
                    // The type string itself is forwarded, so each callback still receives the
                    // type that chose it.
                    onCheckAvailabilityPickUp(type)
                } else {
                    onCheckAvailabilityDevolution(type)
                }
            },
            onGoToCreate,
        )
    }
}

@Suppress("FunctionName")
@Composable
fun FilterCategories(
    isDateRangeVisible: Boolean,
    dateStartValue: Long,
    dateFinishValue: Long,
    onFilter: () -> Unit,
    onCheckListAvailabilityDialog: () -> Unit,
    onClearDateRange: () -> Unit
) {
    // Three outcomes: with the flag set and no range, nothing is drawn; with the flag clear and no
    // range, only the button and spacer are drawn; with a range, only DateRangeSelected is drawn,
    // whatever the flag.
    if (AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP && !isDateRangeVisible) {
        return
    } else if (!isDateRangeVisible) {
        ColoredOutlinedButton(text = AppBuildConfiguration.RANGE_DATES_TEXT, onClick = onFilter)
        Spacer(Modifier.height(AppF2GTheme.dimens.size8))
    }
    if (isDateRangeVisible) {
        DateRangeSelected(
            dateStartValue,
            dateFinishValue,
            onCheckListAvailabilityDialog,
            onClearDateRange
        )
    }
}

/**
 * Availability of one vehicle, as the vehicle's card opens it: the pick-up and return summary
 * (each opening its calendar through onTypeSelected, "PIC" for the pick-up) and the check button,
 * with the notice that a return needs a pick-up first.
 */
@Suppress("FunctionName")
@Composable
fun AvailabilityScreen(
    model: CheckAvailabilityViewModel,
    onTypeSelected: (String) -> Unit,
    onCheckAvailability: () -> Unit
) {
    // Until the LiveData emits, the initial false keeps the alert hidden.
    val isVisibleNoPickUpSelected by model.isVisibleAlertNoPickUpSelected.observeAsState(false)
    // Box stacks its children, so the alert draws over the summary instead of below it.
    Box(modifier = Modifier.fillMaxSize()) {
        ResumeAvailability(model, onTypeSelected, onCheckAvailability)
        if (isVisibleNoPickUpSelected) {
            PickUpNoSelectedAlert(model)
        }
    }
}
