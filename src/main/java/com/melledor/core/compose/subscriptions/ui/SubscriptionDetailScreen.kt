package com.melledor.core.compose.subscriptions.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melledor.core.compose.subscriptions.ui.pages.CreateSubscriptionDetail
import com.melledor.core.compose.subscriptions.ui.pages.CreateSubscriptionDetailCallbacks
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.utils.MapsUtil

/**
 * Matches the shape of a composable navigation destination, taking a scope, a back stack entry, a
 * composer and an Int. It only forwards the activity's callbacks to the page.
 */
class SubscriptionDetailScreen(
    private val activity: SubscriptionActivity,
    private val navController: NavHostController
) : Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, Unit> {

    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        integer: Int
    ) {
        CreateSubscriptionDetail(
            subscriptionViewModel = activity.subscriptionViewModel, callbacks = CreateSubscriptionDetailCallbacks(
                onBackPressed = { activity.onBackPressedDispatcher.onBackPressed() }, onBackArrowPressed = { navController.navigate(MainRoutes.ConfigurationSubscriptionDetail.route) }, onStartProcess = {
                    activity.subscriptionViewModel.setLoadingNextStepVisible(true)
                    if (AppPreferenceManager().getCrmActivated()) {
                        // CRM setup runs only when the preference enables it. It is started before
                        // moving to the next view, after the loading indicator is shown.
                        activity?.configureAndSetCrm()
                    }
                    activity.goToNextView()

                }, onClickToInstructions = { reservation -> activity.goToClickInstructions(reservation) }, onClickToCharges = { reservationPriceToAsk -> MapsUtil.startMapsActivity(activity, reservationPriceToAsk) })
        )
    }
}
