/*
 * Shows the subscription configuration page, built on the activity's configuration and
 * subscription view models, and wires the page's callbacks to the activity and the nav controller.
 * Recharging copies the km, permanence and entry chosen in the configuration view model into the
 * current price request, writes it back and asks for a new price. Selecting applies the
 * configuration to the activity before popping the back stack. Updating sets the selection price
 * and then fetches the price again.
 */
package com.melledor.core.compose.subscriptions.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.melledor.core.compose.subscriptions.ui.pages.ConfigurationSubscriptionDetail
import com.melledor.core.compose.subscriptions.ui.pages.ConfigurationSubscriptionDetailCallbacks

/**
 * The configuration destination of SubscriptionActivity.
 */
@Composable
internal fun configurationSubscriptionDetailContent(
    activity: SubscriptionActivity,
    navController: NavHostController
) {
        // Both onBack and onSelectConfiguration leave by popping the back stack.
        // onSelectConfiguration first calls setConfigurationOfSubscription, so the choice is
        // applied before the page closes.
        ConfigurationSubscriptionDetail(
            configurationSubscriptionViewModel = activity.configurationSubscriptionViewModel, subscriptionViewModel = activity.subscriptionViewModel, configurationSubscriptionDetailCallbacks = ConfigurationSubscriptionDetailCallbacks(
                onBack = { navController.popBackStack() }, onRechargeConfiguration = {
                    val newPriceToAsk = activity.subscriptionViewModel.reservationPriceToAsk.value
                    if (newPriceToAsk != null) {
                        // The existing request object is changed in place. When
                        // reservationPriceToAsk holds null, recharging does nothing: no price call
                        // and no permanence reload.
                        newPriceToAsk.subscriptionKM = activity.configurationSubscriptionViewModel.kmSelected.value
                        newPriceToAsk.permanence = activity.configurationSubscriptionViewModel.permanenceSelected.value
                        newPriceToAsk.entry = activity.configurationSubscriptionViewModel.entryFee.value
                        // The changed request is written back through setReservationPriceToAsk
                        // before getSubscriptionPrice is called. This keeps the view model's value
                        // in step with the three fields set above.
                        activity.subscriptionViewModel.setReservationPriceToAsk(newPriceToAsk)
                        activity.subscriptionViewModel.getSubscriptionPrice()
                        // The permanence prices depend on the entry, so they are reloaded.
                        activity.getPermanencesWithEntry(false, activity.configurationSubscriptionViewModel.kmSelected.value)
                    }
                }, onSelectConfiguration = {
                    activity.setConfigurationOfSubscription()
                    navController.popBackStack()
                }, onUpdateSubscription = {
                    val newPriceToAsk = activity.subscriptionViewModel.reservationPriceToAsk.value
                    if (newPriceToAsk != null) {
                        // The price is fetched even when there is no request. A quote keeps the
                        // chosen fee. On error, the missing new fee and a missing current fee count
                        // as 0.0, and permanences are reloaded for the selected km with false.
                        activity.setSelectionPrice(newPriceToAsk)
                    }
                    activity.subscriptionViewModel.getSubscriptionPrice(entryPrice = {
                    }, onError = {

                        activity.configurationSubscriptionViewModel.setEntryFeeV2(
                            entry = 0.0,
                            previous = activity.configurationSubscriptionViewModel.currentFee.value ?: 0.0,
                        )


                        activity.getPermanencesWithEntry(false, activity.configurationSubscriptionViewModel.kmSelected.value)
                    })
                }
            )
        )
}
