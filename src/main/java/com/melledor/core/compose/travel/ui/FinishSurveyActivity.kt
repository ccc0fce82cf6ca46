/*
 * Runs the screen that ends a trip: it loads the user's current trip, the vehicle, its fuel, the
 * required exterior photo count, promotions, extra costs and payment methods, then lets the user
 * complete each step and submit. Each load is a view-model call returning LiveData of
 * ResultWrapper, observed here; success handlers store results in FinishSurveyVM and start the
 * next call, so the chain runs user-in-travel, then vehicle and fuel, then photo count and, for
 * "FRE" reservations, promotions. The Compose UI reads the same view-model state, and step states
 * use 1 while loading, 2 when done and 3 on error or cancel. Finishing checks fuel timing and
 * required steps, then submits and either opens MainActivity with cost extras or handles conflict,
 * payment and other errors.
 */
package com.melledor.core.compose.travel.ui

import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.adapters.VehicleFailureListAdapter
import com.melledor.core.compose.damages.DamagesActivity
import com.melledor.core.compose.damages.DamagesContract
import com.melledor.core.compose.travel.viewmodel.FinishSurveyVM
import com.melledor.core.databinding.FinishTravelFailuresDialogBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Price
import com.melledor.core.models.VehicleFailure
import com.melledor.core.models.sumPrices
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.LoaderFinishTravel
import com.melledor.core.ui.ToastCard
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.SurveysSkeleton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.ExteriorPhotoData
import com.melledor.core.utils.GenericUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseErrorPaymentStripe
import com.melledor.core.webservice.travel.ResponseFinishTravel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melledor.core.webservice.CONFLICT
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * Hilt entry point; apart from the key and the last payment error, the activity keeps no data of
 * its own and reads and writes everything else through the view model.
 */
@AndroidEntryPoint
class FinishSurveyActivity : Hilt_FinishSurveyActivity() {

    // VM
    private val vm by viewModels<FinishSurveyVM>()

    // Key
    val key = GenericUtil.getStripeKeyOfProject()

    // Errors
    private var errorStripe: ResponseErrorPaymentStripe? = null

