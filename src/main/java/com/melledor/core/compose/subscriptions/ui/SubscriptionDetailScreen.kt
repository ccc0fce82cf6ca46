/*
 * Builds the subscription detail page on the activity's subscription view model. Back goes through
 * the activity's back dispatcher, and edit navigates to the configuration route. Continue shows
 * the next-step loader, configures CRM when the preference enables it, then moves to the next
 * view. Instruction clicks go to the activity, and the map opens only for a non-null request.
 */
package com.melledor.core.compose.subscriptions.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.melledor.core.compose.subscriptions.ui.pages.CreateSubscriptionDetail
import com.melledor.core.compose.subscriptions.ui.pages.CreateSubscriptionDetailCallbacks
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.utils.MapsUtil

/**
 * The subscription detail destination of SubscriptionActivity. It only forwards the activity's
 * callbacks to the page.
 */
@Composable
internal fun createSubscriptionDetailContent(
    activity: SubscriptionActivity,
    navController: NavHostController
) {
        CreateSubscriptionDetail(
            subscriptionViewModel = activity.subscriptionViewModel, createSubscriptionDetailCallbacks = CreateSubscriptionDetailCallbacks(
                onBack = { activity.onBackPressedDispatcher.onBackPressed() }, onEdit = { navController.navigate(MainRoutes.ConfigurationSubscriptionDetail.route) }, onContinue = {
                    activity.subscriptionViewModel.setLoadingNextStepVisible(true)
                    if (AppPreferenceManager().getCrmActivated()) {
                        // configureAndSetCrm runs before goToNextView on the same click. When the
                        // preference reports CRM as inactive, the call is skipped entirely.
                        activity.configureAndSetCrm()
                    }
                    activity.goToNextView()

                }, onClickInstructions = { reservation -> activity.goToClickInstructions(reservation) }, onClickMap = { reservationPriceToAsk -> reservationPriceToAsk?.let { MapsUtil.startMapsActivity(activity, it) } })
        )
}
