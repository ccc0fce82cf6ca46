/*
 * Runs onCheckHours first and then navigates to the extend-reservation confirmation route, so the
 * callback's work happens before the screen changes.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.navigation.NavHostController
import com.melledor.core.ui.compose.MainRoutes

private class NavigateToConfirmation(
    private val onCheckHours: () -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onCheckHours()
        navController.navigate(MainRoutes.ExtendReservationConfirmation.route)
    }
}
