/*
 * Collects the data for a new reservation from the launching Intent, pushes it into several view
 * models, and hosts the Compose screen that works on them. setIntents reads the serialized extras,
 * picks a category flow or a vehicle flow from the price info, and starts the LiveData loads for
 * category, extras, franchises, penalizations and pack rates. Their observers write results back
 * into the view models, into extrasFromCategory and into reservationPriceInfo. The internal go-to
 * methods copy the current view model state into that same reservationPriceInfo object and pass
 * it, with the CRM stage, to the next screen.
 */
package com.melledor.core.compose.reservation.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.reservation.ui.bottomshets.packs.PacksVM
import com.melledor.core.compose.reservation.ui.payreserve.PayReserveActivity
import com.melledor.core.compose.reservation.viewmodel.CreateReserveVM
import com.melledor.core.compose.reservation.viewmodel.FranchiseVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.databinding.CreateReserveActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Extra
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.models.StageCRM
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.reservation.DeferredPaymentsActivity
import com.melledor.core.ui.reservation.PaySubscriptionDetailFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.viewmodel.category.CategoryVM
import com.melledor.core.webservice.ResultWrapper
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hilt generates the Hilt_CreateReserveActivity base class, so the view models obtained through
 * viewModels() come from Hilt's factory, while the two declared with viewModel() come from Koin.
 */
@AndroidEntryPoint
class CreateReserveActivity : Hilt_CreateReserveActivity() {
    private lateinit var binding: CreateReserveActivityBinding

    private var reservationAvailability: ReservationAvailability? = null
    /**
     * Shared, mutable reservation state that the observers and navigation methods change in place
     * and then send as an extra; it stays null when the extra is missing, and then every ?. write
     * to it does nothing.
     */
    internal var reservationPriceInfo: ReservationPriceInfo? = null
    /**
     * Passed on unchanged to every next screen; it stays null when the extra is missing or does
     * not deserialize to StageCRM.
     */
    private var stageCRMObject: StageCRM? = null

    internal val vehicleNewViewModel: VehicleNewViewModel by viewModel()
    internal val franchiseVM: FranchiseVM by viewModels()
    internal val createReserveVM: CreateReserveVM by viewModels()
    internal val packsVM: PacksVM by viewModels()
    private val categoryVM: CategoryVM by viewModel()

    /**
     * Filled only by getExtras; while it is empty, the extrasAdditionalServices flag is taken from
     * the category's additional services instead.
     */
    internal var extrasFromCategory = arrayListOf<Extra>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateReserveActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before setContent, so the view model values are set and the loads have started
        // before the Compose content is attached.
        setIntents()

