/*
 * Hosts the promotions screen: a Compose tree observes LiveData flags on PromotionsVM and layers
 * the add-code form, success card and detail view over the promotion list. The activity itself
 * starts the network calls, observing the LiveData results the view model returns and writing
 * loading flags and the promotion list back into it. Redeeming a code goes through
 * checkCodeIsValid, which on success closes the form, shows the success card and reloads the
 * user's promotions.
 */
package com.melledor.core.compose.promotions

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.melledor.core.compose.components.HeadersCallbacks
import com.melledor.core.compose.promotions.ui.AddPromotion
import com.melledor.core.compose.promotions.ui.PromotionDetail
import com.melledor.core.compose.promotions.ui.Promotions
import com.melledor.core.compose.promotions.viewmodel.PromotionsVM
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.SuccessCardAlertPositiveAction
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.webservice.ResultWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionsActivity : Hilt_PromotionsActivity() {

    /**
     * Shared by every composable below and by the observers in this activity, so all screen state
     * lives in one instance scoped to the activity.
     */
    private val vm by viewModels<PromotionsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Each flag starts as false, and the message as an empty string, until its LiveData
            // emits, so no overlay shows on first composition.
            val isVisibleDetailPromotion by vm.isVisibleDetailPromotion.observeAsState(false)
            val isVisibleAddPromotion by vm.isVisibleAddPromotion.observeAsState(false)
            val isVisibleSuccessCode by vm.isVisibleSuccessCode.observeAsState(false)
            val messageCodePromotion by vm.messageCodePromotion.observeAsState("")
            val promotionSelected by vm.promotionSelected.observeAsState()
            F2GTheme {
                // Children of the Box are drawn in order, so the add form, success card and detail
                // view each sit above the list, and the detail view is topmost.
                Box(modifier = Modifier.fillMaxSize()) {
                    // The secondary header action restarts MainActivity in a fresh task, clearing
                    // this one, and passes the showMyApps extra.
                    Promotions(
                        vm = vm,
                        callbacks = HeadersCallbacks(
                            onBack = { finish() },
                            onSecondaryAction = {
                                val intent = Intent(
                                    this@PromotionsActivity,
                                    MainActivity::class.java
                                )
                                intent.putExtra("showMyApps", true)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            })
                    )

                    if (isVisibleAddPromotion) {
                        AddPromotion(
                            vm = vm,
                            onCheckCode = { checkCodeIsValid() }
                        )
                    }

                    if (isVisibleSuccessCode) {
                        // Both the button and dismissal only clear the success flag; the message
                        // text stays in the view model.
                        SuccessCardAlertPositiveAction(
                            content = {
                                Body2UnlimitedLines(
                                    modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size16),
                                    text = messageCodePromotion
                                )
                            },
                            onClickButton = { vm.setVisibleSuccessInCode(false) },
                            onDismiss = { vm.setVisibleSuccessInCode(false) },
                        )
                    }

                    if (isVisibleDetailPromotion &&
                        promotionSelected != null
                    ) {
                        // The null check sits in the condition, but a delegated property cannot be
                        // smart cast, hence the non-null assertion.
                        PromotionDetail(
                            vm = vm,
                            promotion = promotionSelected!!
                        )
                    }
                }
            }
        }
        // Observers added here and in checkCodeIsValid are bound to this activity's lifecycle, so
        // their updates stop when it is destroyed.
        getUserPromotions()
        vm.setOwnerImage(AppGeneralInfo.CURRENT_OWNER_IMAGE)
    }

    private fun getUserPromotions() {
        vm.getUserPromotions().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    vm.setVisibleLoading(true)
                }
                is ResultWrapper.Success -> {
                    // Null and empty results both end as an empty list, as does an error below, so
                    // the screen always leaves the loading state with a list set.
                    if (it.value != null && !it.value.isEmpty()) {
                        vm.setPromotions(it.value)
                        vm.setVisibleLoading(false)
                    } else {
                        vm.setPromotions(ArrayList())
                        vm.setVisibleLoading(false)
                    }
                }
                is ResultWrapper.Error -> {
                    vm.setPromotions(ArrayList())
                    vm.setVisibleLoading(false)
                }
            }
        }
    }

    /**
     * Takes no argument, so the code checked is whatever the view model holds; the steps below on
     * success hide the spinner, show the success card, close the add form and reload promotions.
     */
    private fun checkCodeIsValid() {
        vm.checkIfCodeIsValid().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    vm.setVisibleLoadingCode(true)
                }
                is ResultWrapper.Success<*> -> {
                    // Star projection because the success payload is never read.
                    vm.setVisibleLoadingCode(false)
                    vm.setVisibleSuccessInCode(true)
                    vm.setVisibleAddPromotion(false)
                    getUserPromotions()
                }
                is ResultWrapper.Error -> {
                    // On error the add form stays open with its error flag set, so the user can
                    // try another code.
                    vm.setVisibleErrorInCode(true)
                    vm.setVisibleLoadingCode(false)
                }
            }
        }
    }

}
