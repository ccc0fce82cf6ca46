/*
 * Builds the two-screen navigation graph for creating a reservation, taking every view model and
 * exit action from the hosting activity. The detail screen's callbacks choose the next step when
 * the user continues, either showing pack selection or leaving through one of the activity's goTo
 * methods or its price calculation. The pack detail screen reads the pack stored in
 * createReserveVM, so that value must be set before navigating there and is cleared on the way
 * back.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.utils.MapsUtil
import com.google.gson.Gson

/**
 * Holds the activity for the whole graph; invoke must run inside a composition because it calls
 * composable functions.
 */
class CreateReserveNavContent(private val activity: CreateReserveActivity) {

    @Composable
    operator fun invoke() {
        // Remembered so the back stack survives recomposition instead of resetting to the start
        // destination.
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = MainRoutes.CreateReserveDetail.route){
            composable(MainRoutes.CreateReserveDetail.route){
                CreateReserveDetail(
                    activity.vehicleNewViewModel,
                    activity.createReserveVM,
                    activity.packsVM,
                    CreateReservationDetailCallbacks(
                        onBack = {
                            activity.finish()
                        },
                        onClickInstructions = {
                        },
                        onClickPackInfo = { packRate ->
                            activity.createReserveVM.setPackSelectedToSeeInfo(packRate)
                            activity.createReserveVM.setVisiblePacks(false)
                            navController.navigate(MainRoutes.PackDetail.route)
                        },
                        onClickMap = { latLng ->
                            MapsUtil.startMapsActivity(activity, latLng)
                        },
                        onContinue = {
                            if (activity.packsVM.isLoadingPacks.value == false) {
                                // Runs only when the packs loading flag is exactly false, so a
                                // null flag also blocks continuing. Branches are checked in order
                                // and the first match wins: a reservation with both deferred
                                // payment and visible franchises goes to deferred payments.
                                when {
                                    // With packs, continuing only reveals the pack list;
                                    // onContinueWithPack then picks the next step.
                                    activity.createReserveVM.isReserveWithPacks.value == true -> {
                                        activity.createReserveVM.setVisiblePacks(true)
                                    }
                                    // Deferred payment can come from the availability response or
                                    // from the already selected pack.
                                    activity.createReserveVM.reserveAvailability.value?.deferredPayment == true || activity.packsVM.packSelected.value?.deferredPayment == true -> {
                                        activity.goToDeferredPayments()
                                    }
                                    activity.franchiseVM.isVisibleFranchises.value == true -> {
                                        activity.goToFranchises()
                                    }
                                    // A null category makes isNullOrEmpty true, so only the
                                    // activity's own extras can trigger this step.
                                    activity.extrasFromCategory.isNotEmpty() || activity.createReserveVM.category.value?.additionalServicesList.isNullOrEmpty()
                                        .not() -> {
                                        activity.goToExtrasAndAdditionalServices()
                                    }
                                    else -> {
                                        // Reached when no other step applies.
                                        activity.calculatePriceAfterCreation()
                                    }
                                }
                            }
                        },
                        onContinueWithPack = { packRate ->
                            packRate?.let { packRate ->
                                Gson().let { gson ->
                                    activity.reservationPriceInfo?.packRateInfo =
                                        gson.toJson(
                                            packRate
                                        )
                                }
                                // Set before branching so the franchise step and later screens see
                                // this pack's franchises rather than an earlier value.
                                activity.franchiseVM.setVisibleFranchises(packRate.franchises.isNullOrEmpty().not())
                                when {
                                    packRate.deferredPayment == true -> {
                                        activity.goToDeferredPayments()
                                    }
                                    // Needs more than one franchise: a pack with exactly one sets
                                    // the visibility flag to true but skips selection and falls
                                    // through to the extras check.
                                    packRate.franchises.isNullOrEmpty().not() && packRate.franchises!!.size > 1 -> {
                                        activity.goToFranchises()
                                    }
                                    activity.extrasFromCategory.isNotEmpty() || activity.createReserveVM.category.value?.additionalServicesList.isNullOrEmpty()
                                        .not() -> {
                                        activity.goToExtrasAndAdditionalServices()
                                    }
                                    else -> {
                                        activity.calculatePriceAfterCreation()
                                    }
                                }
                            } ?: run {
                                // Without a pack, this repeats onContinue's order minus the packs
                                // branch and the loading check.
                                when {
                                    activity.createReserveVM.reserveAvailability.value?.deferredPayment == true || activity.packsVM.packSelected.value?.deferredPayment == true -> {
                                        activity.goToDeferredPayments()
                                    }
                                    activity.franchiseVM.isVisibleFranchises.value == true -> {
                                        activity.goToFranchises()
                                    }
                                    activity.extrasFromCategory.isNotEmpty() || activity.createReserveVM.category.value?.additionalServicesList.isNullOrEmpty()
                                        .not() -> {
                                        activity.goToExtrasAndAdditionalServices()
                                    }
                                    else -> {
                                        activity.calculatePriceAfterCreation()
                                    }
                                }
                            }
                        }
                    )
                )
            }
            // Entered only from onClickPackInfo, which stores the pack and hides the pack list
            // first.
            composable(MainRoutes.PackDetail.route){
                // If no pack is stored, the destination draws nothing and the only way out is
                // system back, which skips the reset below.
                activity.createReserveVM.packSelectedToSeeInfo.value?.let {
                    PackDetail(
                        it,
                        PackDetailCallbacks(
                            onBack = {
                                activity.createReserveVM.setPackSelectedToSeeInfo(null)
                                activity.createReserveVM.setVisiblePacks(true)
                                navController.popBackStack()
                            }
                        )
                    )
                }
            }
        }
    }

}