        binding.createReserveCompose.setContent {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                F2GTheme {
                    // The activity itself is handed to the navigation content, which reaches the
                    // internal view models and go-to methods through it.
                    CreateReserveNavContent(this@CreateReserveActivity)()
                }
            }
        }
    }

    private fun setIntents() {
        // Dates, branch offices, the flow choice and penalizations are handled only when price
        // info was supplied.
        if (intent.hasExtra("reservationPriceInfo")) {
            // API 33 and higher use the typed overload; older versions use the untyped call with a
            // safe cast, so a value of the wrong type becomes null.
            reservationPriceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "reservationPriceInfo",
                    ReservationPriceInfo::class.java
                )
            } else {
                intent.getSerializableExtra("reservationPriceInfo") as? ReservationPriceInfo
            }

            createReserveVM.setDateStart(reservationPriceInfo?.dateStart ?: 0L)
            createReserveVM.setDateFinish(reservationPriceInfo?.dateFinish ?: 0L)

            // The branch offices use the untyped call on every API level and become null if the
            // cast fails.
            if (intent.hasExtra("branchOfficeStart")) {
                createReserveVM.setBranchOfficeStart(
                    intent.getSerializableExtra("branchOfficeStart") as? BranchOffice
                )
            }

            if (intent.hasExtra("branchOfficeFinish")) {
                createReserveVM.setBranchOfficeFinish(
                    intent.getSerializableExtra("branchOfficeFinish") as? BranchOffice
                )
            }

            // A positive categoryId selects the category flow. A null, zero or negative id selects
            // the vehicle flow, for example categoryId 12 calls getCategory, while categoryId 0
            // with vehicleId 7 sets vehicle id 7 on both view models.
            if (reservationPriceInfo?.categoryId != null && reservationPriceInfo?.categoryId!! > 0) {
                getCategory()
                getFranchisesCategory()
            } else {
                vehicleNewViewModel.setVehicleId(reservationPriceInfo?.vehicleId ?: 0)
                franchiseVM.setVehicleId(reservationPriceInfo?.vehicleId ?: 0)
                getFranchisesVehicle()
            }

            // The first argument uses the same positive categoryId test as the flow chosen above.
            vehicleNewViewModel.getPenalizations(
                (reservationPriceInfo?.categoryId ?: 0) > 0,
                reservationPriceInfo?.dateStart ?: 0L,
                reservationPriceInfo?.dateFinish ?: 0L,
                reservationPriceInfo?.categoryId,
            )
        }

        // Read whether or not price info was present.
        reservationAvailability = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "reservationAvailability",
                ReservationAvailability::class.java
            )
        } else {
            intent.getSerializableExtra("reservationAvailability") as? ReservationAvailability
        }

        // Gives an empty price string when there is no availability or it has no price.
        createReserveVM.setPrice(
            reservationAvailability?.price?.toStringWithTaxFormattedAndCurrency() ?: ""
        )

        reservationAvailability?.let { createReserveVM.setReserveAvailability(it) }

        // The extra is deserialized twice, and the field is assigned only when the first read is
        // non-null.
        if (intent.hasExtra("stageCRMObject")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (intent.getSerializableExtra(
                        "stageCRMObject",
                        StageCRM::class.java
                    ) != null
                ) {
                    stageCRMObject = intent.getSerializableExtra(
                        "stageCRMObject",
                        StageCRM::class.java
                    )!!
                }
            } else {
                if (intent.getSerializableExtra("stageCRMObject") as? StageCRM != null) {
                    stageCRMObject = intent.getSerializableExtra("stageCRMObject") as StageCRM
                }
            }
        }

        // Called even without price info; the pack request then gets null ids and 0L dates.
        getPacksVehicleOrCategory()
    }

    /**
     * On success it stores the category, marks the reservation as category-based and sets ownerId,
     * falling back to AppBuildConfiguration.ID_OWNER. It then chains the extras load and the
     * Stripe key load, and the Stripe key load falls back to 0 rather than ID_OWNER.
     */
    private fun getCategory() {
        // -1 is only a fallback, because setIntents calls this only when categoryId is positive.
        categoryVM.getCategory(reservationPriceInfo?.categoryId ?: -1)
            .observe(this) { result ->
                when (result) {
                    is ResultWrapper.Loading -> {}

                    is ResultWrapper.Success -> {
                        createReserveVM.setCategory(result.value)
                        reservationPriceInfo?.isFromCategory = true

                        reservationPriceInfo?.ownerId =
                            result.value?.owner?.id ?: AppBuildConfiguration.ID_OWNER

                        // Extras are requested only after the category has arrived, so
                        // extrasFromCategory stays empty until then.
                        getExtras()

                        getStripeKey(result.value?.owner?.id ?: 0)
                    }

                    is ResultWrapper.Error -> {
                        FeedbackUtil.showErrorDialogWithMessage(
                            result,
                            "errors.generic",
                            this@CreateReserveActivity,
                        )
                    }
                }
            }
    }

    /**
     * Loads the category's extras for the reservation dates into extrasFromCategory, which
     * goToFranchises and goToDeferredPayments read.
     */
    private fun getExtras() {
        categoryVM.getExtras(
            reservationPriceInfo?.categoryId ?: 0,
            reservationPriceInfo?.dateStart ?: 0L,
            reservationPriceInfo?.dateFinish ?: 0L,
        )
            .observe(this) { result ->
                when (result) {
                    is ResultWrapper.Loading -> {}

                    is ResultWrapper.Success -> {
                        // A null success keeps the previous list instead of clearing it.
                        if (result.value != null) {
                            extrasFromCategory = result.value
                        }
                    }

                    is ResultWrapper.Error -> {
                        // Unlike getCategory, this passes the server's error text, or an empty
                        // string, as the message.
                        FeedbackUtil.showErrorDialogWithMessage(
                            result,
                            result.error ?: "",
                            this@CreateReserveActivity,
                        )
                    }
                }
            }
    }

    /**
     * Loading sets the packs loading flag, and Success stores the packs and sets whether the
     * reservation uses packs. Error clears the packs flag, stops loading and reports to Sentry,
     * but leaves the current pack list as it is.
     */
    private fun getPacksVehicleOrCategory() {
        packsVM.getPackRates(
            reservationPriceInfo?.vehicleId,
            reservationPriceInfo?.categoryId,
            reservationPriceInfo?.dateStart ?: 0L,
            reservationPriceInfo?.dateFinish ?: 0L,
        )
            .observe(this) { result ->
                when (result) {
                    is ResultWrapper.Success -> {
                        // A null or empty result stores an empty list and false; otherwise the
                        // result is copied into a new ArrayList and true is set.
                        if (result.value.isNullOrEmpty()) {
                            packsVM.setPacks(arrayListOf())
                            createReserveVM.setIsReserveWithPacks(false)
                        } else {
                            packsVM.setPacks(ArrayList(result.value))
                            createReserveVM.setIsReserveWithPacks(true)
                        }

                        packsVM.setIsLoadingPacks(false)
                    }

                    is ResultWrapper.Loading -> {
                        packsVM.setIsLoadingPacks(true)
                    }

                    is ResultWrapper.Error -> {
                        createReserveVM.setIsReserveWithPacks(false)
                        packsVM.setIsLoadingPacks(false)
                        // For example, code 500 with error "timeout" gives "500 -
                        // getPacksVehicleOrCategory(): timeout".
                        val errorMessage = "${result.code} - getPacksVehicleOrCategory(): ${result.error}"
                        Sentry.captureMessage(errorMessage)
                    }
                }
            }
    }

    /**
     * Franchises are shown only when the vehicle returns a non-empty list; errors go to Sentry and
     * leave visibility unchanged.
     */
    private fun getFranchisesVehicle() {
        franchiseVM.getFranchisesVehicle().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}

                is ResultWrapper.Success -> {
                    franchiseVM.setVisibleFranchises(!result.value.isNullOrEmpty())
                }

                is ResultWrapper.Error -> {
                    val errorMessage = "${result.code} - getFranchises(): ${result.error}"
                    Sentry.captureMessage(errorMessage)
                }
            }
        }
    }

    private fun getFranchisesCategory() {
        // The category flow also sends earlyPay, which defaults to false.
        franchiseVM.getFranchisesCategory(
            reservationPriceInfo?.categoryId ?: -1,
            reservationPriceInfo?.earlyPay ?: false,
        ).observe(this) { result ->
                when (result) {
                    is ResultWrapper.Loading -> {}

                    is ResultWrapper.Success -> {
                        franchiseVM.setVisibleFranchises(!result.value.isNullOrEmpty())
                    }

                    is ResultWrapper.Error -> {
                        val errorMessage = "${result.code} - getFranchises(): ${result.error}"
                        Sentry.captureMessage(errorMessage)
                    }
                }
            }
    }

    /**
     * The empty observer keeps the LiveData request active while the activity is started; the
     * result is not read in this code.
     */
    private fun getStripeKey(ownerId: Int) {
        categoryVM.getStripeKey(ownerId).observe(this) { }
    }

    /**
     * Recomputes isFromCategory and haveCost from the current view model state just before opening
     * the franchise screen.
     */
    internal fun goToFranchises() {
        reservationPriceInfo?.isFromCategory = createReserveVM.category.value != null

        reservationPriceInfo?.haveCost = if (createReserveVM.category.value != null) {
            createReserveVM.category.value?.haveCost
        } else {
            vehicleNewViewModel.vehicle.value?.haveCost
        } ?: false

        val intent = Intent(this@CreateReserveActivity, FranchiseActivity::class.java)
        intent.putExtra("reservationPriceInfo", reservationPriceInfo)
        // True whenever category extras were loaded. Otherwise it is true only if the category has
        // additional services, so a vehicle flow with no category sends false.
        intent.putExtra(
            "extrasAdditionalServices",
            if (extrasFromCategory.isEmpty()) {
                !createReserveVM.category.value?.additionalServicesList.isNullOrEmpty()
            } else {
                true
            },
        )
        intent.putExtra("stageCRMObject", stageCRMObject)
        startActivity(intent)
    }

    /**
     * Forwards every original extra plus the updated price info, the franchise visibility (which
     * may be null) and haveCost.
     */
    internal fun goToDeferredPayments() {
        reservationPriceInfo?.isFromCategory = createReserveVM.category.value != null

        reservationPriceInfo?.haveCost = if (createReserveVM.category.value != null) {
            createReserveVM.category.value?.haveCost
        } else {
            vehicleNewViewModel.vehicle.value?.haveCost
        } ?: false

        val intent = Intent(this@CreateReserveActivity, DeferredPaymentsActivity::class.java)
        // The original extras are copied first, so the later putExtra calls replace the
        // reservationPriceInfo and stageCRMObject values they contain.
        if (this@CreateReserveActivity.intent.extras != null) {
            intent.putExtras(this@CreateReserveActivity.intent.extras!!)
        }
        intent.putExtra("reservationPriceInfo", reservationPriceInfo)
        intent.putExtra(
            "extrasAdditionalServices",
            if (extrasFromCategory.isEmpty()) {
                !createReserveVM.category.value?.additionalServicesList.isNullOrEmpty()
            } else {
                true
            },
        )
        intent.putExtra("franchises", franchiseVM.isVisibleFranchises.value)
        intent.putExtra("haveCost", reservationPriceInfo?.haveCost)
        intent.putExtra("stageCRMObject", stageCRMObject)
        startActivity(intent)
    }

    internal fun goToExtrasAndAdditionalServices() {
        // Clears any franchise choice with -1; unlike the other go-to methods it does not update
        // isFromCategory.
        reservationPriceInfo?.franchiseSelected = -1
        reservationPriceInfo?.haveCost = if (createReserveVM.category.value != null) {
            createReserveVM.category.value?.haveCost
        } else {
            vehicleNewViewModel.vehicle.value?.haveCost
        } ?: false

        val intent = Intent(this@CreateReserveActivity, ExtraAndAdditionalServicesActivity::class.java)
        intent.putExtra("reservationPriceInfo", reservationPriceInfo)
        intent.putExtra("stageCRMObject", stageCRMObject)
        startActivity(intent)
    }

    /**
     * Settles the price info before payment, using the selected franchise or -1 when none has been
     * chosen.
     */
    internal fun calculatePriceAfterCreation() {
        reservationPriceInfo?.franchiseSelected = franchiseVM.franchiseSelected.value ?: -1

        // Category wins over vehicle, and false is used when neither is loaded.
        reservationPriceInfo?.haveCost = if (createReserveVM.category.value != null) {
            createReserveVM.category.value?.haveCost
        } else {
            vehicleNewViewModel.vehicle.value?.haveCost
        } ?: false

        reservationPriceInfo?.isFromCategory = createReserveVM.category.value != null

        // A subscription reservation opens a dialog fragment. Any other reservation opens
        // PayReserveActivity under the key "reservation_price", not "reservationPriceInfo".
        if (reservationPriceInfo?.isFromSubscription == true) {
            PaySubscriptionDetailFragment.newInstance(reservationPriceInfo, stageCRMObject)
                .show(supportFragmentManager, "CreateProccessReservation")
        } else {
            val intent = Intent(this@CreateReserveActivity, PayReserveActivity::class.java)
            intent.putExtra("reservation_price", reservationPriceInfo)
            intent.putExtra("stageCRMObject", stageCRMObject)
            startActivity(intent)
        }
    }
}
