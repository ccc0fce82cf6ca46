/*
 * Shows one vehicle loaded from the local database by the id passed in the intent, then starts a
 * Ruptela lock session for it. onCreate calls setInitConfiguration, which runs a fixed sequence of
 * setup steps. Once the vehicle observer delivers a value, the chain continues to
 * getPermissionsOfRuptelaDevice, then setRuptelaInitConfig, then either the logged-in handler or
 * getRuptelaDevices. The loaded vehicle, the fuel level and the airplane-mode flag are kept in
 * fields that the later steps read. The phone UUID persisted in AppPreferenceManager links one
 * session request to the next.
 */
package com.melledor.core.ui.travel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.melledor.core.R
import com.melledor.core.bluetooth.util.Utils
import com.melledor.core.databinding.GenericPagerAlertBinding
import com.melledor.core.databinding.OpenAndCloseActivityBinding
import com.melledor.core.livedata.AirplaneModeLiveData
import com.melledor.core.livedata.NetworkConnectivityLiveData
import com.melledor.core.models.RuptelaResponse
import com.melledor.core.models.VehicleFuel
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.cancel
import com.melledor.core.ui.dialog.MaterialDialog.Companion.icon
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.PagerAlertsUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.bluetooth.RuptelaViewModel
import com.melledor.core.viewmodel.travel.TravelViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class OpenAndCloseActivityRuptela : AppCompatActivity() {
    private lateinit var binding: OpenAndCloseActivityBinding
    private lateinit var bindingGenericPagerAlert: GenericPagerAlertBinding
    private val travelViewModel: TravelViewModel by viewModel()
    private val ruptelaViewModel: RuptelaViewModel by viewModel()

    /**
     * Read from the "typeSurvey" extra, defaulting to 0. setToolbar hides the back button only
     * when the value is 0.
     */
    private var typeSurvey: Int = 0
    private var vehicle: VehicleSurvey? = null
    /**
     * Stays -1 until updateFuel(Int) stores a reading.
     */
    private var fuelLevel: Int = -1

    /**
     * Mirrors the latest AirplaneModeLiveData value. A null emission counts as false.
     */
    private var airplaneMode = false
    private var connectivityLiveData: NetworkConnectivityLiveData? = null
    private var airplaneModeLiveData: AirplaneModeLiveData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = OpenAndCloseActivityBinding.inflate(layoutInflater)
        // This binding is never set as the content view. It is only handed to PagerAlertsUtil to
        // build the bluetooth info alert.
        this.bindingGenericPagerAlert = GenericPagerAlertBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Runs every setup step once per creation, after the content view exists, so the binding
        // views are attached when the listeners and texts are set.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {

        // Must run before setI18NTranslations, because setToolbar reads typeSurvey.
        getIntents()

        // Only registers an observer, and results arrive later. vehicle is therefore still null
        // while the remaining setup steps run.
        getVehicleDatabase()

        setI18NTranslations()

        getRuptelaContext()

        setConnectivityLiveData()

        bluetoothImageClickListener()

        openAndCloseClickListeners()

        continueClickListener()

        setFuelLevel()

        // Shows the alert once, then clears the preference so later launches skip it. Each access
        // builds a new AppPreferenceManager.
        if (AppPreferenceManager().showBLEInfoSurveys) {
            PagerAlertsUtil.bluetoothAlert(layoutInflater, this, this.bindingGenericPagerAlert)
            AppPreferenceManager().showBLEInfoSurveys = false
        }
    }

    private fun getIntents() {
        typeSurvey = intent.getIntExtra("typeSurvey", 0)
    }

    private fun getRuptelaContext() {

    }

    private fun setI18NTranslations() {
        setToolbar()
        setSurveyMessage()
    }

    private fun setToolbar() {
        binding.headerStart.headerTextTitle.text =
            JsonUtil.getTranslationIfExists("bluetoothManual.openAndCloseVehicle")

        // With typeSurvey 0 the screen has no back button. Any other value makes the button finish
        // the activity.
        if (typeSurvey == 0) {
            binding.headerStart.headerBackButton.visibility = View.GONE
        } else {
            binding.headerStart.headerBackButton.setOnClickListener {
                this.finish()
            }
        }
    }

    private fun setSurveyMessage() {

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still has to place the
     * call, so no call permission is involved.
     */
    private fun supportClick(supportPhone: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$supportPhone")))
    }

    private fun getVehicleDatabase() {
        // -1 is passed to the view model when the extra is missing.
        val vehicleId: Int = intent.getIntExtra("vehicleId", -1)
        travelViewModel.getVehicleFromDatabase(vehicleId).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    showLoadingInfoVehicle()
                }
                is ResultWrapper.Success -> {
                    // A Success with a null value changes nothing. The loading state is not hidden
                    // and the Ruptela chain does not start.
                    if (it.value != null) {
                        this.vehicle = it.value
                        this.binding.vehicle = vehicle

                        getImageVehicle()
                        setFuelIcon()
                        openAndCloseTitles()
                        showBluetoothTools()
                        hideLoadingInfoVehicle()
                        showSectionInfoVehicle()

                        // Started only after a vehicle is set, because the permission result is
                        // stored as the vehicle's lockIdRuptela.
                        getPermissionsOfRuptelaDevice()
                    }
                }
                is ResultWrapper.Error -> {
                    // A null error is shown as an empty message.
                    FeedbackUtil.showErrorToastWithMessage(this, it.error ?: "", false)
                    hideLoadingInfoVehicle()
                }
            }
        }
    }

    private fun getImageVehicle() {
        // Falls back to id 0 if vehicle is null.
        travelViewModel.getVehicleImageFromDatabase(vehicle?.vehicleId ?: 0).observe(this) {
            when (it) {
                is ResultWrapper.Success -> {
                    this.binding.vehicleLogo = it.value?.logo
                }
                else -> {}
            }
        }
    }

    private fun setFuelIcon() {
        val fuelVehicle = VehicleFuel(vehicle?.fuelType ?: "", "")
    }

    private fun openAndCloseTitles() {

    }

    private fun showBluetoothTools() {

    }

    private fun setFuelLevel() {

    }

    private fun showLoadingInfoVehicle() {

    }

    private fun hideLoadingInfoVehicle() {
        StyleUtil.setAlphaAnimation(1f, 0f, 500)
    }

    private fun showSectionInfoVehicle() {
        StyleUtil.setAlphaAnimation(0f, 1f, 500L)
    }

    private fun openAndCloseClickListeners() {

    }

    private fun continueClickListener() {

    }

    private fun getPermissionsOfRuptelaDevice() {
        // A fresh random UUID has its hyphens stripped, which leaves 32 hex characters out of the
        // 36-character string. It is replaced by the stored phone UUID whenever one is present.
        var uuidDevice = UUID.randomUUID().toString()
        uuidDevice = uuidDevice.replace("-", "")
        // Reuse the phone UUID already stored, if any
        if (!AppPreferenceManager().phoneUUIDPreference.isNullOrBlank()) {
            uuidDevice = AppPreferenceManager().phoneUUIDPreference ?: ""
        }
        ruptelaViewModel.getPermissionsUserRuptela(uuidDevice).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    // Only a non-blank value counts. A blank Success does nothing, so no token
                    // request follows.
                    if (it.value?.isNotBlank() == true) {
                        vehicle?.lockIdRuptela = it.value
                        // Persisting the UUID that was sent makes the next launch reuse the same
                        // id, and setRuptelaInitConfig reads it back from the preference.
                        AppPreferenceManager().setPhoneUUIDPreference(uuidDevice)
                        setRuptelaInitConfig()
                    }
                }
                is ResultWrapper.Error -> {
                    // The comparison is with the empty string, so a null preference also
                    // continues. Only an exactly empty stored value shows the toast.
                    if (AppPreferenceManager().phoneUUIDPreference != "") {
                        setRuptelaInitConfig()
                    } else {
                        Toast.makeText(this, it.error ?: "Error getPermissionsUserRuptela", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }

        }
    }

    private fun setRuptelaInitConfig() {
        // Uses the UUID stored by getPermissionsOfRuptelaDevice, sending "" when none is stored.
        ruptelaViewModel.getAccessTokenUserRuptela(AppPreferenceManager().phoneUUIDPreference ?: "").observe(
            this
        ) { result ->

            when (result) {
                is ResultWrapper.Loading -> {

                }

                is ResultWrapper.Success -> {
                    setUserRuptelaLogged(result)
                }

                is ResultWrapper.Error -> {
                    // A failed token request falls through to the device lookup instead of showing
                    // an error.
                    getRuptelaDevices()
                }
                else -> {}
            }
        }
    }

    private fun setUserRuptelaLogged(result: ResultWrapper.Success<String>) {

    }

    private fun bluetoothImageClickListener() {

    }

    private fun getRuptelaDevices() {
        ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private fun checkIfDeviceIsNear(): Boolean {
        return true
    }

    private fun openVehicle() {
        // checkIfDeviceIsNear always returns true, so only the BLE state decides whether the
        // bluetooth dialog appears and the device lookup reruns.
        if (!Utils.isBleEnabled() || !checkIfDeviceIsNear()) {
            // open error message
            showBluetoothConnectedMessage()
            getRuptelaDevices()
        }
    }

    private fun closeVehicle() {
        // Same rule as openVehicle, applied to closing.
        if (!Utils.isBleEnabled() || !checkIfDeviceIsNear()) {
            // close error message
            showBluetoothConnectedMessage()
            getRuptelaDevices()
        }
    }

    private fun showMessageErrorConnectionBluetooh() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)

        builder.cancel(
            false
        )

        builder.message(
            JsonUtil.getTranslationIfExists("mobile.travel.errorNoConnectionBluetooth")
        )

        // Retry reruns the device lookup from the dialog.
        builder.positiveButton(
            JsonUtil.getTranslationIfExists("common.retry")
        ) {
            getRuptelaDevices()
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun showBluetoothConnectedMessage() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ")

        builder.icon(
            R.drawable.ic_bluetooth_24dp
        )

        builder.message(
            JsonUtil.getTranslationIfExists("mobile.travel.setBluetoothOn")
        )

        builder.positiveButton(
            JsonUtil.getTranslationIfExists("mobile.common.ok").uppercase()
        )

        val dialog = builder.create()
        dialog.show()
    }

    private fun showNoInternetConnectionAndActionsRealizedMessage() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ")

        builder.icon(
            R.drawable.ic_cellular_connected_no_internet_24dp
        )

        builder.message(
            JsonUtil.getTranslationIfExists("mobile.travel.errorNoConnectionNetwork")
        )

        builder.positiveButton(
            JsonUtil.getTranslationIfExists("mobile.common.ok").uppercase()
        )

        val dialog = builder.create()
        dialog.show()
    }

    private fun setConnectivityLiveData() {
        checkConnectivityLiveData()
        checkAirplaneModeLiveData()
    }

    private fun checkConnectivityLiveData() {
        // The ConnectivityManager is the only input NetworkConnectivityLiveData receives here.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityLiveData = NetworkConnectivityLiveData(cm)

        // The !! cannot fail, because the field was assigned on the line above. The observer is
        // bound to this activity's lifecycle.
        this.connectivityLiveData!!.observe(this) {

        }
    }

    private fun checkAirplaneModeLiveData() {
        airplaneModeLiveData = AirplaneModeLiveData(this)
        // Keeps airplaneMode current for as long as the activity is at least started.
        airplaneModeLiveData!!.observe(this) {
            this.airplaneMode = it == true
        }
    }

    /**
     * Stores the reading in the field, refreshes the display and persists it to the fuelSurvey
     * preference, so the value outlives this screen.
     */
    private fun updateFuel(fuel: Int) {
        this.fuelLevel = fuel
        setFuelLevel()
        AppPreferenceManager().fuelSurvey = fuel
    }

    private fun updateFuel(it: RuptelaResponse) {

    }

    private fun updateElectricFuel(it: RuptelaResponse) {

    }

    private fun setFuel(it: RuptelaResponse) {
        // Only a successful response is routed, to the electric or the combustion handler.
        // Otherwise an error toast is shown.
        if (it.success) {
            if (isVehicleElectric()) {
                updateElectricFuel(it)
            } else {
                updateFuel(it)
            }
        } else {
            FeedbackUtil.showErrorToastWithMessage(this, "sensorization.noSensorizationError", true)
        }
    }

    private fun calculateFuelLiters(fuel: Int): Int {
        // Integer math gives (fuel * 100) / capacity. For example, fuel 30 with capacity 60 gives
        // 3000 / 60 = 50. A null capacity yields 0, and a capacity that converts to 0 throws
        // ArithmeticException.
        val fuelLiter: Int = if(vehicle?.fuelMaxCapacity != null) {
            (fuel * 100) / vehicle?.fuelMaxCapacity!!.toInt()
        } else 0
        return fuelLiter
    }

    private fun isVehicleElectric(): Boolean {
        // Only an exact "ELE" fuel type counts as electric. A null vehicle returns false.
        return vehicle?.fuelType == "ELE"
    }

}