    // Activities for result contracts
    private val travelPhotosContract =
        registerForActivityResult(InspectExteriorActivity.Contract()) {
            // On a result that was not cancelled the photos are stored and both the inspect and
            // verify states become 2, so isAllFieldsFilled accepts whichever of the two applies to
            // this vehicle.
            if (!it.getCancelled()) {
                vm.setPhotosExterior(it.getPhotosArray())
                vm.setStateInspectExterior(2)
                vm.setStateVerifyExterior(2)
            } else {
                // A cancel sets both states to 3, which isAllFieldsFilled treats as not done, so
                // finishing stays blocked while photos are required.
                vm.setStateInspectExterior(3)
                vm.setStateVerifyExterior(3)
            }
        }
    /**
     * Like the photo contract, this is registered as a property initializer, so it exists before
     * the activity starts, as the Activity Result API requires. Only a successful damage report
     * marks damages done (2) and reloads extra costs; a failed or cancelled report leaves the
     * damages state as it was.
     */
    private val addDamageContract = registerForActivityResult(DamagesActivity.Contract()) {
        if (it.success) {
            vm.setStateDamages(2)
            getExtraCosts()
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI observes view-model LiveData as Compose state, so it recomposes whenever the
        // request chain below updates a value; the initial values keep every overlay hidden except
        // the first-load skeleton.
        setContent {
            F2GTheme {
                val isVisibleFuelAlert = vm.isVisibleFuelAlert.observeAsState(initial = false)
                val isVisibleActions = vm.isVisibleCheckActions.observeAsState(initial = false)
                val isVisibleLoadingFinish = vm.isVisibleLoadingFinish.observeAsState(initial = false)
                val messageFuel = vm.messageFuel.observeAsState(initial = "")
                val isVisibleAlert = vm.isVisibleCheckListAlert.observeAsState(initial = false)
                val checkList = vm.checkList.observeAsState(initial = arrayListOf())
                val isVisibleFirstLoad = vm.isFirstLoad.observeAsState(initial = true)
                // Overlays are drawn after FinishSurvey in the same Box, so each sits on top of
                // the survey: checklist alert, fuel alert, check-actions toast, finish loader and
                // skeleton.
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    FinishSurvey(
                        vm,
                        FinishSurveyCallbacks(
                            onBack = { finish() },
                            onSupport = { goToSupport() },
                            onInspectExterior = { goToInspectExterior(MainRoutes.InspectExterior.route) },
                            onVerifyExterior = { goToInspectExterior(MainRoutes.VerifyExterior.route) },
                            onChargeVehicle = { vm.setStateChargeVehicle(2) },
                            onCheckList = { getValidationList() },
                            onCloseVehicle = { closeVehicle() },
                            onDamages = { option ->
                                if (option == "yes") {
                                    // Answering "yes" opens the damage report, whose result
                                    // handler later marks the step done; any other answer marks
                                    // damages done (2), hides the damages section and loads extra
                                    // costs right away.
                                    goToAddDamages()
                                } else {
                                    vm.setStateDamages(2)
                                    vm.setVisibleDamages(false)
                                    getExtraCosts()
                                }
                            },
                            onComments = { rating, comment ->
                                vm.setStarsAndComment(rating, comment)
                            },
                            onFinish = { finishTravel() }
                        )
                    )
                    // Shown once the validation list loads; confirming it marks the checklist step
                    // done (2) and only then starts closeVehicle, so the vehicle is closed after
                    // the user has seen the list.
                    if (isVisibleAlert.value) {
                        CheckListAlert(checkList.value) {
                            vm.setCheckListAlert(false)
                            vm.setStateCheckList(2)
                            closeVehicle()
                        }
                    }
                    if (isVisibleFuelAlert.value) {
                        // Resetting re-reads vehicleId and restarts the whole load chain from
                        // getUserInTravel, which is the path by which fuel is fetched again.
                        FuelTmpAlert(messageFuel = messageFuel.value, onReset = { setInitConfiguration() })
                    }
                    if (isVisibleActions.value) {
                        // The toast has no timer of its own here; the LaunchedEffect below hides
                        // it after 4000 ms.
                        ToastCard(
                            containerColor = colorResource(id = R.color.colorOnSurfaceMedium)
                                .copy(alpha = 0.85f),
                            contentColor = colorResource(id = R.color.colorSurface),
                            text = localized("mobile.quiz.finishSurveyCheckActions"),
                            timeout = 0,
                            modifier = Modifier
                                .padding(horizontal = AppF2GTheme.dimens.size24)
                                .padding(bottom = AppF2GTheme.dimens.size72)
                                .align(Alignment.BottomCenter)
                        )
                    }
                    if (isVisibleLoadingFinish.value) {
                        // The loader shows the vehicle owner's logo, or an empty string before the
                        // vehicle has loaded.
                        LoaderFinishTravel(vm.vehicle.value?.ownerLogo ?: "")
                    }
                    if (isVisibleFirstLoad.value) {
                        // Skeleton
                        SurveysSkeleton()
                    }
                    // Hide the check actions toast after a few seconds
                    LaunchedEffect(isVisibleActions.value) {
                        // The effect is keyed on the toast flag, so it restarts on every change;
                        // when the flag is true it waits 4000 ms and clears it, and if the flag
                        // changes first the pending wait is cancelled.
                        if (isVisibleActions.value)  {
                            delay(4000)
                            vm.setVisibleCheckActions(false)
                        }
                    }
                }
            }
        }
        // Starts the load chain on creation; FuelTmpAlert's reset calls the same function again.
        setInitConfiguration()
    }

    // Configuration
    private fun setInitConfiguration() {
        // A missing extra gives -1, which is passed to the view model unchanged.
        vm.setVehicleId(intent.getIntExtra("vehicleId", -1))
        getUserInTravel()
    }


