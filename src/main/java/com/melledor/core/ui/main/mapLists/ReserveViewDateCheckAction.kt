/*
 * Checks the start and finish dates held by the main view model; the continue-button check runs
 * either way. When either date is missing, the availability view model's date and branch
 * selections are all reset to null.
 */
package com.melledor.core.ui.main.mapLists

import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.models.BranchOffice

class ReserveViewDateCheckAction(
    private val fragment: ReserveListFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Both dates must be non-null and pass the isNullOrZero test as false; for example, a set
        // start with a null finish takes the else branch.
        if (
            fragment.mainVM.dateStart.value != null && !fragment.mainVM.dateStart.value.isNullOrZero() &&
            fragment.mainVM.dateFinish.value != null && !fragment.mainVM.dateFinish.value.isNullOrZero()
        ) {
            fragment.availabilityVM.checkContinueButtonIsEnabled()
        } else {
            // Without both dates the current selection is cleared
            fragment.availabilityVM.checkContinueButtonIsEnabled()
            fragment.availabilityVM.setDateFinishSelected(null)
            fragment.availabilityVM.setDateStartSelected(null)
            fragment.availabilityVM.setBranchStartSelected(null)
            // The cast gives the null argument the BranchOffice? type.
            fragment.availabilityVM.setBranchFinishSelected(null as BranchOffice?)
        }
    }
}
