/*
 * Connects the phone to a vehicle's Bluetooth unit so the user can open or close the vehicle, then
 * continue to a start or finish survey. onCreate inflates the view bindings and runs
 * setInitConfiguration, which copies intent extras into BluetoothViewModel, attaches observers to
 * the LiveData that BluetoothVM receives from the BLE library, loads the vehicle and hosts a
 * Compose screen. A successful vehicle load requests runtime permissions. The permission result
 * checks the adapter and starts a connection, either through KeylessManager for models in
 * SELRALIN_TYPES or through the shared AppBuildBluetooth.bleManager, whose outcome returns through
 * BluetoothVM. Connection state drives the header icons, the toast cards and enableView, which
 * gates the open and close buttons. A Bluetooth state receiver and an airplane-mode observer tear
 * the link down or start it again as the radios change.
 */
package com.melledor.core.ui.travel

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import com.melledor.blemanagerlibrary.viewmodel.BluetoothVM
import com.melledor.core.R
import com.melledor.core.bluetooth.util.Utils
import com.melledor.core.compose.travel.ui.FinishSurveyActivity
import com.melledor.core.compose.travel.ui.StartSurveyActivity
import com.melledor.core.databinding.GenericPagerAlertBinding
import com.melledor.core.databinding.OpenAndCloseActivityBinding
import com.melledor.core.di.AppBuildBluetooth
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.livedata.AirplaneModeLiveData
import com.melledor.core.livedata.NetworkConnectivityLiveData
import com.melledor.core.models.SELRALIN_TYPES
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ToastCard
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.ImageComponent
import com.melledor.core.ui.compose.OpenCloseButtons
import com.melledor.core.ui.compose.RoundedRectangleCardWithStroke
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.survey.InitialSurveyUtil
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.PagerAlertsUtil
import com.melledor.core.utils.compose.Fli2goAppTheme
import com.melledor.core.viewmodel.bluetooth.BluetoothViewModel
import com.melledor.core.viewmodel.bluetooth.DebugInfo
import com.selralin.keyless.AndroidLogger
import com.selralin.keyless.Operation
import com.selralin.keyless.manager.KeylessManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Doubles as a CoroutineScope whose coroutineContext comes from coroutineScopeDelegate, a scope
 * bound to Dispatchers.Main.
 */
class BluetoothActivity : AppCompatActivity(), CoroutineScope
{
    private lateinit var binding: OpenAndCloseActivityBinding
    // Nullable holder for the pager alert binding, filled in onCreate. The binding is never set as
    // content; it is only handed to PagerAlertsUtil.bluetoothAlert.
    private var _bindingGenericPagerAlert: GenericPagerAlertBinding? = null
    // Non-null view of the field above; reading it before onCreate has run throws a
    // NullPointerException.
    private val bindingGenericPagerAlert get() = _bindingGenericPagerAlert!!
    private val coroutineScopeDelegate = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeDelegate.coroutineContext

    // Screen state: intent values, the loaded vehicle, visibility flags, enable flags and the
    // debug log.
    private val bluetoothViewModel: BluetoothViewModel by viewModel()
    // Sink passed to bleManager.connect; its connectionStatus, connectionError, isNotifiable and
    // command LiveData feed the observers set up in setObservers.
    private val bluetoothVm: BluetoothVM by viewModel()

    // Permission names reused in the request arrays built by checkPermissionsAndProceed.
    private val bluetoothConnectPermission = Manifest.permission.BLUETOOTH_CONNECT
    private val bluetoothScanPermission = Manifest.permission.BLUETOOTH_SCAN
    private val accessFineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val accessCoarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION

    // Read only through null-safe checks. While it is null, the continue button proceeds, because
    // `null == false` is false, and the airplane-mode observer reconnects, because `null != false`
    // is true.
    private var connectivityLiveData: NetworkConnectivityLiveData? = null
    private var airplaneModeLiveData: AirplaneModeLiveData? = null
    // Latest airplane-mode value; a null emission counts as off.
    private var airplaneMode: Boolean = false
    // Filled from the "rentalId" extra, and -1 when the extra is absent.
    private var rentalId: Int = -1
    // Built on first access with the application context, so it is created the first time its
    // isConnected is checked or connect is called.
    private val keylessManager: KeylessManager by lazy {
        KeylessManager(applicationContext, AndroidLogger())
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The main binding must exist before setContentView and before setInitConfiguration
        // touches the header views.
        binding = OpenAndCloseActivityBinding.inflate(layoutInflater)
        // Inflated here because setShowBLEInfoSurveys, which runs inside setInitConfiguration, may
        // show the pager alert straight away.
        _bindingGenericPagerAlert = GenericPagerAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    override fun onResume()
    {
        super.onResume()
        // Registered only while the activity is resumed, and paired with the unregister in
        // onPause, so adapter state changes are handled only while the screen is in front.
        registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onPause()
    {
        super.onPause()
        // Must match the register in onResume; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(bluetoothReceiver)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Drops whichever transport is live so the link does not outlive the screen.
        disconnectBluetoothDevice()
        // Reverses the true value that getVehicle's success callback sets before it asks for
        // permissions.
        bluetoothVm.requireConnection.value = false
    }

    private fun setInitConfiguration()
    {
        // Starts from the activated icon with the view enabled; later connection results replace
        // this state.
        stopLoadBluetooth(true)
        setToolbar()
        // Must run before setObservers and getVehicle, because those read the password, UUID and
        // model type that it stores.
        getIntents()
        setShowBLEInfoSurveys()
        bluetoothImageClickListener()
        setObservers()
        getVehicle()
        setComposeView()
        // Runs last. The first emission with airplane mode off calls startConnectingDevice, in
        // parallel with the connection chain that getVehicle starts.
        checkAirplaneModeLiveData()
    }

    // Copies the launch extras into the view model. Missing extras fall back to 0 for typeSurvey
    // and vehicleId, "" for strings and false for enableImmobilizer. typeSurvey 0 selects the
    // start flow, and 2 hides the continue button.
    private fun getIntents()
    {
        val typeSurvey = intent.getIntExtra("typeSurvey", 0)
        bluetoothViewModel.setTypeSurvey(typeSurvey)
        val vehicleId = intent.getIntExtra("vehicleId", 0)
        bluetoothViewModel.setVehicleId(vehicleId)
        val password = intent.getStringExtra("password") ?: ""
        bluetoothViewModel.setPassword(password)
        val deviceConnectionType = intent.getStringExtra("deviceConnectionType") ?: ""
        bluetoothViewModel.setDeviceConnectionType(deviceConnectionType)
        val deviceUUID = intent.getStringExtra("deviceUUID") ?: ""
        bluetoothViewModel.setDeviceUUID(deviceUUID)
        val enableImmobilizer = intent.getBooleanExtra("enableImmobilizer", false)
        bluetoothViewModel.setEnableImmobilizer(enableImmobilizer)
        val deviceModelType = intent.getStringExtra("deviceModelType")
        bluetoothViewModel.setDeviceModelType(deviceModelType ?: "")
        rentalId = intent.getIntExtra("rentalId", -1)
    }

    private fun setToolbar()
    {
        // The title is a localization key that localized() resolves.
        binding.headerStart.headerTextTitle.text = "bluetoothManual.openAndCloseVehicle".localized()

        // Observed rather than read once. With typeSurvey 0 the back button is hidden; any other
        // value sends it to MainActivity.
        bluetoothViewModel.typeSurvey.observe(this) {
            if (it == 0)
            {
                binding.headerStart.headerBackButton.visibility = View.GONE
            }
            else
            {
                binding.headerStart.headerBackButton.setOnClickListener {
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity
                    // becomes its only activity and back does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
    }

    // Five observers on BluetoothVM. With the shared bleManager they fire in roughly this order:
    // isNotifiable, then connectionStatus or connectionError, then the command responses after
    // open, close or scan.
    private fun setObservers()
    {
        setConnectionStatusObserver()
        setConnectionErrorObserver()
        setIsNotifiableObserver()
        setCommandOCResponseObserver()
        setCommandResponseObserver()
    }

    // A null status counts as not connected. The branch reads isConnected right after
    // setConnectedDevice, so it relies on that setter updating isConnected before the check.
    private fun setConnectionStatusObserver()
    {
        bluetoothVm.connectionStatus.observe(this, { status ->
            bluetoothViewModel.setConnectedDevice(status ?: false)
            bluetoothViewModel.addDebugAction("Conexión establecida con el dispositivo: $status", BLUETOOTH_DEVICE)

            // Records the password used for this attempt. startConnectingDevice compares it with
            // the current password to avoid retrying a password that has already failed login.
            AppPreferenceManager().setPasswordStored(bluetoothViewModel.password.value ?: "")
            if (bluetoothViewModel.isConnected.value == true)
            {
                bluetoothViewModel.setEnableView(true)
                stopLoadBluetooth(true)
                setLoadedBluetooth(true)
                // A successful link clears the failed flag, so the next attempt with the same
                // password goes ahead.
                AppPreferenceManager().setPasswordFailed(false)
            }
            else
            {
                bluetoothViewModel.setEnableView(false)
                stopLoadBluetooth(false)
            }
        })
    }

    private fun setConnectionErrorObserver()
    {
        // Only the exact text "LOGIN ERROR" counts as a login failure. Every other error is only
        // written to the debug log, and the icons and toasts stay as they are.
        bluetoothVm.connectionError.observe(this, { error ->
            if (error == "LOGIN ERROR")
            {
                bluetoothViewModel.addDebugAction("Error en el Login con el dispositivo", BLUETOOTH_DEVICE)
                showMessageErrorConnectionLoginBluetooth()
                // Together with the password stored by the status observer, this makes the next
                // startConnectingDevice with the same password show the login dialog instead of
                // reconnecting.
                AppPreferenceManager().setPasswordFailed(true)
                stopLoadBluetooth(false)
                setLoadedBluetooth(false)
            }
            else
            {
                bluetoothViewModel.addDebugAction("Ha ocurrido un error con la conexión del dispositivo", BLUETOOTH_DEVICE)
                bluetoothViewModel.addDebugAction("El error es: $error", BLUETOOTH_DEVICE)
            }
        })
    }

    private fun setIsNotifiableObserver()
    {
        // Acts only before a link is confirmed and only on non-null values. True means the device
        // is ready, so the library is asked to log in, and the result arrives through
        // connectionStatus or connectionError. False resets the UI to the error state and drops
        // the link.
        bluetoothVm.isNotifiable.observe(this, { notifiable ->
            if (bluetoothViewModel.isConnected.value == false && notifiable != null)
            {
                if (notifiable == true)
                {
                    AppBuildBluetooth.bleManager?.login()
                    bluetoothViewModel.addDebugAction("Se hace login con el dispositivo", BLUETOOTH_DEVICE)
                }
                else
                {
                    stopLoadBluetooth(false)
                    setLoadedBluetooth(false)
                    bluetoothViewModel.addDebugAction("Se desconecta del dispositivo", BLUETOOTH_DEVICE)
                    disconnectBluetoothDevice()
                }
            }
        })
    }

    private fun setCommandOCResponseObserver()
    {
        // Any open or close reply re-enables the buttons. A dialog appears only for a non-empty
        // reply that is neither "Success" nor contains "CAN CONTROL not connected", ignoring case.
        // For example, "Timeout" shows a dialog, while "" and "can control NOT CONNECTED" do not.
        bluetoothVm.commandOCResponse.observe(this, { response ->
            bluetoothViewModel.setEnableView(true)
            bluetoothViewModel.addDebugAction("Respuesta de apertura o cierre: $response", BLUETOOTH_DEVICE)
            if (response.isNotEmpty() && response != "Success" && !response.contains("CAN CONTROL not connected", true))
            {
                with(MaterialDialog) {
                    val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    builder.message(response)
                    builder.positiveButton("mobile.common.ok".localized().uppercase(Locale.ROOT))
                    builder.create().show()
                }
            }
        })
    }

    private fun setCommandResponseObserver()
    {
        // "Success" here means the link is up after a scan. The scanner is stopped only when
        // BLUETOOTH_SCAN is granted; otherwise the event is only logged.
        bluetoothVm.commandResponse.observe(this, { response ->
            if (response == "Success")
            {
                bluetoothViewModel.addDebugAction("Conexión establecida correctamente tras escaneo", BLUETOOTH_DEVICE)
                stopLoadBluetooth(true)
                bluetoothViewModel.setEnableView(true)

                if (ActivityCompat.checkSelfPermission(this, bluetoothScanPermission) != PackageManager.PERMISSION_GRANTED)
                {
                    bluetoothViewModel.addDebugAction("Success: Sin embargo, necesita permisos", PERMISSIONS)
                }
                else
                {
                    // Passes the library's own scan callback so that it is this scan that stops;
                    // the null-safe chain makes the call a no-op when bleManager is absent.
                    AppBuildBluetooth.bleManager?.bleManager?.bleScanner?.stopScan(AppBuildBluetooth.bleManager?.bleManager?.leScanCallback)
                }
            }
            else
            {
                bluetoothViewModel.addDebugAction("No da SUCCESS: Success", BLUETOOTH_DEVICE)
            }
        })
    }

    private fun setComposeView()
    {
        // Hosts the Compose tree inside the XML layout's sectionVehicle view, under the app theme.
        binding.sectionVehicle.setContent {
            Fli2goAppTheme {
                BluetoothView()
            }
        }
    }

    // Every LiveData is read as Compose state, so each view-model update recomposes the screen.
    // enableView and the visibility flags default to false until they emit. enableButton may be
    // null, which the continue button treats as enabled.
    @Composable
    fun BluetoothView()
    {
        val enableButton by bluetoothViewModel.enableButton.observeAsState()
        val typeSurvey by bluetoothViewModel.typeSurvey.observeAsState()
        val enableView by bluetoothViewModel.enableView.observeAsState(false)

        val vehicle by bluetoothViewModel.vehicle.observeAsState()
        val vehicleImage by bluetoothViewModel.vehicleImage.observeAsState()
        val isVisibleLoadingConnection by bluetoothViewModel.isVisibleLoadingConnection.observeAsState(false)
        val isVisibleSuccessConnection by bluetoothViewModel.isVisibleSuccessConnection.observeAsState(false)
        val isVisibleErrorConnection by bluetoothViewModel.isVisibleErrorConnection.observeAsState(false)
        val isVisibleBluetoothManual by bluetoothViewModel.isVisibleBluetoothManual.observeAsState(false)

        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.colorBackground))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .background(colorResource(R.color.colorSurface))
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Uses the fallback drawable, with "" as the image source while vehicleImage
                    // is null.
                    ImageComponent(R.drawable.image_fallback, vehicleImage ?: "")

                    Spacer(modifier = Modifier.size(8.dp))

                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Body1Bold(text = vehicle?.name ?: "")
                        Body1(text = vehicle?.regNumber ?: "")
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        RoundedRectangleCardWithStroke(
                            {
                                // Reopens the same pager alert that setShowBLEInfoSurveys shows
                                // once on first launch.
                                PagerAlertsUtil.bluetoothAlert(
                                    layoutInflater,
                                    this@BluetoothActivity,
                                    bindingGenericPagerAlert
                                )
                            },
                            R.color.colorDivider,
                            8.dp
                        ) {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_info_circle_bluetooth),
                                contentDescription = "Información de Bluetooth",
                                tint = colorResource(R.color.colorPrimary)
                            )
                        }

                        RoundedRectangleCardWithStroke(
                            {
                                // Opens the dialer with the support phone of the loaded vehicle.
                                supportClick(vehicle?.supportPhone)
                            },
                            R.color.colorDivider,
                            8.dp
                        ) {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_phone_circle),
                                contentDescription = "Teléfono de soporte",
                                tint = colorResource(R.color.colorPrimary)
                            )
                        }
                    }

                }

                Divider()


                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.colorBackground))
                        .weight(weight = 1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier.weight(weight = 1.0f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The button titles come from the vehicle type. Both buttons follow
                        // enableView, which the connection, icon and Bluetooth state functions
                        // toggle.
                        OpenCloseButtons(
                            openTitle = InitialSurveyUtil.getOpenStringResource(vehicle?.type),
                            closeTitle = FinishTravelUtil.getCloseStringResource(vehicle?.type),
                            connectionLabel = "BLE",
                            isButtonShown = true,
                            isEnabled = enableView,
                            onOpenButtonClick = {
                                openVehicle()
                            },
                            onCloseButtonClick = {
                                closeVehicle()
                            }
                        )
                    }
                    // Debug log panel only for develop builds and the review account
                    if (AppPreferenceManager.buildConfig?.contains("develop") == true || AppPreferenceManager().userName == "tester@demo.example")
                    {
                        // Takes the remaining height of the parent column, because SetDebugInfo is
                        // a ColumnScope extension that applies weight(1f).
                        SetDebugInfo()
                    }
                    else
                    {
                        // Keeps a fixed 128 dp gap where the log panel would be, matching the
                        // bottom padding of the toasts.
                        Box(modifier = Modifier.size(128.dp))
                    }
                }

                // Continue is shown for every survey type except 2, including a null type that has
                // not emitted yet.
                if (typeSurvey != 2)
                {
                    ColoredButton(
                        enabled = enableButton ?: true,
                        text = "common.continue".localized()
                    ) {
                        // Only a known-false connectivity value blocks navigation; null or true
                        // lets it through.
                        if (connectivityLiveData?.value == false)
                        {
                            showNoInternetConnectionAndActionsRealizedMessage()
                        }
                        else
                        {
                            // Drops the shared bleManager link before leaving. A typeSurvey of 0
                            // goes to the start survey, and any other value, including null, goes
                            // to the finish flow.
                            AppBuildBluetooth.bleManager?.disconnect()
                            if (bluetoothViewModel.typeSurvey.value == 0)
                            {
                                goToInitialSurvey()
                            }
                            else
                            {
                                goToFinishTravel()
                            }
                        }
                    }
                }
            }

            // The three toasts share one slot 128 dp above the bottom. They are drawn in the order
            // error, success, loading, so the loading toast covers the others when several flags
            // are true.
            if (isVisibleErrorConnection)
            {
                ToastCard(
                    containerColor = colorResource(R.color.colorError),
                    contentColor = colorResource(R.color.colorSurface),
                    text = "cantConnection".localized(),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 128.dp)
                )

            }

            if (isVisibleSuccessConnection)
            {
                ToastCard(
                    containerColor = colorResource(R.color.colorPrimary),
                    contentColor = colorResource(R.color.colorSurface),
                    text = "connectionEstablished".localized(),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 128.dp)
                )

            }

            if (isVisibleLoadingConnection)
            {
                ToastCard(
                    containerColor = colorResource(R.color.colorInfo),
                    contentColor = colorResource(R.color.colorSurface),
                    text = "connectingWithDevice".localized(),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 128.dp)
                )
            }

            // Hide the success/error toasts after five seconds
            LaunchedEffect(isVisibleSuccessConnection || isVisibleErrorConnection) {
                // The key is the OR of both flags, so the timer restarts only when that combined
                // value flips. For example, success shows at 0 s and error follows at 3 s while
                // success is still true: the key stays true, and at 5 s the delegated reads see
                // both flags as true and hide both, so the error toast is visible for 2 s.
                delay(5000)
                if (isVisibleSuccessConnection)
                {
                    bluetoothViewModel.setVisibleSuccessConnection(false)
                }
                if (isVisibleErrorConnection)
                {
                    bluetoothViewModel.setVisibleErrorConnection(false)
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.SetDebugInfo()
    {
        // The log list comes from the view model as a LiveData of ArrayList.
        val actionsList by bluetoothViewModel.listActionsDebug.observeAsState()
        Card(
            shape = RoundedCornerShape(16.dp),
            elevation = 0.dp,
            modifier = Modifier.padding(8.dp).weight(1f),
            border = BorderStroke(1.dp, Color.LightGray)
        ) {
            // Shows an empty list while the LiveData has not emitted.
            DisplayActions(actionsList)
        }
    }

    // The debug log, newest line last, scrolled to the end as lines arrive.
    @Composable
    private fun DisplayActions(actionsList: ArrayList<DebugInfo>?)
    {
        // A null list from the LiveData becomes an empty list, so the scroll effect and the item
        // list never handle null.
        val actions = actionsList ?: arrayListOf()
        val listState = rememberLazyListState()
        // Keyed on the size, so each new entry triggers a scroll. With 7 entries it scrolls to
        // index 6; with none it does nothing.
        LaunchedEffect(actions.size) {
            if (actions.isNotEmpty()) listState.scrollToItem(actions.size - 1)
        }
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        ) {
            items(actions) { action ->
                Text(
                    text = "${action.tag}: ${action.info}",
                    fontSize = 11.sp,
                    color = colorResource(R.color.colorOnSurface)
                )
            }
        }
    }

    // Loads the vehicle through getVehicleFromDatabase with three callbacks. The first does
    // nothing. The second marks a connection as required and starts the permission request that
    // leads to pairing. The third shows the error text, or "". The continue button is enabled at
    // once, whichever callback fires.
    private fun getVehicle()
    {
        bluetoothViewModel.getVehicleFromDatabase(
            {},
            {
                bluetoothVm.requireConnection.value = true
                checkPermissionsAndProceed()
            },
            {
                FeedbackUtil.showErrorToastWithMessage(this, it.error ?: "", false)
            }
        )
        bluetoothViewModel.setEnableButton(true)
    }

    private fun supportClick(supportPhone: String?)
    {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$supportPhone")))
    }

    private fun bluetoothImageClickListener()
    {
        // Tapping the spinner icon retries: it drops whichever transport reports a live link, then
        // reloads the vehicle, which runs the permission request and the connection again.
        binding.headerStart.bluetoothProgress.button.setOnClickListener {
            if (AppBuildBluetooth.bleManager?.bleManager?.isConnected == true || keylessManager.isConnected)
            {
                bluetoothViewModel.addDebugAction("Desconectando para volver a conectar", BLUETOOTH_DEVICE)
                disconnectBluetoothDevice()
            }

            getVehicle()
        }

        // Tapping the disabled icon pairs directly when permissions are already granted; otherwise
        // it offers a route to the app's settings.
        binding.headerStart.bluetoothDisabled.button.setOnClickListener {
            if (bluetoothViewModel.isAllBluetoothPermissionsGranted.value == true)
            {
                initiateBluetoothDevicePairing()
            }
            else
            {
                showBluetoothPermissionsNotAllowed()
            }
        }
    }

    // Shown from openVehicle and closeVehicle when BLE is off or the transport that matches the
    // model is not connected.
    private fun showBluetoothConnectedMessage()
    {
        with(MaterialDialog) {
            val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
            builder.icon(R.drawable.ic_bluetooth_24dp)
            builder.message("mobile.travel.setBluetoothOn".localized())
            builder.positiveButton("mobile.common.ok".localized().uppercase(Locale.ROOT))
            builder.create().show()
        }
    }

    // Shown by the continue button when connectivity is known to be down.
    private fun showNoInternetConnectionAndActionsRealizedMessage()
    {
        with(MaterialDialog) {
            val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
            builder.icon(R.drawable.ic_cellular_connected_no_internet_24dp)
            builder.message("mobile.travel.errorNoConnectionNetwork".localized())
            builder.positiveButton("mobile.common.ok".localized().uppercase(Locale.ROOT))
            builder.create().show()
        }
    }

    // Accept opens the system details page for AppBuildConfiguration.PACKAGE_NAME, where the user
    // can grant the denied permissions by hand.
    private fun showBluetoothPermissionsNotAllowed()
    {
        with(MaterialDialog) {
            val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
            builder.message("bluetoothNotAllowedQuestion".localized())
            builder.negativeButton("common.cancel".localized())
            builder.positiveButton("common.accept".localized()) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null)
                startActivity(intent)
            }
            builder.create().show()
        }
    }

    // Used for a login failure reported by connectionError and for the case where
    // startConnectingDevice refuses to retry a password that has already failed.
    private fun showMessageErrorConnectionLoginBluetooth()
    {
        with(MaterialDialog) {
            val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
            builder.cancel(false)
            builder.message("bleDeviceLoginError".localized())
            builder.positiveButton("mobile.common.ok".localized().uppercase(Locale.ROOT))
            builder.create().show()
        }
    }

    // Checks the adapter before connecting. A device without Bluetooth returns a null adapter and
    // takes the same path as an adapter that is switched off: error icon, error toast and a
    // dialog.
    private fun initiateBluetoothDevicePairing()
    {
        bluetoothViewModel.addDebugAction("Compruebo si el bluetooth está encendido", BLUETOOTH_DEVICE)
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled)
        {
            bluetoothViewModel.addDebugAction("El bluetooth está encendido y compruebo si tiene permisos", BLUETOOTH_DEVICE)
            startConnectingDevice()
        }
        else
        {
            bluetoothViewModel.addDebugAction("El bluetooth no está encendido", BLUETOOTH_DEVICE)
            stopLoadBluetooth(false)
            setLoadedBluetooth(false)
            with(MaterialDialog) {
                val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                builder.message("mobile.travel.errorNoConnectionBluetooth".localized())
                builder.positiveButton("common.accept".localized())
                builder.create().show()
            }
        }
    }

    private fun checkPermissionsAndProceed()
    {
        // Sets the flag to true before every request, and the result callback turns it false for
        // any denied entry, so a denial from an earlier round does not carry over.
        bluetoothViewModel.setBluetoothPermissionGranted(true)
        // Android 12 (API 31, S) and later use the runtime Bluetooth permissions; older versions
        // need location permission for BLE scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            bluetoothViewModel.addDebugAction("Pido permisos para Android 12 y superiores", PERMISSIONS)
            requestMultiplePermissions.launch(arrayOf(bluetoothScanPermission, bluetoothConnectPermission, accessFineLocationPermission, Manifest.permission.BLUETOOTH_ADVERTISE))
        }
        else
        {
            bluetoothViewModel.addDebugAction("Pido permisos para Android 11 e inferiores", PERMISSIONS)
            requestMultiplePermissions.launch(arrayOf(accessFineLocationPermission, accessCoarseLocationPermission))
        }
    }

    // Tags attached to debug log entries. BLUETOOTH_DEVICE and BLE_MANAGER_LIBRARY have the same
    // text, so entries under either tag look the same in the panel.
    companion object
    {
        const val PERMISSION_BLUETOOTH_REQUEST = 123
        const val BLUETOOTH_DEVICE = "Bluetooth móvil"
        const val BLE_MANAGER_LIBRARY = "Bluetooth móvil"
        const val PERMISSIONS = "Permisos"
    }

    // Logs every request code but acts only when the code equals RESULT_OK. In that case the first
    // denied grant shows a generic error dialog and returns, so at most one dialog appears. When
    // every grant is accepted, or the array is empty, the vehicle is reloaded.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        bluetoothViewModel.addDebugAction("onRequestPermissions - requestCode: $requestCode", PERMISSIONS)

        when (requestCode)
        {
            RESULT_OK ->
            {
                bluetoothViewModel.addDebugAction("onRequestPermissions - Con éxito", PERMISSIONS)
                for (i in grantResults)
                {
                    if (i == PackageManager.PERMISSION_GRANTED) continue

                    with(MaterialDialog) {
                        val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                            .setTitle(" ")
                            .setIcon(R.drawable.exclamationmark_circle_fill)
                        builder.message("errors.generic".localized())
                        builder.positiveButton("common.accept".localized())
                        builder.create().show()
                    }

                    return
                }
                getVehicle()
            }
        }
    }

    // Registered in a property initializer, which runs at construction, so the registration
    // happens before the activity is started, as registerForActivityResult requires.
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Any denied entry clears the flag. For example, {SCAN true, CONNECT false, FINE true,
            // ADVERTISE true} ends false and shows the dialog. An empty result map leaves the flag
            // true and continues to pairing.
            for (item in it.entries)
            {
                if (!item.value)
                {
                    bluetoothViewModel.setBluetoothPermissionGranted(false)
                }
            }

            if (bluetoothViewModel.isAllBluetoothPermissionsGranted.value == true)
            {
                bluetoothViewModel.addDebugAction("Permisos concedidos", PERMISSIONS)
                // All permissions are held, so the adapter is checked next and the connection
                // starts.
                initiateBluetoothDevicePairing()
            }
            else
            {
                bluetoothViewModel.addDebugAction("Permisos NO concedidos", PERMISSIONS)
                stopLoadBluetooth(false)
                setLoadedBluetooth(false)
                with(MaterialDialog) {
                    val builder = MaterialAlertDialogBuilder(this@BluetoothActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    builder.message("bluetoothNotAllowed".localized())
                    builder.positiveButton("common.accept".localized())
                    builder.create().show()
                }
            }
        }

    private fun checkAirplaneModeLiveData()
    {
        airplaneModeLiveData = AirplaneModeLiveData(this)
        // Turning airplane mode on disables continue and shows the disabled icon. Turning it off
        // reconnects unless connectivity is known to be false.
        airplaneModeLiveData?.observe(this, {
            airplaneMode = it == true
            if (airplaneMode)
            {
                bluetoothViewModel.setEnableButton(false)
                disableBluetoothIcon()
            }
            else
            {
                if (connectivityLiveData?.value != false)
                {
                    bluetoothViewModel.setEnableButton(true)
                    startConnectingDevice()
                }
            }
        })
    }

    // Maps adapter state broadcasts to the four handlers below. A missing extra reads as ERROR,
    // which matches no branch and is ignored.
    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver()
    {
        override fun onReceive(context: Context?, intent: Intent)
        {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED)
            {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state)
                {
                    BluetoothAdapter.STATE_OFF -> setBluetoothStateOff()
                    BluetoothAdapter.STATE_TURNING_ON -> setBluetoothStateTurningOn()
                    BluetoothAdapter.STATE_ON -> setBluetoothStateOn()
                    BluetoothAdapter.STATE_TURNING_OFF -> setStateTurningOff()
                }
            }
        }
    }

    // While the adapter is still switching off, this shows the spinner, disables the buttons and
    // drops the link while it can still be closed cleanly.
    private fun setStateTurningOff()
    {
        startLoadBluetooth()
        bluetoothViewModel.setEnableView(false)
        bluetoothViewModel.addDebugAction("Apagando bluetooth", BLUETOOTH_DEVICE)
        disconnectBluetoothDevice()
    }

    // Once Bluetooth is off, the continue button is disabled, the loading toast is hidden and the
    // disabled icon is shown, which also disables the open and close buttons.
    private fun setBluetoothStateOff()
    {
        bluetoothViewModel.setEnableButton(false)
        bluetoothViewModel.addDebugAction("Bluetooth apagado", BLUETOOTH_DEVICE)
        bluetoothViewModel.setVisibleLoadingConnection(false)
        disableBluetoothIcon()
    }

    // Shows the spinner and the loading toast while the adapter powers up; the real connection
    // starts once STATE_ON arrives.
    private fun setBluetoothStateTurningOn()
    {
        bluetoothViewModel.setEnableView(true)
        bluetoothViewModel.addDebugAction("Encendiendo bluetooth", BLUETOOTH_DEVICE)
        startLoadBluetooth()
    }

    private fun setBluetoothStateOn()
    {
        // Reloading the vehicle runs the whole chain again: requireConnection, then the permission
        // request, then the adapter check, then startConnectingDevice.
        getVehicle()
    }

    private fun startConnectingDevice()
    {
        // Shows the spinner first. Each branch then either settles the UI directly or leaves it to
        // a keyless callback, or to the BluetoothVM observers when the shared bleManager is used.
        bluetoothViewModel.addDebugAction("Inicio el proceso de conexión", "startConnectingDevice")
        startLoadBluetooth()
        // Two transports exist. Models in SELRALIN_TYPES go through keylessManager with the
        // password, and all others go through the shared bleManager. connectDevice, openVehicle,
        // closeVehicle and disconnectBluetoothDevice all branch on this same membership test.
        if (SELRALIN_TYPES.contains(bluetoothViewModel.deviceModelType.value))
        {
            if (keylessManager.isConnected)
            {
                // An existing keyless link is reused instead of connecting again.
                setSuccessConnection()
            }
            else if (bluetoothViewModel.password.value?.isNotEmpty() == true)
            {
                // A keyless connection needs a non-empty password. A null or empty password resets
                // the UI to the error state without trying to connect.
                try
                {
                    // The callback's thread is not given, so both outcomes switch to the main
                    // thread before they touch views or LiveData.
                    keylessManager.connect(bluetoothViewModel.password.value!!) { error ->
                        if (error == null) runOnUiThread {
                            setSuccessConnection()
                            bluetoothViewModel.addDebugAction("Conectado correctamente con el dispositivo (SELRALIN)", "startConnectingDevice")
                        }
                        else runOnUiThread {
                            stopLoadBluetooth(false)
                            setLoadedBluetooth(false)
                            bluetoothViewModel.addDebugAction("Error al conectar el dispositivo SELRALIN - ${error.localizedMessage}", "startConnectingDevice")
                        }
                    }
                }
                catch (ex: NullPointerException)
                {
                    stopLoadBluetooth(false)
                    setLoadedBluetooth(false)
                    bluetoothViewModel.addDebugAction("Error al conectar el dispositivo SELRALIN - Null", "startConnectingDevice")
                }
            }
            else
            {
                stopLoadBluetooth(false)
                setLoadedBluetooth(false)
            }
        }
        else
        {
            if (AppBuildBluetooth.bleManager?.bleManager?.isConnected == true)
            {
                setSuccessConnection()
                // Already linked through bleManager, so no new connect or login happens.
                return
            }
            else if (AppPreferenceManager().passwordFailed && bluetoothViewModel.password.value == AppPreferenceManager().passwordStored)
            {
                setPasswordFailedError()
            }
            else
            {
                connectDevice()
            }
        }
    }

    // Shows the activated icon and the success toast and enables the open and close buttons.
    private fun setSuccessConnection()
    {
        bluetoothViewModel.addDebugAction("Ya está conectado con el dispositivo", "startConnectingDevice")
        stopLoadBluetooth(true)
        setLoadedBluetooth(true)
        bluetoothViewModel.setEnableView(true)
    }

    // Replaces the spinner with the disabled icon and shows the login dialog.
    private fun setPasswordFailedError()
    {
        stopLoadBluetooth(false)
        showMessageErrorConnectionLoginBluetooth()
        bluetoothViewModel.addDebugAction("Hay un problema con la conexión del dispositivo", "startConnectingDevice")
    }

    // Starts the shared bleManager connection. The outcome comes back through bluetoothVm and the
    // observers in setObservers.
    private fun connectDevice()
    {
        bluetoothViewModel.addDebugAction("Comienza la conexión", "startConnectingDevice")
        // The UUID and password come from the intent, but the immobilizer and CNI flags come from
        // the loaded vehicle. enableImmobilizer 1 gives true, while 0 or null gives false; only
        // the exact text "CNI" sets the connection-type flag. onLogAction sends the library's log
        // lines to the debug panel.
        AppBuildBluetooth.bleManager?.connect(
            bluetoothViewModel.deviceUUID.value ?: "",
            this,
            bluetoothViewModel.password.value ?: "",
            (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter,
            bluetoothVm,
            bluetoothViewModel.vehicle.value?.enableImmobilizer?.let { enable -> enable == 1 } ?: false,
            bluetoothViewModel.vehicle.value?.deviceConnectionType == "CNI",
            onLogAction = { message, className ->
                bluetoothViewModel.addDebugAction(message, className)
            }
        )
    }

    private fun openVehicle()
    {
        // The operation set is chosen by an exact match on "SELRALIN", while the transport below is
        // chosen by SELRALIN_TYPES membership. Other SELRALIN_TYPES models therefore get the else set.
        val requiredOperations = if (bluetoothViewModel.deviceModelType.value == "SELRALIN")
        {
            // For example, a model of exactly "SELRALIN" opens with {UNLOCK_ALL, IGNITION_ENABLE},
            // and any other model gets {LOCK, IGNITION_ENABLE}.
            setOf(Operation.UNLOCK_ALL, Operation.IGNITION_ENABLE)
        }
        else
        {
            setOf(Operation.LOCK, Operation.IGNITION_ENABLE)
        }

        // BLE must be on before either transport is tried; otherwise the user is asked to turn it
        // on.
        if (Utils.isBleEnabled())
        {
            if (SELRALIN_TYPES.contains(bluetoothViewModel.deviceModelType.value) && keylessManager.isConnected)
            {
                // A keyless result is only written to the debug log; this branch does not change
                // the enable state of the buttons.
                keylessManager.execute(requiredOperations, bluetoothViewModel.password.value!!) { error ->
                    if (error == null)
                    {
                        runOnUiThread {
                            bluetoothViewModel.addDebugAction("Abierto el vehículo mediante Selralin correctamente", "OpenVehicle")
                        }
                    }
                    else runOnUiThread {
                        bluetoothViewModel.addDebugAction("Error al abrir el vehículo mediante Selralin", "OpenVehicle")
                    }
                }
            }
            else if (!SELRALIN_TYPES.contains(bluetoothViewModel.deviceModelType.value) && AppBuildBluetooth.bleManager?.bleManager?.isConnected == true)
            {
                // The click comes from Compose on the main thread, so runOnUiThread runs the block
                // at once. The view is re-enabled right after openDoors returns, and the door
                // result arrives later through the commandOCResponse observer, which also enables
                // the view.
                runOnUiThread {
                    bluetoothViewModel.setEnableView(false)
                    // Passes the model type of the loaded vehicle, not the one from the intent,
                    // with "" when the vehicle is not loaded.
                    AppBuildBluetooth.bleManager?.openDoors(bluetoothViewModel.vehicle.value?.deviceModelType ?: "") { message, tag ->
                        bluetoothViewModel.addDebugAction(message, tag)
                    }
                    bluetoothViewModel.setEnableView(true)
                }
            }
            else
            {
                // Reached when the transport that matches the model is not connected, for example
                // a model in SELRALIN_TYPES while keylessManager is not linked.
                showBluetoothConnectedMessage()
            }
        }
        else
        {
            showBluetoothConnectedMessage()
        }
    }

    private fun closeVehicle()
    {
        // As in openVehicle, the exact match on "SELRALIN" picks the operation set, independently of
        // the transport check below.
        val requiredOperations = if (bluetoothViewModel.deviceModelType.value == "SELRALIN")
        {
            // A model of exactly "SELRALIN" closes with {LOCK, IGNITION_INHIBIT}, and any other
            // model gets {UNLOCK_ALL, IGNITION_INHIBIT}.
            setOf(Operation.LOCK, Operation.IGNITION_INHIBIT)
        }
        else
        {
            setOf(Operation.UNLOCK_ALL, Operation.IGNITION_INHIBIT)
        }

        if (Utils.isBleEnabled())
        {
            if (SELRALIN_TYPES.contains(bluetoothViewModel.deviceModelType.value) && keylessManager.isConnected)
            {
                // As in openVehicle, a keyless result is only logged, and the password is asserted
                // non-null.
                keylessManager.execute(requiredOperations, bluetoothViewModel.password.value!!) { error ->
                    if (error == null)
                    {
                        runOnUiThread {
                            bluetoothViewModel.addDebugAction("Cerrado el vehículo mediante Selralin correctamente", "CloseVehicle")
                        }
                    }
                    else runOnUiThread {
                        bluetoothViewModel.addDebugAction("Error al cerrar el vehículo mediante Selralin", "CloseVehicle")
                    }
                }
            }
            else if (!SELRALIN_TYPES.contains(bluetoothViewModel.deviceModelType.value) && AppBuildBluetooth.bleManager?.bleManager?.isConnected == true)
            {
                // Runs at once on the main thread. The close result comes back through
                // commandOCResponse.
                runOnUiThread {
                    bluetoothViewModel.setEnableView(false)
                    AppBuildBluetooth.bleManager?.closeDoors(bluetoothViewModel.vehicle.value?.deviceModelType ?: "") { message, tag ->
                        bluetoothViewModel.addDebugAction(message, tag)
                    }
                    bluetoothViewModel.setEnableView(true)
                }
            }
            else
            {
                showBluetoothConnectedMessage()
            }
        }
        else
        {
            showBluetoothConnectedMessage()
        }
    }

    private fun setShowBLEInfoSurveys()
    {
        // Shows the Bluetooth info pager only once: the preference is cleared right after the
        // first display.
        if (AppPreferenceManager().showBLEInfoSurveys)
        {
            PagerAlertsUtil.bluetoothAlert(layoutInflater, this, bindingGenericPagerAlert)
            AppPreferenceManager().setShowBLEInfoSurveys(false)
        }
    }

    // Settles the header icon after an attempt. Success shows the activated icon and enables the
    // view; failure shows the disabled icon and disables it. The toasts are left to
    // setLoadedBluetooth.
    private fun stopLoadBluetooth(success: Boolean)
    {
        if (success) enableBluetoothIcon()
        else disableBluetoothIcon()
    }

    // The progress, disabled and activated icons are mutually exclusive. This function and the two
    // icon functions below each leave exactly one of them visible.
    private fun startLoadBluetooth()
    {
        binding.headerStart.bluetoothProgress.button.visibility = View.VISIBLE
        binding.headerStart.bluetoothDisabled.button.visibility = View.GONE
        binding.headerStart.bluetoothActivated.button.visibility = View.GONE
        bluetoothViewModel.setEnableView(false)
        bluetoothViewModel.setVisibleLoadingConnection(true)
    }

    // Settles the toast flags: the loading toast is always hidden, success shows the success toast
    // and hides the error toast, and failure shows the error toast.
    private fun setLoadedBluetooth(loadedSuccess: Boolean)
    {
        bluetoothViewModel.setVisibleLoadingConnection(false)
        if (loadedSuccess)
        {
            bluetoothViewModel.setVisibleSuccessConnection(true)
            bluetoothViewModel.setVisibleErrorConnection(false)
        }
        else
        {
            bluetoothViewModel.setVisibleErrorConnection(true)
            bluetoothViewModel.setVisibleLoadingConnection(false)
        }
    }

    private fun enableBluetoothIcon()
    {
        binding.headerStart.bluetoothProgress.button.visibility = View.GONE
        binding.headerStart.bluetoothDisabled.button.visibility = View.GONE
        binding.headerStart.bluetoothActivated.button.visibility = View.VISIBLE
        bluetoothViewModel.setEnableView(true)
    }

    private fun disableBluetoothIcon()
    {
        binding.headerStart.bluetoothProgress.button.visibility = View.GONE
        binding.headerStart.bluetoothDisabled.button.visibility = View.VISIBLE
        binding.headerStart.bluetoothActivated.button.visibility = View.GONE
        bluetoothViewModel.setEnableView(false)
    }

    // Clears the task so that back from the survey cannot return here. vehicleId comes from the
    // loaded vehicle, not from the intent.
    private fun goToInitialSurvey()
    {
        val intent = Intent(this, StartSurveyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("vehicleId", bluetoothViewModel.vehicle.value?.vehicleId)
        intent.putExtra("vehicleReserveType", "USC")
        startActivity(intent)
    }

    // Drops the link before opening the finish survey. Without CLEAR flags this activity stays
    // below it in the back stack.
    private fun goToFinishTravel()
    {
        disconnectBluetoothDevice()
        val intent = Intent(this, FinishSurveyActivity::class.java)
        intent.putExtra("vehicleId", bluetoothViewModel.vehicle.value?.vehicleId)
        startActivity(intent)
    }

    private fun disconnectBluetoothDevice()
    {
        // Picks the transport with the same SELRALIN_TYPES test used when connecting, and
        // disconnects only if that transport reports a live link.
        if (SELRALIN_TYPES.contains(bluetoothViewModel.deviceModelType.value))
        {
            if (keylessManager.isConnected) keylessManager.disconnect()
        }
        else
        {
            // Disconnects only when bleManager exists and reports a live link, so calling this
            // with no link does nothing.
            if (AppBuildBluetooth.bleManager != null && AppBuildBluetooth.bleManager?.bleManager?.isConnected == true)
            {
                AppBuildBluetooth.bleManager?.disconnect()
            }
        }
    }
}