    // Getters
    private fun getUserInTravel() {
        // Each view-model call returns a LiveData observed with this activity as lifecycle owner,
        // so updates stop when the activity is destroyed. Loading shows both the loader and the
        // first-load skeleton, which stay up until getNumPhotosOfInspectVehicle or an error clears
        // them.
        vm.getUserInTravel().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                    vm.setVisibleLoading(true)
                    vm.setVisibleFirstLoad(true)
                }
                is ResultWrapper.Success -> {
                    // Trip and rental ids are stored first, then vehicle info and fuel are
                    // requested; a null success value stops the chain here.
                    state.value?.let {
                        vm.setTravelId(it.travelId)
                        vm.setRentalId(it.rentalId)
                        // Get Info
                        getInfoOfVehicle()
                        // Get Fuel
                        getFuel()
                    }
                }
                is ResultWrapper.Error -> {
                    // Stop Loading
                    vm.setVisibleFirstLoad(false)
                    vm.setVisibleLoading(false)
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetUserInTravel -> FinishSurvey")
                }
            }
        }
    }

    private fun getInfoOfVehicle() {
        vm.getInfoOfVehicle().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                }
                is ResultWrapper.Success -> {
                    // The vehicle must be stored before the next steps, because
                    // getNumPhotosOfInspectVehicle and the "FRE" check read vm.vehicle to decide
                    // what to show.
                    state.value?.let {
                        vm.setVehicle(it)
                        // Get Fuel
                        getFuel()
                        // Get Num Photos
                        getNumPhotosOfInspectVehicle()
                        // Get User Promotions
                        if (vm.vehicle.value?.reserveType?.code == "FRE")
                            getUserPromotions()
                    }
                }
                is ResultWrapper.Error -> {
                    // Stop Loading
                    vm.setVisibleFirstLoad(false)
                    // An error here also ends the skeleton, since the photo-count step that
                    // normally clears it will not run.
                    vm.setVisibleLoading(false)
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetInfoOfVehicle -> FinishSurvey")
                }
            }
        }
    }

    private fun getFuel() {
        vm.getFuelOfVehicle().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                }
                is ResultWrapper.Success -> {
                    state.value?.let {
                        vm.setFuel(it.toDouble())
                    }
                }
                is ResultWrapper.Error -> {
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetFuel -> FinishSurvey")
                }
            }
        }
    }

    private fun getNumPhotosOfInspectVehicle() {
        vm.getNumPhotosOfInspectVehicle().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                }
                is ResultWrapper.Success -> {
                    state.value?.let {
                        // A missing photo status counts as 0 photos. With electronic true and 2
                        // photos only the inspect step shows; electronic false and 2 photos shows
                        // only verify; 0 photos, or a null electronic flag, hides both.
                        val numPhotos = it.vehiclePhotoStatus?.photosStart ?: 0
                        vm.setNumPhotosVehicle(numPhotos)
                        if (vm.vehicle.value?.electronic == true && numPhotos > 0) {
                            vm.setVisibleInspectExterior(true)
                            vm.setVisibleVerifyExterior(false)
                        } else if (vm.vehicle.value?.electronic == false && numPhotos > 0) {
                            vm.setVisibleInspectExterior(false)
                            vm.setVisibleVerifyExterior(true)
                        } else {
                            vm.setVisibleInspectExterior(false)
                            vm.setVisibleVerifyExterior(false)
                        }
                    }
                    // This is the end of the first-load chain, so both loaders are cleared here
                    // even when the value was null.
                    vm.setVisibleLoading(false)
                    vm.setVisibleFirstLoad(false)
                }
                is ResultWrapper.Error -> {
                    // Stop Loading
                    vm.setVisibleLoading(false)
                    vm.setVisibleFirstLoad(false)
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetNumPhotosOfInspectVehicle -> FinishSurvey")
                }
            }
        }
    }

    private fun goToInspectExterior(route: String) {
        // More than one required photo selects "multiple", so 3 gives "multiple" while 1, 0 or a
        // null count gives "single"; a vehicle without a reserve type code is sent as "CAR". The
        // route picks inspect or verify mode, and both share travelPhotosContract.
        val numberOfPhotos = if ((vm.numPhotosExterior.value ?: 0) > 1) "multiple" else "single"
        val vehicleType = vm.vehicle.value?.reserveType?.code ?: "CAR"
        travelPhotosContract.launch(
            ExteriorPhotoData(
                numberOfPhotos,
                vehicleType,
                (vm.numPhotosExterior.value ?: 0),
                route
            )
        )
    }

    private fun closeVehicle() {
        // Close state goes 1 while loading, 2 on success and 3 on error; isAllFieldsFilled needs 2
        // for electronic vehicles, and a CONFLICT on finishing resets it to 0.
        vm.closeVehicle().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                    vm.setStateCloseVehicle(1)
                }
                is ResultWrapper.Success -> {
                    vm.setStateCloseVehicle(2)
                }
                is ResultWrapper.Error -> {
                    // Closed Vehicle Error
                    vm.setStateCloseVehicle(3)
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - CloseVehicle -> FinishSurvey")
                }
            }
        }
    }

    private fun getValidationList() {
        vm.getValidationList().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                    vm.setStateCheckList(1)
                }
                is ResultWrapper.Success -> {
                    // Both a list and a null value open the checklist alert, the latter with an
                    // empty list, so the user can still confirm and move on to closing; only an
                    // error sets the step to 3 and shows no alert.
                    state.value?.let {
                        vm.setValidationList(it)
                        vm.setCheckListAlert(true)
                    } ?: run {
                        vm.setValidationList(arrayListOf())
                        vm.setCheckListAlert(true)
                    }
                }
                is ResultWrapper.Error -> {
                    vm.setStateCheckList(3)
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetValidationList -> FinishSurvey")
                }
            }
        }
    }

    private fun getExtraCosts() {
        vm.getExtraCostsOfTravel().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                }
                is ResultWrapper.Success -> {
                    val costs = state.value
                    // Payment methods are fetched only when at least one extra cost exists; an
                    // empty, null or failed result stores an empty list and skips them.
                    if (!costs.isNullOrEmpty()) {
                        // Set extra costs
                        vm.setExtraCosts(costs)
                        // Get payments methods
                        getUserPaymentMethods()
                    } else {
                        // Set extra costs
                        vm.setExtraCosts(arrayListOf())
                    }
                }
                is ResultWrapper.Error -> {
                    // Nothing to do as the list of costs is empty
                    vm.setExtraCosts(arrayListOf())
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetExtraCosts -> FinishSurvey")
                }
            }
        }
    }

    private fun getUserPaymentMethods() {
        vm.getUserPaymentMethods().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                }
                is ResultWrapper.Success -> {
                    // The safe cast turns a null value, or one that is not an ArrayList, into null
                    // before it reaches the view model.
                    vm.setPaymentMethods(state.value as? ArrayList<PaymentMethod>)
                }
                is ResultWrapper.Error -> {
                    // Nothing to do as the list will be empty
                    vm.setPaymentMethods(arrayListOf())
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetUserPaymentMethods -> FinishSurvey")
                }
            }
        }
    }

    private fun getUserPromotions() {
        vm.getUserPromotions().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // Loading
                }
                is ResultWrapper.Success -> {
                    // A null list becomes empty so the view model always receives a list; this
                    // path runs only for "FRE" vehicles.
                    vm.setPromotions(state.value ?: arrayListOf())
                }
                is ResultWrapper.Error -> {
                    // Nothing to do as the list of promotions is empty
                    vm.setPromotions(arrayListOf())
                    // Capture message in Sentry
                    Sentry.captureMessage("${state.code} - GetUserPromotions -> FinishSurvey")
                }
            }
        }
    }

    /** Finish Travel **/
    private fun goToSupport() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        val uri = Uri.parse("tel:" + vm.vehicle.value?.supportPhone?.supportPhone)
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    private fun finishTravel() {
        // Checks run in a fixed order: fuel freshness, then required steps, then submission.
        // fuelTmp plus ten minutes (600000 ms) is compared with now, e.g. fuelTmp 1000000 gives
        // 1600000, so at 1700000 the fuel alert shows and nothing is sent; a null fuelTmp counts
        // as 0 and so always triggers the alert.
        val diff = (vm.fuelTmp.value ?: 0) + MAX_TIME_IN_MILLIS
        if (diff < System.currentTimeMillis()) { //tmp to check fuel
            // Check Fuel Time Alert
            vm.setVisibleFuelAlert(true, MAX_TIME_IN_MINUTES)
        } else if (isAllFieldsFilled()) {
            // Stop travel
            stopTravel()
        } else {
            // Missing steps only show the check-actions toast, which hides itself after 4 s.
            vm.setVisibleCheckActions(true)
        }
    }

    private fun isAllFieldsFilled(): Boolean {
        // Photos are required only when the count is above 0; electronic vehicles need the inspect
        // state at 2, all others the verify state at 2.
        val areExteriorPhotosFilled =
            if ((vm.numPhotosExterior.value ?: 0) > 0) {
                if (vm.vehicle.value?.electronic == true) {
                    vm.stateInspectExterior.value == 2
                } else {
                    vm.stateVerifyExterior.value == 2
                }
            } else true

        // Closing is required only for electronic vehicles, and a null electronic flag counts as
        // not electronic. Example: electronic, 2 photos, inspect 2 and close 3 gives false.
        val isCloseVehicleFilled =
            if (vm.vehicle.value?.electronic == true) {
                vm.stateCloseVehicle.value == 2
            } else true

        return areExteriorPhotosFilled && isCloseVehicleFilled
    }

    private fun stopTravel() {
        vm.finishTravel().observe(this) { state ->
            when (state) {
                is ResultWrapper.Loading -> {
                    // The full-screen finish loader stays up on success, since the app moves on to
                    // MainActivity; only an error hides it.
                    vm.setVisibleLoadingFinish(true)
                }
                is ResultWrapper.Success -> {
                    state.value?.let {
                        // Go to home map
                        goToHomeMap(it)
                    }
                }
                is ResultWrapper.Error -> {
                    vm.setVisibleLoadingFinish(false)
                    // Set Error when stopping travel
                    setErrorStopTravel(state)
                }
            }
        }
    }

    private fun setErrorStopTravel(error: ResultWrapper.Error) {
        // Errors options when finish survey
        when (error.code) {
            // CONFLICT carries a JSON array of vehicle failures in the error body; NOT_ACCEPTABLE
            // carries a payment error parsed into ResponseErrorPaymentStripe and kept in
            // errorStripe; any other code shows the body text, or a localized fallback when it is
            // null, in a short Snackbar.
            CONFLICT -> {
                // Vehicle failures received
                onFailureReceivedStoppingTravel(error.error)
            }
            NOT_ACCEPTABLE ->  {
                // Payment error
                errorStripe = Gson().fromJson(error.error, ResponseErrorPaymentStripe::class.java)
                checkPaymentsStatus(errorStripe as ResponseErrorPaymentStripe)
            }
            else -> {
                // Another error (not controlled)
                val root = findViewById<View>(android.R.id.content)
                Snackbar.make(
                    root,
                    error.error ?: localized("mobile.quiz.errorSurvey"),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun onFailureReceivedStoppingTravel(message: String?) {
        // The message is parsed as a JSON array and each element is converted to a VehicleFailure
        // with Gson, keeping server order.
        val array = JsonParser.parseString(message).asJsonArray
        val vehicleFailure: ArrayList<VehicleFailure> = arrayListOf()
        for (i in 0 until array.size()) {
            val item = Gson().fromJson(array[i], VehicleFailure::class.java)
            vehicleFailure.add(item)
        }

        // The failures are shown in a vertical list in a dialog built with the project's title,
        // view and positiveButton builder extensions, applied after setTitle with a single space.
        // After the dialog is shown the close state is reset to 0, so an electronic vehicle must
        // be closed again before isAllFieldsFilled passes.
        val finishDialog = FinishTravelFailuresDialogBinding.inflate(layoutInflater)
        val adapter = VehicleFailureListAdapter(vehicleFailure, this)
        finishDialog.vehicleFailuresRecycler.layoutManager = LinearLayoutManager(this)
        finishDialog.vehicleFailuresRecycler.adapter = adapter
        // Conf dialog
        MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ").also {
            it.title(localized("mobile.quiz.checkActions"))
            it.view(finishDialog.root)
            it.positiveButton(localized("mobile.common.ok"))
        }.create().show()
        // Reset close vehicle state
        vm.setStateCloseVehicle(0)
    }

    private fun checkPaymentsStatus(errorStripe: ResponseErrorPaymentStripe) {
        // Only the "authentication_required" status starts a Stripe confirmation with the returned
        // payment method id and client secret, using the key from GenericUtil; both fields are
        // asserted non-null. Every other status shows a dialog with a localized prefix and the
        // server's error message on the next line.
        if (errorStripe.paymentIntentStatus == "authentication_required") {
            // Confirm Payment
            val stripe = Stripe(this, key)
            val clientSecret = errorStripe.clientSecret!!
            val paymentId = errorStripe.paymentMethodId!!
            val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                paymentId,
                clientSecret
            )
            // confirmPayment starts Stripe's confirmation flow, including any authentication step,
            // with this activity as host.
            stripe.confirmPayment(this, confirmParams)
        } else {
            MaterialAlertDialogBuilder(
                this,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            ).setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
                .also {
                    it.message(localized("errorWithPayment") + "\n" + errorStripe.errorMessage
                    )
                    it.positiveButton(StyleUtil.ACCEPT)
                }.create().show()
        }
    }

    private fun goToHomeMap(dataFromFinish: ResponseFinishTravel) {
        // The stored phone UUID is set to an empty string once the trip ends. NEW_TASK with
        // CLEAR_TASK removes this screen and the rest of the back stack, so Back cannot return to
        // the finished trip.
        val sharedPreferenceManager = AppPreferenceManager()
        // Remove UUID
        sharedPreferenceManager.setPhoneUUIDPreference("")
        // Go to Main Activity
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // For "USC" rentals the cost is built from the payments list: entries in state "PAI" are
        // payments and "REF" entries refunds. When payments is null both filters are null, so no
        // "cost" extra is set and "payments" is an empty array.
        if (dataFromFinish.rentalType == "USC") {
            //// Payments
            val paymentsPending = dataFromFinish.payments?.filter { it.state == "PAI" }
            ///// Refunds
            val refundsPending = dataFromFinish.payments?.filter { it.state == "REF" }
            if (paymentsPending != null || refundsPending != null) {
                // With a payments list but no matching entries, the cost is 0.0 in the currency of
                // importToPay, or else "€" when the user currency type is "EUR" and "$" otherwise.
                if (paymentsPending.isNullOrEmpty() && refundsPending.isNullOrEmpty()) {
                    //// Cost equals to 0
                    intent.putExtra(
                        "cost",
                        Price(
                            0.0,
                            vm.importToPay.value?.currency
                                ?: if (sharedPreferenceManager.userCurrencyType == "EUR") "€" else "$"
                        )
                    )
                } else {
                    ///// Costs
                    val totalPrincipalToPay =
                        if (paymentsPending != null) paymentsPending.map {
                            // Example: if the paid amounts sum to 15.0 and the refunds to 3.0, the
                            // cost extra is 12.0; currency and tax come from the paid total,
                            // falling back to the refund total.
                            it.amount
                        }.sumPrices() else null
                    ///// Refounds
                    val totalRefoundsPending =
                        if (refundsPending != null) refundsPending.map {
                            // The "payments" extra lists each paid entry and then each refund, as
                            // their toString text.
                            it.amount
                        }.sumPrices() else null
                    ///// Result
                    intent.putExtra(
                        "cost",
                        Price(
                            (totalPrincipalToPay?.value ?: 0.0) - (totalRefoundsPending?.value
                                ?: 0.0),
                            (totalPrincipalToPay?.currency ?: totalRefoundsPending?.currency),
                            (totalPrincipalToPay?.tax ?: totalRefoundsPending?.tax)
                        )
                    )
                }
            }
            ////// Payments to show in screen
            intent.putExtra(
                "payments",
                (paymentsPending.orEmpty().map { it.toString() } +
                    refundsPending.orEmpty().map { it.toString() }).toTypedArray()
            )
        } else {
            // Other rental types pass the server's cost through unchanged.
            intent.putExtra("cost", dataFromFinish.cost)
        }
        // Trip id, discount, travel time and rental type are added for every rental type.
        intent.putExtra("travelId", dataFromFinish.travelId)
        intent.putExtra("discount", dataFromFinish.discount)
        intent.putExtra("travelTime", dataFromFinish.travelTime)
        intent.putExtra("rentalType", dataFromFinish.rentalType) //rentalType
        startActivity(intent)
    }

    private fun goToAddDamages() {
        val vehicleId = vm.vehicle.value?.id
        val vehiclePlate = vm.vehicle.value?.regNumber
        val vehicleType = vm.vehicle.value?.model?.type?.code
        // The display name joins the brand name and the model name with a space.
        val vehicleModelOrBrand = "${vm.vehicle.value?.model?.brand?.name} ${vm.vehicle.value?.model?.name}"
        addDamageContract.launch(DamagesContract(vehicleId, vehiclePlate, vehicleType, vehicleModelOrBrand, true))
    }

    companion object {
        const val TAG = "FinishSurvey"
        /**
         * Ten minutes is the fuel freshness window; the minutes go to the alert message and the
         * millisecond form (600000) to the comparison in finishTravel.
         */
        const val MAX_TIME_IN_MINUTES = 10L
        private val MAX_TIME_IN_MILLIS = TimeUnit.MINUTES.toMillis(MAX_TIME_IN_MINUTES)
    }

}
