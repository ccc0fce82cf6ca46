/*
 * Runs the screen for a travel in progress: a data-binding layout hosts a Compose view that draws
 * RentalInTravelScreen from view-model LiveData. Whenever the activity-scoped userInTravel
 * changes, the fragment reloads the travel and then either the reservation, with its
 * penalizations, actions and payments, or the rental, followed by the vehicle and its extras.
 * Finishing a travel passes through a chain of calls. setFinishTravelAction chooses the
 * confirmation sheet, the Bluetooth screen or a no-connection dialog. stopTravelAction checks
 * location settings, stopTravel checks permission and the last location, and the zone checks lead
 * either to goToFinishTravelActivity or to the out-of-zone sheet. The fragment also opens the
 * reduce and extend dialogs, whose dismissal reloads the reservation, and downloads payment PDFs
 * through DownloadManager once storage permission is granted.
 */
package com.melledor.core.compose.travel.ui

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melledor.core.R
import com.melledor.core.compose.payments.PayPendingFragment
import com.melledor.core.compose.reservation.ui.reduceOrExtend.ModifyReserveContract
import com.melledor.core.compose.reservation.ui.reduceOrExtend.ModifyReserveFragment
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.travel.viewmodel.RentalInTravelVM
import com.melledor.core.databinding.RentalInTravelFragmentBinding
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.livedata.AirplaneModeLiveData
import com.melledor.core.livedata.NetworkConnectivityLiveData
import com.melledor.core.models.SELRALIN_TYPES
import com.melledor.core.models.Payment
import com.melledor.core.models.Price
import com.melledor.core.models.QrAction
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.BluetoothActivity
import com.melledor.core.ui.travel.NoElectronicQRFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.sentry.Sentry
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.MessageFormat
import java.util.Locale

class RentalInTravelFragment : Fragment(), ModifyReserveFragment.OnModifyDismissListener {

    /**
     * Permission groups and request codes; the codes let onRequestPermissionsResult and
     * onActivityResult tell their callbacks apart.
     */
    companion object {
        @JvmStatic
        private val WRITE_EXTERNAL_STORAGE_PERMISSION = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        @JvmStatic
        private val LOCATION_PERMISSION = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private const val WRITE_EXTERNAL_STORAGE_PERMISSION_CODE = 10
        /**
         * Matched in onRequestPermissionsResult after stopTravel asks for the location
         * permissions.
         */
        private const val LOCATION_PERMISSION_CODE = 20
        /**
         * Matched in onActivityResult when the location-settings resolution started in
         * stopTravelAction returns.
         */
        private const val REQUEST_CHECK_SETTINGS: Int = 21

        /**
         * Used as the prefix of the Sentry message when the payment PDF url cannot be fetched.
         */
        const val TAG = "TravelDetail"
    }

    /**
     * rentalInTravelVM and vehicleVM come from Koin and paymentsVM from androidx, all three scoped
     * to this fragment. mainAppViewModel is shared with the activity, so userInTravel changes made
     * elsewhere reach this screen. They are internal, so code in the same module that is handed
     * this fragment can reach them.
     */
    internal val rentalInTravelVM: RentalInTravelVM by viewModel()
    internal val vehicleVM: VehicleNewViewModel by viewModel()
    internal val paymentsVM: TablePaymentsVM by viewModels()
    internal val mainAppViewModel : MainAppViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RentalInTravelFragmentBinding

    /**
     * Starts false and is updated by the network and airplane-mode observers. Only
     * setFinishTravelAction reads it, to choose between the online finish and the offline paths.
     */
    private var connection: Boolean = false
    /**
     * Assigned in setConnectivityLiveData; the airplane-mode observer reads its latest value to
     * decide whether the connection can be restored.
     */
    private lateinit var connectivityLiveData: NetworkConnectivityLiveData
    private var airplaneModeLiveData: AirplaneModeLiveData? = null

