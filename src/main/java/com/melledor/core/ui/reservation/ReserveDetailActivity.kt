/*
 * Shows one reservation and drives every action on it: payment, date extension or reduction,
 * extras, starting a trip with an optional PIN and Bluetooth permissions, document downloads and
 * contacting support. onCreate reads the reservation id from the intent, requests the reservation
 * through two view models and hands rendering to a Compose tree, which calls back into the
 * internal methods here. Each loaded reservation is spread by setReservation across several view
 * models, which hold the state shared by the Compose UI and this activity. Requests return
 * ResultWrapper streams, observed with this activity as lifecycle owner and handled as Loading,
 * Success or Error. Date changes come back through two activity result launchers, and the payment
 * sheet for a change reports back through onReduceOrExtendDismiss.
 */
package com.melledor.core.ui.reservation

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.method.PasswordTransformationMethod
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.compose.payments.PayPendingFragment
import com.melledor.core.compose.reservation.ui.extend.ExtendReserveActivity
import com.melledor.core.compose.reservation.ui.extend.ModifyReserveData
import com.melledor.core.compose.reservation.ui.extend.PayReduceOrExtendFragment
import com.melledor.core.compose.reservation.ui.reduce.ReduceReserveActivity
import com.melledor.core.compose.reservation.ui.reduce.ReduceReserveData
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.travel.ui.StartSurveyActivity
import com.melledor.core.databinding.InputPinDialogBinding
import com.melledor.core.databinding.ReserveDetailActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.SELRALIN_TYPES
import com.melledor.core.models.Payment
import com.melledor.core.models.Reservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.my_payments.RealizePaymentDetailFragment
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.travel.BluetoothActivity
import com.melledor.core.ui.travel.WebHtmlActivity
import com.melledor.core.utils.Constants
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.utils.compose.Fli2goAppTheme
import com.melledor.core.viewmodel.reservation.ReservationDetailViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the dismiss listener of PayReduceOrExtendFragment, so the payment step of a date
 * change can report an error or a success back to this screen.
 */
@AndroidEntryPoint
class ReserveDetailActivity: Hilt_ReserveDetailActivity(), PayReduceOrExtendFragment.OnReduceOrExtendDismissListener {

    companion object{
        /**
         * Passed to requestPermissions by both download paths and matched again in
         * onRequestPermissionsResult; the download only resumes after the user answers if the two
         * places use the same value.
         */
        private const val WRITE_EXTERNAL_STORAGE_PERMISSION_CODE = 55
    }

    /**
     * Only onCreate uses it, to set the content view and to host the Compose tree.
     */
    private lateinit var binding: ReserveDetailActivityBinding
    /**
     * Holds the latest sheet opened by payReservation so its paid listener can be attached after
     * creation; each call replaces it.
     */
    private var paymentDialog: RealizePaymentDetailFragment? = null
    /**
     * Resolved through Koin's viewModel() while others use the AndroidX viewModels() delegate;
     * both are lazy, so each instance is created on first access and scoped to this activity. This
     * one holds the download URL and the reserve read for the discount, instructions title and
     * brand.
     */
    internal val reserveDetailVM: ReserveDetailViewModel by viewModel()
    /**
     * Central holder of the loaded reservation, its id, category, extras and the visibility of
     * action items and dialogs. Most methods read reservation.value and see null until the first
     * successful load.
     */
    internal val reserveCreatedVM: ReserveCreatedVM by viewModels()
    internal val cancelVM: CancelReservationViewModel by viewModels()
    /**
     * Keeps two date pairs: the working dateStart and dateFinish that a change edits, and
     * originalDateStart and originalDateFinish taken from the loaded reservation, which
     * extendReserve and reduceReserve send as the starting point.
     */
    internal val modifyReserveVM: ModifyReserveViewModel by viewModels()

    /**
     * Second source of the reservation, loaded with the same id as reserveCreatedVM; also starts a
     * trip, gives the rental PDF URL and stores the vehicle survey.
     */
    private val reservationDetailVM: ReservationDetailViewModel by viewModel()
    /**
     * Holds the vehicle, its equipment, images, brand and penalizations, all keyed by the id set
     * in setReservation or getVehicle.
     */
    internal val vehicleVM: VehicleNewViewModel by viewModel()
    /**
     * Holds the payment table, its currency and discount, and whether the bail payment is still
     * unpaid.
     */
    internal val paymentsVM: TablePaymentsVM by viewModels()

