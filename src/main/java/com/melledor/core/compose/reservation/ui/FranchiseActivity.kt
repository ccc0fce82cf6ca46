/*
 * Shows the franchise choices for a reservation and passes the chosen one to the next booking
 * step. onCreate first reads the intent extras through getIntents, which fills
 * reservationPriceInfo, packRate, stageCRMObject and the extras flag. Those fields then pick where
 * franchises come from: the pack rate's own list, a category request or a vehicle request, each
 * feeding FranchiseVM. The Compose screen reads the list and the selection from FranchiseVM. On
 * continue, the selected franchise is written into reservationPriceInfo, and the activity opens
 * the extras screen, the subscription payment screen or the reservation payment screen.
 */
package com.melledor.core.compose.reservation.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melledor.core.compose.reservation.ui.payreserve.PayReserveActivity
import com.melledor.core.compose.reservation.viewmodel.FranchiseVM
import com.melledor.core.compose.subscriptions.ui.PaySubscriptionActivity
import com.melledor.core.databinding.FranchiseActivityBinding
import com.melledor.core.models.Franchise
import com.melledor.core.models.PackRate
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.webservice.ResultWrapper
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.util.ArrayList

@AndroidEntryPoint
class FranchiseActivity : Hilt_FranchiseActivity() {
    /**
     * Scoped to this activity; it holds the franchise list, the selection index and the selected
     * value that both the Compose screen and the navigation methods read.
     */
    private val franchiseVM: FranchiseVM by viewModels()
    private var reservationPriceInfo: ReservationPriceInfo? = null
    private var packRate: PackRate? = null
    private lateinit var binding: FranchiseActivityBinding
    /**
     * Set from the "extrasAdditionalServices" extra; when true, continue opens the extras screen
     * instead of a payment screen.
     */
    private var isVisibleExtrasAndAdditionalServices = false
    private var stageCRMObject: StageCRM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FranchiseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the source choice below, because packRate and reservationPriceInfo are
        // only set inside it.
        getIntents()

        // A pack rate carries its franchises inline, so no request is made; the list is copied
        // into a new ArrayList before reaching the ViewModel.
        if (packRate != null) {
            franchiseVM.setFranchises(ArrayList(packRate!!.franchises))
        } else {
            // When reservationPriceInfo is null, this falls through to the vehicle request.
            if (reservationPriceInfo != null && reservationPriceInfo!!.isFromCategory) {
                getFranchisesFromCategory()
            } else {
                getFranchisesFromVehicle()
            }
        }

