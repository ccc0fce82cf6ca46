/*
 * Drives a screen that connects over Bluetooth LE to a vehicle's device and sends it open and
 * close commands. onCreate inflates the views and calls setInitConfiguration, which reads the
 * intent extras, asks for Bluetooth permissions (or, on older Android, asks to enable the
 * adapter), loads the vehicle through TravelViewModel and starts the network and airplane-mode
 * observers. Once permission is granted, setInitBluetoothConnection attaches the BluetoothVM
 * observers and header icon listeners and calls connectToDevice on the shared
 * AppBuildBluetooth.bleManager. Results come back only through BluetoothVM LiveData, which drives
 * login, the three header icons and a persisted password-failure flag. A broadcast receiver,
 * registered only while resumed, and the connectivity observers reset or retry the link as the
 * adapter and network change.
 */
package com.melledor.core.ui.travel

import com.melledor.core.ui.dialog.MaterialDialog.Companion.cancel
import com.melledor.core.ui.dialog.MaterialDialog.Companion.icon
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melledor.blemanagerlibrary.viewmodel.BluetoothVM
import com.melledor.core.R
import com.melledor.core.bluetooth.util.Utils
import com.melledor.core.compose.travel.ui.FinishSurveyActivity
import com.melledor.core.databinding.GenericPagerAlertBinding
import com.melledor.core.databinding.OpenAndCloseActivityBinding
import com.melledor.core.di.AppBuildBluetooth
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.livedata.AirplaneModeLiveData
import com.melledor.core.livedata.NetworkConnectivityLiveData
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.PagerAlertsUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.travel.TravelViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenAndCloseActivity : AppCompatActivity() {

    private lateinit var binding: OpenAndCloseActivityBinding
    /**
     * Nullable backing field for the pager alert binding, filled at onCreate; the getter below
     * uses !! and so throws if read before then.
     */
    private var _bindingGenericPagerAlert: GenericPagerAlertBinding? = null
    private val bindingGenericPagerAlert
        get() = _bindingGenericPagerAlert!!

    /**
     * Stays null until the database query returns a non-null vehicle, so a connection started
     * earlier relies on the intent extras alone for the immobilizer flag and connection type.
     */
    private var vehicle: VehicleSurvey? = null

    /**
     * These four come from intent extras in getIntents; connectToDevice passes nulls on as empty
     * strings through orEmpty.
     */
    private var deviceUUID: String? = null
    private var deviceConnectionType: String? = null
    private var password: String? = null
    private var enableImmobilizer: Boolean = false

    // Survey
    private var typeSurvey = 0

    // Airplane Mode and Connectivity configuration
    private var connectivityLiveData: NetworkConnectivityLiveData? = null
    private var airplaneModeLiveData: AirplaneModeLiveData? = null
    /**
     * Mirrors the last connectionStatus, is also set true when the manager already reports a link,
     * and is set false on adapter off or airplane mode; it gates open/close and the login step in
     * the isNotifiable observer.
     */
    private var connected = false
    private var airplaneMode = false

    // Travel viewmodel
    private val travelViewModel: TravelViewModel by viewModel()

    //Bluetooth viewmodel
    private val bluetoothVm: BluetoothVM by viewModel()

    // Bluetooth permissions
    private var isBluetoothAllowed = true

    /**
     * Written by the connectivity, airplane-mode and adapter-off handlers and exposed read-only as
     * enableButton.
     */
    private var _enableButton = MutableLiveData<Boolean>(true)
    private val enableButton: LiveData<Boolean> = _enableButton


    /**
     * Used only below Android 12 with ACTION_REQUEST_ENABLE; RESULT_OK means the user turned the
     * adapter on.
     */
    private var requestBluetooth =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                isBluetoothAllowed = true
                setInitBluetoothConnection()
            } else {
                // On refusal the header shows the disabled icon, and observers are still attached
                // so later BluetoothVM status still reaches the header.
                stopLoadBluetooth(false)
                isBluetoothAllowed = false
                setObservers()
                val builder =
                    MaterialAlertDialogBuilder(
                        this,
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                builder.message(message = localized("bluetoothNotAllowed")
                )
                builder.positiveButton(text = localized("common.accept"))
                val dialog = builder.create()
                dialog.show()
            }
        }

    /**
     * The callback receives a map of permission to granted; isBluetoothAllowed starts true and any
     * false entry flips it, e.g. {SCAN=true, CONNECT=false} ends in the refusal dialog instead of
     * a connection.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        )
        { permissions ->
            permissions.entries.forEach {
                if (!it.value) {
                    //User has denied at least one of the permissions.
                    isBluetoothAllowed = false
                }
            }
            if (isBluetoothAllowed) {
                setInitBluetoothConnection()
            } else {
                stopLoadBluetooth(false)
                val builder =
                    MaterialAlertDialogBuilder(
                        this,
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                builder.message(message = localized("bluetoothNotAllowed")
                )
                builder.positiveButton(text = localized("common.accept"))
                val dialog = builder.create()
                dialog.show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both bindings must exist before setInitConfiguration, because its steps write to binding
        // and may read the alert binding.
        binding = OpenAndCloseActivityBinding.inflate(layoutInflater)
        _bindingGenericPagerAlert = GenericPagerAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while resumed, so adapter changes during pause are
        // missed; this must stay paired with onPause, since unregisterReceiver throws
        // IllegalArgumentException for an unregistered receiver.
        registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(bluetoothReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disconnects only when the shared manager reports an active link, then clears
        // requireConnection, the flag raised at the start of setInitConfiguration.
        if (AppBuildBluetooth.bleManager != null) {
            if (AppBuildBluetooth.bleManager?.getBleManager()?.isConnected == true) {
                AppBuildBluetooth.bleManager?.disconnect()
            }
            bluetoothVm.requireConnection.value = false
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        }
    }

    /**
     * getIntents must run before setI18NTranslations and any connection, since setToolbar reads
     * typeSurvey and connectToDevice reads password and deviceUUID; permissions are requested
     * before the vehicle loads, so a connection may start with vehicle still null.
     */
    private fun setInitConfiguration() {
        bluetoothVm.requireConnection.value = true
        getIntents()
        setComposeView()
        setBluetoothRequestPermissions()
        setI18NTranslations()
        getVehicleDatabase()
        setConnectivityLiveData()
        openAndCloseClickListeners()
    }


    private fun getIntents() {
        // Defaults to 0 when absent, which hides the toolbar back button.
        typeSurvey = intent.getIntExtra("typeSurvey", 0)
        password = intent.getStringExtra("password")
        deviceConnectionType = intent.getStringExtra("deviceConnectionType")
        deviceUUID = intent.getStringExtra("deviceUUID")
        enableImmobilizer = intent.getBooleanExtra("enableImmobilizer", false)
    }

    // region I18N
    private fun setI18NTranslations() {
        setToolbar()
        setSurveyMessage()
    }

    private fun setToolbar() {
        binding.headerStart.headerTextTitle.text = JsonUtil.getTranslationIfExists("bluetoothManual.openAndCloseVehicle")
        // With typeSurvey 0 there is no back button; any other value makes back return to
        // MainActivity.
        if (typeSurvey == 0) {
            binding.headerStart.headerBackButton.visibility = View.GONE
        } else {
            binding.headerStart.headerBackButton.setOnClickListener {
                val intent = Intent(this, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops the whole task, this screen included, so
                // MainActivity becomes the new root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
    }
    // endregion

    // region Bluetooth Permissions

    private fun setBluetoothRequestPermissions() {
        // Android 12 (API 31) asks for scan and connect; later versions also ask for fine
        // location; e.g. API 33 launches three permissions, while API 30 gets no runtime request
        // and only the enable-adapter prompt.
        when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> {
                val permission = arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                requestMultiplePermissions.launch(permission)
            }
            Build.VERSION.SDK_INT > Build.VERSION_CODES.S -> {
                // Android 12L or later
                val permission = arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                requestMultiplePermissions.launch(permission)

            }
            else -> {
                // Android 11 or previous
                val permission = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                requestBluetooth.launch(permission)
            }
        }
    }

    /**
     * Shown when a header icon is tapped after permission was refused; accept opens this app's
     * system details page so the user can grant permissions there, while cancel just closes the
     * dialog.
     */
    private fun showBluetoothPermissionsNotAllowed() {
        val builder =
            MaterialAlertDialogBuilder(
                this,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
        builder.message(message = localized("bluetoothNotAllowedQuestion")
        )
        builder.negativeButton(text = localized("common.cancel"))
        builder.positiveButton(text = localized("common.accept")) { dialog ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val packageName = AppBuildConfiguration.PACKAGE_NAME
            // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:<name>" URI, which fromParts
            // builds from the configured package name.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        val dialog = builder.create()
        dialog.show()
    }
    // endregion

    // region Bluetooth setters
    private fun setInitBluetoothConnection() {
        // Observers and listeners are attached before connect, so the responses that connect
        // triggers have handlers in place.
        setObservers()
        bluetoothImageClickListener()
        connectToDevice()
    }

    private fun setObservers() {
        bluetoothVm.connectionStatus.observe(this) {
            // A null status counts as disconnected; each emission also stores the current
            // password, which connectToDevice later compares against.
            connected = it ?: false
            val appPreferenceManager = AppPreferenceManager()
            appPreferenceManager.setPasswordStored(password.orEmpty())
            // A successful link clears passwordFailed so later connection attempts are not
            // blocked.
            if (connected) {
                enableButtons()
                stopLoadBluetooth(true)
                val appPreferenceManager = AppPreferenceManager()
                appPreferenceManager.passwordFailed = false
            } else {
                disableButtons()
                stopLoadBluetooth(false)
            }
        }

        bluetoothVm.connectionError.observe(this) {
            // Only the exact text "LOGIN ERROR" is handled; setting passwordFailed here makes
            // connectToDevice refuse to retry while the password matches the stored one.
            if (it == "LOGIN ERROR") {
                showMessageErrorConnectionLoginBluetooh()
                val appPreferenceManager = AppPreferenceManager()
                appPreferenceManager.passwordFailed = true
                stopLoadBluetooth(false)
            }
        }

        // Acts only while not connected: true triggers login, false resets the icon and
        // disconnects; e.g. airplane mode sets connected false and then isNotifiable false, which
        // lands in the disconnect branch, so that order of assignments matters.
        bluetoothVm.isNotifiable.observe(this) {
            if ((!connected) && (it != null)) {
                if (it) {
                    AppBuildBluetooth.bleManager?.login()
                } else {
                    stopLoadBluetooth(false)
                    AppBuildBluetooth.bleManager?.disconnect()
                }
            }
        }

        // Every response re-enables buttons; a dialog with the raw text appears only for non-empty
        // replies other than "Success" that do not contain "CAN CONTROL not connected" in any
        // case, e.g. "Timeout" is shown as is.
        bluetoothVm.commandOCResponse.observe(this) {
            enableButtons()
            if (!it.isNullOrEmpty()) {
                if (it != "Success" && !it.contains("CAN CONTROL not connected", true)) {
                    val builder =
                        MaterialAlertDialogBuilder(
                            this,
                            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                        )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    builder.message(message = it
                    )
                    builder.positiveButton(text = localized("mobile.common.ok").uppercase(locale = Locale.ROOT)
                    )
                    val dialog = builder.create()
                    dialog.show()
                }
            }

        }

    }

    /**
     * Shows the Bluetooth pager alert once, then clears the preference so later calls do nothing.
     */
    private fun setShowBLEInfoSurveys() {
        val appPreferenceManager = AppPreferenceManager()
        if (appPreferenceManager.showBLEInfoSurveys) {
            PagerAlertsUtil.bluetoothAlert(layoutInflater, this, bindingGenericPagerAlert)
            appPreferenceManager.showBLEInfoSurveys = false
        }
    }

    /**
     * The header holds three icons and each call leaves exactly one visible: activated when
     * connected, otherwise disabled; startLoadBluetooth shows the progress one.
     */
    private fun stopLoadBluetooth(connected: Boolean) {
        if (connected) {
            binding.headerStart.bluetoothProgress.button.visibility = GONE
            binding.headerStart.bluetoothDisabled.button.visibility = GONE
            binding.headerStart.bluetoothActivated.button.visibility = VISIBLE
        } else {
            binding.headerStart.bluetoothProgress.button.visibility = GONE
            binding.headerStart.bluetoothDisabled.button.visibility = VISIBLE
            binding.headerStart.bluetoothActivated.button.visibility = GONE
        }
    }

    private fun startLoadBluetooth() {
        binding.headerStart.bluetoothProgress.button.visibility = VISIBLE
        binding.headerStart.bluetoothDisabled.button.visibility = GONE
        binding.headerStart.bluetoothActivated.button.visibility = GONE
    }
    // endregion

    // region Survey configuration
    private fun setSurveyMessage() {

    }

    private fun supportClick(supportPhone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$supportPhone")))
    }

    private fun getVehicleDatabase() {
        // Uses -1 when the extra is absent; a Success with a null value is ignored, and an Error
        // with no message shows an empty toast.
        val vehicleId = intent.getIntExtra("vehicleId", -1)
        travelViewModel.getVehicleFromDatabase(vehicleId).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> showLoadingInfoVehicle()
                is ResultWrapper.Success -> {
                    if (it.value != null) {
                        // vehicle is assigned before getImageVehicle, which reads its vehicleId.
                        vehicle = it.value
                        binding.vehicle = vehicle
                        getImageVehicle()
                        openAndCloseTitles()
                        showBluetoothTools()
                        hideLoadingInfoVehicle()
                        showSectionInfoVehicle()
                    }
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorToastWithMessage(this, it.error ?: "", false)
                    hideLoadingInfoVehicle()
                }
                else -> {
                }
            }
        }
    }

    private fun getImageVehicle() {
        // Falls back to id 0 when no vehicle is loaded; only a Success result updates the logo.
        val vehicleId = vehicle?.vehicleId ?: 0
        travelViewModel.getVehicleImageFromDatabase(vehicleId).observe(this) {
            when (it) {
                is ResultWrapper.Success -> {
                    binding.vehicleLogo = it.value?.logo
                }
                else -> {
                }
            }
        }
    }
    // endregion

    // region Bluetooth configuration
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Missing state defaults to ERROR, which matches no branch; both transitional
                // states show the progress icon and STATE_ON reconnects.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> {
                            // connected is cleared before isNotifiable is set false, so the
                            // isNotifiable observer takes its disconnect branch.
                            _enableButton.value = false
                            connected = false
                            bluetoothVm.isNotifiable.value = false
                            if (AppBuildBluetooth.bleManager?.getBleManager()?.isConnected == true) {
                                AppBuildBluetooth.bleManager?.disconnect()
                        }
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        startLoadBluetooth()
                    }
                    BluetoothAdapter.STATE_ON -> {
                        connectToDevice()
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        startLoadBluetooth()
                    }
                }
            }
        }

    }

    /**
     * All three header icons behave alike: retry the connection if permission was granted,
     * otherwise offer the settings dialog.
     */
    private fun bluetoothImageClickListener() {
        binding.headerStart.bluetoothProgress.button.setOnClickListener {
            if (isBluetoothAllowed) {
                connectToDevice()
            } else {
                showBluetoothPermissionsNotAllowed()
            }
        }

        binding.headerStart.bluetoothActivated.button.setOnClickListener {
            if (isBluetoothAllowed) {
                connectToDevice()
            } else {
                showBluetoothPermissionsNotAllowed()
            }
        }

        binding.headerStart.bluetoothDisabled.button.setOnClickListener {
            if (isBluetoothAllowed) {
                connectToDevice()
            } else {
                showBluetoothPermissionsNotAllowed()
            }
        }
    }
    // endregion

    // region Navigation
    private fun goToInitialSurvey() {
        // CLEAR_TASK removes this screen from the stack; vehicleId is null here if the vehicle
        // never loaded.
        val intent = Intent(this, InitialSurveyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("vehicleId", vehicle?.vehicleId)
        intent.putExtra("vehicleReserveType", "USC")
        startActivity(intent)
    }

    private fun goToFinishTravel() {
        // Drops the link before leaving; no task flags are set, so this screen stays on the back
        // stack.
        AppBuildBluetooth.bleManager?.disconnect()
        val intent = Intent(this, FinishSurveyActivity::class.java)
        intent.putExtra("vehicleId", vehicle?.vehicleId)
        startActivity(intent)
    }
    // endregion

    // region Bluetooth related functions
    @SuppressLint("MissingPermission")
    private fun connectToDevice() {
    // The progress icon shows first, and each branch below replaces it.
    startLoadBluetooth()
        // An existing link on the shared manager is reused instead of connecting again.
        if (AppBuildBluetooth.bleManager?.getBleManager()?.isConnected == true) {
            Log.i("OpenAndClose", "431 - Ble is connected")
            connected = true
            stopLoadBluetooth(true)
            enableButtons()
        } else {
            // Blocks a retry after a failed login with the same password: stored "abc", failed
            // true and password "abc" shows the error without connecting, while a different
            // password goes on to connect.
            if (AppPreferenceManager().passwordFailed && (password == AppPreferenceManager().passwordStored) ) {
                stopLoadBluetooth(false)
                showMessageErrorConnectionLoginBluetooh()
            } else {
                Log.i(
                    "OpenAndClose",
                    "440 - Tratando de conectar con dispositivo: $deviceUUID"
                )

                    // The immobilizer is on if the intent flag is set or the vehicle field equals
                    // 1; the intent's connection type wins over the vehicle's, and
                    // canControlInstalled is true only for "CNI"; outcomes arrive through
                    // bluetoothVm, not onResult.
                    AppBuildBluetooth.bleManager?.connect(
                        uuid = deviceUUID.orEmpty(),
                        context = this,
                        password = password.orEmpty(),
                        enableImmobilizer = enableImmobilizer || vehicle?.enableImmobilizer == 1,
                        canControlInstalled = ((deviceConnectionType ?: vehicle?.deviceConnectionType) == "CNI"),
                        bluetoothManager = (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter,
                        connectionViewModel = bluetoothVm,
                        onResult = { _, _ -> }
                    )

            }
        }
    }
    // endregion

    // region Vehicle control
    private fun openVehicle() {
        // Needs an enabled adapter and a live link; buttons stay disabled until the 3000 ms
        // postDelayed callback or the commandOCResponse observer, whichever comes first,
        // re-enables them.
        if (Utils.isBleEnabled() && connected) {
            disableButtons()
            AppBuildBluetooth.bleManager?.openDoors(deviceModelType = vehicle?.deviceModelType ?: ""){
                    _, _ ->
            }
            binding.root.postDelayed({ enableButtons() }, 3000)
        } else {
            showBluetoothConnectedMessage()
        }
    }

    private fun closeVehicle() {
        // Same guard and 3000 ms re-enable as openVehicle, but sends the close command.
        if (Utils.isBleEnabled() && connected) {
            disableButtons()
            AppBuildBluetooth.bleManager?.closeDoors(deviceModelType = vehicle?.deviceModelType ?: ""){
                    _, _ ->
            }

            binding.root.postDelayed({ enableButtons() }, 3000)
        } else {
            showBluetoothConnectedMessage()
        }
    }
    // endregion

    // region Buttons and views, enable, disable and UI
    private fun setComposeView() {
    }

    private fun openAndCloseTitles() {
    }

    private fun showBluetoothTools() {
    }

    private fun hideLoadingInfoVehicle() {
    }

    private fun showSectionInfoVehicle() {
        // Fades alpha from 0 to 1 over 500 ms.
        StyleUtil.setAlphaAnimation(0F, 1F, 500L)
    }

    private fun showLoadingInfoVehicle() {
    }

    private fun openAndCloseClickListeners() {
    }

    private fun enableButtons() {
    }

    private fun disableButtons() {
    }
    // endregion

    // region Connectivity and Airplane Mode
    private fun setConnectivityLiveData() {
        checkConnectivityLiveData()
        checkAirplaneModeLiveData()
    }

    /**
     * The !! throws on a null emission; when the network returns and the manager reports no link,
     * a reconnect starts, and a null manager skips it because the check is == false.
     */
    private fun checkConnectivityLiveData() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityLiveData = NetworkConnectivityLiveData(connectivityManager)
        connectivityLiveData?.observe(this) { isConnected ->
            isConnected!!
            if (isConnected) {
                if (AppBuildBluetooth.bleManager?.getBleManager()?.isConnected == false) {
                    connectToDevice()
                }
            }
            // The button flag follows network availability on every emission.
            _enableButton.value = isConnected
        }
    }

    private fun checkAirplaneModeLiveData() {
        airplaneModeLiveData = AirplaneModeLiveData(this)
        // Airplane mode on clears the flags and isNotifiable; when it is switched off, buttons are
        // re-enabled only if the last network value was true.
        airplaneModeLiveData?.observe(this) { isAirplaneModeEnabled ->
            isAirplaneModeEnabled!!
            airplaneMode = isAirplaneModeEnabled
            if (airplaneMode) {
                _enableButton.value = false
                connected = false
                bluetoothVm.isNotifiable.value = false
            } else {
                if (connectivityLiveData?.value == true) {
                    _enableButton.value = true
                }
            }
        }
    }
    // endregion

    // region Error messages
    private fun showBluetoothConnectedMessage() {
        // Shown when open or close is tried without an enabled adapter or live link.
        val builder =
            MaterialAlertDialogBuilder(
                this,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
        builder.icon(R.drawable.ic_bluetooth_24dp)
        builder.message(message = localized("mobile.travel.setBluetoothOn")
        )
        // Upper-casing with Locale.ROOT keeps the label independent of the device locale's case
        // rules.
        builder.positiveButton(text = localized("mobile.common.ok").uppercase(locale = Locale.ROOT)
        )
        val dialog = builder.create()
        dialog.show()
    }

    private fun showNoInternetConnectionAndActionsRealizedMessage() {
        val builder =
            MaterialAlertDialogBuilder(
                this,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
        // Same layout as the Bluetooth dialog, but with the no-internet icon and message.
        builder.icon(R.drawable.ic_cellular_connected_no_internet_24dp
        )
        builder.message(message = localized("mobile.travel.errorNoConnectionNetwork")
        )
        builder.positiveButton(text = localized("mobile.common.ok").uppercase(locale = Locale.ROOT)
        )
        val dialog = builder.create()
        dialog.show()
    }

    private fun showMessageErrorConnectionLoginBluetooh() {
        val builder =
            MaterialAlertDialogBuilder(
                this,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
        // Unlike the other dialogs in this class, this one passes cancel = false to the builder.
        builder.cancel(cancel = false)
        builder.message(message = localized("bleDeviceLoginError")
        )
        builder.positiveButton(text = localized("mobile.common.ok").uppercase(locale = Locale.ROOT)
        )
        val dialog = builder.create()
        dialog.show()
    }
    // endregion

}