    /**
     * setInitConfiguration runs before setContent, so the id, the first loads, the back handler
     * and the observers are already in place when the Compose tree is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReserveDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
        binding.reserveDetailCompose.setContent {
            Fli2goAppTheme {
                // The content object is built with this activity and invoked at once to emit the
                // screen.
                ReserveDetailOnCreateContent(this)()
            }
        }
    }

    /**
     * Hiding the sheet is up to the caller: onDismissRequest only forwards to onDismiss, and the
     * sheet stays shown for as long as this function is still called.
     */
    @Composable
    internal fun ReduceReserveBottomSheet(
        dateStart: Long?,
        dateFinish: Long?,
        isEnabledExtendOrReduce: Boolean,
        onDismiss: () -> Unit,
        onClickDetail: (path: String) -> Unit
    ) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            containerColor = colorResource(id = R.color.colorSurface)
        ) {
            // The content object is built again on each recomposition and invoked immediately; it
            // receives this activity as a dependency.
            ReduceReserveBottomSheetContent(
                dateStart = dateStart,
                onClickDetail = onClickDetail,
                dateFinish = dateFinish,
                isEnabledExtendOrReduce = isEnabledExtendOrReduce,
                activity = this@ReserveDetailActivity
            ).run { invoke() }
        }
    }

    /**
     * Same shape as ReduceReserveBottomSheet but hosts the extend content; the dates are passed
     * through untouched, nulls included.
     */
    @Composable
    internal fun ExtendReservationBottomSheet(
        dateStart: Long?,
        dateFinish: Long?,
        isEnabledExtendOrReduce: Boolean,
        onDismiss: () -> Unit,
        onClickDetail: (path: String) -> Unit
    ) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            containerColor = colorResource(id = R.color.colorSurface)
        ) {
            ExtendReservationBottomSheetContent(
                dateStart = dateStart,
                onClickDetail = onClickDetail,
                dateFinish = dateFinish,
                isEnabledExtendOrReduce = isEnabledExtendOrReduce,
                activity = this@ReserveDetailActivity
            ).run { invoke() }
        }
    }

    /**
     * Hides the action items, marks the flow as an extension so the payment sheet built later gets
     * isExtendReserve true, and launches the extend screen. Dates prefer the original pair saved
     * by setReservation and fall back to the reservation's own dates; type "PIC" sets
     * isFromPickUp, and any other string leaves it false.
     */
    internal fun extendReserve(type: String) {
        reserveCreatedVM.setVisibleItemsReserve(false)
        modifyReserveVM.setIsExtendReserve(true)
        // Every id is read from reservation.value at call time and is null if the reservation has
        // not loaded; the screen is launched anyway.
        checkExtensionContract.launch(
            ModifyReserveData(
                categoryId = reserveCreatedVM.reservation.value?.category,
                vehicleId = reserveCreatedVM.reservation.value?.vehicle?.id,
                rentalId = reserveCreatedVM.reservation.value?.rentalId,
                branchStartId = reserveCreatedVM.reservation.value?.branchStart?.id,
                branchFinishId = reserveCreatedVM.reservation.value?.branchReturn?.id,
                dateStart = modifyReserveVM.originalDateStart.value
                    ?: reserveCreatedVM.reservation.value?.dateStart,
                dateFinish = modifyReserveVM.originalDateFinish.value
                    ?: reserveCreatedVM.reservation.value?.dateFinish,
                isFromPickUp = type == "PIC",
                isReviewingDates = false
            )
        )
    }

    /**
     * Mirror of extendReserve for the reduce screen: isExtendReserve is false in the view model
     * and in the data, so a payment sheet built later is for a reduction.
     */
    internal fun reduceReserve(type: String) {
        reserveCreatedVM.setVisibleItemsReserve(false)
        modifyReserveVM.setIsExtendReserve(false)
        checkReductionContract.launch(
            ReduceReserveData(
                categoryId = reserveCreatedVM.reservation.value?.category,
                vehicleId = reserveCreatedVM.reservation.value?.vehicle?.id,
                rentalId = reserveCreatedVM.reservation.value?.rentalId,
                branchStartId = reserveCreatedVM.reservation.value?.branchStart?.id,
                branchFinishId = reserveCreatedVM.reservation.value?.branchReturn?.id,
                dateStart = modifyReserveVM.originalDateStart.value
                    ?: reserveCreatedVM.reservation.value?.dateStart,
                dateFinish = modifyReserveVM.originalDateFinish.value
                    ?: reserveCreatedVM.reservation.value?.dateFinish,
                isFromPickUp = type == "PIC",
                isExtendReserve = false,
                isReviewingDates = false
            )
        )
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. On success each returned date replaces the working date,
     * falling back to the reservation's date and then 0: a result with dateFinish null and a
     * reservation dateFinish of 1700 sets 1700. Originals stay untouched, so the next change
     * starts from them again; a result with success false changes nothing.
     */
    private val checkExtensionContract: ActivityResultLauncher<ModifyReserveData> = registerForActivityResult(
        ExtendReserveActivity.Contract()
    ) { result ->
        if (result.success) {
            modifyReserveVM.setDateStart(
                result.dateStart ?: reserveCreatedVM.reservation.value?.dateStart?: 0L
            )
            modifyReserveVM.setDateFinish(
                result.dateFinish?: reserveCreatedVM.reservation.value?.dateFinish?: 0L
            )
        }
    }

    /**
     * Same handling as the extend launcher; both write only the working dates in modifyReserveVM,
     * and the observer of isVisiblePayment later reads those dates.
     */
    private val checkReductionContract: ActivityResultLauncher<ReduceReserveData> = registerForActivityResult(
        ReduceReserveActivity.Contract()
    ) { result ->
        if (result.success) {
            modifyReserveVM.setDateStart(
                result.dateStart ?: reserveCreatedVM.reservation.value?.dateStart?: 0L
            )
            modifyReserveVM.setDateFinish(
                result.dateFinish?: reserveCreatedVM.reservation.value?.dateFinish?: 0L
            )
        }
    }

    /**
     * Opens the extras screen with ids read from reservation.value at call time; isFromReserve is
     * always true from this entry point.
     */
    internal fun goToExtrasAndServices() {
        val intent = Intent(this@ReserveDetailActivity, ExtraAndAdditionalServicesActivity::class.java)
        intent.putExtra("categoryId", reserveCreatedVM.reservation.value?.category)
        intent.putExtra("isFromReserve", true)
        intent.putExtra("rentalId", reserveCreatedVM.reservation.value?.rentalId)
        intent.putExtra("reservationId", reserveCreatedVM.reservation.value?.id)
        intent.putExtra("ownerId", reserveCreatedVM.reservation.value?.ownerId)
        startActivity(intent)
    }

    /**
     * Reset to true at each permission result and set to false if any requested permission was
     * denied; only that result callback reads it.
     */
    private var grantedPermissionBluetooth = true
    /**
     * Result handler for the Bluetooth path of checkBTPermissionsAndProceed. When all permissions
     * are granted it asks for a PIN if the preference says one is available, otherwise it starts
     * the trip with a single-space PIN. An empty result map leaves the flag true and counts as
     * granted.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions())
    { permissions ->
        grantedPermissionBluetooth = true
        permissions.entries.forEach {
            if (!it.value){
                grantedPermissionBluetooth = false
            }
        }
        if (grantedPermissionBluetooth){
            if (AppPreferenceManager().pinIsAvailable){
                // Passed as the PIN dialog's positive action, in the same place where the
                // non-Bluetooth branch passes a lambda that calls startTravel.
                showDialogEnterPin(StartTravelWithPin(this))
            } else {
                // The single space is the PIN sent whenever none is asked; startTravel also maps a
                // null PIN to it.
                startTravel(" ")
            }
        } else {
            // A denial only informs the user; the trip is not started and the permissions are not
            // asked for again here.
            MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
                .apply {
                    with(MaterialDialog) { this@apply.message(localized("bluetoothNotAllowed")) }
                }
                .apply {
                    with(MaterialDialog) { this@apply.positiveButton(localized("common.accept")) }
                }.create().show()
        }
    }

    /**
     * Entry point for starting a trip. Vehicles whose startingUnlockType is BLN or BLE go through
     * the permission launcher, which goes on to the PIN or the trip once granted; any other type,
     * including a vehicle not yet loaded, skips permissions and goes straight to the PIN check.
     */
    internal fun checkBTPermissionsAndProceed() {
        // Bluetooth-unlocked vehicles need Bluetooth/location permissions before starting
        if ((reserveCreatedVM.reservation.value?.vehicle?.startingUnlockType == "BLN")
            || (reserveCreatedVM.reservation.value?.vehicle?.startingUnlockType == "BLE")
        ){
            // The Bluetooth scan and connect runtime permissions exist from API 31, so they are
            // asked for with fine location there; older versions ask for fine and coarse location
            // only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                requestMultiplePermissions.launch(
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                )
            } else {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        } else {
            if (AppPreferenceManager().pinIsAvailable){
                showDialogEnterPin { pin ->
                    startTravel(pin)
                }
            } else {
                startTravel(" ")
            }
        }
    }

    /**
     * The title joins the localized prefix with the branch office name from
     * reserveDetailVM.reserve, which is a different source from the reservation that most methods
     * here read; the tag is always "map".
     */
    internal fun goToInstructions(instructions: String) {
        val intent = Intent(this, WebHtmlActivity::class.java)
        intent.putExtra("title", "${localized("instructionsOf")} ${reserveDetailVM.reserve.value?.vehicle?.branchOffice?.name}")
        intent.putExtra("message", instructions)
        intent.putExtra("tag", "map")
        startActivity(intent)
    }

    /**
     * Opens the payment sheet for one payment. The sheet type is 4 for a payment of type BAI and 1
     * for every other type; the reservation id falls back to 0, and the owner id prefers the
     * payment's own owner, then the reservation's, then 0.
     */
    internal fun payReservation(payment: Payment){
        val paymentType = if (payment.type == "BAI") 4 else 1
        paymentDialog = RealizePaymentDetailFragment.newInstance(
            payment,
            paymentType,
            reserveCreatedVM.reservation.value?.id ?: 0,
            ownerId = payment.ownerId ?: reserveCreatedVM.reservation.value?.ownerId ?: 0
        )
        // After payment the bail flag is cleared only when it was set and this payment is BAI;
        // then both reservation sources reload, the second with the travelId the sheet reports.
        paymentDialog?.setOnPaymentPaidListener { travelId ->
            if (paymentsVM.isBailUnpaid.value == true && payment.type == "BAI"){
                paymentsVM.setIsBailUnpaid(false)
            }
            getReservation()
            reservationDetailVM.getReservation(travelId)
        }
        paymentDialog?.show(supportFragmentManager, "ReserveDetail")
    }

    /**
     * The owner id prefers the loaded vehicle's owner and falls back to the stored preference.
     * Unlike payReservation, no paid listener is attached, so nothing here reloads after this
     * sheet.
     */
    internal fun goToPayPendingPayment(payment: Payment){
        val ownerId = vehicleVM.vehicle.value?.owner?.id ?: AppPreferenceManager().owner
        PayPendingFragment.newInstance(payment, ownerId)
            .show(supportFragmentManager, "ReserveDetail")
    }

    /**
     * Called once from onCreate: sets the reservation id, requests the reservation, installs the
     * back handler and registers the two observers that react to date changes.
     */
    private fun setInitConfiguration(){
        // A missing extra gives id 0, and the reservation is still requested with it. The extra
        // arrives as a String from a push and as an Int from the app's own screens.
        reserveCreatedVM.setReservationId(if (intent.extras?.get("reservationId") is String) {
            intent.getStringExtra("reservationId")?.toInt() ?: 0
        } else {
            intent.getIntExtra("reservationId", 0)
        })
        getReservation()
        reservationDetailVM.getReservation(reserveCreatedVM.reservationId.value ?: 0)

        // When this screen is the root of its task, back opens MainActivity in a fresh task rather
        // than leaving the app; otherwise it finishes. The callback is always enabled, so the
        // default back behaviour never runs.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isTaskRoot) {
                    val intent = Intent(this@ReserveDetailActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }else{
                    finish()
                }
            }
        }
        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

        // A true value reloads both sources, but only once a non-zero id is set; a false value or
        // id 0 does nothing.
        modifyReserveVM.reloadReserve.observe(this){
            if (it){
                if (reserveCreatedVM.reservationId.value != null && reserveCreatedVM.reservationId.value != 0){
                    getReservation()
                    reservationDetailVM.getReservation(reserveCreatedVM.reservationId.value ?: 0)
                }
            }
        }

        // A new payment sheet is built on every emission from the working dates in
        // modifyReserveVM, but it is shown only for true. The time zone prefers the vehicle's
        // owner zone over the stored preference, and isExtendReserve is true when unset.
        modifyReserveVM.isVisiblePayment.observe(this){
            val reduceOrExtendFragment = PayReduceOrExtendFragment.newInstance(
                reserveCreatedVM.reservation.value?.id ?: 0,
                reserveCreatedVM.reservation.value?.ownerId ?: 0,
                modifyReserveVM.dateStart.value ?: 0L,
                modifyReserveVM.dateFinish.value ?: 0L,
                reserveCreatedVM.reservation.value?.vehicle?.ownerTimeZone ?:
                AppPreferenceManager().ownerTimeZone,
                isExtendReserve = modifyReserveVM.isExtendReserve.value ?: true,
            ).apply {
                setOnReduceOrExtendDismiss(this@ReserveDetailActivity)
            }
            if (it){
                // The tag must match the one searched for in the false branch, or a later false
                // value cannot find this sheet to close it.
                reduceOrExtendFragment.show(supportFragmentManager, "ExtrasAndAdditionalServices")
            } else {
                // On false the sheet already shown under that tag is looked up and dismissed only
                // if it is still attached.
                val shownFragment = supportFragmentManager.findFragmentByTag("ExtrasAndAdditionalServices") as? PayReduceOrExtendFragment
                if (shownFragment != null && shownFragment.isAdded) {
                    shownFragment.dismiss()
                }
            }
        }
    }

    /**
     * Each call observes the LiveData returned by getReservationCreated with this activity as
     * owner. Success with a value goes to setReservation, which also turns loading off; a null
     * value and an Error both stop loading and show a generic alert, whose accept action is given
     * to ReservationErrorDialogDismiss or ReservationErrorDialogDismissAlt along with the builder
     * and this activity.
     */
    private fun getReservation(){
        reserveCreatedVM.getReservationCreated().observe(this){
            when(it){
                is ResultWrapper.Loading -> {
                    reserveCreatedVM.setVisibleLoading(true)
                }
                is ResultWrapper.Success -> {
                    if (it.value != null){
                        setReservation(it.value)
                    } else {
                        reserveCreatedVM.setVisibleLoading(false)
                        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                            .setTitle(" ")
                            .setIcon(R.drawable.exclamationmark_circle_fill)
                            .apply {
                                with(MaterialDialog) { this@apply.message(localized("errors.generic")) }
                            }
                            .apply {
                                with(MaterialDialog) { this@apply.cancel(false) }
                            }
                            .apply {
                                with(MaterialDialog) { this@apply.positiveButton(localized("common.accept"), ReservationErrorDialogDismiss(this@apply, this@ReserveDetailActivity)) }
                            }.create().show()
                    }
                }
                is ResultWrapper.Error -> {
                    reserveCreatedVM.setVisibleLoading(false)
                    MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .apply {
                            with(MaterialDialog) { this@apply.message(localized("errors.generic")) }
                        }
                        .apply {
                            with(MaterialDialog) { this@apply.cancel(false) }
                        }
                        .apply {
                            with(MaterialDialog) { this@apply.positiveButton(localized("common.accept"), ReservationErrorDialogDismissAlt(this@apply, this@ReserveDetailActivity)) }
                        }.create().show()
                }
            }
        }
    }

    /**
     * Spreads one loaded reservation into the view models. The reservation is stored first because
     * later steps read it back through reserveCreatedVM.reservation.value, not through the
     * parameter. Both date pairs are reset to the reservation's dates, so an unsaved working
     * change is dropped on each reload. When category.isNullOrZero() holds the vehicle path runs,
     * otherwise the category path.
     */
    private fun setReservation(reservation: Reservation){

        reserveCreatedVM.setReservationCreated(reservation)

        // A null payment list becomes an empty one, so the payment table is still reset.
        setPayments(reservation.payments ?: arrayListOf())

        reserveCreatedVM.setTipsReservation()

        // Penalizations are requested in the callback given to setVehicleId, with isCategory true
        // whenever the reservation has a category id and 0 for any missing date or category.
        vehicleVM.setVehicleId(reservation.vehicle?.id ?: 0) {
            vehicleVM.getPenalizations(
                isCategory = reserveCreatedVM.reservation.value?.category != null,
                dateStart = reserveCreatedVM.reservation.value?.dateStart ?: 0,
                dateFinish = reserveCreatedVM.reservation.value?.dateFinish ?: 0,
                categoryId = reserveCreatedVM.reservation.value?.category ?:0
            )
        }

        modifyReserveVM.setDateStart(
            reserveCreatedVM.reservation.value?.dateStart ?: 0
        )
        modifyReserveVM.setDateFinish(
            reserveCreatedVM.reservation.value?.dateFinish ?: 0
        )
        modifyReserveVM.setOriginalDateFinish(
            reserveCreatedVM.reservation.value?.dateFinish ?: 0
        )
        modifyReserveVM.setOriginalDateStart(
            (reserveCreatedVM.reservation.value?.dateStart ?: 0)
        )

        if (reservation.category.isNullOrZero()){
            getVehicle()
        } else {
            getCategory()
        }

        // getCategory can turn loading on again while its request runs.
        reserveCreatedVM.setVisibleLoading(false)

        // Run here with what is known so far, and run again once the extras request has finished.
        reserveCreatedVM.setActionsOfReserve()

        // Pending reservations open the first unpaid payment straight away
        if (reserveCreatedVM.reservation.value?.status == "PEN") {
            if (!reserveCreatedVM.reservation.value?.payments.isNullOrEmpty()){
                // The first payment in list order whose state is UNP or PND; when there is none,
                // no sheet opens.
                val firstPendingPayment = getFirstUnpaidPayment()
                if (reserveCreatedVM.reservation.value?.status == "PEN" && firstPendingPayment != null){
                    payReservation(firstPendingPayment)
                }
            }
        }
    }

    /**
     * Walks the payments in list order; the return inside forEach leaves the whole function
     * because forEach is inline. States [null, PND, UNP] give the second payment, and a null state
     * is always skipped.
     */
    private fun getFirstUnpaidPayment(): Payment? {
        reserveCreatedVM.reservation.value?.payments?.forEach { payment ->
            if (payment.state != null && (payment.state == "UNP" || payment.state == "PND")){
                return payment
            }
        }
        return null
    }

    /**
     * The list is set to empty before the new items are set.
     */
    private fun setPayments(items: ArrayList<Payment>){
        paymentsVM.setPayments(arrayListOf())
        paymentsVM.setPayments(items)
        // Currency comes from the first payment's amount when it has one; otherwise, or with no
        // payments, it is € when ownerCurrency is EUR and $ for any other value. No payments and
        // ownerCurrency USD give $.
        paymentsVM.setCurrency(
            if (items.isNotEmpty()){
                if (items[0].amount.currency != null){
                    items[0].amount.currency ?: ""
                } else { if (AppPreferenceManager().ownerCurrency != "EUR") "$" else "€" }
            } else {
                if (AppPreferenceManager().ownerCurrency != "EUR") "$" else "€"
            }
        )

        // The discount is read from reserveDetailVM.reserve, not from the reservation being set,
        // and is 0.0 when absent.
        paymentsVM.setDiscount(
            reserveDetailVM.reserve.value?.discount?.value ?: 0.0
        )
    }

    /**
     * Public, unlike the other loaders. On success it stores the category and its images, an empty
     * list if none, and goes on to getExtras, so extras load only after the category arrives, even
     * when the value is null. On error it shows a generic alert, turns loading off and never
     * requests extras.
     */
    fun getCategory(){
        reserveCreatedVM.getCategoryOfReservation().observe(this){
            when(it){
                is ResultWrapper.Loading -> {
                    reserveCreatedVM.setVisibleLoading(true)
                }
                is ResultWrapper.Success -> {
                    reserveCreatedVM.setCategory(it.value)
                    reserveCreatedVM.setCategoryImages(
                        it.value?.image ?: arrayListOf()
                    )
                    getExtras()
                }
                is ResultWrapper.Error -> {
                    MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .apply {
                            with(MaterialDialog) { this@apply.message(localized("errors.generic")) }
                        }
                        .apply {
                            with(MaterialDialog) { this@apply.positiveButton(localized("common.accept")) }
                        }.create().show()
                    reserveCreatedVM.setVisibleLoading(false)
                }
            }
        }
    }

    /**
     * Starts reserveDetailVM.getExtras without observing it here, then observes the contracted
     * extras and services.
     */
    private fun getExtras(){
        reserveDetailVM.getExtras()
        getExtrasAdditionalServicesCategory()
    }

    /**
     * On success the contracted items are stored, and three setters each return their matching
     * services; drivers, luggage and delivery or pick-up are joined in that order into the
     * optional services list. A success that carries null changes nothing.
     */
    private fun getExtrasAdditionalServicesCategory(){
        reserveCreatedVM.getExtrasAdditionalServicesCategory().observe(this){
            when(it){
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    it.value?.let { extrasContractedByUser ->
                        reserveCreatedVM.setExtrasContractedByUser(extrasContractedByUser)
                        val driversContracted = reserveCreatedVM.setDriversContracted(
                            extrasContractedByUser
                        )
                        val luggageContracted = reserveCreatedVM.setLuggageContracted(
                            extrasContractedByUser
                        )
                        val deliveryAndPickUp = reserveCreatedVM.setDeliveryAndPickUpContracted(
                            extrasContractedByUser
                        )

                        val optionalServicesList: ArrayList<AdditionalService> = arrayListOf()
                        optionalServicesList.addAll(driversContracted)
                        optionalServicesList.addAll(luggageContracted)
                        optionalServicesList.addAll(deliveryAndPickUp)

                        reserveCreatedVM.setOptionalServices(optionalServicesList)

                        // The extras action shows when reserveCreatedVM.extras has fewer items
                        // than extrasSize, or else when fewer optional services exist than the
                        // category offers. With 3 extras of 3 and 1 optional service of 2 offered
                        // it shows; with 2 services of 2 it hides; with 2 extras of 3 it always
                        // shows.
                        if ((reserveCreatedVM.extras.value?.size ?: 0) >= (reserveDetailVM.extrasSize.value ?: 0)) {
                            reserveCreatedVM.setVisibleExtrasAndServicesInActions(
                                (reserveCreatedVM.optionalServices.value?.size ?: 0) <
                                        (reserveCreatedVM.category.value?.additionalServicesList?.size ?: 0)
                            )
                        } else {
                            reserveCreatedVM.setVisibleExtrasAndServicesInActions(true)
                        }
                        reserveCreatedVM.setActionsOfReserve()
                        reserveCreatedVM.setVisibleLoading(false)
                    }
                }
                is ResultWrapper.Error -> {
                    // On error the lists are cleared, the action is hidden and the actions are
                    // refreshed, then the code, category id and error go to Sentry.
                    reserveCreatedVM.setOptionalServices(arrayListOf())
                    reserveCreatedVM.setExtras(arrayListOf())
                    reserveCreatedVM.setVisibleExtrasAndServicesInActions(false)
                    reserveCreatedVM.setActionsOfReserve()
                    reserveCreatedVM.setVisibleLoading(false)
                    Sentry.captureMessage("${it.code} - getExtrasAdditionalServicesCategory(id = ${reserveCreatedVM.reservation.value?.category}): ${it.error}")
                }
            }
        }
    }

    /**
     * Vehicle path of setReservation. The reservation's vehicle is handed to vehicleVM in the
     * setVehicleId callback; equipment, images and brand are requested after setVehicleId returns.
     * The brand code and checksum come from reserveDetailVM.reserve and fall back to an empty code
     * and 0; both equipment outcomes only turn reserveDetailVM's loading flag off.
     */
    private fun getVehicle() {
        vehicleVM.setVehicleId(reserveCreatedVM.reservation.value?.vehicle?.id ?: 0) {
            vehicleVM.setVehicle(
                reserveCreatedVM.reservation.value?.vehicle
            )
        }
        vehicleVM.getVehicleEquipment(
            onSuccess = {
                reserveDetailVM.setVisibleLoading(false)
            },
            onError = {
                reserveDetailVM.setVisibleLoading(false)
            }
        )
        vehicleVM.loadVehicleImages()
        vehicleVM.getBrand(
            code = reserveDetailVM.reserve.value?.vehicle?.model?.brand?.code ?: "",
            photoChecksum = reserveDetailVM.reserve.value?.vehicle?.model?.brand?.photoChecksum ?: 0
        )
    }

    /**
     * Hides the action items before raising the reduce flag; the extend variant below leaves the
     * items flag as it is.
     */
    internal fun showReduceReservationDialog() {
        reserveCreatedVM.setVisibleItemsReserve(false)
        reserveCreatedVM.setVisibleReduceReservation(true)
    }

    internal fun showExtendReservationDialog() {
        reserveCreatedVM.setVisibleExtendReservation(true)
    }

    /**
     * Same pattern as the reduce dialog: the items are hidden first, then the flag for the dialog
     * shown when the booking cannot be modified is raised.
     */
    internal fun showNotModificableBookingDialog() {
        reserveCreatedVM.setVisibleItemsReserve(false)
        reserveCreatedVM.setVisibleNotModificableBooking(true)
    }

    /**
     * Builds a PIN dialog whose accept button is handled by PinPositiveClick with the callback and
     * the binding; the default action ignores the PIN.
     */
    internal fun showDialogEnterPin(positiveAction: (pin: String) -> Unit = { }){
        val bindingDialog = InputPinDialogBinding.inflate(layoutInflater)
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .apply {
                setView(bindingDialog.root)
            }.apply {
                with(MaterialDialog) { this@apply.title(localized("mobile.auth.introducePin")) }
            }
            .apply {
                with(MaterialDialog) { this@apply.positiveButton(Constants.Common.ACCEPT, PinPositiveClick(positiveAction, bindingDialog)) }
            }

        val dialog = materialAlertDialogBuilder.create()

        // Masks the typed characters.
        bindingDialog.pinEditText.transformationMethod = PasswordTransformationMethod()

        // Forces the soft keyboard visible when the field gains focus; the requestFocus after show
        // triggers this.
        bindingDialog.pinEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        bindingDialog.pinEditText.addTextChangedListener(
            PinTextWatcher(dialog, bindingDialog)
        )

        dialog.show()
        // getButton returns null before the dialog is shown, so the button can only be disabled
        // after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        bindingDialog.pinEditText.requestFocus()
    }

    /**
     * Requests the trip start for the reservation's vehicle, 0 when absent, with two null
     * arguments and the PIN, or a single space for null. A new progress dialog is created per call
     * and handed, with this activity, to StartTravelResultHandler, which is invoked for every
     * emitted result.
     */
    internal fun startTravel(pin: String?){
        val dialogProgress = ProgressDialogFragment.newInstance()
        reservationDetailVM.startTravel(reserveCreatedVM.reservation.value?.vehicle?.id ?: 0, null, null, pin ?: " ").observe(this) {
            StartTravelResultHandler(dialogProgress, this)(it)
        }
    }

    /**
     * True only when every permission from PermissionUtil.permissionsFile() is granted; an empty
     * array gives true, so the download would start at once.
     */
    private fun allPermissionsGranted() = PermissionUtil.permissionsFile().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Fetches the URL, stores it in reserveDetailVM, then downloads if file permissions are
     * granted or else asks for them; onRequestPermissionsResult resumes through startDownloadFile,
     * which reads the stored URL. The annex flag is on while the URL loads and off after either
     * outcome. A null URL is stored empty, and startDownloadFile rejects it as blank.
     */
    internal fun downloadRentalDocument() {
        reservationDetailVM.getRentalPdfDownloadUrl().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    reserveDetailVM.setVisibleDownloadAnnex(true)
                }

                is ResultWrapper.Success -> {
                    reserveDetailVM.setVisibleDownloadAnnex(false)
                    reserveDetailVM.setUrl(it.value ?: "")
                    if (allPermissionsGranted()) {
                        startDownloadFile()
                    } else {
                        requestPermissions(
                            PermissionUtil.permissionsFile(),
                            WRITE_EXTERNAL_STORAGE_PERMISSION_CODE
                        )
                    }
                }

                is ResultWrapper.Error -> {
                    reserveDetailVM.setVisibleDownloadAnnex(false)
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        it.error.toString(),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Reads the URL from reserveDetailVM rather than a parameter, so the permission callback can
     * call it too. The file name is guessed from the URL and its extension, and DownloadManager
     * saves the file in the public Downloads folder over Wi-Fi or mobile data, with a notification
     * shown during and after the download.
     */
    private fun startDownloadFile(){
        if (reserveDetailVM.url.value.isNullOrBlank()) {
            Snackbar.make(
                findViewById(android.R.id.content), Constants.Common.ERROR_GENERIC, Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        // The !! holds because the blank check above returns on null.
        val url: String = reserveDetailVM.url.value!!

        val fileName =
            URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url))

        val request = DownloadManager.Request(Uri.parse(url))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setDescription(localized("mobile.common.downloadingFile"))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once; the system service carries out the download.
        downloadManager.enqueue(request)

        reserveDetailVM.setVisibleDownloadAnnex(false)
    }

    /**
     * Builds a WhatsApp send link with the vehicle's business support phone, or the phone from the
     * build configuration when absent; only the message is URL-encoded, and the phone is inserted
     * as it is.
     */
    internal fun goToWhatsApp(message: String){
        var emphasisPhone = reserveCreatedVM.reservation.value?.vehicle?.whatsAppBusinessPhone?.supportPhone
            ?: AppBuildConfiguration.VALUE_PHONE_SUPPORT
        val urlString = "https://api.whatsapp.com/send?phone=$emphasisPhone&text=${Uri.encode(message)}"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(urlString)
        startActivity(intent)
    }

    /**
     * Opens the survey screen in a new task and clears the current one, so back from it does not
     * return here. It sends the vehicle and rental ids, 0 when absent, and the fixed codes USC and
     * EPP.
     */
    internal fun goToStartTravelActivity(){
        val intent = Intent(this, StartSurveyActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("vehicleId", reserveCreatedVM.reservation.value?.vehicle?.id ?: 0)
        intent.putExtra("vehicleReserveType", "USC")
        intent.putExtra("statusTravel", "EPP")
        intent.putExtra("rentalId", reserveCreatedVM.reservation.value?.rentalId ?: 0)
        startActivity(intent)
    }

    /**
     * Goes on only with a loaded vehicle and a non-zero rental id; otherwise it does nothing, with
     * no message.
     */
    internal fun goToInfoBLNActivity(){
        val vehicle = reserveCreatedVM.reservation.value?.vehicle
        val rentalId = reserveCreatedVM.reservation.value?.rentalId
        if (vehicle != null && rentalId != null && rentalId != 0){
            saveVehicleInDatabase(vehicle, rentalId)
        }
    }

    /**
     * Maps the vehicle into a VehicleSurvey, stores it through reservationDetailVM and opens the
     * Bluetooth screen only after the store succeeds. numPhotos is set to -1, and
     * enableImmobilizer becomes 1 only for true and 0 for false or null. On error a toast shows
     * the message, empty when there is none; other results are ignored.
     */
    private fun saveVehicleInDatabase(vehicle: Vehicle, rentalId: Int) {
        val survey = VehicleSurvey(
            vehicleId = vehicle.id,
            name = vehicle.model?.name,
            type = vehicle.model?.type?.code,
            regNumber = vehicle.regNumber,
            supportPhone = vehicle.supportPhone?.supportPhone,
            numPhotos = -1,
            fuelType = vehicle.petrol.code,
            reserveType = vehicle.reserveType.code,
            lockIdRuptela = vehicle.lockId,
            fuelMaxCapacity = vehicle.fuelMaxCapacity,
            deviceConnectionType = vehicle.deviceConnectionType,
            deviceUUID = vehicle.deviceUUID,
            enableImmobilizer = if (vehicle.enableImmobilizer == true) 1 else 0,
            deviceModelType = vehicle.deviceModelType
        )

        reservationDetailVM.setVehicleInDatabase(survey).observe(this) {
            when(it){
                is ResultWrapper.Success -> {
                    val intent = Intent(this, BluetoothActivity::class.java)
                    intent.putExtra("typeSurvey", 0)
                    intent.putExtra("vehicleId", vehicle.id)
                    intent.putExtra("rentalId", rentalId)
                    // Models listed in SELRALIN_TYPES get the keyless token, or empty when it is
                    // absent; other models get the device keyword.
                    intent.putExtra("password", if (SELRALIN_TYPES.contains(vehicle.deviceModelType)) vehicle.deviceKeylessToken ?: "" else vehicle.deviceKeyword)
                    intent.putExtra("deviceConnectionType", vehicle.deviceConnectionType)
                    intent.putExtra("deviceUUID", vehicle.deviceUUID)
                    intent.putExtra("enableImmobilizer", vehicle.enableImmobilizer)
                    intent.putExtra("deviceModelType", vehicle.deviceModelType)
                    startActivity(intent)
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorToastWithMessage(this, it.error ?: "", false)
                }
                else -> {}
            }
        }
    }

    /**
     * Same URL, permission and download flow as downloadRentalDocument, but for one payment:
     * loading shows a snackbar instead of the annex flag, and a blank URL shows a generic alert
     * and is not stored. It overwrites the shared URL, so a pending permission callback downloads
     * the document requested last.
     */
    internal fun downloadPaymentReceipt(paymentId: Int) {
        reserveDetailVM.getPaymentPdfDownloadUrl(paymentId).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> Snackbar.make(
                    findViewById(android.R.id.content),
                    localized("mobile.common.downloadingFile"),
                    Snackbar.LENGTH_SHORT
                ).show()

                is ResultWrapper.Success -> {
                    if (!it.value.isNullOrBlank()){
                        reserveDetailVM.setUrl(it.value)
                        if (allPermissionsGranted()) {
                            startDownloadFile()
                        } else {
                            requestPermissions(
                                PermissionUtil.permissionsFile(),
                                WRITE_EXTERNAL_STORAGE_PERMISSION_CODE
                            )
                        }
                    } else {
                        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                            .setTitle(" ")
                            .setIcon(R.drawable.exclamationmark_circle_fill)
                            .apply {
                                with(MaterialDialog) { this@apply.message(localized("errors.generic")) }
                            }
                            .apply {
                                with(MaterialDialog) { this@apply.positiveButton(localized("common.accept")) }
                            }.create().show()
                    }
                }

                is ResultWrapper.Error -> {
                    MaterialAlertDialogBuilder(
                        this,
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .apply {
                            with(MaterialDialog) { this@apply.message(localized("errors.generic")) }
                        }
                        .apply {
                            with(MaterialDialog) { this@apply.positiveButton(localized("common.accept")) }
                        }.create().show()
                }
            }
        }
    }

    /**
     * Handles only the file permission request code. It checks the current grant state again
     * instead of reading grantResults, then downloads the stored URL; a denial shows an alert and
     * drops the download.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if (allPermissionsGranted()) {
                startDownloadFile()
            } else {
                MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .apply {
                        with(MaterialDialog) { this@apply.message(localized("mobile.common.errorPermissionsNotGranted")) }
                    }
                    .apply {
                        with(MaterialDialog) { this@apply.positiveButton(Constants.Common.ACCEPT) }
                    }.create().show()
            }
        }
    }

    /**
     * Called by the payment sheet of a date change. On error it shows the message it receives,
     * hides the sheet and puts the working dates back to the reservation's, leaving the originals
     * untouched. On success it closes both date dialogs and reloads through reserveCreatedVM only,
     * not through reservationDetailVM.
     */
    override fun onReduceOrExtendDismiss(isError: Boolean, message: String) {
        if (isError) {
            MaterialAlertDialogBuilder(
                this,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
                .apply {
                    with(MaterialDialog) { this@apply.message(message) }
                }
                .apply {
                    with(MaterialDialog) { this@apply.positiveButton(localized("common.accept")) }
                }.create().show()
            // Setting false makes the isVisiblePayment observer look up the sheet by its tag and
            // dismiss it.
            modifyReserveVM.setVisiblePayment(false)
            modifyReserveVM.setDateStart(reserveCreatedVM.reservation.value?.dateStart ?: 0)
            modifyReserveVM.setDateFinish(reserveCreatedVM.reservation.value?.dateFinish ?: 0)
        } else {
            reserveCreatedVM.setVisibleExtendReservation(false)
            reserveCreatedVM.setVisibleReduceReservation(false)
            getReservation()
        }
    }
}
