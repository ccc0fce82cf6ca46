package com.melledor.core.compose.subscriptions.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melledor.core.compose.subscriptions.ui.pages.ConfigurationSubscriptionDetail
import com.melledor.core.compose.subscriptions.ui.pages.ConfigurationSubscriptionDetailCallbacks

class ConfigurationDetailScreen(
    private val activity: SubscriptionActivity,
    private val navController: NavHostController
) : Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, Unit> {

    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        integer: Int
    ) {
        // Back pops the stack. Update applies the configuration first and then pops, so the
        // previous screen sees the new values.
        ConfigurationSubscriptionDetail(
            configurationSubscriptionViewModel = activity.configurationSubscriptionViewModel, subscriptionViewModel = activity.subscriptionViewModel, callbacks = ConfigurationSubscriptionDetailCallbacks(
                onBackPressed = { navController.popBackStack() }, onShowPermanences = {
                    val newPriceToAsk = activity.subscriptionViewModel.reservationPriceToAsk.value
                    if (newPriceToAsk != null) {
                        // The km, permanence and entry selections are written onto the current
                        // request object. That object is then passed back through the setter
                        // before the price is fetched again. Nothing happens if no request exists
                        // yet.
                        newPriceToAsk.subscriptionKM = activity.configurationSubscriptionViewModel.kmSelected.value
                        newPriceToAsk.permanence = activity.configurationSubscriptionViewModel.permanenceSelected.value
                        newPriceToAsk.entry = activity.configurationSubscriptionViewModel.entryFee.value
                        activity.subscriptionViewModel.setReservationPriceToAsk(newPriceToAsk)
                        activity.subscriptionViewModel.getSubscriptionPrice()
                    }
                }, onUpdateSubscription = {
                    activity.setConfigurationOfSubscription()
                    navController.popBackStack()
                }, onShowKms = {
                    val newPriceToAsk = activity.subscriptionViewModel.reservationPriceToAsk.value
                    if (newPriceToAsk != null) {
                        // The price is fetched even when there is no request. On error, a missing
                        // new or current fee counts as 0.0, and permanences are reloaded for the
                        // selected km with false.
                        activity.setSelectionPrice(newPriceToAsk)
                    }
                    activity.subscriptionViewModel.getSubscriptionPrice(onResponse = {
                    }, onError = {

                        activity.configurationSubscriptionViewModel.setEntryFeeV2(
                            newEntryFee = it.value ?: 0.0,
                            currentEntry = activity.configurationSubscriptionViewModel.currentFee.value ?: 0.0,
                        )


                        activity.getPermanencesWithEntry(false, activity.configurationSubscriptionViewModel.kmSelected.value)
                    })
                }
            )
        )
    }
}