    /**
     * Called back by ModifyReserveFragment, which reduceReservation and extendReservation register
     * through setOnReduceOrExtendDismiss. An error shows the given message, and success fetches
     * the reservation again so the screen shows the new dates and payments.
     */
    override fun onModifyDismiss(isError: Boolean, message: String) {
        if (isError) {
            rentalInTravelVM.setVisibleError(true, message)
        } else {
            getReservation()
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears the global flag every time this screen resumes.
        AppComponents.IS_VISIBLE_RESERVES = false
    }

    /**
     * The settings prompt started by startIntentSenderForResult in stopTravelAction returns here.
     * On RESULT_OK stopTravelAction runs again and now finds the settings satisfied. Any other
     * result leaves the finish flow stopped, with its spinner already cleared before the prompt
     * was shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            stopTravelAction()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both fine and coarse location must be granted. An empty grant array, which occurs when
        // the request is interrupted, counts as a denial. When granted, stopTravel runs again and
        // now passes its permission check. When denied, clearing the loading flag brings back the
        // Accept button in the finish sheet.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                stopTravel()
            } else {
                rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.rental_in_travel_fragment,
            container,
            false
        )
        // Lets data-binding expressions in the layout observe LiveData for the lifetime of the
        // view.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns the view-model LiveData into Compose state. Both sheets stay hidden until their
        // LiveData emits, and the penalty price is null until one is stored. The two visibility
        // states are passed as State objects, while the price is passed as its current value.
        binding.rentalInTravelCompose.setContent {
            val isVisibleFinishTravelBottomSheet = rentalInTravelVM.isVisibleFinishTravelBottomSheet.observeAsState(false)
            val isVisibleOutOfZoneBottomSheet = rentalInTravelVM.isVisibleOutOfZoneBottomSheet.observeAsState(false)
            val penalizationPriceRental = rentalInTravelVM.penalizationPriceRental.observeAsState()
            F2GTheme {
                RentalInTravelScreen(
                    fragment = this,
                    isVisibleFinishTravelBottomSheet = isVisibleFinishTravelBottomSheet,
                    isVisibleOutOfZoneBottomSheet = isVisibleOutOfZoneBottomSheet,
                    penalizationPriceRental = penalizationPriceRental.value
                )
            }
        }

        // Runs after the content is set, so the observers started here feed a screen that already
        // exists.
        setInitConfiguration()
    }

    /**
     * Bottom sheet asking the user to confirm the end of the travel
     *
     * **/
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun FinishTravelQuestionBottomSheet() {
        // Set true by stopTravelAction and cleared at the exits of the finish chain. While it is
        // true, a spinner replaces the Accept button, so the finish steps cannot be started again
        // from this sheet.
        val isLoading by rentalInTravelVM.isLoadingFinishTravelBottomSheet.observeAsState(false)
        // remember keeps the localized text for the lifetime of the composable, so it is looked up
        // once rather than on every recomposition.
        val message by remember { mutableStateOf(localized("mobile.travel.dialogFinish")) }

        // Dismissing resets both flags, so the next time the sheet opens it shows the Accept
        // button instead of a stale spinner.
        ModalBottomSheet(
            onDismissRequest = {
                rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
                rentalInTravelVM.setVisibleFinishTravelBottomSheet(false)
            },
            containerColor = colorResource(R.color.colorSurface)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(text = message)
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    // Accept starts the location-settings check, which sets the loading flag
                    // before anything else.
                    Button(onClick = { stopTravelAction() }) {
                        Text(text = localized("common.accept"))
                    }
                }
            }
        }
    }

    /**
     * Bottom sheet shown when the vehicle is out of the allowed zone
     * @param penalizationPriceRental penalization to apply, null if it could not be obtained
     *
     * **/
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun OutOfZoneBottomSheet(penalizationPriceRental: Price?) {
        // Dismissing only hides this sheet; the stored penalty price stays in the view model.
        ModalBottomSheet(
            onDismissRequest = {
                rentalInTravelVM.setVisibleOutOfZoneBottomSheet(false)
            },
            containerColor = colorResource(R.color.colorSurface)
        ) {
            // Finishing goes ahead out of the zone with the penalty; the guide leads to the zone.
            OutOfZoneBottomSheetContent(penalizationPriceRental, this@RentalInTravelFragment).Content()
        }
    }

    /**
     * Set initial configuration after view is created
     *
     * **/
    private fun setInitConfiguration() {
        // LiveData delivers the current value to a new observer, so the travel loads once when the
        // view is created and again on every later change of userInTravel.
        mainAppViewModel?.let { mainVM ->
            mainVM.userInTravel.observe(viewLifecycleOwner, {
                getUserInRental()
            })

        }

        // Must run while the view lifecycle exists, because the observers it starts are bound to
        // viewLifecycleOwner.
        setConnectivityLiveData()
    }

    /**
     * Get active rental in progress
     *
     * **/
    private fun getUserInRental() {
        // Each call observes a fresh request. A Success with a null value changes nothing, and an
        // Error shows the generic error state.
        rentalInTravelVM.getUserInTravelData().observe(viewLifecycleOwner, { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    result.value?.let {
                        rentalInTravelVM.setUserInTravel(it)

                        // Travels with reserveType "USC" load the reservation; all other types
                        // load the rental.
                        if (it.reserveType == "USC"){
                            getReservation()
                        } else {
                            // Before the rental is fetched, the owner's currency is stored as the
                            // user's currency type in preferences.
                            AppPreferenceManager().let { preferencesUtil ->
                                preferencesUtil.setUserCurrencyType(preferencesUtil.ownerCurrency)
                                StyleUtil.userCurrency
                            }
                            getRental()
                        }

                        // The vehicle is fetched on both branches, through the callback that runs
                        // once the id is set.
                        vehicleVM.setVehicleId(it.vehicleId) { getVehicle() }
                    }
                }
                is ResultWrapper.Error -> rentalInTravelVM.setVisibleError(true)
            }
        })
    }

    /**
     * Find rental in progress
     *
     * **/
    private fun getRental() {
        // Stores whatever the Success carries, null included; an Error shows the generic error
        // state.
        rentalInTravelVM.getRentalInTravelData().observe(viewLifecycleOwner, { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    rentalInTravelVM.setRentalInTravel(result.value)
                }
                is ResultWrapper.Error -> rentalInTravelVM.setVisibleError(true)
            }
        })
    }

    /**
     * Find reservation in progress
     *
     * **/
    private fun getReservation() {
        rentalInTravelVM.getReservationInTravelData().observe(viewLifecycleOwner, { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    // Stores the reservation first, because the calls below read it back from
                    // reservationInRental.
                    rentalInTravelVM.setReservationInTravel(result.value)

                    // isCategory is true only when the reservation has a category. A missing start
                    // date, finish date or category is sent as 0.
                    vehicleVM.getPenalizations(
                        isCategory = rentalInTravelVM.reservationInRental.value?.category != null,
                        dateStart = rentalInTravelVM.reservationInRental.value?.dateStart ?: 0,
                        dateFinish = rentalInTravelVM.reservationInRental.value?.dateFinish ?: 0,
                        categoryId = rentalInTravelVM.reservationInRental.value?.category ?: 0
                    )
                    // The currency falls back to the owner currency from preferences when the
                    // reservation price has none, and the discount falls back to 0.0.
                    rentalInTravelVM.setActionsOfReserve()
                    paymentsVM.setCurrency(result.value?.price?.currency ?: AppPreferenceManager().ownerCurrency)
                    paymentsVM.setDiscount(result.value?.discount?.value ?: 0.0)
                    // Payments in state "CAN" are dropped and tax is applied to each remaining
                    // amount before the list goes to paymentsVM. When the reservation or its
                    // payments list is null, setPayments is not called and paymentsVM keeps its
                    // previous list.
                    rentalInTravelVM.reservationInRental.value?.payments?.filterNot { it.state == "CAN" }?.onEach{ payment ->
                        if (payment.state == "PAI"){
                            payment.amount.applyTax()
                        } else {
                            payment.amount.applyTax()
                        }
                    }?.let { paymentsVM.setPayments(it as ArrayList<Payment>) }
                }
                is ResultWrapper.Error -> {
                    // Shows the server's error text, or the generic message when none is given.
                    rentalInTravelVM.setVisibleError(true, result.error ?: localized("errors.generic"))
                }
            }
        })
    }

    /**
     * Get the vehicle information of the reservation in progress
     *
     * **/
    internal fun getVehicle() {
        // Each Success stores the vehicle first. That order is required, because getBrand reads
        // the brand code and photo checksum from vehicleVM.vehicle, using "" and 0 when they are
        // missing. The equipment, owner logo, images and reservation tips are requested
        // afterwards.
        vehicleVM?.let { vehicleVM ->
            vehicleVM.getVehicleResponse().observe(viewLifecycleOwner, { result ->
                when (result) {
                    is ResultWrapper.Loading -> { }
                    is ResultWrapper.Success -> {
                        vehicleVM.setVehicle(result.value)
                        getVehicleEquipment()
                        vehicleVM.getOwnerLogo()
                        vehicleVM.getBrand(vehicleVM.vehicle.value?.model?.brand?.code ?: "", vehicleVM.vehicle.value?.model?.brand?.photoChecksum ?: 0)
                        vehicleVM.loadVehicleImages()
                        rentalInTravelVM.setTipsReservation()
                    }
                    is ResultWrapper.Error -> rentalInTravelVM.setVisibleError(true)
                }
            })
        }
    }

    /**
     * Get the equipment of the vehicle
     *
     * **/
    private fun getVehicleEquipment() {
        // Both callbacks are empty, so this screen ignores the outcome of the equipment request.
        vehicleVM?.let {
            it.getVehicleEquipment(
                onSuccess = {},
                onError = {}
            )
        }
    }

    /**
     * Listen to network changes
     * Check if there is internet or not
     * @see connection
     */
    private fun setConnectivityLiveData() {

        // Needs an attached activity that provides a ConnectivityManager; otherwise the non-null
        // assertion throws. connection becomes true only when the LiveData emits true, and a null
        // or false emission makes it false.
        connectivityLiveData =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE)?.let { manager ->
                NetworkConnectivityLiveData(manager as ConnectivityManager)
            }.also {
                it?.observe(viewLifecycleOwner, {
                    connection = it == true
                })
            }!!

        // Airplane mode forces connection to false. Leaving airplane mode restores true only if
        // the network LiveData last held true; otherwise connection keeps its value. Example:
        // airplane on gives false, and airplane off after a network emission of true gives true
        // again.
        airplaneModeLiveData = AirplaneModeLiveData(requireContext()).also {
            it.observe(viewLifecycleOwner, { enabled ->
                if(enabled == true) {
                    connection = false
                } else if (connectivityLiveData.value == true) {
                    connection = true
                }
            })
        }
    }

    /**
     * Function that reduces the rental period of the reservation in progress
     *
     * **/
    internal fun reduceReservation() {
        // Hides the reserve items first, so they close even when there is no reservation and no
        // dialog opens.
        rentalInTravelVM.setVisibleItemsReserve(false)
        val reservation = rentalInTravelVM.reservationInRental.value

        if(reservation != null) {
            // The finish branch falls back from the reservation's return branch to the vehicle's
            // branch office. isExtendReserve false opens the dialog in reduce mode.
            ModifyReserveFragment.newInstance(modifyReserve = ModifyReserveContract(
                reservationId = reservation.id,
                vehicleId = reservation.vehicle?.id?.toLong(),
                categoryId = reservation.category?.toLong(),
                rentalId = reservation.rentalId.toLong(),
                branchStartId = reservation.branchStart?.id?.toLong(),
                branchFinishId = reservation.branchReturn?.id?.toLong() ?: reservation.vehicle?.branchOffice?.id?.toLong(),
                dateStart = reservation.dateStart,
                dateFinish = reservation.dateFinish,
                isExtendReserve = false
            )).also {
                // Registers this fragment so that onModifyDismiss receives the outcome.
                it.setOnReduceOrExtendDismiss(this)
                it.show(childFragmentManager, "TravelMap")
            }
        }
    }

    /**
     * Function that extends the rental period of the reservation in progress
     *
     * **/
    internal fun extendReservation() {
        rentalInTravelVM.setVisibleItemsReserve(false)
        val reservation = rentalInTravelVM.reservationInRental.value

        if(reservation != null){
            // Same contract as reduceReservation, but with isExtendReserve true, so the dialog
            // opens in extend mode.
            ModifyReserveFragment.newInstance( modifyReserve = ModifyReserveContract(
                reservationId = reservation.id,
                vehicleId = reservation.vehicle?.id?.toLong(),
                categoryId = reservation.category?.toLong(),
                rentalId = reservation.rentalId.toLong(),
                branchStartId = reservation.branchStart?.id?.toLong(),
                branchFinishId = reservation.branchReturn?.id?.toLong() ?: reservation.vehicle?.branchOffice?.id?.toLong(),
                dateStart = reservation.dateStart,
                dateFinish = reservation.dateFinish,
                isExtendReserve = true
            )).also {
                // The outcome arrives in onModifyDismiss, which reloads the reservation on
                // success.
                it.setOnReduceOrExtendDismiss(this)
                it.show(childFragmentManager, "RentalInTravel")
            }
        }
    }

    /**
     * Function that finishes the reservation in progress
     *
     * **/
    internal fun setFinishTravelAction() {
        // A travel with statusTravel "PCL" never starts the finish; it is only reported to Sentry.
        if (rentalInTravelVM.userInTravel.value?.statusTravel != "PCL") {
            // When connected, only reserve types "USC" and "FRE" open the confirmation sheet. Any
            // other code, null included, is reported to Sentry and nothing is shown to the user.
            if (connection) {
                when (vehicleVM.vehicle.value?.reserveType?.code) {
                    "USC" -> rentalInTravelVM.setVisibleFinishTravelBottomSheet(true)
                    "FRE" -> rentalInTravelVM.setVisibleFinishTravelBottomSheet(true)
                    else -> Sentry.captureMessage(
                        "A problem with reserveType: ${vehicleVM.vehicle.value?.reserveType?.code}"
                    )
                }
            } else if (vehicleVM.vehicle.value?.deviceUnlockType == "BLE") {

                // When offline and the device unlocks by "BLE", the Bluetooth screen is opened
                // directly. NEW_TASK combined with CLEAR_TASK clears the current task before that
                // activity starts.
                val intent = Intent(requireContext(), BluetoothActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("vehicleId", vehicleVM.vehicle.value?.id)
                // For SELRALIN_TYPES models the password extra is the keyless token, otherwise the
                // device keyword. This matches the extras built in goToFinishTravelElectronic.
                intent.putExtra("typeSurvey", 1)
                // SELRALIN_TYPES models get the keyless token, with an empty string when it is
                // missing. Other models get the device keyword, which may be null.
                intent.putExtra("password", if (SELRALIN_TYPES.contains(vehicleVM.vehicle.value?.deviceModelType)) {
                    vehicleVM.vehicle.value?.deviceKeylessToken ?: ""
                } else {
                    vehicleVM.vehicle.value?.deviceKeyword
                })
                intent.putExtra("deviceConnectionType", vehicleVM.vehicle.value?.deviceConnectionType)
                intent.putExtra("deviceUUID", vehicleVM.vehicle.value?.deviceUUID)
                intent.putExtra("enableImmobilizer", vehicleVM.vehicle.value?.enableImmobilizer)
                intent.putExtra("deviceModelType",vehicleVM.vehicle.value!!.deviceModelType)

                // The device keyword, or "" when it is null, is stored in preferences, and the
                // vehicle survey row is written before the activity is started.
                AppPreferenceManager().let { preferenceManager ->
                    preferenceManager.setPasswordStored(vehicleVM.vehicle.value?.deviceKeyword ?: "")
                }
                this.setVehicleInDatabase(vehicleVM.vehicle.value)

                startActivity(intent)
            } else {
                // Offline vehicles without "BLE" unlocking cannot be finished here; a dialog
                // explains that a connection is needed.
                with(MaterialDialog) {
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_triangle_fill)
                    builder.message(localized("mobile.travel.finishNoConnection"))
                    builder.positiveButton(localized("mobile.common.ok").uppercase(Locale.getDefault()))
                    builder.create().show()
                }
            }
        } else {
            Sentry.captureMessage("Status travel is PCL and it shouldn't must be")
        }
    }

    /**
     * Check the device location settings before performing the travel finishing steps
     *
     * **/
    internal fun stopTravelAction() {
        // Sets the loading flag first, so the sheet shows a spinner while the checks below run.
        rentalInTravelVM.setLoadingFinishTravelBottomSheet(true)

        // The request uses high accuracy with a 10000 ms interval, a 5000 ms minimum interval and
        // a 20000 ms maximum delay. It is only used to ask whether the device settings satisfy
        // such a request; no location updates are started here.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            10000
        ).setMinUpdateIntervalMillis(5000)
        .setMaxUpdateDelayMillis(20000)
        .build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Marks location as required, which changes how the system's resolution prompt is worded.
        builder.setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(requireContext())
        val task = settingsClient.checkLocationSettings(builder.build())

        // Continues only while the fragment is still attached. A detached fragment is reported and
        // its spinner cleared.
        task.addOnSuccessListener { _: LocationSettingsResponse? ->
            if (isAdded) {
                stopTravel()
            } else {
                Sentry.captureMessage("Fragment is not added after get location. Can't go to stopTravel()")
                rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
            }
        }

        // Every failure is sent to Sentry. A resolvable failure opens the system prompt, clears
        // the spinner and returns, and the prompt's result comes back to onActivityResult. If the
        // prompt cannot be sent, or the failure is not resolvable, the explanatory dialog is shown
        // and the spinner is cleared.
        task.addOnFailureListener { exception : Exception ->
            Sentry.captureMessage(exception.message ?: "")
            // Only a resolvable failure can prompt the user to change location settings. The
            // explanatory dialog below is shown when no prompt could be started.
            if (exception is ResolvableApiException) {
                try {
                    startIntentSenderForResult(
                        exception.resolution.intentSender,
                        REQUEST_CHECK_SETTINGS,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                    rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
                    return@addOnFailureListener
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }

            with(MaterialDialog) {
                val dialogBuilder = MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                dialogBuilder.message(localized("needLocationToFinishTravel"))
                dialogBuilder.positiveButton(localized("common.accept"))
                dialogBuilder.create().show()
            }

            rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
        }
    }

    /**
     * Function that gets the device location to allow finishing the trip
     * and checks whether the vehicle is inside the allowed zone
     *
     * **/
    fun stopTravel() {
        // Without location permission this call ends after the request; the permission result
        // continues the finish.
        if (!locationPermissionsGranted()) {
            // The permission result arrives in onRequestPermissionsResult; until then the loading
            // flag stays set.
            requestPermissions(LOCATION_PERMISSION,
                LOCATION_PERMISSION_CODE
            )
        } else {
            // The position itself is never used here. A non-null last location leads to the server
            // zone check by vehicle id. A null location, meaning no cached fix, or a failed lookup
            // skips the zone check and goes straight to the finish screens.
            val locationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
            locationProviderClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location == null) {
                        goToFinishTravelActivity()
                    } else {
                        getIsVehicleInZone()
                    }
                }
                .addOnFailureListener {
                    Sentry.captureMessage("Can't get lastLocation in stopTravel()")
                    goToFinishTravelActivity()
                }
        }
    }

    /**
     * Function that performs the final actions to finalize a trip and redirects to the corresponding activity depending on the type of the vehicle: electronic or non electronic
     *
     * **/
    internal fun goToFinishTravelActivity() {

        // With no vehicle loaded, the case is only reported and the loading flag stays set.
        // Because electronic is compared with false, a null electronic value takes the electronic
        // branch.
        if(vehicleVM.vehicle.value != null) {
            if(vehicleVM.vehicle.value?.electronic == false) {
                // A true result means the fragment is detached, so the travel reload below is
                // skipped.
                if (goToFinishTravelNoElectronic(vehicleVM.vehicle.value!!)) {
                    return
                }
            } else {
                // A missing vehicle id is sent as 0.
                checkIfUserCanFinishTravel(vehicleVM.vehicle.value?.id ?: 0)
            }

            // Reloads the travel once the finish has started, so the screen reflects its new
            // state.
            getUserInRental()
        } else {
            Sentry.captureMessage("TravelVehicle is null and the travel is not finished")
        }
    }

    /**
     * Function that checks if the vehicle is inside the allowed zone
     *
     * **/
    private fun getIsVehicleInZone() {
        // A missing vehicle id is sent as 0. A Success with true continues to the finish, and a
        // false or null value opens the out-of-zone penalty sheet. An Error clears the spinner and
        // shows the generic toast.
        val isVehicleInZone = rentalInTravelVM.checkVehicleIsInsideZone(vehicleId = vehicleVM.vehicle.value?.id ?: 0)
        isVehicleInZone.observe(viewLifecycleOwner) { res ->
            when (res) {
                is ResultWrapper.Loading -> { }
                is ResultWrapper.Success -> {
                    if (res.value == true) {
                        goToFinishTravelActivity()
                    } else {
                        outZonePenalizationDialog()
                    }
                }
                is ResultWrapper.Error -> {
                    rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
                    FeedbackUtil.showErrorToastWithMessage(requireContext(),"errors.generic", true)
                }
            }
        }
    }

    /**
     * Function to get the applicable penalties in case the vehicle is out of the allowed zone
     *
     * **/
    private fun outZonePenalizationDialog() {
        // The sheet opens in both cases. When the penalty cannot be fetched, the price is stored
        // as null, and OutOfZoneBottomSheet receives that null.
        rentalInTravelVM.getPenalizationPrice().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> { }
                is ResultWrapper.Success -> {
                    rentalInTravelVM.setPenalizationPriceInTravel(result.value)
                    rentalInTravelVM.setVisibleOutOfZoneBottomSheet(true)
                }
                is ResultWrapper.Error -> {
                    rentalInTravelVM.setPenalizationPriceInTravel(null)
                    rentalInTravelVM.setVisibleOutOfZoneBottomSheet(true)
                }
            }
        }
    }

    /**
     * Function that checks whether the user can finish the trip with the vehicle
     *
     * **/
    private fun checkIfUserCanFinishTravel(vehicleId : Int){
        // Any Success continues, whatever value it carries, as long as a vehicle is loaded. An
        // Error clears the spinner and shows the server's message, or the generic one when none is
        // given.
        rentalInTravelVM.checkVehicleIsInZone(vehicleId = vehicleId).let {
            it.observe(viewLifecycleOwner) { res ->
                when (res){
                    is ResultWrapper.Loading -> { }
                    is ResultWrapper.Success -> vehicleVM.vehicle.value?.let{ vehicle ->
                        goToFinishTravelElectronic(vehicle)
                    }
                    is ResultWrapper.Error -> {
                        rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
                        with(MaterialDialog) {
                            val builder = MaterialAlertDialogBuilder(
                                requireContext(),
                                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                            )
                                .setTitle(" ")
                                .setIcon(R.drawable.exclamationmark_circle_fill)
                            builder.message(res.error ?: localized("errors.generic"))
                            builder.positiveButton(localized("common.accept"))
                            builder.create().show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Function to redirect to the activity for finishing the trip in electronics
     *
     * **/
    private fun goToFinishTravelElectronic(vehicle : Vehicle){
        // Clears the spinner before leaving, since this fragment stays underneath the next
        // activity.
        rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)

        // A "BLN" starting unlock or a "BLE" device unlock uses the Bluetooth screen with the same
        // extras as the offline path, but without task flags, so this screen stays in the back
        // stack. Every other vehicle opens FinishSurveyActivity with only its id.
        if (vehicle.startingUnlockType == "BLN" || vehicle.deviceUnlockType == "BLE"){
            val intent = Intent(requireContext(), BluetoothActivity::class.java)
            intent.putExtra("vehicleId", vehicleVM.vehicle.value?.id)
            intent.putExtra("typeSurvey", 1)
            intent.putExtra("password", if (SELRALIN_TYPES.contains(vehicleVM.vehicle.value?.deviceModelType)) {
                vehicleVM.vehicle.value?.deviceKeylessToken ?: ""
            } else {
                vehicleVM.vehicle.value?.deviceKeyword
            })
            intent.putExtra("deviceConnectionType", vehicleVM.vehicle.value?.deviceConnectionType)
            intent.putExtra("deviceUUID", vehicleVM.vehicle.value?.deviceUUID)
            intent.putExtra("enableImmobilizer", vehicleVM.vehicle.value?.enableImmobilizer)
            intent.putExtra("deviceModelType",vehicleVM.vehicle.value?.deviceModelType ?: null)
            AppPreferenceManager().let { preferenceManager ->
                preferenceManager.setPasswordStored(vehicleVM.vehicle.value?.deviceKeyword ?: "")
            }
            setVehicleInDatabase(vehicle)
            startActivity(intent)
        } else {
            val i = Intent(requireContext(), FinishSurveyActivity::class.java).apply {
                putExtra("vehicleId", vehicle.id)
            }
            startActivity(i)
        }
    }

    /**
     * Function to Save vehicleSurvey to Db
     * **/
    private fun setVehicleInDatabase(vehicle: Vehicle?){
        // A null vehicle still produces a row, with every vehicle-derived field null.
        // enableImmobilizer maps true to 1 and both false and null to 0.
        val vehicleSurvey =  VehicleSurvey(
            vehicleId = vehicle?.id,
            type = vehicle?.model?.type?.code,
            name = vehicle?.model?.name,
            regNumber = vehicle?.regNumber,
            supportPhone = vehicle?.supportPhone?.supportPhone,
            numPhotos = -1,
            fuelType= vehicle?.petrol?.code,
            reserveType= vehicle?.reserveType?.code,
            lockIdRuptela = vehicle?.lockId,
            fuelMaxCapacity =  vehicle?.fuelMaxCapacity,
            deviceConnectionType = vehicle?.deviceConnectionType,
            deviceUUID = vehicle?.deviceUUID,
            enableImmobilizer = if (vehicle?.enableImmobilizer == true) 1 else 0,
            deviceModelType = vehicle?.deviceModelType,
        )
        // Only an Error is surfaced, as a toast with the server's text or an empty message;
        // Success and Loading are ignored.
        vehicleVM.setVehicleInDatabase(vehicleSurvey).let { result ->
            result.observe(viewLifecycleOwner, { res ->
                when(res) {
                    is ResultWrapper.Success -> {}
                    is ResultWrapper.Loading -> {}
                    is ResultWrapper.Error -> {
                        FeedbackUtil.showErrorToastWithMessage(requireContext(),res.error ?: "", false)
                    }
                }
            })
        }
    }

    /**
     * Function to redirect to the activity for finishing the trip in for non electronics vehicles
     * @param [vehicle]
     * @return true if the fragment is no longer added
     *
     * **/
    private fun goToFinishTravelNoElectronic(vehicle : Vehicle) : Boolean{
        // Clears the spinner in both cases. While the fragment is attached, it shows the QR dialog
        // with the FINISH action, reloads the travel and returns false. When detached it returns
        // true, so goToFinishTravelActivity stops without its own reload.
        rentalInTravelVM.setLoadingFinishTravelBottomSheet(false)
        if(isAdded) {
            val itemQR = NoElectronicQRFragment.newInstance(
                vehicleId = vehicle.id,
                owner = vehicle.owner.name ,
                reserveType = vehicle.reserveType.code,
                qrAction = QrAction.FINISH,
                rentalId = rentalInTravelVM.userInTravel.value?.rentalId
            )
            itemQR.show(childFragmentManager, "RentalInTravel")
            getUserInRental()

            return false
        } else {
            return true
        }
    }

    /**
     * Redirect to PayPendingFragment to pay a pending payment
     * @param payment
     * **/
    internal fun goToPayPendingPayment(payment: Payment){
        // The owner id comes from the loaded vehicle, with the stored owner from preferences used
        // when there is none.
        vehicleVM.vehicle.value.let { vehicle ->
            val ownerId = vehicle?.owner?.id ?: AppPreferenceManager().owner
            val itemDialogFragment = PayPendingFragment.newInstance(payment, ownerId)
            itemDialogFragment.show(childFragmentManager, "ExtrasAndAdditionalServices")
        }
    }

    /**
     * Function that searches for the document corresponding to a payment and makes it possible to save it on the local device
     * @param [idPayment] - it is the payment identifier
     * **/
    internal fun downloadAnnexOfPayment(idPayment: Int) {
        // The url is stored in the view model before anything else, because startDownloadFile
        // reads it from there, including when it runs later from the permission callback. A null
        // url does nothing, and an Error is only reported to Sentry.
        rentalInTravelVM.getPaymentPdfDownloadUrl(idPayment).let { result ->
            result.observe(viewLifecycleOwner) { res ->
                when(res) {
                    is ResultWrapper.Loading -> { }
                    is ResultWrapper.Success -> {
                        res.value?.let {
                            rentalInTravelVM.setUrl(it)
                            if (getStoragePermissionGranted(requireActivity())) {
                                startDownloadFile()

                                Toast.makeText(
                                    requireContext(),
                                    localized("mobile.common.downloadingFile"),
                                    Toast.LENGTH_LONG
                                ).show()

                            } else {
                                // The permission outcome is handled by
                                // downloadFileRequestPermission below, which then starts the
                                // download itself.
                                downloadFileRequestPermission.launch(PermissionUtil.permissionsFile())
                            }
                        }
                    }
                    is ResultWrapper.Error ->
                        Sentry.captureMessage("${TAG} getPaymentPdfDownloadUrl")
                }
            }
        }
    }

    //Using ActivityResultContracts
    internal val downloadFileRequestPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.containsValue(false)) {
                // Any denied permission hides the annex and shows a dialog. Its Activate button
                // launches the same request again, so the loop ends only when the user grants or
                // cancels. When every permission is granted, or the result map is empty, the
                // download starts.
                rentalInTravelVM.setVisibleDownloadAnnex(false)

                with(MaterialDialog) {
                    val builder = MaterialAlertDialogBuilder(
                        requireActivity(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_triangle_fill)
                    builder.message(
                        MessageFormat.format(
                            localized("grantPermission"),
                            localized("multimediaStorage")
                        )
                    )
                    builder.positiveButton(
                        localized("common.activate")
                    ) {
                        downloadFileRequestPermission.launch(PermissionUtil.permissionsFile())
                    }
                    builder.negativeButton(localized("common.cancel"))
                    builder.create().show()
                }
            } else {
                startDownloadFile()
            }
        }


    /**
     * Function to check if the file storage permissions are granted
     * @return [Boolean]
     * **/
    fun getStoragePermissionGranted(activity: Activity): Boolean {
        // Returns false at the first permission that is not granted; an empty permission list
        // returns true.
        PermissionUtil.permissionsFile().forEach {
            val permission = ContextCompat.checkSelfPermission(activity, it)

            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Enqueues the download of the stored url into the public downloads directory
     * **/
    internal fun startDownloadFile() {

        // Without a stored url, the annex is hidden and a generic toast is shown, and no download
        // is attempted.
        if(rentalInTravelVM.url.value == null) {
            rentalInTravelVM.setVisibleDownloadAnnex(false)

            Toast.makeText(
                requireContext(),
                localized("errors.generic"),
                Toast.LENGTH_LONG
            ).show()

        } else {
            // The file name is derived from the url, with the extension taken from the url as
            // well.
            val url = rentalInTravelVM.url.value as String
            val ext = MimeTypeMap.getFileExtensionFromUrl(rentalInTravelVM.url.value as String)
            val fileName = URLUtil.guessFileName(url, null, ext)

            // Downloads over Wi-Fi or mobile data, shows a notification during the download and
            // after it completes, and saves the file to the public Downloads directory under the
            // derived name.
            val request = DownloadManager.Request(Uri.parse(rentalInTravelVM.url.value as String)).apply {
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setDescription(localized("mobile.common.downloadingFile"))
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            }

            // When the fragment has no context or the service is missing, the cast gives null and
            // the enqueue is skipped. The annex is still hidden and the url cleared afterwards.
            val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

            manager?.enqueue(request)

            rentalInTravelVM.setVisibleDownloadAnnex(false)
            rentalInTravelVM.setUrl("")
        }
    }

    /**
     * Function to check if location permissions are enabled on the device
     * @return [Boolean]
     **/
    private fun locationPermissionsGranted(): Boolean {
        // Both fine and coarse location must be granted; the check returns false at the first one
        // that is missing.
        LOCATION_PERMISSION.forEach { permission ->
            if( ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
