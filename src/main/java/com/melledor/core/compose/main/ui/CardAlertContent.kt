/*
 * Renders a branch office alert card with a header for the selected branch, seven day schedule
 * rows from Monday to Sunday, a thin spacer and a localized caption. Each call to invoke reads
 * both State values, which ties the card's recomposition to them. It then passes the activity's
 * branchesVM to the header and to every day row. invoke must run from a composable context, since
 * it is annotated as composable.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.extensions.localized
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Schedule
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.CaptionLineHeight
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import java.util.ArrayList

/**
 * Holds State objects rather than plain values, so each invoke reads the current branch and
 * schedule list; either may be null and is passed on as is.
 */
class CardAlertContent(
    private val activity: CheckAvailabilityActivity,
    private val branchSelected: State<BranchOffice?>,
    private val scheduleBranchOffice: State<ArrayList<Schedule>?>
) {
    @Composable
    operator fun invoke() {
        CardAlert {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size20),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header gets the selected branch even when it is null, so the header has to
                // handle a missing branch.
                HeaderOfBranchOfficeAlert(
                    branchSelected.value,
                    activity.branchesVM
                )
                // The inner Column stacks the day rows top to bottom in call order, so reordering
                // the calls below changes the displayed order of the week.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each day row receives the whole schedule list rather than a slice for its
                    // day, and a null list is passed through as null.
                    MondaySchedule(
                        activity.branchesVM,
                        scheduleBranchOffice.value
                    )
                    TuesdaySchedule(
                        activity.branchesVM,
                        scheduleBranchOffice.value
                    )
                    WednesdaySchedule(
                        activity.branchesVM,
                        scheduleBranchOffice.value
                    )
                    ThursdaySchedule(
                        activity.branchesVM,
                        scheduleBranchOffice.value
                    )
                    FridaySchedule(
                        activity.branchesVM,
                        scheduleBranchOffice.value
                    )
                    SaturdaySchedule(
                        activity.branchesVM,
                        scheduleBranchOffice.value
                    )
                    SundaySchedule(
                        activity.branchesVM,
                        scheduleBranchOffice.value
                    )
                }
                ThinSectionSpacer()
                // The caption text comes from the localized key scheduleWithPossibleChanges and
                // uses the colorOnSurface color resource.
                CaptionLineHeight(
                    text = localized("scheduleWithPossibleChanges"),
                    color = colorResource(com.melledor.core.R.color.colorOnSurface)
                )
            }
        }
    }
}
