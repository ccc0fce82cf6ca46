package com.melledor.core.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melledor.core.R
import com.melledor.core.builder.MelledorMarker
import com.melledor.core.compose.main.ui.availability.AvailabilityFragment
import com.melledor.core.compose.reservation.ui.CreateReserveActivity
import com.melledor.core.compose.sharing.ui.VehicleSharingDetail
import com.melledor.core.databinding.MainMapFragmentBinding
import com.melledor.core.databinding.VehicleListDialogBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.AreaZone
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.FuelStation
import com.melledor.core.models.Place
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.models.Station
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleMap
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.camera.barcodedetection.CameraBarcodeScanActivity
import com.melledor.core.ui.dialog.MaterialDialog.Companion.material3
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.neutralButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import com.melledor.core.ui.profile.ProfileActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.uiadapters.main.ItemClusterAdapter
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.Constants
import com.melledor.core.utils.DateUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.MetricUtil
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.android.PolyUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.google.maps.model.DirectionsResult
import com.google.maps.model.TravelMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as the cluster manager's click listener for both single items and clusters, and also
 * implements the camera idle and move callbacks used for fuel-station loading and the refresh
 * timer.
 */
class MainMapFragment : Fragment(),
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener,
    ClusterManager.OnClusterItemClickListener<MarkerClusterItem>,
    ClusterManager.OnClusterClickListener<MarkerClusterItem> {

    /**
     * Assigned in onCreateView; the lazy adapter and bottom sheet behaviour depend on it, so they
     * must not be touched before the view exists.
     */
    private lateinit var binding: MainMapFragmentBinding
    /**
     * Null until the getMapAsync callback in setMap runs, so every map call goes through ?. and
     * does nothing before the map is ready.
     */
    private var mMap: GoogleMap? = null
    /**
     * Built in setClusterManagerMap once the map is ready; before that, clearing, adding and
     * clustering items are all no-ops.
     */
    private var clusterManager: ClusterManager<MarkerClusterItem>? = null
    /**
     * Initialised together with the cluster manager, so moveMapTo and the sheet-hidden handler,
     * which write shouldCluster, must only run after the map callback, because reading a lateinit
     * before assignment throws.
     */
    private lateinit var clusterRenderer: VehicleCustomRenderer
    /**
     * Activity-scoped through Koin, so the same instance and its LiveData are shared with the
     * hosting activity and other fragments of that activity.
     */
    internal val mainViewModel: MainViewModel by activityViewModel()
    private val mainAppViewModel: MainAppViewModel by activityViewModel()

    /**
     * Created on first access, which needs the fragment attached because of requireContext; it
     * starts empty and is filled a window of vehicles at a time.
     */
    private val vehiclesPagerAdapter by lazy {
        VehiclesPagerAdapter(arrayListOf(), requireContext())
    }

    /**
     * Deferred until first use because binding only exists after onCreateView;
     * BottomSheetBehavior.from throws if the pager's layout params do not carry a
     * BottomSheetBehavior.
     */
    private val vehicleSheetBehavior: BottomSheetBehavior<ViewPager2> by lazy {
        BottomSheetBehavior.from(binding.vehiclesViewPager)
    }

    /**
     * Assigned in setLocation; getLastLocation, startLocationUpdates and onPause all use it, so
     * setLocation must run before any of them.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    /**
     * Shared by the continuous updates and by the settings check, so both ask the system for the
     * same accuracy and intervals.
     */
    private lateinit var locationRequest: LocationRequest

    /**
     * Latest non-mock user fix; null until the first fix arrives, in which case requests fall back
     * to 0,0 or to the Madrid coordinates.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Copy of the position that getLastLocation last centred the camera on.
     */
    private var current: LatLng? = null
    /**
     * Becomes true once moveMapTo has run; while it is false, setNoPlacesMap centres on Madrid and
     * asks for the user's location.
     */
    private var myPlaces: Boolean = false
    /**
     * Dashed walking route to the selected vehicle; replaced on each draw and removed when the
     * sheet hides.
     */
    private var polyline: Polyline? = null
    private var locationMarker: Marker? = null
    /**
     * Created lazily by getDirectionsResult and reused for every route request, then shut down and
     * cleared in onDestroy.
     */
    private var geoApiContext: GeoApiContext? = null

    /**
     * Null until saved places are drawn for the first time; each draw replaces the list.
     */
    private var arrayPlaceMarkers: ArrayList<Marker>? = null
    private var fuelStationsMarkers: ArrayList<Marker> = arrayListOf()
    /**
     * Last fetched stations, kept so onCameraMove can redraw them on zoom changes without fetching
     * again.
     */
    private var fuelStations: ArrayList<FuelStation> = arrayListOf()
    /**
     * Integer zoom seen at the previous onCameraMove; starting at 0 means the first move with a
     * real zoom level always adds or removes fuel markers.
     */
    private var previousZoom: Int? = 0
    private var timerCameraIdle: Timer? = Timer()
    private var timerTaskCameraIdle: TimerTask? = null
    private var timerStarted: Boolean = false
    private var timerStartedCameraIdle: Boolean = false
    /**
     * Time zone id sent with the availability check: the selected vehicle's owner zone, or the
     * device zone.
     */
    private var offset: String = ""
    /**
     * Camera target at the last fuel-station reload; null until the first camera idle, and
     * setFuelStations does nothing while it is null.
     */
    private var lastLocationMap: LatLng? = null
    private var polygonsArray: ArrayList<Polygon> = arrayListOf()
    private var parkingSelected: Station? = null
    private var branchSelected: BranchOffice? = null
    private var vehicleSelected: Vehicle? = null
    /**
     * QR text from the last scan; cleared on resume, on marker taps and when the sheet hides.
     */
    private var vehicleSelectedQr: String? = null
    /**
     * Filled by setI18NTranslations and used as the fallback message and button label in dialogs.
     */
    private var errorGenericTranslation: String = ""
    private var okTranslation: String = ""

    /**
     * Registered as a property initialiser so registration happens before the fragment starts, as
     * the Activity Result API requires; denial shows the permission error, a grant fetches and
     * animates to the last location.
     */
    private val requestLocationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permission ->
            if (!PermissionUtil.allPermissionGranted(permission)) {
                PermissionUtil.showErrorPermission(requireContext())
            } else {
                getLastLocation(true)
            }
        }

    companion object {
        const val TAG = "MainMap"

        /**
         * Request codes that onActivityResult uses to tell apart the permission, settings and QR
         * scan results.
         */
        private const val REQUEST_LOCATION_PERMISSIONS = 10
        private const val REQUEST_CHECK_SETTINGS = 11
        private const val FAB_SCAN_QR_CODE = 20
        /**
         * Window size for the vehicle pager: up to 3 vehicles before the selected one load at
         * once, and 3 more load each time the last page is reached.
         */
        private const val PAGING_SIZE = 3

        private val REQUIRED_LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        @JvmStatic
        fun newInstance() =
            MainMapFragment().apply {
                // Starts with an empty argument bundle; nothing is read from it in this class.
                arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainMapFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reapplies the saved-places preference, hides the vehicle sheet and forgets
        // any scanned QR code.
        setMySites()
        setVehicleBottomSheetState(false)
        clearVehicleSelectedQr()
    }

    override fun onPause() {
        super.onPause()
        // Stops location updates, schedules a vehicle reload with the stored dates after 500 ms,
        // and stops the periodic refresh timer.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        clearDateRangeFilter()
        cancelTimerCameraIdle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Directions API context; nulling it makes getDirectionsResult build a new
        // one if routes are requested again.
        geoApiContext?.shutdown()
        geoApiContext = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results arrive here only for screens started with startActivityForResult or a resolution
        // request carrying one of the request codes; any other result code, such as a cancel,
        // leaves state unchanged.
        when (requestCode) {
            REQUEST_LOCATION_PERMISSIONS -> {
                if (resultCode == RESULT_OK) {
                    getLastLocation(false)
                }
            }
            REQUEST_CHECK_SETTINGS -> {
                if (resultCode == RESULT_OK) {
                    startLocationUpdates()
                }
            }
            FAB_SCAN_QR_CODE -> {
                if (resultCode == RESULT_OK) {
                    // The scanner returns its text under the "QR_CODE" extra; a missing extra
                    // leaves the QR null and no lookup runs.
                    vehicleSelectedQr = data?.getStringExtra("QR_CODE")
                    vehicleSelectedQr?.let { fabButtonGetVehicleByQr(it) }
                }
            }
        }
    }

    /**
     * Order matters: setLocation must come before getLastLocation because it assigns the lateinit
     * location client and request, and the observers need viewLifecycleOwner, which exists from
     * onViewCreated on.
     */
    private fun setInitConfiguration() {
        if (isAdded) {
            // Map setup is asynchronous; its callback later runs setMySites, setNoPlacesMap, the
            // cluster manager and the timer once the map object exists.
            setMap()
        }
        setI18NTranslations()
        setOnClickListeners()
        showMap()
        setLocation()
        setQrType()
        setSearchCities()
        getLastLocation(true)
        // Registered after showMap has already sent its request; LiveData delivers the current
        // value when an observer becomes active, so a response that arrives first is not lost.
        markersObservers()
        setVehicleSheetBottomSheet()
        initVehicleViewPager()
        setVehicleReservedObserver()
        // applyDateRangeFilter stores the chosen dates in the view model only while this flag is
        // false.
        mainViewModel.isFromList.value = false
    }

    private fun setI18NTranslations() {
        // Keys are resolved through the localized extension at setup time, so a language change
        // shows only after the view is recreated.
        binding.searchCitiesFabButton.tooltipText = "common.search".localized()
        binding.scanQrFabButton.tooltipText = "mobile.common.scanQR".localized()
        errorGenericTranslation = "errors.generic".localized()
        okTranslation = "mobile.common.ok".localized()

        binding.scanQrCenteredButton.text =
            "common.scan".localized().uppercase(Locale.getDefault())
    }

    private fun setOnClickListeners() {
        binding.apply {
            locationFabButton.setOnClickListener { locationFabButtonClick() }
            scanQrFabButton.setOnClickListener { scanQrFabButtonClick() }
            scanQrCenteredButton.setOnClickListener { scanQrFabButtonClick() }
            searchCitiesFabButton.setOnClickListener { searchCitiesFabButtonClick() }
        }
    }

    fun showMap() {
        mainViewModel.apply {
            // Starts the loading chain; with no fix yet, the request is centred on 0,0, and
            // missing dates are sent as 0.
            getBranches(
                latitude = currentLatLng?.latitude ?: 0.0,
                longitude = currentLatLng?.longitude ?: 0.0,
                range = 700000L,
                dateStart = dateStart.value ?: 0,
                dateFinish = dateFinish.value ?: 0,
            )
        }
        binding.mapCard.visibility = View.VISIBLE
        binding.map.visibility = View.VISIBLE
    }

    private fun setQrType() {
        // Shows one of the two scan buttons only when the build needs QR and shows the map rather
        // than a vehicle list; otherwise both are hidden.
        if (AppBuildConfiguration.NEEDS_QR && !AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP) {
            if (AppBuildConfiguration.CENTERED_SCAN_BUTTON) {
                binding.scanQrCenteredButton.visibility = View.VISIBLE
                binding.scanQrFabButton.visibility = View.GONE
            } else {
                binding.scanQrCenteredButton.visibility = View.GONE
                binding.scanQrFabButton.visibility = View.VISIBLE
            }
        } else {
            binding.scanQrFabButton.visibility = View.GONE
            binding.scanQrCenteredButton.visibility = View.GONE
        }
    }

    private fun setSearchCities() {
        // Premium builds hide city search; all other builds show it.
        if (AppBuildConfiguration.IS_PREMIUM) {
            binding.searchCitiesFabButton.visibility = View.GONE
        } else
        {
            binding.searchCitiesFabButton.visibility = View.VISIBLE
        }
    }

    /* ******************************************************** */
    /* ********************* SETUP MAP ************************ */
    /* ******************************************************** */

    private fun hasLocationPermissions(): Boolean {
        // A value of 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse location counts
        // as enough.
        return (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == 0) || (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == 0)
    }

    private fun setLocation() {
        // Prepares the client, the callback and the request; updates only start later, from
        // startLocationUpdates.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A batch can hold several fixes; each non-mock fix overwrites the position in
                // turn, so the last one in the batch wins. Location.isMock exists only from API
                // 31, so older devices accept every fix.
                locationResult.locations.forEach { location ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && location.isMock) {
                        // Mocked locations are ignored
                    } else {
                        currentLatLng = LatLng(location.latitude, location.longitude)
                        mainViewModel.userLatLng.value = currentLatLng
                        mainAppViewModel.userLatLng.value = currentLatLng
                        setLocationMarker(currentLatLng)
                    }
                }
            }
        }

        // High-accuracy updates about every 10 s, never faster than every 5 s, and batched for at
        // most 20 s.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000)
            .setMinUpdateIntervalMillis(5000)
            .setMaxUpdateDelayMillis(20000)
            .build()
    }

    private fun setLocationMarker(position: LatLng?) {
        position ?: return
        // The previous marker is removed first so only one current-location marker is on the map.
        locationMarker?.remove()
        val markerIcon = getMarkerIcon(R.drawable.ic_current_location_24dp, R.color.colorPrimary)
        val markerOptions = MarkerOptions()
            .position(position)
            .icon(markerIcon)
        locationMarker = mMap?.addMarker(markerOptions)
    }

    private fun getMarkerIcon(@DrawableRes resId: Int, @ColorRes colorId: Int): BitmapDescriptor? {
        // Produces a tinted bitmap descriptor from a vector drawable; used for the
        // current-location marker.
        return BitmapUtil.bitmapDescriptorFromVector(requireContext(), resId, colorId)
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setMap() {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { gMap ->
            mMap = gMap
            // The default location button is off because locationFabButton provides the same
            // action.
            mMap?.uiSettings?.isMyLocationButtonEnabled = false
            mMap?.uiSettings?.isCompassEnabled = true
            // Top padding keeps controls and the camera centre clear of the top overlay; bottom
            // padding is 32 px until the vehicle sheet expands.
            mMap?.setPadding(
                0,
                resources.getDimension(R.dimen.main_map_padding_top).toInt(),
                0,
                32
            )

            // Called again here because a call from onResume before the map existed could not add
            // markers, since addMarker on a null map does nothing.
            setMySites()
            setMapType()

            // Hide the map toolbar
            mMap?.uiSettings?.isMapToolbarEnabled = false
            setOnMapClickListener()

            // Must run after mMap is assigned so that centring on Madrid actually moves the
            // camera.
            setNoPlacesMap()

            // SETUP CLUSTER MANAGER & RENDERER
            setClusterManagerMap()
            // Starts the 30-second vehicle refresh once the map can show results.
            startTimerCameraIdle()
            // Style JSON from a raw resource; it applies on top of the normal or satellite type
            // set above.
            mMap?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.google_json_map_dark
                )
            )
        }
    }

    private fun setMySites() {
        // The preference is read on every call, so toggling it elsewhere takes effect on the next
        // resume; isAdded guards the requireContext and viewLifecycleOwner use in getMySites.
        if (AppPreferenceManager().userSitesPreference) {
            if (isAdded) {
                getMySites()
            }
        } else {
            removeMySitesMarkers()
        }
    }

    private fun setNoPlacesMap() {
        // Without a place chosen through moveMapTo, the map first jumps to Madrid at zoom 6 and
        // then to the user if permission allows; without permission the system dialog is shown
        // instead.
        if (!myPlaces) {
            centerMapInPosition(MapsUtil.latLngMadrid, false, 6.0f)
        }
        if (!myPlaces) {
            if (hasLocationPermissions()) {
                getLastLocation(false)
            } else {
                requestLocationPermission.launch(REQUIRED_LOCATION_PERMISSIONS)
            }
        }
    }

    private fun setClusterManagerMap() {
        // Renderer and listeners are set before the map forwards events, so the first cluster pass
        // already uses the custom icons.
        clusterManager = ClusterManager(requireContext(), mMap)
        clusterRenderer = VehicleCustomRenderer(requireContext(), mMap, clusterManager)
        clusterManager?.renderer = clusterRenderer

        clusterManager?.setOnClusterItemClickListener(this@MainMapFragment)
        clusterManager?.setOnClusterClickListener(this@MainMapFragment)

        // The map forwards camera idle and marker clicks to the cluster manager, which re-clusters
        // on idle and routes clicks to onClusterItemClick and onClusterClick.
        mMap?.setOnCameraIdleListener(clusterManager)
        mMap?.setOnMarkerClickListener(clusterManager)
    }

    private fun setOnMapClickListener() {
        // Hiding the sheet triggers setStateHiddenVehiclesViewPager through the sheet callback,
        // which clears the vehicle selection; branch and station selection are cleared here
        // directly.
        mMap?.setOnMapClickListener {
            vehicleSheetBehavior.state = STATE_HIDDEN
            setUnselectBranch()
            setUnselectStation()
        }
    }

    private fun setVehicleReservedObserver() {
        // When the reserved vehicle changes, its marker is redrawn so the reserved icon state
        // follows; the tag is built as "v" plus the id, e.g. "v435".
        mainViewModel.vehicleReservedId.observe(viewLifecycleOwner) {
            updateMarker(getMarkerByVehicleId("v$it"))
        }
    }

    private fun setMapType() {
        // Only the stored value "SAT" selects satellite; any other value, including null, gives
        // the normal map.
        if (AppPreferenceManager().userMapType == "SAT")
            mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        else
            mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    /* ******************************************************** */
    /* ********************* BUTTONS ************************** */
    /* ******************************************************** */

    private fun locationFabButtonClick() {
        getLastLocation(true)
    }

    private fun searchCitiesFabButtonClick() {
        // Restarts MainActivity in a new, cleared task with the "iSearch" extra set to true,
        // replacing the current back stack.
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("iSearch", true)
        }
        startActivity(intent)
    }

    private fun scanQrFabButtonClick() {
        // The scanned text comes back through onActivityResult under FAB_SCAN_QR_CODE.
        val intent = Intent(requireContext(), CameraBarcodeScanActivity::class.java)
        startActivityForResult(intent, FAB_SCAN_QR_CODE)
    }

    /* ******************************************************** */
    /* ************** LOCATION GOOGLE MAPS ******************** */

    @SuppressLint("MissingPermission")
    private fun getLastLocation(animate: Boolean) {
        // Without either location permission the method returns silently; callers such as
        // setNoPlacesMap request permission separately.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Uses the cached last fix; the listener is asynchronous and may run after the fragment
        // has detached.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->

            location?.let {
                // On API 31 and above mock fixes are dropped before any state changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && location.isMock) {
                    // Mocked locations are ignored
                    return@addOnSuccessListener
                } else if (isAdded) {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    mainViewModel.userLatLng.value = currentLatLng
                    mainAppViewModel.userLatLng.value = currentLatLng
                    setLocationMarker(currentLatLng)

                    centerMapInPosition(currentLatLng, animate)
                    current = currentLatLng
                }
            } ?: run {
                if (isAdded) {
                    checkLocationSettings()
                }
            }
        }
    }

    private fun centerMapInPosition(
        latLng: LatLng?,
        animate: Boolean,
        zoom: Float = 16.0f
    ) {
        // A null position does nothing; the default zoom of 16 is street level, Madrid uses 6.
        latLng ?: return
        if (animate) {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        } else {
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }

    fun moveMapTo(position: LatLng?, zoom: Boolean) {
        // Marks that a specific place was shown so setNoPlacesMap stops recentring on Madrid; a
        // null position falls back to 0,0, and zoom true animates to 14 over 1500 ms.
        myPlaces = true
        if (zoom) {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(position ?: LatLng(0.0, 0.0), 14.0f),
                1500,
                null
            )
        } else {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLng(position ?: LatLng(0.0, 0.0)),
                1500,
                null
            )
        }
        // With clustering off, shouldRenderAsCluster returns false and every item draws as its own
        // marker; it is turned back on when the sheet hides.
        clusterRenderer.shouldCluster = false
    }

    private fun checkLocationSettings() {
        // Checks device settings against the same request used for updates; setAlwaysShow(true)
        // asks for the resolution dialog to be shown.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val client: SettingsClient = LocationServices.getSettingsClient(requireContext())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        // Settings already satisfy the request, so continuous updates start straight away.
        task.addOnSuccessListener {
            startLocationUpdates()
        }
        // Only resolvable failures show the system dialog; other failures leave location off
        // without any message.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    // Handle result in onActivityResult()
                    exception.startResolutionForResult(
                        requireActivity(),
                        REQUEST_CHECK_SETTINGS
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Repeats the permission check because this can be reached from the settings result after
        // permission was revoked.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Updates are delivered on the main looper so the callback can touch the map and LiveData
        // directly.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /* ******************************************************** */
    /* ********************** FAB QR ************************** */

    private fun fabButtonGetVehicleByQr(qr: String) {
        // The observer stays attached to the view lifecycle; a successful result with a null
        // vehicle does nothing, and a loading or other state is ignored.
        mainViewModel.getVehicleByQr(qr).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    val vehicle = it.value

                    if (vehicle != null) {
                        // When the user already holds a reservation on a different vehicle, a
                        // warning comes first; accepting still opens the scanned vehicle.
                        if (mainViewModel.vehicleReserved.value != null && !isVehicleReserved(vehicle.id)) {
                            val dialog = MaterialAlertDialogBuilder(
                                requireContext(),
                                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                            )
                                .setTitle(" ")
                                .setIcon(R.drawable.exclamationmark_triangle_fill)
                                .material3()
                                .message("mobile.vehicleDetail.otherVehicleReserved".localized())
                                .positiveButton(Constants.Common.ACCEPT) {
                                    startFreeFloatingActivity(vehicle.id, null, qr)
                                }.neutralButton("mobile.vehicleDetail.showMyBooking".localized()) {
                                    requireActivity()
                                }.create()
                            dialog.show()
                        } else {
                            // No reservation, or the scanned vehicle is the reserved one, so the
                            // detail opens directly.
                            startFreeFloatingActivity(vehicle.id, null, qr)
                        }
                    }
                }
                is ResultWrapper.Error -> {
                    // Server error text is shown when present, otherwise the generic translation.
                    val dialog = MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .material3()
                        .message(it.error ?: errorGenericTranslation)
                        .positiveButton(okTranslation.uppercase()).create()
                    dialog.show()
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the shared-vehicle detail; options carry a shared-element transition when built from a
     * card, and the QR extra is null for map selections.
     */
    fun startFreeFloatingActivity(vehicleId: Int, options: Bundle?, vehicleQr: String? = null) {
        val intent = Intent(requireContext(), VehicleSharingDetail::class.java)
        intent.putExtra("vehicleId", vehicleId)
        intent.putExtra("vehicleQr", vehicleQr)
        startActivity(intent, options)
    }

    /**
     * True only when a reservation exists and its id matches.
     */
    private fun isVehicleReserved(vehicleId: Int): Boolean {
        val vehicleReserved = mainViewModel.vehicleReserved.value
        return vehicleReserved != null && vehicleReserved.id == vehicleId
    }

    fun clearVehicleSelectedQr() {
        vehicleSelectedQr = null
    }

    /* ******************************************************** */
    /* ***************** BUILDING OR VEHICLE ****************** */

    fun selectVehicle(id: String?) {
        // A null id does nothing; branch and station selections are cleared first so only one item
        // stays selected.
        id ?: return
        branchSelected?.let { setUnselectBranch() }
        parkingSelected?.let { setUnselectStation() }

        // The first character chooses the kind: 'v' opens a vehicle card, 'b' a branch, any other
        // character a station.
        val idSelected = id.first()
        if (idSelected == 'v') showVehicleInfoCard(id) else showBuildingInfoCard(id, idSelected)
    }

    private fun showBuildingInfoCard(id: String, idSelected: Char) {
        // Strips the prefix, e.g. "b232" becomes 232; a non-numeric rest throws
        // NumberFormatException.
        val newId = id.drop(1).toInt()
        if (idSelected == 'b') {
            showBranchOffice(newId)
        } else {
            showStation(newId)
        }
    }

    fun showVehicleInfoCard(id: String) {
        val newId = id.drop(1).toInt()
        // When the vehicle is already loaded in the pager, the method just moves to its page.
        val idInPagerIndex = vehiclesPagerAdapter.items.indexOfFirst { it.id == newId }
        if (idInPagerIndex >= 0) {
            binding.vehiclesViewPager.setCurrentItem(idInPagerIndex)
            // Called by hand because the page callback is registered only while the sheet is
            // expanded, and setCurrentItem on the current page fires no event; this call expands
            // the sheet and selects the marker.
            vehiclePageChangeCallback.onPageSelected(binding.vehiclesViewPager.currentItem)
            return
        }
        // Not in the current window, so the pager is emptied and a new window around the vehicle
        // is loaded.
        vehiclesPagerAdapter.setData(arrayListOf())
        setVehiclesInPagerAndSelectVehicle(newId)
    }

    fun showBranchOffice(newId: Int) {
        // A null list leaves the selection null; the selection is then published to the view
        // model, which shows the building panel as a branch.
        val idInPagerIndex = mainViewModel.branchOfficeList.value?.indexOfFirst { it.id == newId }
        branchSelected = mainViewModel.branchOfficeList.value?.get(idInPagerIndex ?: 0)
        mainViewModel.branchOfficeSelected.value = branchSelected
        mainViewModel.showSelectBuilding.value = true
        mainViewModel.isBranchOffice.value = true
    }

    fun showStation(newId: Int) {
        // Same lookup as showBranchOffice, but over parkings and marking the panel as a station.
        val idInPagerIndex = mainViewModel.parkingList.value?.indexOfFirst { it.id == newId }
        parkingSelected = mainViewModel.parkingList.value?.get(idInPagerIndex ?: 0)
        mainViewModel.parkingSelected.value = parkingSelected
        mainViewModel.showSelectBuilding.value = true
        mainViewModel.isBranchOffice.value = false
    }

    /* ******************************************************** */
    /* ******************** BOTTOM SHEET ********************** */

    fun setVehicleBottomSheetState(isVisible: Boolean) {
        // Changing the state triggers the sheet callback, which registers or unregisters the page
        // callback and adjusts padding and buttons.
        if (isVisible) {
            vehicleSheetBehavior.state = STATE_EXPANDED
        } else {
            vehicleSheetBehavior.state = STATE_HIDDEN
        }
    }

    /* ******************************************************** */
    /* ****************** SETUP OBSERVERS ********************* */
    /* ******************************************************** */

    private fun markersObservers() {
        // Registers every stage of the loading chain; markersList is the single list the map is
        // drawn from.
        setVehicleMapListObserver()
        setBranchOfficeListObserver()
        setParkingListObserver()
        setMarkersListObserver()
    }

    private fun setVehicleMapListObserver() {
        // A new vehicle list clears all cluster items and the pager before merging; a null list
        // merges as empty, which drops every vehicle marker.
        mainViewModel.vehicleMapList.observe(viewLifecycleOwner) { vehicleList ->
            removeVehicleMarkers()
            vehiclesPagerAdapter.setData(arrayListOf())
            setVehicleMarkers(vehicleList ?: arrayListOf())
        }
    }

    private fun setBranchOfficeListObserver() {
        mainViewModel.branchOfficeList.observe(viewLifecycleOwner) { branches ->
            val branchesList =
                ArrayList(mainViewModel.markersList.value?.filterNot { it.id.first() == 'b' }
                    ?: arrayListOf())
            val branchMarkers = arrayListOf<MarkerClusterItem>()

            branches.forEach {
                branchMarkers.add(
                    MarkerClusterItem(
                        LatLng(it.latitude, it.longitude),
                        "b${it.id}",
                        null,
                        null,
                        null,
                        null,
                        null,
                        it,
                        null,
                        null
                    )
                )
            }
            branchesList.addAll(branchMarkers)

            // Writing markersList triggers setMarkersListObserver, which redraws all clustered
            // markers.
            mainViewModel.markersList.value = branchesList

            // Next stage of the chain: parkings use the same 700000 range and dates as branches.
            mainViewModel.getParkings(
                latitude = currentLatLng?.latitude ?: 0.0,
                longitude = currentLatLng?.longitude ?: 0.0,
                range = 700000L,
                dateStart = mainViewModel.dateStart.value ?: 0,
                dateFinish = mainViewModel.dateFinish.value ?: 0,
            )
        }
    }

    private fun setParkingListObserver() {
        mainViewModel.parkingList.observe(viewLifecycleOwner) { parking ->
            val parkingList =
                ArrayList(mainViewModel.markersList.value?.filterNot { it.id.first() == 's' }
                    ?: arrayListOf())
            val parkingMarkers = arrayListOf<MarkerClusterItem>()

            parking.forEach {
                parkingMarkers.add(
                    MarkerClusterItem(
                        LatLng(it.latitude, it.longitude),
                        "s${it.id}",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        it,
                        null
                    )
                )
            }
            parkingList.addAll(parkingMarkers)

            mainViewModel.markersList.value = parkingList

            // Final stage: vehicles are requested with the smaller range 55000 around the user, or
            // around 0,0 without a fix.
            mainViewModel.getVehiclesMap(
                latitude = currentLatLng?.latitude ?: 0.0,
                longitude = currentLatLng?.longitude ?: 0.0,
                range = 55000L,
                dateStart = mainViewModel.dateStart.value ?: 0,
                dateFinish = mainViewModel.dateFinish.value ?: 0,
            )
        }
    }

    private fun setMarkersListObserver() {
        mainViewModel.markersList.observe(viewLifecycleOwner) { markersList ->
            if (markersList != null && markersList.isNotEmpty()) {
                removeVehicleMarkers()
                setMarkers(markersList)
            } else {
                removeVehicleMarkers()
                setMarkers(arrayListOf())
            }
        }
    }

    private fun applyDateRangeFilter(dateStart: Long, dateFinish: Long) {
        // Flag read by the layout binding to show that a date range is active.
        binding.dataRangeEnabled = true
        // Reloads vehicles for the chosen dates around the user, or around Madrid without a fix.
        mainViewModel.getVehiclesMap(
            latitude = currentLatLng?.latitude ?: MapsUtil.latLngMadrid.latitude,
            longitude = currentLatLng?.longitude ?: MapsUtil.latLngMadrid.longitude,
            range = 55000L,
            dateStart = dateStart,
            dateFinish = dateFinish
        )
        // The dates are stored only when the flag is false; setInitConfiguration sets it to false.
        if (mainViewModel.isFromList.value == false) {
            mainViewModel.dateStart.value = dateStart
            mainViewModel.dateFinish.value = dateFinish
        }
    }

    private fun clearDateRangeFilter() {
        // Runs on the fragment's lifecycleScope after 500 ms, reloading vehicles with whatever
        // dates the view model holds at that moment.
        lifecycleScope.launch {
            delay(500)
            mainViewModel.getVehiclesMap(
                latitude = currentLatLng?.latitude ?: MapsUtil.latLngMadrid.latitude,
                longitude = currentLatLng?.longitude ?: MapsUtil.latLngMadrid.longitude,
                range = 55000L,
                dateStart = mainViewModel.dateStart.value ?: 0,
                dateFinish = mainViewModel.dateFinish.value ?: 0
            )
        }
    }

    /* ******************************************************** */
    /* ***************** VEHICLE VIEW PAGER ******************* */
    /* ******************************************************** */

    private fun setVehiclesInPagerAndSelectVehicle(referenceId: Int) {
        // Loads a window of vehicle details ending at the selected vehicle; if the vehicle is not
        // in the map list, nothing happens.
        mainViewModel.vehicleMapList.value?.let { vehicleList ->
            var referenceIdIndex = vehicleList.indexOfFirst { it.id == referenceId }
            if (referenceIdIndex == -1) {
                return
            }

            // With PAGING_SIZE 3 and the vehicle at index 5 of 10, the window starts at 2 and
            // toIndex is 6, so indices 2 to 5 load; at index 1 the start clamps to 0 and indices 0
            // to 3 load.
            referenceIdIndex -= PAGING_SIZE
            if (referenceIdIndex < 0) {
                referenceIdIndex = 0
            }

            val secondReferenceIdIndex = referenceIdIndex + PAGING_SIZE + 1
            val toIndex =
                if (secondReferenceIdIndex >= vehicleList.size) vehicleList.size else secondReferenceIdIndex
            // subList end is exclusive and toIndex is capped at the list size, so the window never
            // runs past the last vehicle.
            val fullIds = vehicleList.subList(referenceIdIndex, toIndex).map { it.id } as ArrayList<Int>

            mainViewModel.getVehiclesByIds(
                list = fullIds,
                position = currentLatLng
            ).observe(viewLifecycleOwner) { vehicles ->
                vehiclesPagerAdapter.setData(vehicles)
                val idInPagerIndex = vehiclesPagerAdapter.items.indexOfFirst { it.id == referenceId }
                if (idInPagerIndex >= 0) {
                    binding.vehiclesViewPager.setCurrentItem(idInPagerIndex)
                    vehiclePageChangeCallback.onPageSelected(binding.vehiclesViewPager.currentItem)
                }
            }
        }
    }

    private fun addVehiclesToPager(pagerPosition: Int) {
        // Appends the next window after the vehicle on the given page, e.g. the vehicle at map
        // index 5 gives startIndex 6 and indices 6, 7, 8.
        mainViewModel.vehicleMapList.value?.let { vehicleList ->
            val lastPagerId = vehiclesPagerAdapter.items.getOrNull(pagerPosition)?.id
            val startIndex = vehicleList.indexOfFirst { it.id == lastPagerId } + 1
            // An id not found gives -1 + 1 = 0, and an out-of-range page gives a null id that
            // matches nothing, so both return without loading.
            if (startIndex <= 0) return
            val secondReferenceIdIndex = startIndex + PAGING_SIZE
            val toIndex = if (secondReferenceIdIndex >= vehicleList.size) vehicleList.size else secondReferenceIdIndex
            val fullIds = vehicleList.subList(startIndex, toIndex).map { it.id } as ArrayList<Int>
            mainViewModel.addVehiclesByIds(
                list = fullIds,
                position = currentLatLng
            ).observe(this) { vehicles ->
                vehiclesPagerAdapter.setData(vehicles)
            }
        }
    }

    /**
     * Active only while the sheet is expanded; it keeps the selected marker, the camera, the zone
     * polygons and the route in step with the visible card.
     */
    private val vehiclePageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            try {
                // Reaching the last page loads the following window so swiping can continue.
                if (position == vehiclesPagerAdapter.items.size - 1) {
                    addVehiclesToPager(position) // PAGING_SIZE items more will be added
                }

                // Expanding an already expanded sheet changes nothing, so this is safe to repeat
                // on every page change.
                setVehicleBottomSheetState(true)
                // Deselect the previously selected vehicle marker
                val prev =
                    getMarkerByVehicleId("v${vehicleSelected?.id}")
                selectMarker(prev, false)
                vehicleSelected = vehiclesPagerAdapter.items[position]
                // Select the marker of the vehicle shown in the pager
                val marker = getMarkerByVehicleId("v${vehicleSelected?.id}")
                selectMarker(marker, true)
                // Moves the camera without changing zoom, which also turns clustering off so the
                // vehicle's own marker stays visible.
                vehicleSelected?.let {
                    moveMapTo(LatLng(it.lastPositionLat, it.lastPositionLng), false)
                    drawVehicleSelectedZones()
                }
            } catch (e: Exception) {
                // Any failure in selection, such as an index outside the adapter's items, is
                // logged and the page change is otherwise ignored.
                Timber.e(e)
            }
        }
    }

    private fun showVehicleListDialog(items: Collection<MarkerClusterItem>?) {
        val clusterItems = ArrayList<MarkerClusterItem>()

        // Cluster items are swapped for the matching entries in markersList, so items no longer in
        // the list are left out.
        items?.forEach { clusterItem ->
            val model =
                mainViewModel.markersList.value?.find { marker -> marker.id == clusterItem.id }
            if (model != null)
                clusterItems.add(model)
        }

        val vehicleListDialogBinding =
            VehicleListDialogBinding.inflate(layoutInflater)

        val dialog = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
            .material3()
            .view(vehicleListDialogBinding.root)
            .positiveButton(okTranslation.uppercase()).create()

        vehicleListDialogBinding.vehicleList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives one walking distance and time string, measured from the user to the
        // first item's position.
        vehicleListDialogBinding.vehicleList.adapter =
            ItemClusterAdapter(
                clusterItems,
                requireContext(),
                setDataDirectionsResult(clusterItems[0].position.latitude, clusterItems[0].position.longitude)
            )
            .apply {
                // Picking a vehicle only closes the dialog and clears the scanned QR.
                vehicleClickListener = (object : ItemClusterAdapter.VehicleClickedListener {
                    override fun onVehicleClicked(vehicle: MarkerClusterItem) {
                        dialog.dismiss()
                        clearVehicleSelectedQr()
                    }
                })
            }
        dialog.show()
    }

    private fun setDataDirectionsResult(
        latitude: Double?,
        longitude: Double?
    ): String {
        // Walking route from the user, or from Madrid without a fix, to the given point; null
        // coordinates become 0.0.
        val directionsResult = MapsUtil.getDirectionsResult(
            requireContext(),
            currentLatLng ?: MapsUtil.latLngMadrid,
            LatLng(latitude ?: 0.0, longitude ?: 0.0),
            TravelMode.WALKING
        )
        // A null result or one without routes gives an empty string.
        if (directionsResult != null && directionsResult.routes != null && directionsResult.routes.isNotEmpty()) {
            return setDistanceAndTime(directionsResult)
        }
        return ""
    }

    private fun setDistanceAndTime(result: DirectionsResult): String {
        // Reads only the first leg of the first route; distance is in metres and duration in
        // seconds.
        var distance = result.routes[0]?.legs?.get(0)?.distance?.inMeters
        var time = result.routes[0]?.legs?.get(0)?.duration?.inSeconds

        var time2 = ""
        var distance2 = ""
        if (distance != null) {
            // Metres become kilometres before unit conversion, e.g. 1500 m is passed as 1.5 with
            // the user's unit preference.
            distance2 =
                MetricUtil.changeUnitSymbol(distance / 1000.0, AppPreferenceManager().userUnits)
                    ?: ""
        }
        if (time != null) {
            // Seconds become milliseconds for the formatter, e.g. 1080 s is passed as 1080000.
            time2 = DateUtil.getFormattedTimeFromMillis(time * 1000) ?: ""
        }
        // A missing part leaves its side empty, e.g. only a distance gives "1.5 km · " followed by
        // nothing.
        return "$distance2 · $time2"
    }

    /* ******************************************************** */
    /* ********************* BUTTONS TOUCH ******************** */

    private fun vehicleDetailClick(
        vehicleId: Int,
        vehicleName: String,
        reserveType: String?,
        cardView: MaterialCardView?
    ) {
        // "USC" cards go through scheduled reservation, "FRE" opens the shared-vehicle detail, and
        // any other code does nothing.
        if (reserveType == "USC") { // Scheduled Reserve Type
            setReserveDetail(vehicleId, cardView, vehicleName)
        } else if (reserveType == "FRE") {
            setFreeFloatingDetail(cardView, vehicleId)
        }
    }

    private fun setReserveDetail(vehicleId: Int, cardView: MaterialCardView?, vehicleName: String) {
        // With a non-zero start date already chosen, availability is checked at once for the
        // stored range.
        if (mainViewModel.dateStart.value != null && mainViewModel.dateStart.value != 0L) {
            val dateStart = mainViewModel.dateStart.value ?: 0
            val dateFinish = mainViewModel.dateFinish.value ?: 0
            checkVehicleSelectedScheduledReserveAvailability(
                vehicleId,
                dateStart,
                dateFinish,
                cardView
            )
        } else {
            // With no dates, the availability calendar opens for this vehicle and the view model
            // records which vehicle is being checked.
            mainViewModel.setVisibleCheckAvailability(true)
            mainViewModel.vehicleCheckAv.value = vehicleId.toLong()

            // Open reservation calendar
            val reservationBottomSheetFragment =
                AvailabilityFragment.newInstance(vehicleId, vehicleName)
            reservationBottomSheetFragment.show(childFragmentManager, TAG)
        }
    }

    private fun setFreeFloatingDetail(cardView: MaterialCardView?, vehicleId: Int) {
        // With a card view, the card animates into the detail screen using the vehicle id as the
        // shared-element name.
        if (cardView != null) {
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    cardView,
                    vehicleId.toString()
                )
            startFreeFloatingActivity(vehicleId, options.toBundle(), null)
        } else {
            startFreeFloatingActivity(vehicleId, null, null)
        }
    }

    /* ******************************************************** */
    /* ****************** BOTTOM SHEET VP ********************* */
    /* ******************************************************** */

    private fun initVehicleViewPager() {
        binding.vehiclesViewPager.adapter = vehiclesPagerAdapter
        // Keeps up to three pages on each side of the current one alive instead of rebinding them
        // while swiping.
        binding.vehiclesViewPager.offscreenPageLimit = 3 // keep the other items saved

        // Disable the overscroll effect
        ((binding.vehiclesViewPager.getChildAt(0)) as RecyclerView).overScrollMode =
            View.OVER_SCROLL_NEVER

        // Tapping a card's detail action routes to vehicleDetailClick with the brand and model as
        // the vehicle name.
        vehiclesPagerAdapter.vehiclePagerAdapterListener = (object : VehiclesPagerAdapter.VehiclePagerAdapterListener {
            override fun onVehicleDetailClick(vehicle: Vehicle, cardView: MaterialCardView) {
                vehicleDetailClick(
                    vehicle.id,
                    vehicle.model?.brand?.name + " " + vehicle.model?.name,
                    vehicle.reserveType.code,
                    cardView
                )
            }
        })
    }

    private fun setVehicleSheetBottomSheet() {
        // The sheet starts hidden; it expands only when a vehicle is selected.
        vehicleSheetBehavior.state = STATE_HIDDEN

        vehicleSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the fully expanded and hidden states change wiring; intermediate states are
                // ignored.
                when (newState) {
                    STATE_EXPANDED -> setStateExpandedVehiclesViewPager()
                    STATE_HIDDEN -> setStateHiddenVehiclesViewPager()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Padding follows the slide only once the visible part is taller than
                // map_padding_bottom, e.g. a 600 px sheet at offset 0.5 shows 300 px and gets
                // bottom padding (600 - 128) * 0.5 = 236.
                if ((bottomSheet.height * slideOffset).toInt() > resources.getDimension(R.dimen.map_padding_bottom)
                        .toInt()
                )
                    mMap?.setPadding(
                        0,
                        resources.getDimension(R.dimen.main_map_padding_top).toInt(),
                        0,
                        ((bottomSheet.height - 128) * slideOffset).toInt()
                    )
            }
        })
    }

    private fun setStateHiddenVehiclesViewPager() {
        // Unregistering stops page changes from re-selecting markers while the sheet is closed.
        binding.vehiclesViewPager.unregisterOnPageChangeCallback(vehiclePageChangeCallback)
        // Restores normal clustering, which moveMapTo turned off during selection.
        clusterRenderer.shouldCluster = true

        setUnselectedMarkerViewPager()
        binding.apply {
            locationFabButton.visibility = View.VISIBLE
            // Uses setNeedsQR, which checks only NEEDS_QR and CENTERED_SCAN_BUTTON, unlike
            // setQrType used at startup.
            setNeedsQR()
            setSearchCities()
        }
        // Back to the resting padding: map_padding_top above and 32 px below.
        mMap?.setPadding(0, resources.getDimension(R.dimen.main_map_padding_top).toInt(), 0, 32)
    }

    private fun setStateExpandedVehiclesViewPager() {
        // Page changes now select markers; the map's bottom padding becomes the pager height minus
        // 128 so the camera centre sits above the sheet.
        binding.vehiclesViewPager.registerOnPageChangeCallback(vehiclePageChangeCallback)
        hideFabButtons()
        mMap?.setPadding(
            0,
            resources.getDimension(R.dimen.main_map_padding_top).toInt(),
            0,
            binding.vehiclesViewPager.height - 128
        )
    }

    private fun setUnselectedMarkerViewPager() {
        // Clears every kind of selection plus the route and zone overlays, returning the map to
        // its resting look.
        setUnselectVehicle()
        setUnselectBranch()
        setUnselectStation()
        clearVehicleSelectedQr()

        polyline?.remove()
        removePolygons()
    }

    private fun setUnselectVehicle() {
        // Redraws the vehicle's marker unselected before forgetting it; with nothing selected the
        // "vnull" tag finds no marker.
        selectMarker(getMarkerByVehicleId("v${vehicleSelected?.id}"), false)
        vehicleSelected = null
    }

    private fun setUnselectBranch() {
        // Also clears the view model's branch, which hides the building panel's data.
        selectMarker(getMarkerByVehicleId("b${branchSelected?.id}"), false)
        branchSelected = null
        mainViewModel.branchOfficeSelected.value = null
    }

    private fun setUnselectStation() {
        selectMarker(getMarkerByVehicleId("s${parkingSelected?.id}"), false)
        parkingSelected = null
        mainViewModel.parkingSelected.value = null
    }

    private fun setNeedsQR() {
        // Same choice as setQrType, but without the SHOW_LIST_VEHICLES_AND_NOT_MAP condition.
        if (AppBuildConfiguration.NEEDS_QR) {
            if (AppBuildConfiguration.CENTERED_SCAN_BUTTON) {
                binding.scanQrCenteredButton.visibility = View.VISIBLE
                binding.scanQrFabButton.visibility = View.GONE
            } else {
                binding.scanQrCenteredButton.visibility = View.GONE
                binding.scanQrFabButton.visibility = View.VISIBLE
            }
        } else {
            binding.scanQrFabButton.visibility = View.GONE
            binding.scanQrCenteredButton.visibility = View.GONE
        }
    }

    private fun hideFabButtons() {
        // INVISIBLE keeps their layout space so nothing shifts while the sheet is open.
        binding.locationFabButton.visibility = View.INVISIBLE
        binding.scanQrFabButton.visibility = View.INVISIBLE
        binding.searchCitiesFabButton.visibility = View.INVISIBLE
    }

    private fun checkVehicleSelectedScheduledReserveAvailability(
        vehicleSelectedId: Int,
        dateStart: Long,
        dateFinish: Long,
        cardView: MaterialCardView?
    ) {
        // Uses the selected vehicle's owner time zone, which can differ from vehicleSelectedId's
        // vehicle when called from a card that is not the selected one.
        offset = vehicleSelected?.ownerTimeZone ?: TimeZone.getDefault().id

        val progressDialogFragment = ProgressDialogFragment.newInstance()
        // The progress dialog is dismissed by whichever of the success or error handlers runs.
        progressDialogFragment.show(childFragmentManager, TAG)
        mainViewModel.checkVehicleAvailability(
            vehicleId = vehicleSelectedId,
            dateStart = dateStart,
            dateFinish = dateFinish,
            timeZone = offset
        ).observe(viewLifecycleOwner) {
            // Loading and other states are ignored, leaving the progress dialog up until a final
            // result arrives.
            when (it) {
                is ResultWrapper.Success -> {
                    setReserveAvailabilitySuccess(
                        progressDialogFragment,
                        it,
                        vehicleSelectedId,
                        dateStart,
                        dateFinish,
                        cardView
                    )
                }
                is ResultWrapper.Error -> {
                    setReserveAvailabilityError(progressDialogFragment, it, dateStart, dateFinish)
                }
                else -> {}
            }
        }
    }

    fun setReserveAvailabilitySuccess(
        progressDialogFragment: ProgressDialogFragment,
        it: ResultWrapper.Success<ReservationAvailability>,
        vehicleSelectedId: Int,
        dateStart: Long,
        dateFinish: Long,
        cardView: MaterialCardView?
    ) {
        // Dismisses the progress first so it is gone before the reservation screen starts.
        progressDialogFragment.dismiss()

        val reservationAvailability = it.value

        val intent = Intent(requireContext(), CreateReserveActivity::class.java)
        // Placeholders use -1 for owner, franchise, category and both branch ids; cost defaults to
        // true and the zone to the device's when no vehicle is selected.
        intent.putExtra(
            "reservationPriceInfo", ReservationPriceInfo(
                vehicleId = vehicleSelectedId,
                ownerId = vehicleSelected?.owner?.id ?: -1,
                dateStart = dateStart, // init date in millis
                dateFinish = dateFinish, // end date in millis
                franchiseSelected = -1,
                ownerTimeZone = vehicleSelected?.ownerTimeZone ?: TimeZone.getDefault().id,
                haveCost = vehicleSelected?.haveCost ?: true,
                earlyPay = null,
                isFromCategory = false,
                categoryId = -1,
                branchOfficeId = -1,
                branchOfficeFinishId = -1
            )
        )
        intent.putExtra("reservationAvailability", reservationAvailability)

        // A card view gives a shared-element transition keyed by the vehicle id; otherwise the
        // screen opens plainly.
        if (cardView != null) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                cardView,
                vehicleSelectedId.toString()
            )

            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    fun setReserveAvailabilityError(
        progressDialogFragment: ProgressDialogFragment,
        it: ResultWrapper.Error,
        dateStart: Long,
        dateFinish: Long
    ) {
        progressDialogFragment.dismiss()
        // 406 means the vehicle is unavailable for those dates, 410 means documents are missing,
        // and any other code shows the error text.
        when (it.code) {
            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                showNotAvailableDialog(dateStart, dateFinish)
            }
            HttpURLConnection.HTTP_GONE -> {
                showNeedDocumentationDialog(it.error) // NEED DOCUMENTATION DIALOG
            }
            else -> {
                val dialog = MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .material3()
                    .message(it.error ?: errorGenericTranslation)
                    .positiveButton(okTranslation.uppercase()).create()
                dialog.show()
            }
        }
    }

    /* ******************************************************** */
    /* ********************* FUEL STATIONS ******************** */
    /* ******************************************************** */
    @SuppressLint("PotentialBehaviorOverride")
    private fun setFuelStations() {
        // Old stations are always cleared first, so turning the preference off or lacking a camera
        // position leaves no stale markers.
        fuelStations.clear()
        removeFuelStations()

        if (!AppPreferenceManager().userFuelStationsPreference) {
            return
        }
        if (lastLocationMap == null) {
            return
        }

        // Lookup centres on the camera target saved by onCameraIdle, not on the user.
        val latLng = LatLng(lastLocationMap!!.latitude, lastLocationMap!!.longitude)
        mainViewModel.getLocalGasStations(latLng).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    fuelStations = it.value?.results ?: arrayListOf()
                    // Stations are drawn only at zoom 12 or closer; with no map the zoom defaults
                    // to 12, though addMarker on a null map adds nothing.
                    val zoom = mMap?.cameraPosition?.zoom?.toInt() ?: 12
                    if (zoom >= 12) {
                        drawFuelStations()
                    }
                }
                else -> {}
            }
        }
    }

    private fun drawFuelStations() {
        // Clears before drawing, so repeated zoom changes never stack duplicate markers.
        removeFuelStations()
        fuelStations.forEach {
            // Stations without both coordinates are skipped.
            if (it.geometry?.location?.lat != null && it.geometry?.location?.lng != null) {
                // Add cordinates in marker
                val markerOptions = MarkerOptions()
                markerOptions.apply {
                    position(LatLng(it.geometry?.location?.lat!!, it.geometry?.location?.lng!!))
                    icon(getMarkerIconFuel(R.drawable.fuel_station))
                }
                mMap?.addMarker(markerOptions)?.let { it1 ->
                    fuelStationsMarkers.add(it1)
                }
            }
        }
    }

    private fun removeFuelStations() {
        // Removes each marker from the map and empties the list; the fetched stations stay for
        // redrawing.
        fuelStationsMarkers.forEach {
            it.remove()
        }
        fuelStationsMarkers.clear()
    }

    private fun getMarkerIconFuel(@DrawableRes resId: Int): BitmapDescriptor? {
        // Same vector-to-bitmap conversion as getMarkerIcon but without a tint colour.
        return BitmapUtil.bitmapDescriptorFromVector(requireContext(), resId)
    }

    /* ******************************************************** */
    /* ************************ MY SITES ********************** */
    /* ******************************************************** */
    private fun getMySites() {
        // Old place markers are removed only when a successful response arrives, then redrawn from
        // it.
        mainViewModel.getMyPlaces().observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    removeMySitesMarkers()
                    it.value?.let { it1 -> drawMySitesMarkers(it1) }
                }
                else -> {}
            }
        }
    }

    private fun drawMySitesMarkers(response: ArrayList<Place>) {
        // An empty response keeps the previous list object; its markers were already removed by
        // the caller.
        if (response.isEmpty()) {
            return
        }
        // A fresh list per draw so removeMySitesMarkers only touches the markers of the latest
        // draw.
        arrayPlaceMarkers = arrayListOf()
        response.forEach {
            if (it.latitude != null && it.longitude != null) {
                // Add cordinates in marker
                val markerOptions = MarkerOptions()
                markerOptions.apply {
                    position(LatLng(it.latitude!!, it.longitude!!))
                    icon(getMarkerIconFuel(R.drawable.place))
                }
                mMap?.addMarker(markerOptions)?.let { it1 ->
                    arrayPlaceMarkers?.add(it1)
                }
            }
        }
    }

    private fun removeMySitesMarkers() {
        // Removes each marker from the map; the list itself is replaced on the next draw.
        arrayPlaceMarkers?.forEach {
            it.remove()
        }
    }

    /* ******************************************************** */
    /* ******************** DIALOGS ************************* */
    /* ******************************************************** */
    private fun showNeedDocumentationDialog(error: String?) {
        // Positive action opens the profile on its documentation section; the negative button only
        // closes.
        val dialog = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
            .material3()
            .message(error ?: errorGenericTranslation)
            .positiveButton("mobile.register.introduceDocument".localized()) {
                val intent = Intent(requireContext(), ProfileActivity::class.java)
                intent.putExtra("isToDocumentation", true)
                startActivity(intent)
            }.negativeButton(okTranslation.uppercase()).create()
        dialog.show()
    }

    private fun showNotAvailableDialog(dateStart: Long, dateFinish: Long) {
        // Asks whether to filter the map to vehicles free on the same dates.
        val message = "mobile.commonErrors.vehicleNotAvailableBq".localized()
        val dialog = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ")
            .setIcon(R.drawable.exclamationmark_triangle_fill)
            .material3()
            .message(message)
            .positiveButton("common.yes".localized()) {
                // Yes reloads vehicles for that date range, marking the filter as active.
                applyDateRangeFilter(dateStart, dateFinish)
            }.negativeButton("common.no".localized()).create()
        dialog.show()
    }

    /* ******************************************************** */
    /* ************** SELECCION DE MARKERS ******************** */
    /* ******************************************************** */

    private fun getMarkerByVehicleId(s: String): Marker? {
        // Returns the single marker whose tag matches; no marker, or more than one with the same
        // tag, gives null. Only markers in the cluster manager's marker collection are searched.
        val markersList = clusterManager?.markerCollection?.markers ?: return null
        var firstVehicleIndex = false
        var marker: Marker? = null
        for (mk in markersList) {
            if (mk.tag == s) {
                // A second match ends the search with null, so a duplicated tag is never selected.
                if (firstVehicleIndex) {
                    // More than one marker with this tag: none is returned
                    marker = null
                    break
                }
                marker = mk
                firstVehicleIndex = true
            }
        }
        return marker
    }

    private fun selectMarker(marker: Marker?, selection: Boolean) {
        marker ?: return
        // The icon is rebuilt from the matching markersList entry; if none matches, the marker is
        // left as it is.
        val clusterItem = mainViewModel.markersList.value?.firstOrNull { it.id == marker.tag }
        val electric = clusterItem?.electric ?: false
        val electronic = clusterItem?.electronic ?: false

        clusterItem?.let {
            val markerBitmap = MelledorMarker.build(requireContext()) {
                    // A marker counts as reserved when its vehicle id equals the reserved
                    // vehicle's id.
                    this.reserved = it.vehicle?.id == mainViewModel.vehicleReserved.value?.id
                    this.inZone = it.vehicle?.inZone
                    this.electric = electric
                    this.vehicleType = it.vehicle?.type
                    this.selected = selection
                    this.electronic = electronic
                    this.branch = it.branch != null
                    this.parking = it.parking != null
                }
                .getMarkerIcon()
            marker.setIcon(markerBitmap)
            // A selected marker is drawn above others with z-index 2; unselected markers go back
            // to 0.
            marker.zIndex = if (selection) 2.0f else 0.0f
        }
    }

    /* ******************************************************** */
    /* *********************** CLUSTERS ************************* */
    /* ******************************************************** */

    private fun removeVehicleMarkers() {
        // Clears every cluster item, branches and stations included, then re-clusters so their
        // markers leave the map.
        clusterManager?.clearItems()
        clusterManager?.cluster()
    }

    private fun setVehicleMarkers(vehicleList: ArrayList<VehicleMap>) {
        // Keeps all non-vehicle items and appends fresh vehicle items, so vehicles are replaced as
        // a group.
        val list1 = ArrayList(mainViewModel.markersList.value?.filterNot { it.id.first() == 'v' }
            ?: arrayListOf())
        val list2 = arrayListOf<MarkerClusterItem>()
        vehicleList.forEach {
            // Vehicle items carry type, zone, reserved flag from vehicleReservedId, power flags
            // and the vehicle itself; branch and parking slots stay null.
            list2.add(
                MarkerClusterItem(
                    LatLng(it.lastPositionLat, it.lastPositionLng),
                    "v${it.id}",
                    it.type,
                    it.inZone,
                    it.id == mainViewModel.vehicleReservedId.value,
                    it.electric,
                    it.electronic,
                    null,
                    null,
                    it,
                )
            )
        }
        list1.addAll(list2)

        // Triggers the markersList observer, which redraws the cluster items.
        mainViewModel.markersList.value = list1
    }

    /**
     * Adds copies of the items rather than the list objects; items that fail to copy are skipped.
     */
    private fun setMarkers(markersList: ArrayList<MarkerClusterItem>) {
        val clusterItems = arrayListOf<MarkerClusterItem>()
        markersList.forEach { marker ->
            getClusterItem(marker).also { if (it != null) clusterItems.add(it) }
        }
        clusterManager?.addItems(clusterItems)
        clusterManager?.cluster()
    }

    private fun getClusterItem(marker: MarkerClusterItem): MarkerClusterItem? {
        return try {
            // The copy sets reserved from type being "RES" rather than keeping the item's own
            // reserved flag.
            MarkerClusterItem(
                mPosition = marker.position,
                id = marker.id,
                type = marker.type,
                inZone = marker.inZone,
                reserved = marker.type == "RES",
                electric = marker.electric,
                electronic = marker.electronic,
                branch = marker.branch,
                parking = marker.parking,
                vehicle = marker.vehicle
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Redraws an existing marker's icon from current state; a null marker or a detached fragment
     * does nothing.
     */
    private fun updateMarker(prev: Marker?) {
        if (prev != null && isAdded) {
            val clusterItem =
                mainViewModel.markersList.value?.firstOrNull { it.id == prev.tag } // e.g. b232 || v435
            // Looks up the vehicle by the tag's number, e.g. "v435" finds vehicle 435; branch and
            // station tags also look up by their number.
            val vehicle = mainViewModel.vehicleMapList.value?.find {
                it.id == clusterItem?.id?.drop(
                    1
                )?.toInt()
            }
            val isBranch = clusterItem?.id?.first() == 'b'
            val isParking = clusterItem?.id?.first() == 's'
            // Selection is decided by prefix and id in setSelection, so the icon reflects the
            // current selection fields.
            val selector = setSelection(prev.tag)
            val electric = vehicle?.electric ?: false
            val electronic = vehicle?.electronic ?: false

            val markerBitmap = MelledorMarker.build(requireContext()) {
                    this.reserved = vehicle?.id == mainViewModel.vehicleReserved.value?.id
                    this.electric = electric
                    this.inZone = vehicle?.inZone
                    this.vehicleType = vehicle?.type
                    this.selected = selector
                    this.electronic = electronic
                    this.branch = isBranch
                    this.parking = isParking
                }
                .getMarkerIcon()
            prev.setIcon(markerBitmap)
            // A selected marker is raised above the others with z-index 2, otherwise 0.
            prev.zIndex = if (selector) 2.0f else 0.0f
        }
    }

    /**
     * Check if the marker is selected
     * @param it Marker tag to check.
     */
    private fun setSelection(it: Any?): Boolean {
        val clusterItem = mainViewModel.markersList.value?.firstOrNull { clusterItem ->
            clusterItem.id == it
        }
        // The prefix decides which selection field is compared, e.g. tag "v435" is selected when
        // vehicleSelected has id 435; tags not starting with 'v' or 'b' are compared with the
        // selected parking.
        return when {
            clusterItem?.id?.first() == 'v' -> {
                vehicleSelected?.let { v ->
                    clusterItem.id?.drop(1)?.toInt() == v.id
                } ?: false
            }
            clusterItem?.id?.first() == 'b' -> {
                branchSelected?.let { b ->
                    clusterItem.id?.drop(1)?.toInt() == b.id
                } ?: false
            }
            else -> clusterItem?.id?.drop(1)?.toInt() == parkingSelected?.id
        }
    }

    private fun drawVehicleSelectedZones() {
        // Does nothing without a selected vehicle.
        vehicleSelected?.let { vehicle ->
            val vehicleLatLng = LatLng(vehicle.lastPositionLat, vehicle.lastPositionLng)
            // Vehicles with showZone draw their zone area; others clear any polygon from a
            // previous vehicle.
            if (vehicle.showZone) {
                createPolygonInMap(vehicle.zone?.area)
            } else {
                removePolygons()
            }
            // The route is requested only once the user's position is known.
            currentLatLng?.let {
                drawPolyline(it, vehicleLatLng, mMap!!)
            }
        }
    }

    private fun createPolygonInMap(area: String?) {
        // Clears previous polygons before drawing the new zone.
        removePolygons()
        area?.let {
            // Area text is JSON parsed with Gson into an array of AreaZone; each zone becomes one
            // polygon.
            val zone = Gson().fromJson(it, Array<AreaZone>::class.java)
            zone.forEach { z ->
                val shapes = z.shapes
                // A zone without shapes is skipped and draws nothing.
                if (shapes.isNullOrEmpty()) return@forEach
                // The first shape is the outer boundary with stroke and fill; every later shape is
                // cut out as a hole.
                with(PolygonOptions()) {
                    shapes.forEachIndexed { index, shape ->
                        if (index == 0) {
                            addAll(shape.map { e -> LatLng(e.lat, e.lng) })
                                .strokeColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.colorPrimary
                                    )
                                )
                                .strokeWidth(3f)
                                .fillColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.colorGreenPolygon
                                    )
                                )
                        } else {
                            addHole(shape.map { e -> LatLng(e.lat, e.lng) })
                        }
                    }
                    // Keeps each drawn polygon so removePolygons can take it off later.
                    mMap?.addPolygon(this)?.let {
                        polygonsArray.add(it)
                    }
                }
            }
        }
    }

    private fun drawPolyline(currentLatLng: LatLng, destLatLng: LatLng, mMap: GoogleMap) {
        this.getDirectionsResult(
            currentLatLng,
            destLatLng,
            object : PendingResult.Callback<DirectionsResult> {
                override fun onResult(result: DirectionsResult?) {
                    // The Directions callback runs off the main thread, so the drawing is posted
                    // to the UI thread; a null activity skips it.
                    if (result != null && !result.routes.isNullOrEmpty() && activity != null) {
                        activity?.runOnUiThread {
                            // The previous route is removed so only one polyline shows.
                            polyline?.remove()
                            val path: MutableList<LatLng> =
                                PolyUtil.decode(result.routes[0].overviewPolyline?.encodedPath!!)
                            // Gap and dash of 18 px give the dashed style.
                            val pattern: List<PatternItem> = listOf(
                                Gap(18f),
                                Dash(18f)
                            )
                            polyline = mMap.addPolyline(
                                PolylineOptions().addAll(path)
                                    .pattern(pattern)
                                    .color(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorPrimary
                                        )
                                    )
                                    .width(3f)
                            )
                        }
                    }
                }

                // A failed request leaves any earlier route on the map.
                override fun onFailure(e: Throwable) {
                }
            }
        )
    }

    private fun removePolygons() {
        // Takes each polygon off the map.
        polygonsArray.forEach { polygon ->
            polygon.remove()
        }
    }

    private fun getDirectionsResult(
        origin: LatLng,
        destination: LatLng,
        callback: PendingResult.Callback<DirectionsResult>
    ) {
        // One context is built lazily with the Maps key from resources and reused until onDestroy
        // shuts it down.
        val apiContext = geoApiContext ?: GeoApiContext.Builder()
            .apiKey(getString(R.string.google_maps_key)).build()
            .also { geoApiContext = it }
        // Walking directions with "lat,lng" strings; setCallback sends the request asynchronously
        // and reports through the callback.
        DirectionsApi.newRequest(
            apiContext
        )
            .mode(TravelMode.WALKING)
            .origin(origin.latitude.toString() + "," + origin.longitude)
            .destination(destination.latitude.toString() + "," + destination.longitude)
            .setCallback(callback)
    }

    /* ******************************************************** */
    /* ****************** CLUSTERS LISTENERS ****************** */
    /* ******************************************************** */

    override fun onClusterItemClick(clusterItem: MarkerClusterItem?): Boolean {
        // A tap with an id clears any scanned QR and selects by prefix.
        if (clusterItem != null && clusterItem.id != null) {
            clearVehicleSelectedQr()
            selectVehicle(clusterItem.id)
        }
        // Returning true consumes the click so the map does not also run its default marker
        // behaviour.
        return true
    }

    override fun onClusterClick(cluster: Cluster<MarkerClusterItem>?): Boolean {
        // Bounds cover every item so the camera can zoom in until the cluster splits.
        val builder = LatLngBounds.builder()
        cluster!!.items.forEach {
            builder.include(it.position)
        }

        val bounds = builder.build()

        try {
            // Animates to the bounds with 100 px padding; newLatLngBounds can throw before the map
            // has been laid out, which is caught and printed.
            mMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        // Items still clustered at maximum zoom cannot be split, so they are
                        // listed in a dialog instead.
                        if ((mMap?.cameraPosition?.zoom == mMap?.maxZoomLevel))
                            showVehicleListDialog(cluster.items)
                    }

                    override fun onCancel() {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onCameraIdle() {
        // The first idle only records the camera target as the baseline.
        if (lastLocationMap == null) {
            lastLocationMap = mMap?.cameraPosition?.target
            return
        }

        val currentCameraPosition = lastLocationMap
        val updatedCameraPosition = mMap?.cameraPosition?.target
        // distanceBetween writes the distance in metres into results[0].
        val results = FloatArray(3)
        Location.distanceBetween(
            currentCameraPosition!!.latitude,
            currentCameraPosition.longitude,
            updatedCameraPosition?.latitude ?: 0.0,
            updatedCameraPosition?.longitude ?: 0.0,
            results
        )
        // Moving at least 5000 m, e.g. 6200 m, restarts the refresh timer, moves the baseline to
        // the new target and reloads fuel stations; smaller moves change nothing.
        if (results[0] >= 5000.0f) {
            cancelTimerCameraIdle()
            startTimerCameraIdle()
            lastLocationMap = LatLng(
                updatedCameraPosition?.latitude ?: 0.0,
                updatedCameraPosition?.longitude ?: 0.0
            )
            setFuelStations()
            return
        }
    }

    override fun onCameraMove() {
        // Any camera movement pauses the periodic vehicle refresh.
        cancelTimerCameraIdle()
        val zoom = mMap?.cameraPosition?.zoom?.toInt()
        // Only integer zoom changes matter, e.g. 12.3 to 12.8 both give 12 and return early.
        if (zoom == previousZoom) {
            return
        }
        // Below zoom 12 fuel markers are removed; at 12 or closer they are drawn from the stored
        // list.
        zoom?.let { curZoom ->
            if (curZoom < 12) {
                removeFuelStations()
            } else {
                drawFuelStations()
            }
        }
        previousZoom = zoom
    }

    private fun startTimerCameraIdle() {
        // The old timer is cancelled and nulled first, so a new Timer is always created below.
        cancelTimerCameraIdle()

        if (timerCameraIdle == null) {
            timerCameraIdle = Timer()
            timerStartedCameraIdle = false
        }
        // A cancelled TimerTask cannot be scheduled again, so a new task is built here each time.
        if (!timerStartedCameraIdle) {
            timerTaskCameraIdle = object : TimerTask() {
                override fun run() {
                    // Timer tasks run on a background thread, so the request is posted to the UI
                    // thread; with no activity the tick does nothing.
                    activity?.runOnUiThread {
                        mainViewModel.getVehiclesMap(
                            latitude = currentLatLng?.latitude ?: MapsUtil.latLngMadrid.latitude,
                            longitude = currentLatLng?.longitude ?: MapsUtil.latLngMadrid.longitude,
                            range = 55000L,
                            dateStart = mainViewModel.dateStart.value ?: 0,
                            dateFinish = mainViewModel.dateFinish.value ?: 0
                        )
                        timerStarted = true
                    }
                }
            }
        }
        // First reload after 30 s, then every 30 s at a fixed rate until cancelled.
        timerCameraIdle?.scheduleAtFixedRate(timerTaskCameraIdle, 30 * 1000L, 30 * 1000L)
    }

    private fun cancelTimerCameraIdle() {
        // Cancels both task and timer and drops the timer so startTimerCameraIdle starts from a
        // fresh one.
        timerTaskCameraIdle?.cancel()
        timerCameraIdle?.cancel()
        timerCameraIdle?.purge()
        timerCameraIdle = null
    }

    /**
     * Inner class so rendering can read the fragment's selection fields and call updateMarker.
     */
    inner class VehicleCustomRenderer(
        context: Context?,
        map: GoogleMap?,
        clusterManager: ClusterManager<MarkerClusterItem>?
    ) : DefaultClusterRenderer<MarkerClusterItem>(context, map, clusterManager) {

        // IconGenerator creates bitmaps for cluster icons
        private var mClusterIconGenerator = IconGenerator(requireContext())
        /**
         * Set to false by moveMapTo and back to true when the sheet hides.
         */
        var shouldCluster = true

        init {
            mClusterIconGenerator.setContentView(layoutInflater.inflate(R.layout.vehicle_cluster, null))
            mClusterIconGenerator.setBackground(null)
            // With minClusterSize 1, any group of two or more items renders as a cluster.
            minClusterSize = 1
        }

        override fun shouldRenderAsCluster(cluster: Cluster<MarkerClusterItem>): Boolean {
            if (shouldCluster) {
                // Clustering on: size 2 or more, e.g. 3 items, shows one counted icon; clustering
                // off: every item draws alone.
                return cluster.size > minClusterSize
            }
            return shouldCluster
        }

        override fun onBeforeClusterRendered(
            cluster: Cluster<MarkerClusterItem>,
            markerOptions: MarkerOptions
        ) {
            // The cluster icon shows the item count, drawn with the vehicle_cluster layout.
            val clusterCount = cluster.size
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    mClusterIconGenerator.makeIcon(clusterCount.toString())
                )
            )
        }

        override fun onBeforeClusterItemRendered(
            marker: MarkerClusterItem,
            markerOptions: MarkerOptions
        ) {
            // A detached fragment has no context for requireContext, so the default item icon is
            // kept.
            if (!isAdded) {
                return
            }
            val electric = marker.electric ?: false
            val electronic = if (marker.electronic != null) marker.electronic ?: false else false
            val itemId = marker.id!!.drop(1).toInt() // e.g. "v44" -> 44
            val idSelected = marker.id!!.first()     // e.g. "v44" -> 'v'

            val markerBitmap = MelledorMarker.build(requireContext()) {
                    this.reserved = marker.reserved
                    this.inZone = marker.inZone
                    this.electric = electric
                    this.vehicleType = marker.type
                    // Compares the numeric id with both selected vehicle and branch ids regardless
                    // of prefix; onClusterItemRendered then corrects the icon through
                    // updateMarker.
                    this.selected = itemId == vehicleSelected?.id || itemId == branchSelected?.id
                    this.electronic = electronic
                    this.branch = idSelected == 'b'
                    this.parking = idSelected == 's'
                }
                .getMarkerIcon()
            markerOptions.icon(markerBitmap)
        }

        override fun onClusterItemRendered(clusterItem: MarkerClusterItem, marker: Marker) {
            super.onClusterItemRendered(clusterItem, marker)
            // The tag is set only after rendering, and getMarkerByVehicleId and updateMarker
            // depend on it to find this marker.
            marker.tag = clusterItem.id
            // Redraws the new marker with the prefix-aware selection from setSelection.
            updateMarker(marker)
        }

        override fun onClusterUpdated(cluster: Cluster<MarkerClusterItem>, marker: Marker) {
            // Cluster markers are left unchanged on update
        }
    }

}