        binding.franchiseCompose.setContent {
            F2GTheme {
                FranchisesDetail(
                    franchiseVM,
                    FranchisesDetailCallbacks(
                        onBack = {
                            finish()
                        },
                        onContinue = {
                            if (AppPreferenceManager().getCrmActivated() && stageCRMObject != null) {
                                // Stores the selected franchise's message, using index 0 when
                                // nothing is selected. It becomes an empty string when the list or
                                // message is null, or when there is no entry at that index.
                                stageCRMObject!!.franchise = franchiseVM.franchises.value?.getOrNull(franchiseVM.franchiseSelectedIndex.value ?: 0)?.message.orEmpty()
                            }
                            if (isVisibleExtrasAndAdditionalServices) {
                                // The extras step comes first when enabled; otherwise the
                                // selection goes straight to payment.
                                goToExtrasAndAdditionalServices()
                            } else {
                                calculatePriceAfterCreation()
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * From API 33 (TIRAMISU) the typed getSerializableExtra overload is used; older versions use
     * the untyped call with a safe cast, so a value of the wrong type becomes null.
     */
    private fun getIntents() {
        if (intent.hasExtra("reservationPriceInfo")) {
            val gson = Gson()

            this.reservationPriceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("reservationPriceInfo", ReservationPriceInfo::class.java)
            } else {
                intent.getSerializableExtra("reservationPriceInfo") as? ReservationPriceInfo
            }

            // Only non-category flows pass a vehicle id to the ViewModel; a null vehicleId is sent
            // as 0.
            if (this.reservationPriceInfo != null && !this.reservationPriceInfo!!.isFromCategory) {
                franchiseVM.setVehicleId(this.reservationPriceInfo?.vehicleId ?: 0)
            }

            // packRateInfo is a JSON string parsed with Gson into PackRate; when it is null or
            // blank, packRate stays null and onCreate fetches franchises instead.
            if (!reservationPriceInfo?.packRateInfo.isNullOrBlank()) {
                packRate = gson.fromJson(reservationPriceInfo?.packRateInfo, PackRate::class.java)
            }
        }

        isVisibleExtrasAndAdditionalServices = intent.getBooleanExtra("extrasAdditionalServices", false)

        // Runs after reservationPriceInfo is read, so haveCost is only written when that object
        // exists; a missing or non-Boolean value gives false.
        if (intent.hasExtra("haveCost")) {
            reservationPriceInfo?.haveCost = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("haveCost", Boolean::class.javaObjectType)
            } else {
                intent.getSerializableExtra("haveCost") as? Boolean
            }) ?: false
        }

        // The extra is read once to check that it is non-null and again to store it, so
        // stageCRMObject stays null unless a StageCRM was passed.
        if (intent.hasExtra("stageCRMObject") && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("stageCRMObject", StageCRM::class.java)
        } else {
            intent.getSerializableExtra("stageCRMObject") as? StageCRM
        }) != null) {
            this.stageCRMObject = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("stageCRMObject", StageCRM::class.java)
            } else {
                intent.getSerializableExtra("stageCRMObject") as? StageCRM
            })!!
        }
    }

    /**
     * Loading is ignored. On success, the list is marked visible only when it is non-empty, so an
     * empty result hides it. On error, the list is reset to empty and the code and message are
     * sent to Sentry.
     */
    private fun getFranchisesFromVehicle() {
        franchiseVM.getFranchisesVehicle().observe(this) { response ->
            when (response) {
                is ResultWrapper.Loading -> {
                }

                is ResultWrapper.Success -> {
                    franchiseVM.setVisibleFranchises(response.value != null && response.value.isNotEmpty())
                    // If the returned list is not an ArrayList, the safe cast passes null.
                    franchiseVM.setFranchises(response.value as? ArrayList<Franchise>)
                }

                is ResultWrapper.Error -> {
                    franchiseVM.setFranchises(arrayListOf())
                    Sentry.captureMessage("${response.code} - getFranchises(): ${response.error}")
                }
            }
        }
    }

    /**
     * Uses categoryId 0 and earlyPay false when reservationPriceInfo lacks them. Unlike the
     * vehicle path, success never changes visibility, and a null value leaves the current list as
     * it is. Errors show a dialog, with "errors.generic" as the message when none is given.
     */
    private fun getFranchisesFromCategory() {
        franchiseVM.getFranchisesCategory(
                reservationPriceInfo?.categoryId ?: 0, reservationPriceInfo?.earlyPay ?: false).observe(this) { response ->
            when (response) {
                is ResultWrapper.Loading -> {
                }

                is ResultWrapper.Success -> {
                    if (response.value != null) {
                        franchiseVM.setFranchises(response.value as? ArrayList<Franchise>)
                    }
                }

                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorDialogWithMessage(response, response.error ?: "errors.generic", this)
                }
            }
        }
    }

    private fun goToExtrasAndAdditionalServices() {
        // -1 is stored when FranchiseVM has no selected value.
        reservationPriceInfo?.franchiseSelected = franchiseVM.franchiseSelected.value ?: -1
        val intent = Intent(this, ExtraAndAdditionalServicesActivity::class.java) // Extras y Adicionales
        intent.putExtra("reservationPriceInfo", reservationPriceInfo)
        intent.putExtra("stageCRMObject", stageCRMObject)
        startActivity(intent)
    }

    private fun calculatePriceAfterCreation() {
        reservationPriceInfo?.franchiseSelected = franchiseVM.franchiseSelected.value ?: -1
        // Subscription flows go to PaySubscriptionActivity; every other case, including a null
        // reservationPriceInfo, goes to PayReserveActivity.
        if (reservationPriceInfo != null && reservationPriceInfo?.isFromSubscription == true) {
            val intent = Intent(this, PaySubscriptionActivity::class.java) // SUSCRIPCIONES
            intent.putExtra("reservationPriceInfo", reservationPriceInfo)
            intent.putExtra("stageCRMObject", stageCRMObject)
            startActivity(intent)
        } else {
            val intent = Intent(this, PayReserveActivity::class.java)
            // The reservation payment screen receives the price info under the key
            // "reservation_price", not "reservationPriceInfo".
            intent.putExtra("reservation_price", reservationPriceInfo)
            intent.putExtra("stageCRMObject", stageCRMObject)
            startActivity(intent)
        }
    }
}
