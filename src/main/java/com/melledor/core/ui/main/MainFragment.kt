/*
 * Runs the main screen: it switches between an embedded vehicle map and a tabbed pager of rental,
 * booking and subscription lists, and it shows a countdown card for the user's current vehicle
 * reservation. When the view is created it asks MainViewModel for the owner company, turns the
 * company's tab flags into hasVehicles, hasCategories and hasSubscriptions, and builds the tab
 * titles and pager pages from those flags; a true reloadTabs value repeats this.
 * AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP decides between embedding MainMapFragment
 * and requesting location permission so user coordinates can be published to both activity-scoped
 * view models. Each resume fetches the reserved vehicle again, which either starts a countdown or
 * clears the card, and a long press on that card offers cancellation. Toolbar buttons and the
 * company logo are shown or hidden through MainCompanyTabsViewModel, which drives the Compose
 * content placed in the toolbar.
 */
package com.melledor.core.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melledor.core.R
import com.melledor.core.compose.main.viewmodel.MainCompanyTabsViewModel
import com.melledor.core.compose.sharing.ui.VehicleSharingDetail
import com.melledor.core.databinding.MainFragmentBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Owner
import com.melledor.core.models.VehicleMap
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.main.mapLists.ReserveListFragment
import com.melledor.core.ui.main.mapLists.SubscriptionListFragment
import com.melledor.core.ui.main.mapLists.VehiclesListFragment
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.DateUtil
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.viewmodel.travel.FreeFloatingVehicleViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialFade
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.TimeZone

/**
 * The binding is assigned in onCreateView, so every method here that touches a view must run after
 * that point; reading the lateinit binding earlier throws.
 */
class MainFragment : Fragment() {
    private lateinit var binding: MainFragmentBinding
    private val mainViewModel by activityViewModel<MainViewModel>()
    internal val mainAppViewModel by activityViewModel<MainAppViewModel>()
    internal val mainCompanyTabsViewModel by activityViewModels<MainCompanyTabsViewModel>()
    private val freeFloatingVehicleViewModel by viewModel<FreeFloatingVehicleViewModel>()
    /**
     * Counts the enabled tabs and is rebuilt by setTabsInTabLayout; a value of 1 makes lineOnlyTab
     * show under the single tab.
     */
    private var numTabs = 0
    /**
     * The three has* flags come from the owner company in setGetTabsSuccess and together drive the
     * toolbar buttons, the pager item count, the page fragments and the tab titles, so they must
     * be set before setTabsInTabLayout and setInitTabs run.
     */
    private var hasVehicles = false
    private var hasCategories = false
    private var hasSubscriptions = false
    /**
     * Pager positions of each kind of list, derived from the has* flags; for example, with
     * categories and subscriptions but no vehicles, tabReserve is 0 and tabSubscription is 1.
     */
    internal var tabRent = 0
    internal var tabReserve = 0
    internal var tabSubscription = 0
    /**
     * Latest reserved vehicle from getReservedVehicle, or null when nothing is reserved or the
     * reservation was cancelled.
     */
    internal var vehicleReserved: VehicleMap? = null
    /**
     * Set while a countdown runs, so setReserveCountDownTimer does not start a second timer;
     * resetTimerUI and a fresh reservation result clear it.
     */
    private var reservedTimerActive = false
    private var reserveCountDownTimer: CountDownTimer? = null
    // Tab shown when the list is opened
    private var selectedTab = 0
    /**
     * One instance is added to the main_map container by setMap, and the pager adapter also
     * returns it for any position that matches no enabled tab.
     */
    val mapVehiclesFragment = MainMapFragment()

