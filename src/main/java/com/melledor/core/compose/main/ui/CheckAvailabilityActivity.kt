/*
 * Runs a screen for picking rental branches, dates, hours and service addresses, then returns the
 * choice to the caller as an activity result. onCreate first copies the launch extras into the
 * calendar and branch view models and sets routeSelected, which says which screen to show first.
 * Only then does it set the Compose content, handing it the activity so the UI can call the
 * internal methods. When enabled, a Places client is created for address autocomplete limited to a
 * radius around a default address. The screen closes through setSelectionDateAndBranch,
 * setReviewData or a cancel in goBackFromBranch, and Contract builds the launch intent and reads
 * the result.
 */
package com.melledor.core.compose.main.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.style.StyleSpan
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.melledor.core.R
import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM
import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.databinding.CheckAvailabilityActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.PlaceSearchListing
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckAvailabilityActivity : Hilt_CheckAvailabilityActivity() {
    private lateinit var binding: CheckAvailabilityActivityBinding
    internal val branchesVM: BranchesVM by viewModels()
    internal val calendarVM: CalendarDatesViewModel by viewModels()
    internal val vm: AddressDeliveryAndPickUpVM by viewModels()
    /**
     * Stays null unless autocomplete is enabled in setInitConfiguration. Every Places call below
     * uses a safe call on it, so while it is null no request is sent and no listener is attached.
     */
    internal var placesClient: PlacesClient? = null
    /**
     * Starts as an empty string and is later set to a MainRoutes route string, either the calendar
     * or the branch list. The UI reads it through the read-only routeSelected.
     */
    private val _routeSelected = MutableLiveData<String>("")
    val routeSelected: LiveData<String> = _routeSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckAvailabilityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs before setContent, so the view models and the first route are already filled
        // in when the UI first composes.
        setInitConfiguration()
        binding.checkAvailabilityComposeActivity.setContent {
            F2GTheme {
                CheckAvailabilityContent(this)
            }
        }
    }

    /**
     * Changes the given Calendar in place, replacing only its month and year with the calendar
     * view model's current values. Each falls back to 0 when unset. Day of month and time fields
     * are left as they are.
     */
    internal fun setCalendarDay(calendarDay: Calendar) {
        calendarDay.set(Calendar.MONTH, calendarVM.currentMonth.value ?: 0)
        calendarDay.set(Calendar.YEAR, calendarVM.currentYear.value ?: 0)
    }

    internal fun goToHoursFromCalendar(
        onBackClicked: Boolean?,
        timestampReserve: Int
    ) {
        // -1 means there is no saved timestamp to restore. A null onBackClicked counts as false.
        // Hours for the selected day are loaded in every case.
        if (onBackClicked == true && timestampReserve != -1)
            calendarVM.setTimestamp(timestampReserve)
         getHoursForADay(calendarVM.selectedDay.value)
    }

    /**
     * A categoryId of 0, which is also the default when the extra is missing, means no category.
     * The three lambdas are callbacks for BranchesVM: the first receives a branch, the second
     * switches to the branch-list route, and the third does nothing.
     */
    private fun setBranchesConfiguration(onNoReviewDates: () -> Unit) {
        val categoryId = intent.getLongExtra("categoryId", 0L)
        if (categoryId != 0L) {
            branchesVM.setCategoryId(
                categoryId,
                {
                    // If a non-null start branch came in the intent, the branch received here
                    // becomes the finish branch. Otherwise a non-null branch is used for both
                    // start and finish, and a null one is ignored, leaving the route unchanged.
                    if (intent.hasExtra("branchStart") &&
                        intent.getSerializableExtra("branchStart") as BranchOffice? != null
                    ) {
                        setBranchWithBranchStartAdded(it, onNoReviewDates)
                    } else {
                        if (it != null) {
                            setBranchIfNotBranchStartAdded(it, onNoReviewDates)
                        }
                    }
                },
                {
                    _routeSelected.value = MainRoutes.CheckAvailabilityBranches.route
                },
                {}
            )
        } else {
            setBranchesWhenNoCategory()
        }
        // Set after setCategoryId is called, whether or not there is a category. It defaults to
        // false.
        branchesVM.setIsBranchFinish(intent.getBooleanExtra("isBranchFinish", false))
    }

    private fun setBranchWithBranchStartAdded(it: BranchOffice?, onNoReviewDates: () -> Unit) {
        branchesVM.setBranchSelected(intent.getSerializableExtra("branchStart") as BranchOffice?)
        branchesVM.setBranchFinishSelected(it)
        // Only a subscription that needs no dates skips the calendar and calls onNoReviewDates,
        // which closes the screen with the current selection. Any other value, including unset
        // flags, opens the calendar.
        if (calendarVM.isSubscription.value == true && calendarVM.isNeedDates.value == false) {
            lifecycleScope.launch {
                onNoReviewDates()
            }
        } else {
            _routeSelected.value = MainRoutes.CheckAvailabilityCalendar.route
        }
    }

    private fun setBranchIfNotBranchStartAdded(it: BranchOffice, onNoReviewDates: () -> Unit) {
        branchesVM.setBranchSelected(it)
        branchesVM.setBranchFinishSelected(it)
        // Same choice as in setBranchWithBranchStartAdded, but this branch is used as both start
        // and finish.
        if (calendarVM.isSubscription.value == true && calendarVM.isNeedDates.value == false) {
            lifecycleScope.launch {
                onNoReviewDates()
            }
        } else {
            _routeSelected.value = MainRoutes.CheckAvailabilityCalendar.route
        }
    }

    private fun setBranchesWhenNoCategory() {
        if (branchesVM.branchSelected.value == null) {
            branchesVM.setBranchSelected(null)
        }
        // Passes no category with no-op callbacks and goes straight to the calendar, so the branch
        // list is never shown first on this path.
        branchesVM.setCategoryId(null, {}, {}, {})
        _routeSelected.value = MainRoutes.CheckAvailabilityCalendar.route
    }

    private fun setInitConfiguration() {
        // Must run first: setBranchesConfiguration reads isSubscription and isNeedDates, which
        // setCalendarConfiguration fills in from the intent.
        setCalendarConfiguration()
        setBranchesConfiguration {
            setSelectionDateAndBranch()
        }
        val autocomplete = AppBuildConfiguration.SERVICE_ADDRESSES_AUTOCOMPLETE
        // Autocomplete is on only when this build flag is exactly 1. A radius of 0 turns on
        // autocomplete without a radius limit, and no default location is fetched.
        if (autocomplete == 1) {
            Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_directions_geocode_api_key))
            placesClient = Places.createClient(this)
            vm.apply {
                setIsAutocomplete(true)
                if (AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS != 0) {
                    setIsRadius(AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS != 0)
                    getLocationFromDefaultPlace()
                }
            }
        }
        // A global flag, reset each time this screen is set up.
        AppComponents.IS_VISIBLE_RESERVES = false
    }

    /**
     * Only an explicit false saves the text as the pick-up address. Both true and null save it as
     * the delivery address. In every case the exact-address view is hidden and the route returns
     * to the calendar.
     */
    internal fun saveBranch(isPickUp: Boolean?, selected: String) {
        branchesVM.setIsVisibleExactAddress(false)
        if (isPickUp == false) {
            AppPreferenceManager().setPickUpAddress(selected)
        } else {
            AppPreferenceManager().setDeliveryAddress(selected)
        }
        _routeSelected.value = MainRoutes.CheckAvailabilityCalendar.route
    }

    internal fun searchPlace(
        place: String
    ){
        // The Boolean returned by getAutocompleteLocations is ignored here. Results come back
        // through the Places listeners.
        lifecycleScope.launch {
            getAutocompleteLocations(place)
        }
    }

    internal fun checkRadiusFromPlaceId(placeLocation: Location){
        // Distance in km from the default address compared to the allowed radius
        if (((vm.locationAddressDefault.value?.distanceTo(placeLocation) ?: 0f) / 1000) >
            AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS)
            vm.setErrorByRadius(true)
    }

    /**
     * Looks up the configured default address as an autocomplete query limited to Spain. The
     * predictions go to DefaultPredictionsHandler along with the ID and LOCATION fields to fetch
     * and this activity.
     */
    private fun getLocationFromDefaultPlace(){
        val placeFields = listOf(Place.Field.ID, Place.Field.LOCATION)
        lifecycleScope.launch {
            val token = AutocompleteSessionToken.newInstance()
            val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setCountries("ES").setQuery(
                    AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_ADDRESS
                )
                .build()
            placesClient?.findAutocompletePredictions(request)
                ?.addOnSuccessListener(DefaultPredictionsHandler(
                    placeFields = placeFields,
                    activity = this@CheckAvailabilityActivity
                ))
        }
    }

    internal fun getAutocompleteLocations(place: String): Boolean{
        // Bounding box around the default address covering the service radius (about 111 km per degree)
        val radius = AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS.toDouble()
        val earthRadiusKm = 111.0
        val deltaLatKm = radius
        // Example with a 10 km radius and a default latitude of 40°: latitude margin is 10 / 111 ≈
        // 0.090°. Longitude margin is 10 / (111 × cos 40° ≈ 85.0) ≈ 0.118°, wider because
        // longitude degrees shrink away from the equator. With no default location the center is
        // 0,0 and cos is 1.
        val deltaLatDegrees = deltaLatKm / earthRadiusKm
        val deltaLngDegrees = radius / (earthRadiusKm * Math.cos(vm.locationAddressDefault.value?.latitude?.times(Math.PI / 180) ?: 0.0))

        val centerLat = vm.locationAddressDefault.value?.latitude?: 0.0
        val centerLng = vm.locationAddressDefault.value?.longitude?: 0.0

        val southwestLat = centerLat - deltaLatDegrees
        val southwestLng = centerLng - deltaLngDegrees
        val northeastLat = centerLat + deltaLatDegrees
        val northeastLng = centerLng + deltaLngDegrees

        val southwest = LatLng(southwestLat, southwestLng)
        val northeast = LatLng(northeastLat, northeastLng)

        // A blank query returns true before any request is made. Any other query returns false at
        // once, and the results arrive later through the listeners.
        if(place.isBlank())
            return true

        // A new session token is created for each query. A radius of 0 makes the box shrink to a
        // single point at the center.
        val token = AutocompleteSessionToken.newInstance()

        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token).setLocationRestriction(
                RectangularBounds.newInstance(southwest, northeast)
            )
            .setQuery(place)
            .setCountries("ES")
            .build()
        // A new list for each query. Every fetchPlace handler started by this query gets the same
        // list and adds to it as its place arrives, so items may come in any order.
        val predictionsList: ArrayList<PlaceSearchListing> = ArrayList()
        placesClient?.findAutocompletePredictions(request)
            ?.addOnSuccessListener {
                    response: FindAutocompletePredictionsResponse ->
                for (prediction in response.autocompletePredictions) {
                    val placeId = prediction.placeId
                    // The primary text is turned into a plain String, so the NORMAL style span
                    // only matters for formatting and is then dropped.
                    val primaryText = prediction.getPrimaryText(
                        StyleSpan(
                            Typeface.NORMAL
                        )
                    ).toString()
                    // One fetchPlace request per prediction, asking for ID, display name, location
                    // and formatted address.
                    val placeRequest = FetchPlaceRequest.builder(
                        placeId, listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS)
                    ).build()
                    // A mutable holder, new for each prediction, passed to the handler so the
                    // handler can write the fetched address into it.
                    val loc = Ref.ObjectRef<String>().apply { element = "" }
                    placesClient?.fetchPlace(placeRequest)
                        ?.addOnSuccessListener(
                            AutocompletePlaceResponseHandler(
                                placeAddress = loc, placesSearchListingList = predictionsList, placeId, primaryText, this
                            )
                        )
                }
            }
        return false
    }

    /**
     * Builds the launch intent. The extra keys must match the ones this activity reads:
     * isFromFiltering goes under "isFiltering", and the reviewing flags go under "isReviewStart"
     * and "isReviewFinish". No "isNeedDates" extra is added, so setCalendarConfiguration always
     * reads its default of true.
     */
    class Contract : ActivityResultContract<CheckAvailabilityData, CheckAvailabilityResult>() {
        override fun createIntent(context: Context, input: CheckAvailabilityData): Intent {
            return Intent(context, CheckAvailabilityActivity::class.java)
                .putExtra("categoryId", input.categoryId)
                .putExtra("vehicleId", input.vehicleId)
                .putExtra("rentalId", input.rentalId)
                .putExtra("isBranchFinish", input.isBranchFinish)
                .putExtra("branchStart", input.branchStart)
                .putExtra("branchFinish", input.branchFinish)
                .putExtra("dateStart", input.dateStart)
                .putExtra("dateFinish", input.dateFinish)
                .putExtra("timeZone", input.timeZone)
                .putExtra("isFiltering", input.isFromFiltering)
                .putExtra("isFromPickUp", input.isFromPickUp)
                .putExtra("isReviewStart", input.isReviewingStart)
                .putExtra("isReviewFinish", input.isReviewingFinish)
                .putExtra("isSubscription", input.isSubscription)
        }

        /**
         * success comes from the result code alone, not from the "success" extra. If the result
         * intent is null, both branches and both dates are null rather than 0.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): CheckAvailabilityResult {
            return CheckAvailabilityResult(
                success = resultCode == Activity.RESULT_OK,
                branchStart = intent?.getSerializableExtra("branchStart") as BranchOffice?,
                branchFinish = intent?.getSerializableExtra("branchFinish") as BranchOffice?,
                dateStart = intent?.getLongExtra("timestampStart", 0L),
                dateFinish = intent?.getLongExtra("timestampFinish", 0L)
            )
        }
    }

    /**
     * Returns the start and finish branches and dates exactly as they came in the launch intent.
     * dateStart and dateFinish go back as timestampStart and timestampFinish, and only isFiltering
     * is taken from the view model. The safe casts give null when an extra is missing or of
     * another type.
     */
    private fun setReviewData() {
        val result = Intent()
        result.putExtra("success", true)
        result.putExtra(
            "branchStart",
            intent.getSerializableExtra("branchStart") as? BranchOffice
        )
        result.putExtra(
            "branchFinish",
            intent.getSerializableExtra("branchFinish") as? BranchOffice
        )
        result.putExtra(
            "timestampStart", intent.getLongExtra(
                "dateStart", 0L
            )
        )
        result.putExtra(
            "timestampFinish", intent.getLongExtra(
                "dateFinish", 0L
            )
        )
        result.putExtra("isFiltering", calendarVM.isFiltering.value)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * When a start date was passed in, the original values are always returned as a success.
     * Without one, an explicit back also returns them, and any other exit cancels. The local
     * intent here hides the activity's own intent.
     */
    internal fun goBackFromBranch(onBackClicked: Boolean){
        if (intent.getLongExtra("dateStart", 0L) != 0L) {
            setReviewData()
        } else {
            if (!onBackClicked) {
                val intent = Intent()
                intent.putExtra("success", false)
                setResult(RESULT_CANCELED, intent)
                this.finish()
            } else setReviewData()
        }
    }

    /**
     * Returns the current selection rather than the launch values, with 0 for either temporary
     * date that is unset. setInitConfiguration uses this as the onNoReviewDates callback.
     */
    internal fun setSelectionDateAndBranch() {
        val result = Intent()
        result.putExtra("success", true)
        result.putExtra("branchStart", branchesVM.branchSelected.value)
        result.putExtra("branchFinish", branchesVM.branchFinishSelected.value)

        result.putExtra("timestampStart", calendarVM.tmpDateStart.value?:0L)
        result.putExtra("timestampFinish", calendarVM.tmpDateFinish.value?:0L)
        result.putExtra("isFiltering", calendarVM.isFiltering.value)
        setResult(RESULT_OK, result)
        finish()
    }
    
    private fun setCalendarConfiguration(){
        calendarVM.apply {
            setTimeZoneOwner(AppPreferenceManager().getOwnerTimeZone())
            setVehicleId(intent.getLongExtra("vehicleId", 0L))
            setRentalId(intent.getLongExtra("rentalId", 0L))
            setFilterSelected(intent.getBooleanExtra("isFiltering", false))
            setTmpStart(intent.getLongExtra("dateStart", 0L))
            setTmpFinish(intent.getLongExtra("dateFinish", 0L))
            setIsFromPickUp(intent.getBooleanExtra("isFromPickUp", false))
            setIsReviewingStart(intent.getBooleanExtra("isReviewStart", false))
            setIsReviewingFinish(intent.getBooleanExtra("isReviewFinish", false))
            // Both isSubscription and isNeedDates default to true when the extra is missing.
            setIsSubscription(intent.getBooleanExtra("isSubscription", true))
            setNeedDates(intent.getBooleanExtra("isNeedDates", true))
            // Uses the view model's isFromToPickUp value after the setters above. When it is true,
            // the start branch is taken from the intent; otherwise the finish branch is.
            if(isFromToPickUp.value == true)
                branchesVM.setBranchSelected(
                    intent?.getSerializableExtra("branchStart") as BranchOffice?
                )
            else
                branchesVM.setBranchFinishSelected(
                    intent?.getSerializableExtra("branchFinish") as BranchOffice?
                )
        }
    }

    internal fun getHoursForADay(selectedDay: DateCalendar?){
        // Asks for hours of the branch that fits the current direction: the start branch when
        // isFromToPickUp is true, otherwise the finish branch. Uses id 0 when none is selected.
        val hoursDay = calendarVM.setHours(
            calendarVM.vehicleId.value,
            branchesVM.categoryId.value,
            if (calendarVM.isFromToPickUp.value == true)
                branchesVM.branchSelected.value?.id ?: 0
            else
                branchesVM.branchFinishSelected.value?.id ?: 0,
            selectedDay
        )
        // Observes with the activity as lifecycle owner. Each call adds an observer to the
        // LiveData that setHours returns.
        hoursDay.observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                    calendarVM.apply {
                        setVisibleDateNotAvailable(false)
                        setVisibleIsBranchClosed(false)
                        setVisibleIsLoadingHours(true)
                    }
                }
                is ResultWrapper.Success -> {
                    // A null or empty list both become an empty ArrayList, so the view model never
                    // gets null hours.
                    if (result.value.isNullOrEmpty()) {
                        calendarVM.setHoursForADay(ArrayList())
                    } else {
                        calendarVM.setHoursForADay(result.value)
                    }
                }
                is ResultWrapper.Error -> {
                    // An error on a day whose status is "CLO" shows the branch-closed message. Any
                    // other error, including a null day, shows date-not-available.
                    if (selectedDay?.status == "CLO") {
                        calendarVM.setVisibleIsBranchClosed(true)
                    } else calendarVM.setVisibleDateNotAvailable(true)
                }
            }
        }
    }
}
