/*
 * Drives the in-travel map screen: it draws the travelled vehicle's marker and zone polygons on a
 * Google map, tracks the user's location, can guide the user along a driving route to the nearest
 * zone point, and feeds the Compose panels through PanelVehicleTravelVM. Data comes from
 * activity-scoped LiveData (travelVehicle, userInTravel, reservation, showListUserTravels)
 * observed with the view lifecycle, and from fused location updates that overwrite currentLatLng
 * before markers and, in guided mode, the route are redrawn. The map arrives asynchronously, so
 * drawing calls go through the nullable mMap and draw nothing until getMapAsync has delivered it.
 * setInitCurrentLatLng must run before the map callback, which uses the location client and
 * request it creates. A java.util.Timer re-fetches the vehicle travel every minute; it is rebuilt
 * in onResume and cancelled in onPause and each later teardown callback.
 */
package com.melledor.core.ui.main

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.builder.MelledorMarker
import com.melledor.core.compose.components.travel.PanelVehicleTravelVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.databinding.GenericPagerAlertBinding
import com.melledor.core.databinding.InTravelMapFragmentBinding
import com.melledor.core.databinding.ListTravelsUserBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.livedata.AirplaneModeLiveData
import com.melledor.core.livedata.NetworkConnectivityLiveData
import com.melledor.core.models.AreaZone
import com.melledor.core.models.ClosestPoint
import com.melledor.core.models.Distance
import com.melledor.core.models.SELRALIN_TYPES
import com.melledor.core.models.Reservation
import com.melledor.core.models.SupportTravel
import com.melledor.core.models.TravelUser
import com.melledor.core.models.UserSettings
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.support_phone_balloon.SupportPhoneBalloonFactory
import com.melledor.core.ui.support_phone_balloon.SupportTravelAdapter
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.BluetoothActivity
import com.melledor.core.ui.travel.ItemTravelAdapter
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.Constants
import com.melledor.core.utils.DateUtil
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.MetricUtil
import com.melledor.core.utils.PagerAlertsUtil
import com.melledor.core.viewmodel.main.MainAppViewModel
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
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.tasks.Task
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.google.maps.model.TravelMode
import com.skydoves.balloon.balloon
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TravelMapFragment : Fragment(), CoroutineScope by CoroutineScope(Dispatchers.Main) {
    /**
     * Inflated in onCreateView but not attached to the view tree; it is only handed to
     * PagerAlertsUtil.bluetoothAlert from the support balloon's Bluetooth row.
     */
    private var _bindingGenericPagerAlert: GenericPagerAlertBinding? = null

    /**
     * Non-null accessor; reading it before onCreateView has run throws a NullPointerException.
     */
    private val bindingGenericPagerAlert
        get() = _bindingGenericPagerAlert!!

    /**
     * Assigned in onCreateView; every view update in this class goes through it, so nothing may
     * touch it earlier.
     */
    private lateinit var binding: InTravelMapFragmentBinding
    private lateinit var connectivityLiveData: NetworkConnectivityLiveData
    private lateinit var airplaneModeLiveData: AirplaneModeLiveData
    /**
     * Null until the first connectivity emission, then false while the network observer reports no
     * connection and true otherwise.
     */
    private var connection: Boolean? = null
    /**
     * Mirrored into binding.airplanemode so the layout can react to airplane mode.
     */
    private var airplaneMode: Boolean = false

    /**
     * Replaced with a new adapter each time the travel list sheet opens.
     */
    private var travelsUserAdapter: ItemTravelAdapter? = null

    /**
     * Activity-scoped through Koin, so it is shared with the hosting activity; it holds the
     * subscription flag and the open, close and settings calls.
     */
    internal val mainVM: MainViewModel by activityViewModel()
    /**
     * Activity-scoped through androidx; its LiveData (travelVehicle, userInTravel, reservation,
     * showListUserTravels) is the main input of this screen.
     */
    internal val mainAppVM: MainAppViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it holds the state rendered by the Compose panel and actions
     * content set up in setInitConfiguration.
     */
    internal val panelVehicleVM: PanelVehicleTravelVM by viewModels()

    private val vehicleVM: VehicleNewViewModel by viewModel()

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    /**
     * Last position from a non-mock provider; stays null until the first real fix, and the Google
     * Maps button, guided mode and marker drawing all check it.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Non-null only while guided mode has a destination; quitGuidedTravelMode resets it.
     */
    private var destLatLng: LatLng? = null
    private lateinit var locationRequest: LocationRequest
    /**
     * Removed and re-added on every updateMarkers call rather than moved.
     */
    private var locationMarker: Marker? = null
    private var vehicleMarker: Marker? = null
    private var polyline: Polyline? = null
    private var destMarker: Marker? = null
    /**
     * While true, each location batch redraws the route and re-centres the tilted camera on the
     * user.
     */
    private var guidedTravelMode: Boolean = false
    /**
     * Created lazily on first access; setSupportBalloonPhoneList fills its list and
     * supportButtonClick shows it.
     */
    private val supportBalloon by balloon<SupportPhoneBalloonFactory>()
    /**
     * Set to true in onResume when userInTravel.statusTravel is "TRA"; in the shown code nothing
     * sets it back to false. It selects the branch taken in updateMarkers.
     */
    private var onTravel: Boolean = false
    /**
     * Polygons drawn by createPolygonInMap; entries are null when the map was not ready when they
     * were added.
     */
    private val polygonsArray: ArrayList<Polygon?> =
        arrayListOf()
    /**
     * Null until the getMapAsync callback in setMap() assigns it.
     */
    private var mMap: GoogleMap? = null
    /**
     * Must be set through setOnGuidedTravelModeChangeListener before guided mode starts or ends;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var callback: OnGuidedTravelModeChangeListener
    private var vehicle: Vehicle? = null
    /**
     * Replaced by getVehicleDistanceTraveled each time it starts, because a cancelled Timer cannot
     * take new tasks.
     */
    internal var timer = Timer()

    /**
     * Stored by setOnFinishTravelActionListener; nullable, so it may stay unset.
     */
    internal var callbackFinishTravel: FinishTravelActionListener? = null

    /**
     * Copied from the last userInTravel whose subscription status is "PER", and shown in the
     * pending-subscription dialog; 0 when that subscription has no dateFinish.
     */
    private var dateFinishSubscription = 0L

    /**
     * Detaches the observer added by the previous timer tick, so at most one observer from the
     * timer is attached to a vehicle-travel LiveData at a time.
     */
    private var removeVehicleTravelObserver: (() -> Unit)? = null

    /**
     * Inflates the data-binding layout and the separate pager-alert binding; all wiring happens
     * later in onViewCreated.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.in_travel_map_fragment,container,false)
        _bindingGenericPagerAlert = GenericPagerAlertBinding.inflate(layoutInflater)
        // Lets binding expressions that read LiveData refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Runs the full setup once the view exists, so viewLifecycleOwner is available to the
     * observers it registers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    /**
     * Order matters: setInitCurrentLatLng must precede setMap because the map callback calls
     * getLastLocation, which needs fusedLocationClient and, through checkLocationSettings,
     * locationRequest. Observers registered here first receive values once the view lifecycle
     * reaches STARTED, after this method returns, so noShowAgainDialog is already built when
     * travelVehicleObserver needs it.
     */
    private fun setInitConfiguration() {
        travelVehicleObserver()
        getVehicleDistanceTraveled()
        setI18NTranslations()
        setConnectivityLiveData()
        setInitCurrentLatLng()
        setMap()
        setFinishTravelButton()
        reservationObserver()
        setClickListeners()
        setNoShowAgainDialog()
        setUserInTravelObserver()
        setChangeTravelClickListener()
        showListUserTravels()

        // Both Compose contents receive the fragment itself, which gives them its internal view
        // models and actions.
        binding.panelVehicleTravelCompose.setContent {
            F2GTheme {
                PanelVehicleTravelContent(this)
            }
        }

        binding.actionsVehicleTravelCompose.setContent {
            F2GTheme {
                ActionsInTravelContent(this)
            }
        }
    }

    private lateinit var noShowAgainDialog: AlertDialog

    /**
     * Keeps the top banners in step with userInTravel: a subscription with status "PER" shows the
     * pending banner and hides the finish button; any other value, including null, hides the
     * pending banner and shows the finish content only when the build flag allows it.
     */
    private fun setUserInTravelObserver() {
        val observer = Observer<ResponseUserInTravel?> { item ->
            if (item?.subscription?.status?.code == "PER") {
                binding.pendingSubscriptionTravelTop.visibility = View.VISIBLE
                binding.pendingSubscriptionTravelTopText.text = item?.subscription?.status?.text
                // Kept for the pending banner's click dialog, which formats it as a date.
                dateFinishSubscription = item?.subscription?.dateFinish ?: 0L
                binding.finishTravelTop.visibility = View.GONE
            } else {
                binding.pendingSubscriptionTravelTop.visibility = View.GONE
                // When the flag is off, the finish button keeps the GONE state set by
                // setFinishTravelButton.
                if (AppBuildConfiguration.SHOW_FINISH_BUTTON_TRAVEL_MAP) {
                    binding.finishTravelTop.visibility = View.VISIBLE
                    binding.finishTravelTop.setContent {
                        UserInTravelContent(this)
                    }
                }
            }

            // The change-travel button appears only with two or more travels; for example a null
            // list gives 0 and a single travel gives 1, and both hide it.
            val travelSize = item?.travelList?.size ?: 0
            if (travelSize > 1) {
                binding.changeTravel.visibility = View.VISIBLE
            } else {
                binding.changeTravel.visibility = View.GONE
            }
        }

        mainAppVM.userInTravel.observe(viewLifecycleOwner, observer)
    }

    private fun setChangeTravelClickListener() {
        binding.changeTravel.setOnClickListener {
            showTravelsUserListDialog()
        }
    }

    /**
     * Opens the travel list sheet whenever the flag becomes true; the sheet's dismiss listener
     * sets the flag back to false, so the sheet is not reopened by a stale value.
     */
    private fun showListUserTravels() {
        val observer = Observer<Boolean> { value ->
            if (value == true) {
                showTravelsUserListDialog()
            }
        }
        mainAppVM.showListUserTravels.observe(viewLifecycleOwner, observer)
    }

    private fun setI18NTranslations() {
        binding.changeTravelText.text = localized("common.change")
        binding.googleMapsButton.tooltipText = localized("common.scanQR")
    }

    /**
     * Creates the location client, a callback that consumes location batches, and the request
     * reused by startLocationUpdates and checkLocationSettings.
     */
    private fun setInitCurrentLatLng() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Every non-mock fix in the batch overwrites currentLatLng, so the last one wins;
                // in guided mode each one also recomputes the route.
                for (location in locationResult.locations) {
                    if (!location.isFromMockProvider) {
                        currentLatLng = LatLng(location.latitude, location.longitude)
                        if (guidedTravelMode) {
                            updateRoute(currentLatLng, destLatLng)
                            centerMapInRoute(currentLatLng)
                        }
                    }
                }
                // Runs once per batch even when every fix was mock, in which case the markers are
                // redrawn at the previous position.
                updateMarkers()
            }
        }

        // High accuracy with a 10 s interval, updates no closer than 5 s apart, and batching that
        // may delay delivery up to 20 s.
        locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            10000
        )
            .setMinUpdateIntervalMillis(5000)
            .setMaxUpdateDelayMillis(20000)
            .build()
    }

    /**
     * Sets the initial finish-button state from the current userInTravel value; the observer in
     * setUserInTravelObserver takes over on later changes. A null value counts as not "PER", so
     * the button shows when the flag is on.
     */
    private fun setFinishTravelButton() {
        if (AppBuildConfiguration.SHOW_FINISH_BUTTON_TRAVEL_MAP) {
            val userTravel = mainAppVM.userInTravel.value
            if (userTravel?.subscription?.status?.code != "PER")
                binding.finishTravelTop.visibility = View.VISIBLE
            else
                binding.finishTravelTop.visibility = View.GONE
        } else {
            binding.finishTravelTop.visibility = View.GONE
        }
    }

    /**
     * Builds the reminder dialog once and keeps it, so noShowAgainReserveElectronic can test
     * isShowing instead of stacking copies.
     */
    private fun setNoShowAgainDialog() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
                requireContext(),
                MaterialR.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
                .setTitle(" ")
        builder.title(localized("attention"))
        builder.message(localized("rememberCloseVehicleWithKey"))
        // Turns the reminder off both in local preferences and in the saved tip setting
        // "noShowReserveElectronic".
        builder.positiveButton(localized("noShowAgain")) {
            AppPreferenceManager().showResElectronicTravel = false
            mainAppVM.saveTipValueSetting("noShowReserveElectronic", false)
        }
        builder.negativeButton(localized("common.thanks")) {}
        noShowAgainDialog = builder.create()
    }

    /**
     * Each travelVehicle emission updates the binding, the panel state, the dates and the support
     * list; only a non-null vehicle may show the electronic reminder and redraw the map.
     */
    private fun travelVehicleObserver() {
        val observer = Observer<Vehicle?> { item ->
            binding.vehicle = item
            // Assigned before setSupportBalloonPhoneList runs, because that method reads this
            // field to decide on the Bluetooth row.
            vehicle = item
            panelVehicleVM.setVehicle(vehicle)
            // apply returns the receiver, so the run branch only executes when mainImageUrl is
            // null, and the panel then gets an empty image URL.
            vehicle?.mainImageUrl?.apply {
                panelVehicleVM.setImageVehicle(this)
            } ?: run {
                panelVehicleVM.setImageVehicle("")
            }
            panelVehicleVM.setDeviceUnlock(vehicle?.deviceUnlockType)

            // Reads userInTravel at this moment, so the dates reflect whichever travel value was
            // loaded when the vehicle arrived.
            setCalendarsInTravelTopFragment(item)
            setSupportBalloonPhoneList(
                    item?.supportPhone?.supportPhone,
                    item?.roadsideAssistance?.supportPhone
            )
            item?.let {
                setNoShowAgainReserveElectronic(it)
                setMap(it)
            }
        }

        mainAppVM.travelVehicle.observe(viewLifecycleOwner, observer)
    }

    /**
     * The reminder needs all three: an electronic vehicle, reserve type "USC" and the preference
     * still on.
     */
    private fun setNoShowAgainReserveElectronic(item: Vehicle) {
        if (item.electronic &&
                item.reserveType?.code == "USC" &&
                AppPreferenceManager().showResElectronicTravel) {
            noShowAgainReserveElectronic()
        }
    }

    /**
     * clear() wipes everything drawn on the map, including the location marker, route and
     * destination marker; only the vehicle marker and zone polygons are redrawn here, and the
     * location marker returns on the next updateMarkers. Nothing happens before the map is ready.
     */
    private fun setMap(item: Vehicle) {
        mMap?.apply {
            clear()
            setVehicleMarker(LatLng(item.lastPositionLat, item.lastPositionLng))
            createPolygonInMap(item.zone?.area)
        }
    }

    /**
     * Without a subscription, the start date depends on the reserve type; with one, the
     * subscription's dates drive the panel. For example dateStart present and dateFinish null
     * leaves the finish date null, because it is cleared before the optional dateFinish is
     * applied.
     */
    private fun setCalendarsInTravelTopFragment(item: Vehicle?) {
        val userInTravel = mainAppVM.userInTravel.value
        val subscription = userInTravel?.subscription
        if (subscription == null) {
            mainVM.setIsSubscription(false)
            setVehicleReserveType(item?.reserveType?.code)
        } else {
            mainVM.setIsSubscription(true)
            subscription.dateStart?.let {
                panelVehicleVM.setDateStart(it)
                panelVehicleVM.setDateFinish(null)
            }
            subscription.dateFinish?.let {
                panelVehicleVM.setDateFinish(it)
            }
        }
    }

    /**
     * Checks the preference again, since the user may have switched the reminder off after it was
     * scheduled.
     */
    private fun noShowAgainReserveElectronic() {
        if (AppPreferenceManager().showResElectronicTravel) {
            if (!noShowAgainDialog.isShowing) noShowAgainDialog.show()
        }
    }

    // Refreshes the travelled distance every minute
    private fun getVehicleDistanceTraveled() {
        // A cancelled java.util.Timer cannot be scheduled again, so a fresh one replaces the field
        // every time this starts; the previous one is cancelled first.
        timer.cancel()
        timer = Timer()
        // A 0 delay runs the first tick at once, then every 60000 ms on the timer's own thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // LiveData must be observed on the main thread, hence the hop; after detach
                // activity is null and the tick does nothing.
                activity?.runOnUiThread {
                    mainAppVM.userInTravel.value?.let { userInTravel ->
                        val vehicleId = userInTravel.vehicleId
                        val observer = TravelVehicleObserver(this@TravelMapFragment)

                        // isAdded guards viewLifecycleOwner, which is not available once the
                        // fragment is detached.
                        if (isAdded) {
                            removeVehicleTravelObserver?.invoke()
                            // A fresh LiveData is requested on each tick, and the previous one's
                            // observer is removed before the new one is attached.
                            val vehicleTravel = mainAppVM.getVehicleTravel(vehicleId)
                            vehicleTravel.observe(viewLifecycleOwner, observer)
                            removeVehicleTravelObserver = { vehicleTravel.removeObserver(observer) }
                        }
                    }
                }
            }
        }, 0, 60000L)
    }

    /**
     * Opens the Bluetooth screen for the current vehicle; NEW_TASK together with CLEAR_TASK clears
     * the existing task, this fragment's activity included, before it starts.
     */
    internal fun goToBluetoothActivity() {
        val myIntent = Intent(requireContext(), BluetoothActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("vehicleId", vehicle?.id)
            putExtra("typeSurvey", 2)
            // For SELRALIN_TYPES models the keyless token is sent, or "" if it is absent; every
            // other model gets deviceKeyword, which may be null. passwordStored always receives
            // the keyword.
            val password = if (SELRALIN_TYPES.contains(vehicle?.deviceModelType)) {
                vehicle?.deviceKeylessToken ?: ""
            } else {
                vehicle?.deviceKeyword
            }
            putExtra("password", password)
            putExtra("deviceConnectionType", vehicle?.deviceConnectionType)
            putExtra("deviceUUID", vehicle?.deviceUUID)
            putExtra("enableImmobilizer", vehicle?.enableImmobilizer)
            putExtra("deviceModelType", vehicle?.deviceModelType)
        }
        // The keyword is stored before the activity starts, independent of the password extra
        // chosen above.
        AppPreferenceManager().setPasswordStored(vehicle?.deviceKeyword ?: "")
        setVehicleInDatabase(vehicle)
        startActivity(myIntent)
    }

    /**
     * Saves a VehicleSurvey built from the vehicle through vehicleVM; a null vehicle produces a
     * survey of nulls. Only an Error result is reported, as a toast, with an empty message when
     * the error text is null.
     */
    private fun setVehicleInDatabase(vehicle: Vehicle?) {
        val vehicleSurvey = VehicleSurvey(
            vehicle?.id,
            vehicle?.model?.type?.code,
            vehicle?.model?.name,
            vehicle?.regNumber,
            vehicle?.supportPhone?.supportPhone,
            -1,
            vehicle?.petrol?.code,
            vehicle?.reserveType?.code,
            vehicle?.lockId,
            vehicle?.fuelMaxCapacity,
            vehicle?.deviceConnectionType,
            vehicle?.deviceUUID,
            if (vehicle?.enableImmobilizer == true) 1 else 0,
            vehicle?.deviceModelType
        )
        vehicleVM.setVehicleInDatabase(vehicleSurvey).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorToastWithMessage(
                        requireContext(),
                        result.error ?: "",
                        false
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Disables the close action in the panel until the lambda given to mainVM.closeVehicle
     * re-enables it, so repeated taps do not send repeated requests.
     */
    internal fun closeVehicleByNetwork() {
        panelVehicleVM.setIsEnabledClose(false)
        closeVehicleNetwork()
    }

    /**
     * Same pattern as closing: the open action stays disabled until the lambda given to
     * mainVM.openVehicle runs.
     */
    internal fun openVehicleByNetwork() {
        panelVehicleVM.setIsEnabledOpen(false)
        openVehicleNetwork()
    }

    private fun openVehicleNetwork() = mainVM.openVehicle{
        panelVehicleVM.setIsEnabledOpen(true)
    }

    private fun closeVehicleNetwork() = mainVM.closeVehicle{
        panelVehicleVM.setIsEnabledClose(true)
    }

    /**
     * Explains to the user that the vehicle is opened with a physical key.
     */
    internal fun showKeyUnlockDeviceInfo() {
        MaterialAlertDialogBuilder(requireContext(), MaterialR.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.info_circle_fill)
            .apply {
                message(localized("mobile.vehicleDetail.vehicleWithKeyMsg"))
                positiveButton(localized("mobile.common.ok").uppercase(Locale.getDefault()))
            }
            .create().show()
    }

    /**
     * Restarts what onPause stopped: location updates and the distance timer, which
     * getVehicleDistanceTraveled rebuilds because the cancelled one cannot be reused.
     */
    override fun onResume() {
        super.onResume()
        startLocationUpdates()
        getVehicleDistanceTraveled()
        if (mainAppVM.userInTravel.value?.statusTravel == "TRA") {
            onTravel = true
        }
    }

    /**
     * Either fine or coarse permission suffices; with neither it returns silently. Updates arrive
     * on the main looper, so the callback runs on the main thread and can draw on the map.
     */
    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
        )
    }

    /**
     * Stops location delivery and the distance timer while the fragment is not in the foreground;
     * onResume starts both again.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationClient.removeLocationUpdates(locationCallback)
        timer.cancel()
    }

    /**
     * Needs a known position: without one it shows a snackbar. Otherwise it asks mainAppVM for the
     * closest point of the zone, and only a Success with a non-null point starts guided mode;
     * errors and empty results leave the map as it is.
     */
    fun startGuidedTravelModeToZone() {
        if(currentLatLng == null){
            Snackbar.make(
                requireActivity().findViewById<View>(android.R.id.content),
                localized("mobile.travel.cannotGetLocation"),
                Snackbar.LENGTH_SHORT
            ).show()
        }else{
            val observer = Observer<ResultWrapper<ClosestPoint?>> { result ->
                when (result) {
                    is ResultWrapper.Success -> {
                        val closestPoint = result.value?.closestPoint
                        if (closestPoint != null) {
                            setGuidedTravelMode(
                                LatLng(
                                    closestPoint.latitude,
                                    closestPoint.longitude
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }

            mainAppVM.getClosestPointToZone(currentLatLng!!).observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * A null target only clears destLatLng. A real target shows the guidance card, swaps the
     * location button for the guided one once the first has finished hiding, adds the destination
     * marker, draws the route, centres the tilted camera and finally notifies callback.
     */
    internal fun setGuidedTravelMode(latLng: LatLng?) {
        destLatLng = latLng
        if (latLng != null) {
            binding.guidedTravelBottomCard.visibility = View.VISIBLE
            binding.locationFabButton.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                override fun onHidden(fab: FloatingActionButton) {
                    binding.guidedLocationFabButton.show()
                }
            })
            binding.googleMapsButton.hide()
            guidedTravelMode = true
            val markerOptions = MarkerOptions().position(latLng)
            destMarker = mMap?.addMarker(markerOptions)
            updateRoute(currentLatLng, destLatLng)
            centerMapInRoute(currentLatLng)
            callback.onGuideTravelModeStart()

            // The listener captures this call's target, so the external Maps app opens on the
            // destination chosen here.
            binding.guidedTravelModeGoogleMapsButton.setOnClickListener {
                MapsUtil.startMapsActivityToDestination(requireContext(), latLng)
            }
        }
    }

    /**
     * Reverses setGuidedTravelMode: the listener is told first, the normal buttons reappear after
     * the guided button has hidden, the route and destination are removed, and getLastLocation
     * moves the camera back to the user without animation.
     */
    private fun quitGuidedTravelMode() {
        callback.onGuideTravelModeEnd()
        binding.guidedTravelBottomCard.visibility = View.INVISIBLE
        binding.guidedLocationFabButton.hide(
            object : FloatingActionButton.OnVisibilityChangedListener() {
                override fun onHidden(fab: FloatingActionButton) {
                    binding.locationFabButton.show()
                    binding.googleMapsButton.show()
                }
            }
        )
        guidedTravelMode = false
        polyline?.remove()
        destMarker?.remove()
        destLatLng = null
        getLastLocation()
        binding.travelTopLayout.visibility = View.VISIBLE
    }

    /**
     * Removes the old polyline first, so a null source or destination simply clears the route.
     * Otherwise it asks MapsUtil for driving directions, draws the first route and fills the
     * distance and time fields from that route's first leg; when no route comes back the texts
     * keep their previous values.
     */
    private fun updateRoute(
            source: LatLng?,
            destination: LatLng?
    ) {
        polyline?.remove()
        if (source != null && destination != null) {
            val directionsResult = MapsUtil.getDirectionsResult(
                    requireContext(),
                    source,
                    destination,
                    TravelMode.DRIVING
            )

            if (directionsResult != null && directionsResult.routes?.isNotEmpty() == true) {
                // Decodes the encoded overview polyline of the first route into map points.
                val polylinePoints = PolyUtil.decode(directionsResult.routes[0].overviewPolyline?.encodedPath!!)
                // Dashed pattern: a 16 px gap followed by a dot, repeated along the line.
                val pattern = listOf(Gap(16.0f), Dot())
                val color = ContextCompat.getColor(requireContext(), R.color.primary500)
                val polylineOptions = PolylineOptions().addAll(polylinePoints).pattern(pattern)
                        .color(color)
                        .width(16f)
                polyline = mMap?.addPolyline(polylineOptions)

                // Missing values fall back to 0. For example 2500 m becomes 2.5 for
                // changeUnitSymbol, and 600 s becomes 600000 ms for the time formatters.
                val distance = directionsResult.routes[0]?.legs?.get(0)?.distance?.inMeters ?: 0L
                val duration = directionsResult.routes[0]?.legs?.get(0)?.duration?.inSeconds ?: 0L

                binding.distance.text = MetricUtil.changeUnitSymbol(distance / 1000.0, AppPreferenceManager().getUserUnits())

                binding.remainingTime.text = DateUtil.getFormattedTimeFromMillis(duration * 1000)
                binding.arrivalTime.text = DateUtil.getFormattedArrivalTimeFromMillis(duration * 1000)
            }
        }
    }

    /**
     * Only reserve type "FRE" takes its start date from userInTravel.vehicleTakeDate; other codes
     * leave the panel dates unchanged.
     */
    private fun setVehicleReserveType(code: String?) {
        if (code == "FRE") {
            panelVehicleVM.setDateStart(mainAppVM.userInTravel.value?.vehicleTakeDate)
        }
    }

    /**
     * Removes the polygons drawn before, then parses the area JSON into AreaZone entries and draws
     * one polygon per zone that has at least one shape. For example a zone with three shapes gives
     * one polygon with an outline and two holes. A null area only removes; Gson throws on
     * malformed JSON and nothing here catches it.
     */
    private fun createPolygonInMap(area: String?) {
        removePolygons()
        area?.let {
            val areaZones = Gson().fromJson(it, Array<AreaZone>::class.java)
            for (zone in areaZones.toList()) {
                val shapes = zone.shapes
                if (!shapes.isNullOrEmpty()) {
                    val polygonOptions = PolygonOptions()
                    // The first shape is the outline, the following ones are holes
                    shapes.forEachIndexed { index, shape ->
                        val points = ArrayList<LatLng>()
                        for (point in shape) {
                            points.add(LatLng(point.lat, point.lng))
                        }
                        if (index == 0) {
                            polygonOptions.addAll(points)
                                .strokeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                                .strokeWidth(3f)
                                .fillColor(ContextCompat.getColor(requireContext(), R.color.colorGreenPolygon))
                        } else {
                            polygonOptions.addHole(points)
                        }
                    }
                    // When the map is not ready addPolygon is not called and null is stored, which
                    // removePolygons tolerates.
                    polygonsArray.add(mMap?.addPolygon(polygonOptions))
                }
            }
        }
    }

    /**
     * Takes each stored polygon off the map; null entries are skipped.
     */
    private fun removePolygons() {
        for (polygon in polygonsArray) {
            polygon?.remove()
        }
    }

    /**
     * Builds the support balloon rows. Different numbers give one row for each non-null number;
     * equal numbers give a single support row, and none when both are null. For example "123" and
     * null give only the support row. A Bluetooth row is added when the vehicle field's unlock
     * type is "BLN" or "BLE".
     */
    private fun setSupportBalloonPhoneList(supportPhone: String?, roadAssistancePhone: String?) {
        val list = ArrayList<SupportTravel>()
        if (supportPhone != roadAssistancePhone) {
            supportPhone?.let {
                list.add(SupportTravel(localized("common.supportPhoneNumber"), it, null, R.drawable.ic_support_outlined_24dp, "PHO"))
            }
            roadAssistancePhone?.let {
                list.add(SupportTravel(localized("mobile.booking.bookingRassUpper"), it, null, R.drawable.wrench, "PHO"))
            }
        } else if (supportPhone != null) {
            list.add(SupportTravel(localized("common.supportPhoneNumber"), supportPhone, null, R.drawable.ic_support_outlined_24dp, "PHO"))
        }
        if (vehicle?.deviceUnlockType == "BLN" || vehicle?.deviceUnlockType == "BLE") {
            list.add(SupportTravel("Bluetooth", localized("connectivityTutorial"), null, R.drawable.ic_bluetooth_24dp, "BLE"))
        }

        val adapter = SupportTravelAdapter(list)
        adapter.supportTravelClickListener = (object : SupportTravelAdapter.SupportTravelClickListener {
            override fun onSupportTravelClickListener(supportTravel: SupportTravel) {
                // "PHO" rows open the dialer with the subtitle as the number, without placing the
                // call; "BLE" rows open the Bluetooth pager alert.
                if (supportTravel.type == "PHO") {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + supportTravel.subtitle)))
                } else if (supportTravel.type == "BLE") {
                    PagerAlertsUtil.bluetoothAlert(layoutInflater, requireContext(), bindingGenericPagerAlert)
                }
            }
        })

        // Resolving the balloon here creates it lazily; the list is attached to the recycler view
        // inside its content view.
        supportBalloon?.getContentView()?.findViewById<RecyclerView>(R.id.recycler_view)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
    }

    /**
     * A null reservation is ignored. Dates are pushed to the panel only when the reservation's
     * vehicle has a non-empty owner time zone, and they overwrite dates set by the other
     * observers.
     */
    private fun reservationObserver() {
        val observer = Observer<Reservation?> { reservation ->
            reservation?.let {
                binding.reservation = it
                if (!it.vehicle?.ownerTimeZone.isNullOrEmpty()) {
                    panelVehicleVM.setDateFinish(it.dateFinish)
                    panelVehicleVM.setDateStart(it.dateStart)
                }
            }
        }

        mainAppVM.reservation.observe(viewLifecycleOwner, observer)
    }

    /**
     * A null distance or exactly 0.0 is ignored, so the panel keeps the last non-zero value.
     */
    internal fun setTravelledDistanceTextView(travelledDistance: Distance?) {
        if (travelledDistance == null || travelledDistance.value == 0.0) {
            return
        }
        panelVehicleVM.setDistanceVehicle(travelledDistance)
    }

    /**
     * Wires the map buttons; the Google Maps button does nothing until a position is known.
     */
    private fun setClickListeners() {
        binding.googleMapsButton.setOnClickListener {
            if(currentLatLng != null)
                MapsUtil.startMapsActivityFromLocation(requireContext(), currentLatLng!!)
        }
        binding.locationFabButton.setOnClickListener {
            locationFabButtonClick()
        }
        binding.guidedLocationFabButton.setOnClickListener {
            centerMapInRoute(currentLatLng)
        }
        binding.quitGuidedTravelModeButton.setOnClickListener {
            quitGuidedTravelMode()
        }
        // The dialog substitutes the pending subscription's finish date, formatted in the device's
        // default time zone, into the localized "turnVehicleIn" text.
        binding.pendingSubscriptionTravelTop.setOnClickListener {
            MaterialAlertDialogBuilder(
                    requireContext(),
                    MaterialR.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                    .setTitle(" ")
                    .setIcon(R.drawable.info_circle_fill)
                    .apply {
                        message(
                                MessageFormat.format(
                                        localized("turnVehicleIn"),
                                        CalendarUtil.getFullDateDayOfWeekTextZone(dateFinishSubscription, TimeZone.getDefault().id)
                                )
                        )
                        positiveButton(localized("common.accept"))
                    }
                    .create().show()
        }
    }

    /**
     * Re-centres on the user with animation, unlike the instant move used after the map loads.
     */
    private fun locationFabButtonClick() {
        getLastLocation(animate = true)
    }

    /**
     * Anchors the support balloon below the actions Compose view.
     */
    internal fun supportButtonClick() {
        supportBalloon?.let {
            it.showAlignBottom(binding.actionsVehicleTravelCompose)
        }
    }

    /**
     * Applies top and bottom padding from dimensions so the target is framed between them,
     * animates to zoom 14 over 1500 ms, and when the animation completes asks whether to start
     * guidance there. A null position animates to 0,0, and accepting then only clears destLatLng;
     * a cancelled animation shows no dialog.
     */
    fun zoomMapTo(position: LatLng?) {
        mMap?.setPadding(
            0,
            resources.getDimension(R.dimen.main_map_padding_top).toInt(),
            0,
            resources.getDimension(R.dimen.vehicle_bottom_sheet_margin_bottom).toInt()
        )

        mMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(position ?: LatLng(0.0, 0.0), 14f),
            1500,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        MaterialR.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.info_circle_fill)
                        .apply {
                            message(localized("mobile.travel.initTravelModeGuide"))
                            positiveButton(localized("common.yes")) {
                                setGuidedTravelMode(position)
                            }
                            negativeButton(localized("common.no"))
                        }
                        .create().show()
                }

                override fun onCancel() {}
            },
        )
    }

    /**
     * Tracks network and airplane mode. No connection sets connection to false; any other value,
     * null included, sets it to true. Leaving airplane mode marks the fragment connected only when
     * the network LiveData currently holds true.
     */
    private fun setConnectivityLiveData() {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityLiveData = NetworkConnectivityLiveData(connectivityManager)
        connectivityLiveData.observe(viewLifecycleOwner, { isConnected ->
            if (isConnected == false) enterInNoConnectionState() else quitFromNoConnectionState()
        })
        airplaneModeLiveData = AirplaneModeLiveData(requireContext())
        airplaneModeLiveData.observe(viewLifecycleOwner, { isInAirPlaneMode ->
            airplaneMode = isInAirPlaneMode == true
            binding.airplanemode = airplaneMode
            if (!airplaneMode) {
                if (connectivityLiveData.value == true) quitFromNoConnectionState()
            }
        })
    }

    private fun quitFromNoConnectionState() {
        connection = true
    }

    private fun enterInNoConnectionState() {
        connection = false
    }

    /**
     * Finds the child map fragment and configures the map once it is delivered: custom camera
     * handling on marker taps, an initial overview, location or a permission request, the dark
     * style, and the vehicle drawing that setMap(item) skipped while mMap was null.
     */
    private fun setMap() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { googleMap ->
            mMap = googleMap
            mMap?.run {
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isCompassEnabled = true
                uiSettings.isMapToolbarEnabled = false
                // Returning true consumes the tap, so the map's default marker behaviour is
                // replaced by this camera move.
                setOnMarkerClickListener { marker ->
                    animateCamera(CameraUpdateFactory.newLatLng(marker.position))
                    true
                }
            }
            // Starts on a fixed wide view at zoom 6 without animation; getLastLocation may then
            // move to the user.
            centerMapInPosition(MapsUtil.latLngMadrid, animate = false, zoom = 6.0f)
            if (hasLocationPermissions()) getLastLocation() else requestPermissions(
                    arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    REQUEST_LOCATION_PERMISSIONS
            )
            mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.google_json_map_dark))

            // Draws the zone and vehicle when travelVehicle already had a value before the map was
            // ready.
            mainAppVM.travelVehicle.value?.apply {
                createPolygonInMap(zone?.area)
                setVehicleMarker(LatLng(lastPositionLat, lastPositionLng))

                if(startingUnlockType == "BLE" || startingUnlockType == "BLN"){
                    MaterialAlertDialogBuilder(requireContext(), MaterialR.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.info_circle_fill)
                        .apply {
                            message(localized("rental.addDamageBeforeSurvey"))
                            positiveButton(Constants.Common.ACCEPT)
                        }
                        .create().show()
                }
            }
        }
    }

    /**
     * Moves the camera to the cached last position at zoom 16. Without permission it returns
     * silently; with no cached fix it checks the location settings instead; a mock position is
     * ignored.
     */
    private fun getLastLocation(animate: Boolean = false) {
        if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                if (!location.isFromMockProvider) {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    updateMarkers()
                    centerMapInPosition(currentLatLng, animate = animate)
                }
            } else {
                checkLocationSettings()
            }
        }
    }

    /**
     * Asks the settings client whether the device settings satisfy locationRequest. On success
     * location updates start; a resolvable failure launches the system resolution dialog with
     * REQUEST_CHECK_SETTINGS; any other failure is ignored.
     */
    private fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val client: SettingsClient = LocationServices.getSettingsClient(requireContext())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            startLocationUpdates()
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    /**
     * Either permission is enough, the same rule the gates in startLocationUpdates and
     * getLastLocation apply.
     */
    private fun hasLocationPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Does nothing for a null position; otherwise it places the camera on it at the given zoom, 16
     * by default, animated or instantly.
     */
    private fun centerMapInPosition(latLng: LatLng?, animate: Boolean, zoom: Float = 16f) {
        latLng ?: return
        val cameraPositionBuilder = CameraPosition.Builder()
        cameraPositionBuilder.apply {
            target(latLng)
            zoom(zoom)
        }
        val cameraPosition = cameraPositionBuilder.build()

        if (animate) {
            mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } else {
            mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Guidance view: always animated, tilted 50 degrees at zoom 16, and nothing happens for a null
     * position.
     */
    private fun centerMapInRoute(latLng: LatLng?) {
        latLng ?: return
        val cameraPositionBuilder = CameraPosition.Builder()
        cameraPositionBuilder.apply {
            target(latLng)
            tilt(50f)
            zoom(16f)
        }
        val cameraPosition = cameraPositionBuilder.build()
        mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * isAdded is checked because building the icon needs requireContext. The old marker is removed
     * before a new one is added, so a null position leaves no vehicle marker.
     */
    private fun setVehicleMarker(position: LatLng?) {
        if(isAdded) {
            val markerIcon = getVehicleMarkerIcon()
            vehicleMarker?.remove()
            position?.apply {
                vehicleMarker = mMap?.addMarker(
                    MarkerOptions().position(LatLng(latitude, longitude))
                        .icon(markerIcon)
                )
            }
        }
    }

    /**
     * Redraws the location marker at currentLatLng, removing the old one first; with no position
     * it only removes. During a travel the vehicle marker is replaced at travelVehicle's last
     * position, falling back to 0.0, 0.0 without a vehicle; otherwise only the vehicle marker's
     * icon is refreshed.
     */
    private fun updateMarkers() {
        locationMarker?.remove()
        currentLatLng?.apply {
            if (onTravel) {
                if(isAdded) {
                    val markerIcon = getMarkerIcon(
                        R.drawable.ic_current_location_24dp,
                        R.color.colorPrimary
                    )
                    vehicleMarker?.remove()
                    locationMarker = mMap?.addMarker(
                        MarkerOptions().position(LatLng(latitude, longitude))
                            .icon(markerIcon)
                    )
                }
                setVehicleMarker(LatLng(mainAppVM.travelVehicle.value?.lastPositionLat ?: 0.0, mainAppVM.travelVehicle.value?.lastPositionLng ?: 0.0))
            } else {
                val markerIcon = getMarkerIcon(
                    R.drawable.ic_current_location_24dp,
                    R.color.colorPrimary
                )
                locationMarker = mMap?.addMarker(
                    MarkerOptions().position(LatLng(latitude, longitude))
                        .icon(markerIcon)
                )
                if(isAdded) {
                    val markerIcon = getVehicleMarkerIcon()
                    vehicleMarker?.setIcon(markerIcon)
                }
            }
        }
    }

    /**
     * Returns the given vector drawable tinted with the given color as a map marker icon.
     */
    private fun getMarkerIcon(
            @DrawableRes resourceId: Int,
            @ColorRes colorId: Int
    ): BitmapDescriptor? {
        return BitmapUtil.bitmapDescriptorFromVector(requireContext(), resourceId, colorId)
    }

    /**
     * Builds the vehicle icon from the current travelVehicle state (reserved, electric, in zone,
     * type, electronic), never selected. Missing values count as false, and when the builder gives
     * no icon the default car drawable is used.
     */
    private fun getVehicleMarkerIcon(): BitmapDescriptor? {
        val builder = MelledorMarker.Builder(requireContext())
        builder.reserved = mainAppVM.travelVehicle.value?.status?.code == "RES"
        builder.electric = mainAppVM.travelVehicle.value?.petrol?.code == "ELE"
        builder.inZone = mainAppVM.travelVehicle.value?.inZone ?: false
        builder.vehicleType = mainAppVM.travelVehicle.value?.model?.type?.code
        builder.selected = false
        builder.electronic = mainAppVM.travelVehicle.value?.electronic ?: false
        val marker = builder.build()
        return marker.getMarkerIcon() ?: BitmapUtil.bitmapDescriptorFromVector(
                requireContext(),
                R.drawable.marker_enabled_car
        )
    }

    /**
     * Shows a new bottom sheet listing userInTravel's travels, or an empty list when there are
     * none. The local binding shadows the fragment's binding inside this method.
     */
    private fun showTravelsUserListDialog() {
        val travelsUserDialog = BottomSheetDialog(requireContext())
        val binding = ListTravelsUserBinding.inflate(layoutInflater)

        travelsUserDialog.setContentView(binding.root)
        travelsUserDialog.setDismissWithAnimation(true)

        binding.headerText.text = localized("ongoingTrips")

        binding.goToMap.setOnClickListener {
            travelsUserDialog.dismiss()
        }

        binding.listTravelsUser.layoutManager = LinearLayoutManager(requireContext())

        val travelsUser = mainAppVM.userInTravel.value?.travelList ?: arrayListOf()

        travelsUserAdapter = ItemTravelAdapter(travelsUser, requireContext())

        binding.listTravelsUser.adapter = travelsUserAdapter
        travelsUserAdapter?.setOnItemClickListener(object : ItemTravelAdapter.OnTravelClickListener {
            override fun onTravelClick(travelUser: TravelUser) {
                // The chosen id is stored locally and saved as the "travel" setting; a null id
                // becomes -1 for both.
                AppPreferenceManager().travelSelected = travelUser.id?.toInt() ?: -1
                saveSettingsTravelId(travelUser.id?.toInt() ?: -1)
                travelsUserDialog.dismiss()
            }

            override fun onTravelCall(phone: String) {
                if (phone.isNotBlank()) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    startActivity(intent)
                }
            }
        })

        // Runs on every dismiss, item clicks included: it resets the open flag and reloads
        // userInTravel, so after a selection the travel is reloaded here and again when the
        // settings save succeeds.
        travelsUserDialog.setOnDismissListener {
            mainAppVM.showListUserTravels.value = false
            mainAppVM.getUserTravel()
        }

        travelsUserDialog.show()
    }

    /**
     * Saves the selected travel id as the "travel" setting; Success reloads userInTravel, Error
     * shows a generic error dialog, and any other result is ignored.
     */
    private fun saveSettingsTravelId(id: Int) {
        val observer = Observer<ResultWrapper<UserSettings?>> { resultWrapper ->
            when (resultWrapper) {
                is ResultWrapper.Success -> {
                    mainAppVM.getUserTravel()
                }

                is ResultWrapper.Error -> {
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        MaterialR.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .apply {
                            message(localized("errors.generic"))
                        }
                        .create().show()
                }
                else -> {}
            }
        }

        // Observed with the fragment itself rather than the view lifecycle, so the result is still
        // handled after the bottom sheet has closed.
        mainVM.saveValueSettings("travel", id).observe(this, observer)
    }

    /**
     * Request codes passed to requestPermissions and startResolutionForResult, plus the fragment's
     * tag.
     */
    companion object {
        const val TAG = "TravelMap"

        private const val REQUEST_LOCATION_PERMISSIONS = 10
        private const val REQUEST_CHECK_SETTINGS = 11
        private const val REQUEST_BLE_CONNECTED = 12
    }

    /**
     * Notified by setGuidedTravelMode after the route is drawn, and by quitGuidedTravelMode before
     * its views change.
     */
    interface OnGuidedTravelModeChangeListener {
        fun onGuideTravelModeStart()

        fun onGuideTravelModeEnd()
    }

    interface FinishTravelActionListener {
        fun showTravelDetail()
    }

    /**
     * Must be called before guided mode can start or end, since callback is lateinit.
     */
    fun setOnGuidedTravelModeChangeListener(callback: OnGuidedTravelModeChangeListener) {
        this.callback = callback
    }

    fun setOnFinishTravelActionListener(callback: FinishTravelActionListener) {
        this.callbackFinishTravel = callback
    }

    /**
     * Timer.cancel has no effect on an already cancelled timer, so repeating it in each teardown
     * callback is harmless.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun onStop() {
        super.onStop()
        timer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
    }
}