    // region Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment framework attaches the returned root to the
        // container.
        binding = MainFragmentBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation, whereas the date observers and the reservation fetch are
        // repeated in onResume.
        setInitConfiguration()
    }

    override fun onResume() {
        super.onResume()
        // Registers the date observers again and fetches the reservation, so the card and timer
        // reflect changes made while the fragment was paused.
        setDatesObserver()
        getReservedVehicle()
    }

    private fun setInitConfiguration() {
        // getTabs starts an asynchronous owner request whose result later builds the tabs;
        // checkMap runs right away and chooses map mode or list-only mode.
        getTabs()
        checkMap()
        setReloadTabs()
        setDatesObserver()
        setOnClickListeners()
        // Passes the build-time button style to the shared toolbar view model before the Compose
        // toolbar content is set.
        mainCompanyTabsViewModel.setSolidButtonsStyle(AppBuildConfiguration.MAP_LIST_BUTTON_STYLE)

        //-- Setup toolbar/tabs --/
        binding.mainToolbarCompose.setContent {
            F2GTheme {
                MainCompanyTabsContent(this@MainFragment)()
            }
        }
    }

    private fun checkMap() {
        // List-only builds never embed the map; the list becomes visible only after a location
        // permission is granted in locationPermissionRequest.
        if (AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP)
            setLocation()
        else {
            setMap() // Set fragment of map
            showMap()
            // In map mode the select-building flow can replace the map card, so its observer is
            // registered only here.
            setShowBuildingObserver()
        }
    }

    // endregion


    // region Animations Active Views - Map / Main
    private fun showList() {
        // The same fade instance is started on both the tabs and the map card; when it ends the
        // tabs and the list card are made visible, and lineOnlyTab too when exactly one tab
        // exists.
        val fadeOutListAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutListAnimation.duration = 350
        fadeOutListAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.mainTabs.visibility = View.VISIBLE
                binding.mainListMapCard.visibility = View.VISIBLE
                if(!AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP)
                    binding.mainTabs.visibility = View.VISIBLE
                if (numTabs == 1)
                    binding.lineOnlyTab.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation) {

            }

        })
        // The company image is hidden through the view model in map mode; in list-only mode the
        // binding's own image view is shown and the back icon hidden, because there is no map to
        // go back to.
        mainCompanyTabsViewModel.setVisibleImageCompany(false)
        binding.mainTabs.startAnimation(fadeOutListAnimation)
        binding.mainMapCard.startAnimation(fadeOutListAnimation)
        if(!AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP)
            mainCompanyTabsViewModel.setVisibleImageCompany(false)
        else {
            binding.mainBackIcon.visibility = View.GONE
            binding.mainCompanyImage.visibility = View.VISIBLE
        }
        mainCompanyTabsViewModel.setVisibleButtons(false)
        // The map card is set to GONE immediately, while the list views appear only in
        // onAnimationEnd, after the 350 ms fade.
        binding.mainMapCard.visibility = View.GONE
        if(!AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP)
            mainCompanyTabsViewModel.setVisibleImageCompany(false)
        else {
            binding.mainBackIcon.visibility = View.GONE
            binding.mainCompanyImage.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the list-side views at once and fades; the map card and toolbar state are restored
     * only when the fade ends.
     */
    fun showMap() {
        val fadeOutListAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutListAnimation.duration = 350
        fadeOutListAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                        binding.mainMapCard.visibility = View.VISIBLE
                        mainCompanyTabsViewModel.setVisibleButtons(true)
                        // With a positive owner id the buttons show and, in map mode, the company
                        // image too; otherwise premium builds keep the tabs visible, while other
                        // builds hide them and turn on the no-company state.
                        if(AppPreferenceManager().owner > 0) {
                            mainCompanyTabsViewModel.setVisibleButtons(true)
                            if (!AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP)
                                mainCompanyTabsViewModel.setVisibleImageCompany(true)
                        } else {
                            if(!AppBuildConfiguration.IS_PREMIUM) {
                                binding.mainTabs.visibility = View.GONE
                                mainCompanyTabsViewModel.setVisibleNoCompany(true)
                            }
                            else {
                                mainCompanyTabsViewModel.setVisibleNoCompany(false)
                                binding.mainTabs.visibility = View.VISIBLE
                            }
                        }
            }

            override fun onAnimationStart(animation: Animation) {

            }

        })
        binding.mainListMapCard.startAnimation(fadeOutListAnimation)
        binding.mainTabs.startAnimation(fadeOutListAnimation)
        binding.selectBuildingCard.startAnimation(fadeOutListAnimation)
        if(!AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP)
            binding.mainTabs.startAnimation(fadeOutListAnimation)
        if (numTabs == 1)
            binding.lineOnlyTab.startAnimation(fadeOutListAnimation)
        // Every list-side view, lineOnlyTab and the select-building card are hidden regardless of
        // which ones were animated above.
        binding.mainListMapCard.visibility = View.GONE
        binding.mainTabs.visibility = View.GONE
        binding.selectBuildingCard.visibility = View.GONE
        binding.lineOnlyTab.visibility = View.GONE
    }

    /**
     * Swaps the map card for the select-building card: the map card and toolbar buttons hide at
     * once, and the building card appears when the 350 ms fade ends.
     */
    private fun showBuildingSelected(){
        val duration = 350
        val fadeOutListAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutListAnimation.duration = duration.toLong()
        fadeOutListAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.selectBuildingCard.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation) {

            }

        })
        mainCompanyTabsViewModel.setVisibleButtons(false)
        binding.mainMapCard.startAnimation(fadeOutListAnimation)
        if(!AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP)
            mainCompanyTabsViewModel.setVisibleImageCompany(false)
        binding.mainMapCard.visibility = View.GONE
    }

    /**
     * Recomputes numTabs and the tab positions from the has* flags and sets the tab text colours;
     * the pager itself is built later by setInitTabs.
     */
    private fun setTabsInTabLayout() {
        // Reset tab number
        numTabs = 0

        // Add selected tabs to TabLayout
        setTabVehicles()
        setTabCategories()
        setTabSubscription()
        // When the surface and header colours resolve to the same value, unselected tabs use
        // colorOnSurfaceMedium instead of colorOnHeader; the selected tab always uses
        // colorPrimary.
        val textTabsColor = if(ContextCompat.getColor(requireContext(), R.color.colorSurface) == ContextCompat.getColor(requireContext(), R.color.colorOnHeader))
            ContextCompat.getColor(requireContext(), R.color.colorOnSurfaceMedium)
        else ContextCompat.getColor(requireContext(), R.color.colorOnHeader)
        binding.mainMapTabs.setTabTextColors(textTabsColor, ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }

    /**
     * When the rental tab exists it is always at position 0.
     */
    private fun setTabVehicles(){
        if (hasVehicles) {
            // Add Tab Rent
            mainCompanyTabsViewModel.setVisibleRentalButton(true)
            tabRent = 0
            numTabs++
        }
        else
            mainCompanyTabsViewModel.setVisibleRentalButton(false)
    }

    private fun setTabCategories(){
        if (hasCategories) {
            mainCompanyTabsViewModel.setVisibleReserveButton(true)
            numTabs++
            tabReserve = if (hasVehicles) 1 else 0
        }
        else
            mainCompanyTabsViewModel.setVisibleReserveButton(false)
    }

    private fun setTabSubscription(){
        if (hasSubscriptions) {
            mainCompanyTabsViewModel.setVisibleSubscriptionButton(true)
            numTabs++
            tabSubscription = if ((hasVehicles && !hasCategories) || (!hasVehicles && hasCategories)) 1 else if (hasVehicles && hasCategories) 2 else 0
        }
        else
            mainCompanyTabsViewModel.setVisibleSubscriptionButton(false)
    }

    /**
     * Used before showList so that the map card is already gone when the list fades in.
     */
    private fun hideMap() {
        binding.mainMapCard.visibility = View.GONE
    }
    // endregion


    // region Listeners
    private fun setReloadTabs() {
        // Owner data may change elsewhere in the activity; a true value rebuilds tabs and the map
        // state, and writing false afterwards keeps the same signal from rebuilding them again,
        // since false values are ignored.
        mainAppViewModel.reloadTabs.observe(viewLifecycleOwner) {
            if (it!!) {
                getTabs()
                checkMap()
                mainAppViewModel.reloadTabs.value = false
            }
        }
    }

    private fun setOnClickListeners() {
        // Clear date range click (dates range)
        binding.dateRangeClear.setOnClickListener {
            clearDateRange()
        }

        // Main back icon click
        binding.mainBackIcon.setOnClickListener {
            setMainBackIconClick()
        }

        // Opens the reservation detail for the reserved vehicle, passing 0 when no vehicle is
        // reserved.
        binding.reserveLayout.setOnClickListener {
            startFreeFloatingActivity(vehicleReserved?.id ?: 0)
        }

        // Returning true from the long-click listener consumes the event, so the normal click does
        // not also open the detail screen.
        binding.reserveLayout.setOnLongClickListener {
            return@setOnLongClickListener setCancelReserveDialog()
        }
    }

    /**
     * Stores the requested pager position, for example tabReserve, so that a later setInitTabs
     * opens the same page, then replaces the map with the list.
     */
    internal fun setMainActionClick(selected: Int) {
        selectedTab = selected
        hideMap()
        showList()
        // The pager pages are refreshed before it jumps straight to the selected page without a
        // smooth scroll.
        binding.mainListViewPager.adapter?.notifyDataSetChanged()
        binding.mainListViewPager.setCurrentItem(selectedTab, false)
    }

    private fun setCancelReserveDialog(): Boolean {
        // The title is a single space, so the dialog keeps its title area and icon while the text
        // goes in the message.
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ").setIcon(R.drawable.exclamationmark_circle_fill)
        builder.message(localized("common.confirmCancelBookingText"))
        // The positive "cancel" button cancels the booking; the negative "keep" button leaves the
        // reservation alone.
        builder.positiveButton(localized("common.cancel")) {
            cancelReserveButtonClick()
        }
        builder.negativeButton(localized("keep")) {
            builder.create().dismiss()
        }
        val dialog = builder.create()
        dialog.show()
        return true
    }
    // endregion


    // region Location
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    /**
     * Prepares the fused location client, the update callback and the request, then asks for
     * permission; updates start only later, through checkLocationSettings, when no last known
     * location is available.
     */
    private fun setLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Each accepted fix overwrites the previous one, so the newest non-mock location
                // in a batch is what both view models end up holding.
                for (local in locationResult.locations) {
                    // Skip mock locations
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && local.isMock))
                        continue
                    mainViewModel.userLatLng.value = LatLng(local.latitude, local.longitude)
                    mainAppViewModel.userLatLng.value = LatLng(local.latitude, local.longitude)
                }
            }
        }
        // High accuracy with a 10 s desired interval, updates no faster than every 5 s, and
        // batched delivery delayed by no more than 20 s.
        @Suppress("DEPRECATION")
        locationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            10000L
        ).setMinUpdateIntervalMillis(5000L)
            .setMaxUpdateDelayMillis(20000L).build()
        // Despite its name this launches the permission request; the last known location is read
        // in the permission callback.
        getLastLocation()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            when {
                // Fine and coarse grants take the same path; if neither is granted no branch
                // matches and the list is not shown.
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    // Precise location access granted.
                    checkPermissionLocation()
                    showList()

                }
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    // Only approximate location access granted.
                    checkPermissionLocation()
                    showList()
                }
            }
        }

    private fun getLastLocation() {
        locationPermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * Reads the cached last location when either permission is held; a null location means none is
     * cached, so the device location settings are checked and live updates requested instead.
     */
    private fun checkPermissionLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location->
                if (location != null) {
                    // Skip mock locations
                    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && location.isMock)) {
                        mainViewModel.userLatLng.value = LatLng(location.latitude, location.longitude)
                        mainAppViewModel.userLatLng.value = LatLng(location.latitude, location.longitude)
                    }
                } else {
                    checkLocationSettings()
                }
            }
        }
    }

    private fun checkLocationSettings() {
        // Check if necessary change in local settings
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        // setAlwaysShow(true) makes the resolution dialog offer a direct switch for location
        // instead of a choice to skip it.
        builder.setAlwaysShow(true)
        val client: SettingsClient = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            // Settings already satisfy the request, so updates can start immediately.
            startLocationUpdates()
        }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(
                        requireActivity(),
                        11
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * The lint suppression is paired with an explicit permission check inside, so updates are
     * requested only while at least one location permission is held.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Can the app access the location of the device
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Callbacks are delivered on the main looper, which lets the callback assign LiveData
            // values directly.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }
    // endregion


    // region Dates Filter selected
    private fun clearDateRange() {
        // Zero means no date; the dateFinish observer reacts to it by hiding the date range button
        // as well.
        mainViewModel.dateStart.value = 0L
        mainViewModel.dateFinish.value = 0L

        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.duration = 350
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.dateRangeSelectedButton.visibility = View.GONE
                // Reload categories
                mainViewModel.reloadCategories.value = true
            }

            override fun onAnimationStart(animation: Animation) {

            }

        })
        binding.dateRangeSelectedButton.startAnimation(fadeOutAnimation)
    }
    // endregion


    // region Reserve Vehicle
    private fun getReservedVehicle() {
        // Observes a fresh LiveData on every resume; Success updates the card and Error shows a
        // toast, while other states such as loading are ignored.
        mainViewModel.getReservedVehicle().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> setGetReservedVehicleSuccess(result)
                is ResultWrapper.Error -> setGetReservedVehicleError()
                else -> { }
            }
        }
    }

    /**
     * A non-null vehicle is stored and published to MainViewModel, and the timer flag is cleared
     * so a new countdown starts from the server's reservation time.
     */
    private fun setGetReservedVehicleSuccess(result: ResultWrapper.Success<VehicleMap>) {
        result.value.let {
            if (it != null) {
                vehicleReserved = it
                mainViewModel.vehicleReserved.value = vehicleReserved
                mainViewModel.vehicleReservedId.value = it.id
                reservedTimerActive = false
                setReserveCountDownTimer()
            } else {
                // When the reservation has disappeared, the old id is still published so observers
                // of vehicleReservedId learn which vehicle was released, and the card is hidden
                // without animation.
                if (vehicleReserved != null) {
                    val id = vehicleReserved!!.id
                    vehicleReserved = null
                    mainViewModel.vehicleReserved.value = vehicleReserved
                    mainViewModel.vehicleReservedId.value = id
                }
                resetTimerUI(false)
            }
        }
    }

    private fun setGetReservedVehicleError() {
        Toast.makeText(requireContext(), localized("errors.vehicleReservedNotFound"), Toast.LENGTH_LONG).show()
    }

    /**
     * Starts at most one countdown while reservedTimerActive is set; the card fades in within the
     * activity's content view after the current layout pass.
     */
    private fun setReserveCountDownTimer() {
        if (!reservedTimerActive) {
            binding.reserveLayout.post {// Animated view to display
                val animated = MaterialFade().apply {
                    duration = 1200
                }
                TransitionManager.beginDelayedTransition(requireActivity().findViewById<ViewGroup>(android.R.id.content), animated)
                binding.reserveLayout.visibility  = View.VISIBLE
            }
            val currentTime = Date().time
            // timeReserved must be a millisecond timestamp of the same kind as Date().time, and
            // the double-bang calls expect both the vehicle and that time to be set.
            val reserveTime = vehicleReserved!!.timeReserved
            // Time Remaining
            val timeReserved = reserveDuration - (currentTime - reserveTime!!)
            reserveCountDownTimer =
                object : CountDownTimer(timeReserved, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        setTimerUI(millisUntilFinished)
                    }

                    override fun onFinish() {
                        resetTimerUI(true)
                    }
                }
            reserveCountDownTimer!!.start()
            reservedTimerActive = true
        }
    }

    /**
     * Formats the remaining milliseconds with DateUtil and shows them on the reservation card.
     */
    internal fun setTimerUI(time: Long) {
        val timeReserved = DateUtil.getFormattedTimeFromMillis(time)
        binding.remainingTimeReserved.text = timeReserved
    }

    /**
     * Clears the timer flag so the next reservation can start a countdown; the animated path is
     * used when the timer expires and the plain path when the reservation is removed.
     */
    internal fun resetTimerUI(animation: Boolean) {
        reservedTimerActive = false
        if (animation) {
            binding.reserveLayout.post {// Animated view to display
                val animated = MaterialFade().apply {
                    duration = 1200
                }
                TransitionManager.beginDelayedTransition(requireActivity().findViewById<ViewGroup>(android.R.id.content), animated)
                binding.reserveLayout.visibility  = View.GONE
            }
        }
        else
            binding.reserveLayout.visibility  = View.GONE
        binding.remainingTimeReserved.text = DateUtil.getFormattedTimeFromMillis(20L) //  00:00:00
    }

    /**
     * The progress dialog is shown on the Loading state and dismissed by both the success and the
     * error handler.
     */
    private fun cancelReserveButtonClick() {
        // Show progress dialog during the api call
        val progressDialog = ProgressDialogFragment.newInstance()
        val token = AppPreferenceManager().userToken
        // Falls back to id 0 when no vehicle is held; the token is read from preferences at the
        // time of the call.
        val idCancelReserveVehicle = vehicleReserved?.id ?: 0
        val result = freeFloatingVehicleViewModel.cancelReservation(token, idCancelReserveVehicle)
        result.observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Loading -> progressDialog.show(childFragmentManager, null)
                is ResultWrapper.Success -> setCancelReserveSuccess(progressDialog)
                is ResultWrapper.Error -> setCancelReserveError(progressDialog, it)
                else -> {}
            }
        }
    }

    /**
     * Mirrors the handling of a vanished reservation: the old id is published, the vehicle cleared
     * and the card hidden without animation.
     */
    internal fun setCancelReserveSuccess(progressDialog: ProgressDialogFragment) {
        progressDialog.dismiss()
        if (vehicleReserved != null) {
            val id = vehicleReserved!!.id
            vehicleReserved = null
            mainViewModel.vehicleReserved.value = vehicleReserved
            mainViewModel.vehicleReservedId.value = id
        }
        resetTimerUI(false)
    }

    internal fun setCancelReserveError(progressDialog: ProgressDialogFragment, result: ResultWrapper.Error) {
        progressDialog.dismiss()
        // The error object is turned into text with string interpolation, so whatever its toString
        // returns is what the user sees.
        Snackbar.make(binding.root, "${result.error}", Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Length of the reservation window in milliseconds: 1,200,000 ms is 20 minutes.
     */
    private val reserveDuration = 1200000L
    // endregion


    // region Vehicle Sharing Detail
    private fun startFreeFloatingActivity(vehicleId: Int) {
        // The detail activity receives the id under the "vehicleId" key; 0 is sent when nothing is
        // reserved.
        val intent = Intent(requireContext(), VehicleSharingDetail::class.java)
        intent.putExtra("vehicleId", vehicleId)
        startActivity(intent)
    }
    // endregion


    // region ViewModel
    private fun getTabs() {
        // Loads the owner company for the stored owner id; its settings are written to preferences
        // before the tabs are built from it.
        val idOwner = AppPreferenceManager().owner
        val result = mainViewModel.getOwnerCompany(idOwner.toLong())
        result.observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    // Missing fields become false or an empty string, so earlier owner values
                    // never remain in preferences.
                    AppPreferenceManager().crmActivated = it.value?.crmActivated ?: false
                    AppPreferenceManager().ownerCurrency = it.value?.currencyCode ?: ""
                    AppPreferenceManager().ownerTimeZone = it.value?.timeZone ?: ""
                    // The PIN option is taken from the owner only in premium builds; every other
                    // build stores false.
                    if(AppBuildConfiguration.IS_PREMIUM) {
                        AppPreferenceManager().pinAvailable = it.value?.pin ?: false
                    }
                    else AppPreferenceManager().pinAvailable = false
                    setTabs(it)
                }
                is ResultWrapper.Error -> setGetTabsError()
                else -> {}
            }
        }
    }

    /**
     * A Success without a value is handled the same way as an error.
     */
    private fun setTabs(result: ResultWrapper.Success<Owner>) {
        result.value.let {
            if (it != null) {
                setGetTabsSuccess(it)
            } else {
                setGetTabsError()
            }
        }
    }

    private fun setGetTabsSuccess(result: Owner) {
        // A missing tabVehicle counts as enabled, while missing category and subscription flags
        // count as disabled.
        hasVehicles = result.tabVehicle ?: true
        hasCategories = result.tabCategory ?: false
        hasSubscriptions = result.tabSubscription ?: false

        // The flags must be set before tab positions are counted and the pager is built, since
        // both read them.
        setTabsInTabLayout()
        setInitTabs()
        setCompanyImageIfAppIsNotPremium()
    }

    /**
     * The last four lines run in both branches, so the tabs and their frame end up visible and the
     * toolbar buttons and company image end up hidden.
     */
    private fun setGetTabsError() {
        if(!AppBuildConfiguration.IS_PREMIUM) {
            binding.mainMapTabsFrame.visibility = View.GONE
            mainCompanyTabsViewModel.setVisibleButtons(true)
            mainCompanyTabsViewModel.setVisibleImageCompany(false)
        }
        else {
            mainCompanyTabsViewModel.setVisibleButtons(false)
            mainCompanyTabsViewModel.setVisibleImageCompany(true)
            binding.mainMapTabsFrame.visibility = View.VISIBLE
        }
        binding.mainMapTabs.visibility = View.VISIBLE
        binding.mainMapTabsFrame.visibility = View.VISIBLE
        mainCompanyTabsViewModel.setVisibleButtons(false)
        mainCompanyTabsViewModel.setVisibleImageCompany(false)
    }

    private fun setInitTabs() {
        // A new adapter is built on every owner result, so the pages follow the latest flags.
        val vehiclesAndCategoriesPagerAdapter = VehiclesAndCategoriesPagerAdapter(this)
        binding.mainListViewPager.adapter = vehiclesAndCategoriesPagerAdapter
        // Titles follow the same position rules as createFragment: with only categories and
        // subscriptions enabled, position 0 is booking and position 1 is subscriptions.
        TabLayoutMediator(binding.mainMapTabs, binding.mainListViewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = when {
                        hasVehicles -> getNameVehicle()
                        hasCategories -> getNameTabCategories()
                        hasSubscriptions -> getNameTabSubscriptions()
                        else -> ""
                    }
                }
                1 -> {
                    tab.text = when {
                        hasVehicles && hasCategories -> getNameTabCategories()
                        hasVehicles && !hasCategories || !hasVehicles && hasCategories -> getNameTabSubscriptions()
                        else -> ""
                    }
                }
                2 -> {
                    tab.text =
                        if (hasVehicles && hasCategories && hasSubscriptions)
                            getNameTabSubscriptions()
                        else
                            ""
                }
            }
        }.attach()
        // Reopens the page last picked through setMainActionClick, or the first page when none was
        // picked.
        binding.mainListViewPager.setCurrentItem(selectedTab, false)
    }

    private fun setCompanyImageIfAppIsNotPremium(){
        // Only a positive owner id triggers a logo request; otherwise the buttons, image and tabs
        // are hidden, and the tab frame stays visible only in premium builds.
        if(AppPreferenceManager().owner > 0)
            setCompanyImage()
        else {
            mainCompanyTabsViewModel.setVisibleImageCompany(false)
            mainCompanyTabsViewModel.setVisibleButtons(false)
            binding.mainMapTabs.visibility = View.GONE
            if (!AppBuildConfiguration.IS_PREMIUM)
                binding.mainMapTabsFrame.visibility = View.GONE
            else binding.mainMapTabsFrame.visibility = View.VISIBLE
        }
    }

    // region Back button
    inner class VehiclesAndCategoriesPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            var size = if (hasVehicles) 1 else 0
            if (hasCategories)
                size += 1
            if (hasSubscriptions)
                size += 1
            return size
        }
        /**
         * Every position that no enabled tab covers falls back to mapVehiclesFragment, which is
         * also the one attached in main_map.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    if (hasVehicles)
                        VehiclesListFragment()
                    else if (hasCategories)
                        // ReserveListFragment gets true when the booking list is the first page
                        // and false when it follows the rental page.
                        ReserveListFragment.newInstance(true)
                    else if (hasSubscriptions)
                        SubscriptionListFragment()
                    else
                        mapVehiclesFragment
                }
                1 -> {
                    if (hasVehicles && hasCategories)
                        ReserveListFragment.newInstance(false)
                    else if ((hasVehicles && !hasCategories) || (!hasVehicles && hasCategories))
                        SubscriptionListFragment()
                    else
                        mapVehiclesFragment
                }
                2 -> {
                    if (hasVehicles && hasCategories && hasSubscriptions)
                        SubscriptionListFragment()
                    else
                        mapVehiclesFragment
                }
                else -> mapVehiclesFragment
            }
        }
    }

    /**
     * Acts only in map mode, and only while the map card is hidden, which makes it return from the
     * list or building view to the map.
     */
    internal fun setMainBackIconClick() {
        if(!AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP) {
            if (binding.mainMapCard.visibility == View.GONE) {
                showMap()
            }
        }
    }
    // endregion
    // endregion

    // region Company image
    private fun setCompanyImage() {
        // Loads the logo for the stored owner id; every result that is not a Success with data,
        // including loading states, clears the image.
        val idOwner = AppPreferenceManager().owner
        val result = mainViewModel.getOwnerImage(idOwner.toLong())
        result.observe(viewLifecycleOwner) {

            when(it) {
                is ResultWrapper.Success -> {
                    it.value.let { data ->
                        if (data != null) {
                            setCompanyImageSuccess(data)
                        }
                        else {
                            setCompanyImageError()
                        }
                    }
                }
                else -> setCompanyImageError()
            }
        }
    }

    private fun setCompanyImageSuccess(value: ImageWrapper) {
        // The same logo value is handed to the Compose toolbar, bound to the classic image view
        // and kept in AppGeneralInfo.CURRENT_OWNER_IMAGE for other screens.
        mainCompanyTabsViewModel.setImageCompany(value.logo)
        mainCompanyTabsViewModel.setVisibleImageCompany(true)
        binding.mainCompanyImage.scaleType = ImageView.ScaleType.CENTER
        binding.mainCompanyImage.bindImage64(value.logo)
        AppGeneralInfo.CURRENT_OWNER_IMAGE = value.logo
    }

    private fun setCompanyImageError() {
        // An empty value resets the image held by the toolbar view model.
        mainCompanyTabsViewModel.setImageCompany("")
    }
    // endregion



    // region Key Names
    private fun setMap() {
        // checkMap runs again on every tab reload, and the check keeps the single map fragment
        // from being added a second time.
        if (!mapVehiclesFragment.isAdded) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.main_map, mapVehiclesFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * A non-blank build-configured name wins over the localized default; the same rule applies to
     * the booking and subscription titles.
     */
    private fun getNameVehicle() = if(AppBuildConfiguration.NAME_VEHICLES_LIST.isNotBlank()) AppBuildConfiguration.NAME_VEHICLES_LIST else localized("rent")

    private fun getNameTabCategories() = if(AppBuildConfiguration.NAME_CATEGORIES_LIST.isNotBlank()) AppBuildConfiguration.NAME_CATEGORIES_LIST else localized("common.booking")

    private fun getNameTabSubscriptions() = if(AppBuildConfiguration.NAME_SUBSCRIPTIONS_LIST.isNotBlank()) AppBuildConfiguration.NAME_SUBSCRIPTIONS_LIST else localized("subscribe")
    // endregion

    // region Dates observers

    private fun setDatesObserver() {
        // The start label is always refreshed, while the dateFinish value alone decides whether
        // the date range button shows; 0 hides it.
        mainViewModel.dateStart.observe(viewLifecycleOwner) {
            binding.dateStart.text = CalendarUtil.getFullDateDayOfWeekTextZone(mainViewModel.dateStart.value ?: 0L, TimeZone.getDefault().id)
        }
        mainViewModel.dateFinish.observe(viewLifecycleOwner) {
            if (it == 0L)
                binding.dateRangeSelectedButton.visibility = View.GONE
            else {
                // Both labels are formatted in the device's default time zone, not in the owner
                // time zone stored in preferences.
                binding.dateEnd.text = CalendarUtil.getFullDateDayOfWeekTextZone(mainViewModel.dateFinish.value ?: 0L, TimeZone.getDefault().id)
                binding.dateRangeSelectedButton.visibility = View.VISIBLE
            }
        }
    }
    // endregion

    private fun setShowBuildingObserver(){
        // True replaces the map with a new SelectBuildingFragment in the select_building_fragment
        // container and marks the view model as inside a branch; false brings the map back.
        mainViewModel.showSelectBuilding.observe(viewLifecycleOwner, Observer {
            if (it!!) {
                showBuildingSelected()
                val selectBuildingFragment = SelectBuildingFragment()
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.select_building_fragment, selectBuildingFragment)
                fragmentTransaction.commit()
                mainViewModel.isInBranch = true
            }
            else {
                showMap()
            }
        })
    }
}
