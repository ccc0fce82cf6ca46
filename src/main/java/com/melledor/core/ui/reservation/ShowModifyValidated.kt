/*
 * Callback that sets the modify-validated visibility flag in the view model to true.
 */
package com.melledor.core.ui.reservation

class ShowModifyValidated(private val activity: ReserveDetailActivity): Function0<Unit>{
    override fun invoke() {
        activity.reserveCreatedVM.setVisibleReserveModifyValidated(true)
    }
}
