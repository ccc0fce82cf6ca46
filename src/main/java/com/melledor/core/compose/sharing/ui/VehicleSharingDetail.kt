/*
 * Shows one shared vehicle and lets the user reserve it, cancel a reservation or start a rental.
 * The activity reads the vehicle id and an optional QR code from its intent, loads the vehicle
 * through VehicleNewViewModel, and hands callbacks to the VehicleSharing composable, which draws
 * vehicle data from that view model and dialog flags from SharingViewModel. Starting a rental is a
 * chain of steps: user check, QR code (given, scanned or none), reserved-vehicle check, location
 * permission and last location, optional PIN, then the start request. Results from the scanner,
 * the payment screen and the location settings dialog re-enter that chain through
 * onActivityResult, and MainViewModel's user-in-travel state moves the user on once a travel
 * exists.
 */
package com.melledor.core.compose.sharing.ui

import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.neutralButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.compose.components.CircularProgressButton
import com.melledor.core.compose.components.CircularProgressErrorButton
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.reservation.ui.AlertDetailPrice
import com.melledor.core.compose.reservation.ui.DamagesInRental
import com.melledor.core.compose.reservation.ui.ListDamagesReported
import com.melledor.core.compose.reservation.ui.PriceInfoPanel
import com.melledor.core.compose.reservation.ui.ReserveLocation
import com.melledor.core.compose.reservation.ui.ReserveRestrictions
import com.melledor.core.compose.reservation.ui.ReserveVehicle
import com.melledor.core.compose.reservation.ui.ReserveVehicleData
import com.melledor.core.compose.reservation.ui.RoadAssistance
import com.melledor.core.compose.reservation.ui.VehicleOwnerCard
import com.melledor.core.compose.reservation.ui.VehicleSection
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.sharing.viewmodel.SharingViewModel
import com.melledor.core.compose.subscriptions.ui.pages.TabsRentalNotFinished
import com.melledor.core.compose.travel.ui.StartSurveyActivity
import com.melledor.core.databinding.InputPinDialogBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.models.QrAction
import com.melledor.core.models.SELRALIN_TYPES
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleMap
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.WarningIcon
import com.melledor.core.ui.camera.barcodedetection.CameraBarcodeScanActivity
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.compose.buttons.ErrorButton
import com.melledor.core.ui.compose.buttons.ErrorOutlineButton
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.BluetoothActivity
import com.melledor.core.ui.travel.NoElectronicQRFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.text.MessageFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class VehicleSharingDetail : Hilt_VehicleSharingDetail() {

    /**
     * Holds the vehicle, its id and QR code, and makes the network calls; the activity and the
     * VehicleSharing composable read the same instance.
     */
    private val vehicleVM: VehicleNewViewModel by viewModel()
    /**
     * Carries only the visibility flags and messages of this screen's alerts, sheets and button
     * spinners: the activity sets them and the composable reacts.
     */
    private val sharingVM: SharingViewModel by viewModels()
    /**
     * Source of userInTravel, which userInTravelObserver watches so the screen can move on when a
     * travel exists.
     */
    private val mainVM: MainViewModel by viewModel()

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts arrive only while the
     * screen is in front.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A "type" extra of "TRAVEL" is the only case handled; any other value, or none, is
            // ignored.
            when (intent.getStringExtra("type")) {
                "TRAVEL" -> {
                    val mainIntent = Intent(this@VehicleSharingDetail, MainActivity::class.java)
                    // CLEAR_TASK with NEW_TASK removes this screen and the rest of the task, so
                    // going back from MainActivity does not return here.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(mainIntent)
                }
            }
        }
    }

    /**
     * These three are set in getFusedLocationClient, called from onCreate; any location method
     * used before that would throw because they are lateinit.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    /**
     * Passed to both requestLocationUpdates calls and to removeLocationUpdates, so the same object
     * must be used throughout.
     */
    private lateinit var locationCallback: LocationCallback

    /**
     * Lets mainVM.userInTravel be observed once per activity instance, although
     * userInTravelObserver is called from onResume and from several start paths; without it each
     * call would add another observer and each update would launch the next screen once per
     * observer.
     */
    private var userInTravelObserved = false

    /**
     * The content is set before the intent is read, so the composable first draws with empty state
     * and fills in when getVehicle's Success stores the vehicle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            F2GTheme {
                VehicleSharing(
                    vm = vehicleVM,
                    sharingVM = sharingVM,
                    callbacks = VehicleSharingCallbacks(
                        onBack = { onBackPressedDispatcher.onBackPressed() },
                        onReserve = { reserveVehicle() },
                        onStartRentalStep = { sharingVM.setVisibleReminderStartTravel(true) },
                        onRent = {
                            if (vehicleVM.vehicle.value?.haveCost == false) {
                                // A vehicle whose haveCost is false first sends the user to add a
                                // payment method; on RESULT_OK onActivityResult calls
                                // onStartRental. A haveCost of true or null, or no vehicle yet,
                                // goes straight to onStartRental.
                                goToCreatePaymentMethod()
                            } else {
                                onStartRental()
                            }
                        },
                        onCancelReserve = { cancelReserve() },
                        onDetailPrice = { sharingVM.setVisibleAlertPrice(true) },
                        onClickMap = { pos -> MapsUtil.startMapsActivity(this, pos) },
                        onClickInstructions = { }
                    )
                )
            }
        }
        // Must follow setContent and super.onCreate; it triggers the vehicle load and builds the
        // location objects used later.
        setInitConfiguration()
    }

    /**
     * Passes free = false and the owner's id, which is null while the vehicle or its owner is not
     * loaded. The result returns under REQUEST_PAYMENT_METHOD.
     */
    private fun goToCreatePaymentMethod() {
        val intent = Intent(this, CreatePaymentMethodActivity::class.java)
        intent.putExtra("free", false)
        intent.putExtra("ownerId", vehicleVM.vehicle.value?.owner?.id)
        startActivityForResult(intent, REQUEST_PAYMENT_METHOD)
    }

    override fun onResume() {
        super.onResume()
        // From API 33 a receiver for non-system broadcasts must be registered with an export flag;
        // RECEIVER_EXPORTED also accepts broadcasts from other apps. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, IntentFilter("notificationBroadcast"), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(notificationReceiver, IntentFilter("notificationBroadcast"))
        }
        // Refreshes the user's travel on every resume, so coming back to this screen while a
        // travel is in one of the statuses setUserInTravel handles sends the user on.
        mainVM.getUserTravel()
        userInTravelObserver()
    }

    /**
     * Pairs each onResume registration with one unregistration; registering again without this
     * would leave two registrations of the same receiver.
     */
    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
        unregisterReceiver(notificationReceiver)
    }

    /**
     * getIntents starts the vehicle load; getFusedLocationClient only builds objects and requests
     * nothing.
     */
    private fun setInitConfiguration() {
        getIntents()
        getFusedLocationClient()
    }

    private fun getFusedLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The callback ignores its results; the start chain reads the position only through
        // lastLocation, so these updates matter only as far as they fill that value.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
            }
        }

        // High accuracy, every 10 s, no faster than every 5 s, batched for up to 20 s.
        // checkLocationSettings also uses it to state which settings must be on.
        locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000) // 10000 ms
                .setMinUpdateIntervalMillis(5000) // 5000 ms
                .setMaxUpdateDelayMillis(20000) // 20000 ms
                .build()
    }

    private fun getIntents() {
        // A missing extra gives id 0. The lambda runs getVehicle; when it runs is up to
        // setVehicleId.
        vehicleVM.setVehicleId(intent.getIntExtra("vehicleId", 0) ) {
            getVehicle()
        }
        // Stored only when present; onStartRental treats a stored QR as already scanned and skips
        // the scanner.
        intent.getStringExtra("vehicleQr")?.let { vehicleVM.setVehicleQR(it) }
    }

    private fun getVehicle() {
        // Every call adds an observer on the LiveData that getVehicleResponse returns;
        // reserveVehicle and cancelReserve call it again to reload after a change.
        vehicleVM.getVehicleResponse().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                }
                is ResultWrapper.Success -> {
                    // A Success carrying null leaves everything as it was. With a vehicle, it is
                    // stored first and then the loads the vehicle tab shows start: brand image,
                    // photos, equipment, owner logo, penalizations and damages.
                    it.value?.let { vehicle ->
                        vehicleVM.setVehicle(vehicle)
                        // A vehicle without a brand still requests one, with code "" and checksum
                        // 0.
                        val code = vehicle.model?.brand?.code ?: ""
                        val photoChecksum = vehicle.model?.brand?.photoChecksum ?: 0L
                        vehicleVM.getBrand(code, photoChecksum)
                        vehicleVM.loadVehicleImages()
                        vehicleVM.getVehicleEquipment({ }, { })
                        vehicleVM.getOwnerLogo()
                        vehicleVM.getPenalizations(false, 0L, 0L, null)
                        vehicleVM.getVehicleDamages()
                    }
                }
                is ResultWrapper.Error -> {
                    // The server's text is shown when present, otherwise the localized generic
                    // error.
                    sharingVM.setVisibleErrorAlert(true, it.error ?: localized("errors.generic"))

                    // Recorded as a message, not an exception, with the code, the requested id and
                    // the error text.
                    Sentry.captureMessage("${it.code} - getVehicle(id = ${vehicleVM.vehicleId.value}): ${it.error}")
                }

            }
        }
    }

    private fun reserveVehicle() {
        // Called from the PIN alert when typeAction is "RESERVE"; a null id sends 0. While
        // loading, the reserve button is disabled and shows a spinner.
        vehicleVM.reserveVehicle(vehicleVM.vehicleId.value ?: 0).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    sharingVM.setVisibleLoadingReserve(true)
                }
                is ResultWrapper.Success -> {
                    sharingVM.setVisibleLoadingReserve(false)
                    // Tells the caller that the vehicle changed, even if the user leaves without
                    // doing anything else.
                    setResult(Activity.RESULT_OK)
                    // getVehicle reloads the vehicle so the bottom buttons follow its new status,
                    // then the server's message is shown in a dialog with an OK button.
                    it.value?.let { res ->
                        getVehicle()

                        val builder = MaterialAlertDialogBuilder(
                            this,
                            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                        )
                            .setTitle(" ")
                            .setIcon(R.drawable.checkmark_circle_fill)
                        builder.message(res.message)
                        // The label is uppercased with the device's default locale.
                        val button = localized("mobile.common.ok").uppercase(Locale.getDefault())
                        builder.positiveButton(button)
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
                is ResultWrapper.Error -> {
                    sharingVM.setVisibleLoadingReserve(false)
                    sharingVM.setVisibleErrorAlert(true, it.error ?: localized("errors.generic"))
                }
            }
        }
    }

    private fun cancelReserve() {
        // Follows the same pattern as reserveVehicle, but uses the cancel button's spinner and
        // shows no dialog on success; the reload switches the buttons back.
        vehicleVM.cancelReservation(vehicleVM.vehicleId.value ?: 0).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    sharingVM.setVisibleLoadingCancel(true)
                }
                is ResultWrapper.Success -> {
                    setResult(Activity.RESULT_OK)
                    getVehicle()
                    sharingVM.setVisibleLoadingCancel(false)
                }
                is ResultWrapper.Error -> {
                    sharingVM.setVisibleLoadingCancel(false)
                    sharingVM.setVisibleErrorAlert(true, it.error ?: localized("errors.generic"))
                }
            }
        }
    }

    private fun onStartRental() {
        // Only a Success of checkUserCanUseVehicle continues; Loading and Error end the flow here
        // with nothing shown.
        vehicleVM.checkUserCanUseVehicle().observe(this) {
            when(it) {
                is ResultWrapper.Success -> {
                    // A stored QR, from the intent or from an earlier scan, goes to the
                    // reserved-vehicle check.
                    vehicleVM.vehicleQr.value?.let { qrCode ->
                        checkHasReservedVehicleToStartTravel(qrCode)
                    } ?: run {
                        // Without a QR the vehicle's flags decide, in this order: qrScan true
                        // opens the scanner, electronic true goes to location and PIN without a
                        // QR, electronic false starts the non-electronic flow. If electronic is
                        // null nothing starts.
                        if (vehicleVM.vehicle.value?.qrScan == true) {
                            startQrRequest()
                        } else if (vehicleVM.vehicle.value?.electronic == true) {
                            checkLocationAndPinToStartTravel()
                        } else if (vehicleVM.vehicle.value?.electronic == false) {
                            startNoElectronicTravel()
                            userInTravelObserver()
                            mainVM.getUserTravel()
                        }
                    }

                    // Makes sure the travel observer exists after every successful check; the
                    // guard turns repeat calls into no-ops.
                    userInTravelObserver()
                }
                else -> {}
            }
        }
    }

    private fun startTravel(mPosition: LatLng, pin: String, vehicleQr: String?) {
        // Sends the vehicle id (0 if null), the QR code, the position and the PIN; when no PIN is
        // set checkIfPinIsAvailable passes a single space.
        vehicleVM.startTravel(vehicleVM.vehicleId.value ?: 0, vehicleQr, mPosition, pin).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    sharingVM.setVisibleGeneralLoading(true)
                }
                is ResultWrapper.Success -> {
                    // The loaded vehicle's startingUnlockType decides: "BLN" opens the Bluetooth
                    // screen, any other value opens the start survey.
                    if (vehicleVM.vehicle.value?.startingUnlockType == "BLN") {
                        goToBluetooth()
                    } else {
                        goToInitialSurvey()
                    }
                    sharingVM.setVisibleGeneralLoading(false)
                }
                is ResultWrapper.Error -> {
                    // A code scanned here that the start refused is not kept: the next Rent scans again
                    // (the code the screen was opened with stays).
                    vehicleVM.setVehicleQR(intent.getStringExtra("vehicleQr"))
                    // The loader is hidden on both outcomes, after the navigation has started or
                    // the QR has been reset.
                    sharingVM.setVisibleGeneralLoading(false)
                    sharingVM.setVisibleErrorAlert(true, it.error ?: localized("errors.generic"))
                }
            }
        }
    }

    /**
     * Clears the task so back cannot return here. The reserve type "FRE" and status "EPP" are
     * fixed, whereas setUserInTravel sends the same extras with values taken from the server's
     * travel response.
     */
    private fun goToInitialSurvey() {
        val intent = Intent(this, StartSurveyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("vehicleId", vehicleVM.vehicle.value?.id)
        intent.putExtra("vehicleReserveType", "FRE")
        intent.putExtra("statusTravel", "EPP")
        startActivity(intent)
    }

    private fun goToBluetooth() {
        // Unlike goToInitialSurvey this keeps the task, so this screen stays underneath the
        // Bluetooth screen.
        val intent = Intent(this, BluetoothActivity::class.java)
        intent.putExtra("typeSurvey", 0)
        intent.putExtra("vehicleId", vehicleVM.vehicle.value?.id)
        val vehicle = vehicleVM.vehicle.value!!
        // SELRALIN_TYPES models receive the keyless token, or "" when it is null. Other models
        // receive deviceKeyword, which may itself be null.
        intent.putExtra("password", if (SELRALIN_TYPES.contains(vehicle.deviceModelType)) vehicle.deviceKeylessToken ?: "" else vehicle.deviceKeyword)
        intent.putExtra("deviceConnectionType", vehicle.deviceConnectionType)
        intent.putExtra("deviceUUID", vehicle.deviceUUID)
        intent.putExtra("enableImmobilizer", vehicle.enableImmobilizer)
        intent.putExtra("deviceModelType", vehicle.deviceModelType)

        // deviceKeyword, or "" when it is null, is stored for every model type, even when the
        // intent carries the keyless token.
        AppPreferenceManager().setPasswordStored(vehicle.deviceKeyword ?: "")

        startActivity(intent)
    }

    /**
     * The callback gets the entered text only when OK is tapped; cancelling or dismissing calls
     * nothing. The entered characters are masked.
     */
    private fun showEnterPinDialog(onPositiveButtonClick: (String) -> Unit) {
        val dialogBinding = InputPinDialogBinding.inflate(layoutInflater)

        val builder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
        builder.view(dialogBinding.root)
        builder.title(localized("mobile.auth.introducePin"))
        val button = localized("mobile.common.ok").uppercase(Locale.getDefault())
        builder.positiveButton(button) {
            onPositiveButtonClick(dialogBinding.pinEditText.text.toString())
        }

        // The dialog is created before the listeners are attached so they can reach it and its
        // buttons.
        val dialog = builder.create()

        dialogBinding.pinEditText.apply {
            transformationMethod = PasswordTransformationMethod()
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The soft keyboard is forced open when the field gains focus; the
                    // requestFocus at the end triggers this once the dialog shows.
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    // Re-checked after every edit: 3 characters leave OK disabled, 4 enable it,
                    // and 5 disable it again.
                    positiveButton.isEnabled = dialogBinding.pinEditText.length() == 4
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

        dialog.show()
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Disabled right after showing so an empty field cannot be confirmed before the first
        // edit.
        positiveButton.isEnabled = false

        dialogBinding.pinEditText.requestFocus()
    }

    private fun checkHasReservedVehicleToStartTravel(vehicleQr: String) {
        // The user's reserved vehicle decides the path. An electronic reserved vehicle goes
        // through startQrTravel, which can warn that it is not this one. Otherwise, including a
        // Success with no reserved vehicle, this vehicle's electronic flag chooses location and
        // PIN or the non-electronic flow.
        vehicleVM.getReservedVehicle().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    sharingVM.setVisibleGeneralLoading(true)
                }
                is ResultWrapper.Success -> {
                    if (it.value?.electronic == true) {
                        startQrTravel(it, it.value, vehicleQr)
                    } else if (vehicleVM.vehicle.value?.electronic == true){
                        checkLocationAndPinToStartTravel(vehicleQr)
                    } else {
                        // Reached when this vehicle's electronic flag is false or null.
                        startNoElectronicTravel()
                    }
                    sharingVM.setVisibleGeneralLoading(false)
                }
                is ResultWrapper.Error -> {
                    // A failed lookup does not stop the start: it goes on as for an electronic
                    // vehicle.
                    checkLocationAndPinToStartTravel(vehicleQr)
                    sharingVM.setVisibleGeneralLoading(false)
                }
            }
        }
    }

    private fun startQrRequest() {
        // The scanned text comes back in onActivityResult under RENT_SCAN_QR_CODE; it is stored
        // there and sent to checkHasReservedVehicleToStartTravel.
        startActivityForResult(Intent(this, CameraBarcodeScanActivity::class.java), RENT_SCAN_QR_CODE)
    }

    private fun startQrTravel(it: ResultWrapper.Success<VehicleMap?>, value: VehicleMap?, vehicleQr: String) {
        // The one caller passes it.value as value, so both name the reserved vehicle. When its id
        // differs from this one, say reserved 7 while viewing 12, a dialog offers three choices;
        // when the ids match, the start continues with no dialog.
        if (it.value != null && value?.id != vehicleVM.vehicle.value?.id) {
            val builder =
                MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_triangle_fill)

            builder.message(localized("mobile.vehicleDetail.youHaveAnotherVehicleReserved"))

            // Starts renting this vehicle anyway, keeping the QR that was read.
            builder.positiveButton(localized("mobile.vehicleDetail.startRent")) {
                checkLocationAndPinToStartTravel(vehicleQr)
            }

            builder.negativeButton(localized("common.cancel"))

            // Opens the reserved vehicle in a new instance of this screen and finishes this one.
            builder.neutralButton(localized("mobile.vehicleDetail.showMyBooking")) {
                val intent = Intent(this, VehicleSharingDetail::class.java)
                intent.putExtra("vehicleId", value?.id)
                startActivity(intent)
                finish()
            }

            val dialog = builder.create()

            dialog.show()
        } else {
            checkLocationAndPinToStartTravel(vehicleQr)
        }
    }

    private fun startNoElectronicTravel() {
        // Nothing is shown if the vehicle is not loaded. The fragment gets the vehicle id, the
        // owner's name, reserve type "FRE" and QrAction.START.
        vehicleVM.vehicle.value?.let { vehicle ->
            val dialog = NoElectronicQRFragment.newInstance(
                vehicle.id,
                vehicle.owner.name,
                "FRE",
                QrAction.START
            )
            dialog.show(supportFragmentManager, "VehicleSharing")
        }

        // Makes sure the observer exists and asks for the travel again, so setUserInTravel can
        // move the user on once the server reports the travel.
        userInTravelObserver()
        mainVM.getUserTravel()
    }

    private fun userInTravelObserver() {
        // The flag is set before observe, so a reentrant call cannot add a second observer.
        if (userInTravelObserved) return
        userInTravelObserved = true
        mainVM.userInTravel.observe(this) {
            // Null values are skipped; with this activity as owner, observing stops when the
            // activity is destroyed.
            it?.let { userInTravelResponse ->
                setUserInTravel(userInTravelResponse)
            }
        }
    }

    private fun setUserInTravel(userInTravel: ResponseUserInTravel) {
        // Only the statuses "CLP", "EPP" and "NPH" move the user on; any other status leaves the
        // screen as it is.
        if (userInTravel.statusTravel == "CLP" ||
            userInTravel.statusTravel == "EPP" ||
            userInTravel.statusTravel == "NPH") {
            // The unlock type is read from the loaded vehicle, but vehicleId comes from the
            // response; the other extras and the stored password follow goToBluetooth exactly.
            if (vehicleVM.vehicle.value?.startingUnlockType == "BLN") {
                val intent = Intent(this, BluetoothActivity::class.java)
                intent.putExtra("typeSurvey", 0)
                intent.putExtra("vehicleId", userInTravel.vehicleId)
                val vehicle = vehicleVM.vehicle.value!!
                intent.putExtra("password", if (SELRALIN_TYPES.contains(vehicle.deviceModelType)) vehicle.deviceKeylessToken ?: "" else vehicle.deviceKeyword)
                intent.putExtra("deviceConnectionType", vehicle.deviceConnectionType)
                intent.putExtra("deviceUUID", vehicle.deviceUUID)
                intent.putExtra("enableImmobilizer", vehicle.enableImmobilizer)
                intent.putExtra("deviceModelType", vehicle.deviceModelType)

                AppPreferenceManager().setPasswordStored(vehicle.deviceKeyword ?: "")

                startActivity(intent)
            } else {
                // Clears the task and forwards the id, reserve type and status of the server's
                // travel.
                val intent = Intent(this, StartSurveyActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("vehicleId", userInTravel.vehicleId)
                intent.putExtra("vehicleReserveType", userInTravel.reserveType)
                intent.putExtra("statusTravel", userInTravel.statusTravel)
                startActivity(intent)
            }
        }
    }

    /**
     * Called only for "BLN" vehicles, from checkIfPinIsAvailable. It stores a VehicleSurvey built
     * from the vehicle, where a true enableImmobilizer becomes 1 and false or null becomes 0.
     */
    private fun saveVehicleInDatabase(vehicle: Vehicle, pin: String, mPosition: LatLng) {
        val vehicleSurvey = VehicleSurvey(
            vehicle.id,
            vehicle.model?.type?.code,
            vehicle.model?.name,
            vehicle.regNumber,
            vehicle.supportPhone?.supportPhone,
            -1,
            vehicle.petrol.code,
            vehicle.reserveType.code,
            vehicle.lockId,
            vehicle.fuelMaxCapacity,
            vehicle.deviceConnectionType,
            vehicle.deviceUUID,
            if (vehicle.enableImmobilizer == true) 1 else 0,
            vehicle.deviceModelType
        )
        // The save is observed, but startTravel below starts at once without waiting for it; a
        // failed save only shows a toast.
        vehicleVM.setVehicleInDatabase(vehicleSurvey).observe(this) {
            if (it is ResultWrapper.Error) {
                FeedbackUtil.showErrorToastWithMessage(this, it.error ?: "", false)
            }
        }
        // Takes the QR from the view model rather than from the caller, so the code given or
        // scanned earlier is sent.
        startTravel(mPosition, pin, vehicleVM.vehicleQr.value)
    }

    /**
     * vehicleQr is null on the electronic path without a QR. With both permissions, lastLocation
     * supplies the position; when no fix is cached, checkLocationSettings runs instead, and
     * REQUEST_CHECK_SETTINGS re-enters here after the user turns location on.
     */
    private fun checkLocationAndPinToStartTravel(vehicleQr: String? = null) {
        if (allLocationPermissionsGranted()) {

            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                location?.let {
                    checkIfPinIsAvailable(LatLng(it.latitude, it.longitude), vehicleQr)
                } ?: run {
                    checkLocationSettings()
                }
            }
        } else {
            // The answer arrives in onRequestPermissionsResult, which only starts location updates
            // and does not call this method again.
            requestPermissions(REQUIRED_PERMISSIONS,
                REQUEST_CODE_LOCATION
            )
        }
    }

    private fun checkIfPinIsAvailable(mPosition: LatLng, vehicleQr: String?) {
        // When the preference reports a PIN, the start waits for the PIN dialog; otherwise a
        // single space is sent as the PIN. In both cases "BLN" vehicles pass through
        // saveVehicleInDatabase, and other vehicles go straight to startTravel with the given QR.
        if (AppPreferenceManager().getPinIsAvailable()) {
            showEnterPinDialog { pin ->
                if (vehicleVM.vehicle.value?.startingUnlockType == "BLN") {
                    saveVehicleInDatabase(vehicleVM.vehicle.value!!, pin, mPosition)
                } else {
                    startTravel(mPosition, pin, vehicleQr)
                }
            }
        } else {
            if (vehicleVM.vehicle.value?.startingUnlockType == "BLN") {
                saveVehicleInDatabase(vehicleVM.vehicle.value!!, " ", mPosition)
            } else {
                startTravel(mPosition, " ",vehicleQr)
            }
        }
    }

    private fun stopLocationUpdates() {
        // Removes the callback that either requestLocationUpdates call registered; called on every
        // pause.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        // Marks location as required in the resolution dialog that the settings client shows.
        builder.setAlwaysShow(true)

        // When settings already allow location, updates start if permission is held, but the start
        // chain does not resume here. A resolvable failure opens the system dialog, whose result
        // arrives under REQUEST_CHECK_SETTINGS; other failures, and a dialog that cannot be sent,
        // end silently.
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
            .addOnSuccessListener { _ ->
                if (allLocationPermissionsGranted()) {
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
            }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        exception.startResolutionForResult(
                            this,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
    }

    private fun allLocationPermissionsGranted(): Boolean {
        // Fine and coarse must both be granted; a user who grants only approximate location gets
        // false.
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions are checked again instead of reading grantResults; a denial does
        // nothing.
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (allLocationPermissionsGranted()) {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
    }

    /**
     * Results of the steps the start of the rental waits for: the scanned QR (the scanner returns
     * its text under "QR_CODE"), a payment method added, and location turned on.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results of every request code are ignored, including a location dialog the
        // user dismissed.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A scan result without "QR_CODE" text is ignored.
            RENT_SCAN_QR_CODE -> data?.getStringExtra("QR_CODE")?.let { qrCode ->
                vehicleVM.setVehicleQR(qrCode)
                checkHasReservedVehicleToStartTravel(qrCode)
            }
            // Runs the whole check again, now that a payment method has been added.
            REQUEST_PAYMENT_METHOD -> onStartRental()
            // Uses the stored QR, since the argument of the earlier call was not kept.
            REQUEST_CHECK_SETTINGS -> checkLocationAndPinToStartTravel(vehicleVM.vehicleQr.value)
        }
    }

    companion object {
        private const val TAG = "VehicleSharing"
        /**
         * The request codes must stay distinct, because onActivityResult and
         * onRequestPermissionsResult branch on them.
         */
        private const val REQUEST_CHECK_SETTINGS = 11
        private const val REQUEST_PAYMENT_METHOD = 12
        private const val RENT_SCAN_QR_CODE = 21
        private const val REQUEST_CODE_LOCATION = 10
        /**
         * Requested together, and allLocationPermissionsGranted requires all of them.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleSharing( vm: VehicleNewViewModel, sharingVM: SharingViewModel, callbacks: VehicleSharingCallbacks ) {

    // Each LiveData is collected as state, so any emission from either view model recomposes the
    // screen. Actions leave through callbacks or SharingViewModel flags, and the composable makes
    // no network call itself.
    val vehicle by vm.vehicle.observeAsState()
    val vehicleImages by vm.vehicleImages.observeAsState()
    val brandImage by vm.brandImage.observeAsState()
    val ownerImage by vm.ownerImage.observeAsState()
    // The initial values apply only until the first emission; a later null is still possible,
    // hence the ?: fallbacks below.
    val vehicleEquipment by vm.vehicleEquipment.observeAsState(initial = arrayListOf())
    val internalDamages by vm.internalDamages.observeAsState(initial = arrayListOf())
    val externalDamages by vm.externalDamages.observeAsState(initial = arrayListOf())
    val countDamages by vm.countDamages.observeAsState(initial = 0)
    val isVisibleLoadingCancel by sharingVM.isVisibleLoadingCancel.observeAsState(false)
    val isVisibleLoadingReserve by sharingVM.isVisibleLoadingReserve.observeAsState(false)
    val isVisibleAlertPrice by sharingVM.isVisibleAlertPrice.observeAsState(false)
    val isVisibleReminderStartTravel by sharingVM.isVisibleReminderStartTravel.observeAsState(false)
    val isVisibleDamages by sharingVM.isVisibleDamages.observeAsState(false)
    val typeDamages by sharingVM.typeDamages.observeAsState("")
    val isVisibleErrorAlert by sharingVM.isVisibleErrorAlert.observeAsState(false)
    val messageError by sharingVM.messageError.observeAsState("")
    val isVisibleAlertPIN by sharingVM.isVisibleAlertPIN.observeAsState(false)
    val typeAction by sharingVM.typeAction.observeAsState("")
    val details by vm.details.observeAsState(initial = arrayListOf())
    val scrollState = rememberScrollState()
    // Two tabs: booking data and vehicle data
    val pagerState = rememberPagerState(pageCount = {
        2
    })
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt on every recomposition, so each page lambda captures the current state values.
    val tabRowsItems = listOf(
        TabRowItem(
            title = localized("common.booking"),
            screen = {
                SharingDataPage(vehicle)
            },
        ),
        TabRowItem(
            title = localized("common.vehicle"),
            screen = {
                VehicleDetailPage(vehicle, brandImage, ownerImage, vehicleEquipment, countDamages ?: 0, internalDamages ?: arrayListOf(), externalDamages ?: arrayListOf()) { typeDamages ->
                    sharingVM.setVisibleDamages(typeDamages, true)
                }
            },
        ),
    )

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column (
            modifier = Modifier
                .fillMaxSize()
        ){
            Box (modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
                Column ( modifier = Modifier.height(AppF2GTheme.dimens.size196) ){
                    Box(modifier = Modifier
                        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // An unloaded image list shows as an empty carousel with count 0.
                        CarrouselType1(vehicleImages?.count() ?: 0, vehicleImages ?: arrayListOf() )
                        androidx.compose.material3.FloatingActionButton(
                            onClick = { callbacks.onBack() }, modifier = Modifier
                                .padding(AppF2GTheme.dimens.size16)
                                .size(AppF2GTheme.dimens.size44),
                            shape = CircleShape,
                            containerColor = colorResource(R.color.colorOnPrimary),
                        ) {
                            androidx.compose.material3.Icon(
                                painterResource(R.drawable.ic_close_x),
                                contentDescription = localized("common.back"),
                                tint = colorResource(R.color.colorOnSecondary)
                            )
                        }
                    }
                }
            }
            Column (
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                TabsRentalNotFinished(pagerState = pagerState, tabRowItems = tabRowsItems,coroutineScope = coroutineScope)
                // The pager sits inside one vertical scroll, so both pages share a single scroll
                // position.
                Column (modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)){
                    HorizontalPager(state = pagerState, modifier = Modifier
                        .fillMaxSize()
                    ) { page ->
                        tabRowsItems[page].screen()
                    }
                }
            }
            // Price info is treated as available once details has entries. Reserve first opens the
            // PIN alert with typeAction "RESERVE"; Rent opens the reminder sheet.
            BottomButtonsSharingPage(!details.isNullOrEmpty(),vehicle, isVisibleLoadingCancel, callbacks, isVisibleLoadingReserve, { sharingVM.setVisibleReminderStartTravel(true) }, {
                sharingVM.setVisibleAlertPIN(true)
                sharingVM.setTypeAction("RESERVE")
            })
        }
    }

    if( isVisibleAlertPrice ){
        // A null details list shows as empty.
        AlertDetailPrice (details ?: arrayListOf(), {  sharingVM.setVisibleAlertPrice(false) })
    }
    if ( isVisibleAlertPIN ){
        // On confirm, typeAction "RESERVE" calls onReserve; any other value, including the initial
        // "", calls onRent. The entered PIN goes to sharingVM.setPIN.
        AlertPIN( false, {
            sharingVM.setVisibleAlertPIN(false)
        }, {
            if( typeAction == "RESERVE")
                callbacks.onReserve()
            else
                callbacks.onRent()

            sharingVM.setVisibleAlertPIN(false)
        }, {
            sharingVM.setPIN(it)
        }, )
    }
    if ( isVisibleReminderStartTravel ){
        ModalBottomSheet(onDismissRequest = { sharingVM.setVisibleReminderStartTravel(false) }, containerColor = colorResource(
            R.color.colorSurface)) {
            // Shows the brand and model name with the plate; the sheet is closed before onRent
            // runs.
            ReminderBeforeStartTravel(vehicle?.model?.brand?.name + " " + vehicle?.model?.name, vehicle?.regNumber ?: "", {
                sharingVM.setVisibleReminderStartTravel(false)
            }, {
                sharingVM.setVisibleReminderStartTravel(false)
                callbacks.onRent()
            })
        }

    }
    if ( isVisibleDamages ){
        ModalBottomSheet( onDismissRequest = { sharingVM.setVisibleDamages("", false) }, containerColor = colorResource(
            R.color.colorSurface)) {
            // Type "INS" selects the internal list and any other value the external list; a null
            // list shows as empty.
            ListDamagesReported( typeDamages, (if( typeDamages == "INS") internalDamages else externalDamages) ?: arrayListOf() )
        }
    }
    if( isVisibleErrorAlert ){
        // Dismissing clears both the flag and the message, as the accept button inside
        // errorContentCreate does.
        BasicAlertDialog ( onDismissRequest = { sharingVM.setVisibleErrorAlert(false, "") } ) {
            CardAlert {
                errorContentCreate(messageError, sharingVM)
            }
        }
    }
}
@Composable
private fun BottomButtonsSharingPage (haveInfo: Boolean = true, vehicle: Vehicle?, isVisibleLoadingCancel: Boolean, callbacks: VehicleSharingCallbacks, isVisibleLoadingReserve: Boolean, onVisibleReminder: () -> Unit, onVisiblePIN: () -> Unit){
    // Reservation state comes only from status code "RES". In that state the row shows Cancel
    // booking and a Rent button at its natural width; otherwise Reserve and Rent share the row
    // equally.
    val isReserved = vehicle?.status?.code == "RES"
    Column (modifier = Modifier
        .fillMaxWidth()
        .background(color = colorResource(R.color.colorSurface))){
        MediumDivider()
        // Tapping the price calls onDetailPrice, which sets the flag that shows AlertDetailPrice.
        PriceInfoPanel(
            haveInfo,
            "",
            vehicle?.freeFloatingTravelPrice?.toStringWithTax() ?: "",
            onClickPrice = {
                callbacks.onDetailPrice()
            }
        )
        Row (
            modifier = Modifier.padding(AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            if( isReserved ){
                Box ( modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                    // Disabled while cancelling, with the spinner drawn on top of the button in
                    // the same Box.
                    ErrorButton( enabled = !isVisibleLoadingCancel, text = localized("common.cancelBooking"), modifier = Modifier.fillMaxWidth() ){
                        callbacks.onCancelReserve()
                    }
                    if( isVisibleLoadingCancel )
                        CircularProgressErrorButton(modifier = Modifier.align(Alignment.Center))
                }
            }
            else{
                Box ( modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                    // Disabled while reserving; the tap opens the PIN alert rather than calling
                    // the server.
                    ColoredOutlinedButton( enabled = !isVisibleLoadingReserve, text = localized("mobile.vehicleDetail.reserve"), modifier = Modifier.fillMaxWidth() ){
                        onVisiblePIN()
                    }
                    if( isVisibleLoadingReserve )
                        CircularProgressButton(modifier = Modifier.align(Alignment.Center))
                }
            }
            Spacer (modifier = Modifier.size(AppF2GTheme.dimens.size16))
            // Takes no loading state; every tap opens the reminder sheet.
            ColoredButton( text = localized("mobile.vehicleDetail.rent"), modifier = if( isReserved ) Modifier.wrapContentWidth() else Modifier.weight(1f)  ){
                onVisibleReminder()
            }
        }
    }
}
@Composable
fun SharingDataPage ( vehicle: Vehicle? ) {
    Column(modifier = Modifier.fillMaxSize()) {
        SectionSpacer()
        // The name falls back from branch office to station. The address and coordinates also fall
        // back to the vehicle's last reported position, and with none of them the point is 0.0,
        // 0.0.
        ReserveLocation(locationName = vehicle?.branchOffice?.name ?: vehicle?.station?.name ?: "",locationAddress = vehicle?.branchOffice?.positionStr ?: vehicle?.station?.positionStr ?: vehicle?.lastPositionAddress ?: "", locationPosition = LatLng(vehicle?.branchOffice?.latitude ?: vehicle?.station?.latitude ?: vehicle?.lastPositionLat ?: 0.0, vehicle?.branchOffice?.longitude ?: vehicle?.station?.longitude ?: vehicle?.lastPositionLng ?: 0.0), message = null, onClick = {  }, onClickMap = {  })
        SectionSpacer()
        RoadAssistance()
        SectionSpacer()
        // Missing values are shown as 0.
        ReserveRestrictions(
            vehicle?.minimumAge ?: 0,
            vehicle?.oldDrivingLicense ?: 0,
        )
        SectionSpacer()
        SectionSpacer()
    }
}
@Composable
fun VehicleDetailPage ( vehicle: Vehicle?, brandImage: String?, ownerImage: String?, vehicleEquipment: ArrayList<VehicleEquipment>?, countDamages: Int, internalDamages: ArrayList<Damage>, externalDamages: ArrayList<Damage>, onVisibleDamages: (String) -> Unit ){
    Column ( modifier = Modifier.fillMaxSize() ){
        Column ( modifier = Modifier.fillMaxWidth() ){
            // Null fields are shown as 0 or "". toInt drops any fraction, so a length of 4.98 is
            // shown as 4.
            ReserveVehicle(
                ReserveVehicleData(
                    vehicle?.model?.year ?: 0,
                    vehicle?.petrol?.fuelTypeStringResource ?: "",
                    vehicle?.travelKm?.value?.toInt() ?: 0,
                    vehicle?.doors ?: 0,
                    vehicle?.transmission?.text ?: "",
                    vehicle?.length?.toInt() ?: 0,
                    vehicle?.width?.toInt() ?: 0,
                    vehicle?.height?.toInt() ?: 0,
                    vehicle?.volume?.toInt() ?: 0,
                    brandImage ?: "",
                    vehicle?.model?.name ?: "",
                    vehicle?.regNumber ?: "",
                    vehicle?.rating ?: 0.0
                )
            )
            SectionSpacer()
            VehicleOwnerCard(vehicle?.owner?.name ?: "", ownerImage ?: "", rating = vehicle?.owner?.rating ?: 0.0)
            SectionSpacer()
            VehicleSection( vehicle, vehicleEquipment ?: arrayListOf(), false )
            SectionSpacer()
            // Passes the tapped type string up unchanged; VehicleSharing uses it to pick the list.
            DamagesInRental( countDamages, internalDamages, externalDamages ) { typeDamages -> onVisibleDamages(typeDamages) }
            SectionSpacer()
        }
    }
}


@Composable
fun ReminderBeforeStartTravel(vehicleName: String, regNumber: String, onCancelStartRental: () -> Unit, onStartRental: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WarningIcon()
        SectionSpacer()
        // The template gets one MessageFormat argument, the name and the plate joined by a space,
        // for its {0}. A single quote in the translation is MessageFormat's quote character and
        // must be doubled to appear in the text.
        Body2UnlimitedLines(modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size16), text = MessageFormat.format(localized("reminderBeforeStartTravel"), "$vehicleName $regNumber"))
        SectionSpacer()
        MediumDivider()
        SectionSpacer()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // Cancel only closes the sheet; Accept closes it and starts the rental through the
            // caller's lambda.
            ErrorOutlineButton(text = localized("common.cancel"), modifier = Modifier.weight(1f) ) { onCancelStartRental() }
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
            ColoredButton(text = localized("common.accept"), modifier = Modifier.weight(1f)) { onStartRental() }
        }
        SectionSpacer()
    }
}

/**
 * Body of the error alert: the message and an accept button that closes the alert and clears the
 * message.
 */
@Composable
private fun errorContentCreate(message: String?, sharingVM: SharingViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WarningIcon()
        SectionSpacer()
        // A null message is shown as empty text.
        Body2UnlimitedLines(text = message ?: "")
        SectionSpacer()
        TextButton(onClick = { sharingVM.setVisibleErrorAlert(false, "") }, content = acceptButtonLabel)
    }
}
