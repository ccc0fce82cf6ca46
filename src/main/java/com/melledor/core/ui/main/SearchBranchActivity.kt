/*
 * Lets the user type an exact address, suggests matches from Google Places autocomplete limited to
 * Spain, and returns the chosen branch to the caller. The nested Contract starts the activity with
 * owner and start extras and parses the result intent. onCreate inflates the view binding and
 * hosts Compose content that observes LiveData from BranchesVM and AddressDeliveryAndPickUpVM;
 * setInitConfiguration then reads the extras, configures both view models and creates the Places
 * client. Each accepted keystroke goes through searchPlace to getAutocompleteLocations, whose
 * callbacks publish listings back to the view model, while searchGeneration lets clear, pick and
 * newer searches discard late replies. Continue stores the address in preferences and finishes
 * with the selected branch as the result.
 */
package com.melledor.core.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.style.StyleSpan
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import com.melledor.core.R
import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM
import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.databinding.SearchBranchActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.PlaceSearchListing
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.SearchForm
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.ui.theme.F2GTheme
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchBranchActivity : Hilt_SearchBranchActivity() {
    private lateinit var binding: SearchBranchActivityBinding
    /**
     * Taken from the "isStart" extra; its negation becomes the view model's branch-finish flag,
     * which later decides between the pickup and delivery paths.
     */
    private var isStart: Boolean = false
    /**
     * Stays null until setInitConfiguration creates it, and every Places call goes through ?., so
     * nothing is sent before then.
     */
    var placesClient: PlacesClient? = null
    val branchOfficesViewModel: BranchesVM by viewModels<BranchesVM>()
    val vm: AddressDeliveryAndPickUpVM by viewModels<AddressDeliveryAndPickUpVM>()
    private var branches: ArrayList<BranchOffice> = arrayListOf()
    private var idOwner = -1
    private var idCategory: Long = -1
    /**
     * Incremented by every search, clear and row pick; fetch callbacks compare it with the value
     * captured when their query started and drop their result if it moved on.
     */
    private var searchGeneration = 0

    /**
     * createIntent puts only the owner id and the start flag, so an activity started this way
     * reads idCategory as -1 and finds no "branchStart" extra.
     */
    class Contract : ActivityResultContract<BranchOfficeSearchType, BranchOfficeSearchItem?>() {
        override fun createIntent(context: Context, input: BranchOfficeSearchType): Intent {
            return Intent(context, SearchBranchActivity::class.java)
                .putExtra("idOwner", input.ownerId)
                .putExtra("isStart", input.isStart)
        }

        /**
         * Always returns an item, even on cancel: with a null intent and RESULT_CANCELED it gives
         * success=false, branchId=-1, branchName="" and branch=null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): BranchOfficeSearchItem? {
            // The type check comes before the cast, so a missing extra or one of another type
            // becomes null instead of throwing.
            val branch = if (intent?.getSerializableExtra("branch") !is BranchOffice) {
                null
            } else {
                intent.getSerializableExtra("branch") as? BranchOffice
            }
            return BranchOfficeSearchItem(
                success = resultCode == Activity.RESULT_OK,
                branchId = intent?.getIntExtra("branchId", -1) ?: -1,
                branchName = intent?.getStringExtra("branchName") ?: "",
                branch = branch
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBranchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The observed states are read inside this block, so any LiveData change from the view
        // models recomposes the sheet.
        binding.searchBranchCompose.setContent {

            val isBranchFinish = branchOfficesViewModel.isBranchFinish.observeAsState()
            val isVisibleExactAddress = branchOfficesViewModel.isVisibleExactAddress.observeAsState(false)
            val places =  vm.places.observeAsState(arrayListOf())
            val address = vm.address.observeAsState("")
            val messageErrorAddress = vm.messageErrorAddress.observeAsState("")

            F2GTheme {
                SearchBranchActivityOnCreateContent(
                    this,
                    isBranchFinish,
                    isVisibleExactAddress,
                    address,
                    messageErrorAddress,
                    places
                )
            }
        }
        // Runs after setContent; values it pushes into the view models reach the UI through the
        // states observed above.
        setInitConfiguration()
    }

    @Composable
    fun ExactAddressBottomSheet(
        address : String,
        messageErrorAddress: String,
        places: ArrayList<PlaceSearchListing>,
        isBranchFinish : Boolean?
        ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Header(
                text = localized("exactAddress"),
                color = colorResource(id = R.color.colorOnHeader)
            )
            ThinSectionSpacer()
            // Input over 250 characters only sets the max-length error and is dropped, so the
            // field stops at 250; at 249 or fewer a shown error is cleared. Exactly 250 is
            // accepted but keeps an existing error. Clearing bumps the generation first, so
            // pending fetches can't refill the emptied list.
            SearchForm(
                placeholder = localized("common.search"),
                value = address,
                onValueChange = {
                    if ( it.length > 250) {
                        vm.setMessageErrorAddress(localized("errors.maxLength").replace("{count}", "250"))
                    }

                    if (messageErrorAddress.isNotBlank() && it.length < 250) {
                        vm.setMessageErrorAddress("")
                    }

                    if (it.length <= 250) {
                        // Every accepted keystroke starts a new autocomplete query; onSearch
                        // issues the same query again without updating the address.
                        vm.setAddress(it)
                        searchPlace(it)
                    }
                },
                onClear = {
                    searchGeneration++
                    vm.setAddress("")
                    vm.setPlaces(arrayListOf())
                },
                onSearch = {
                    searchPlace(it)
                }
            )
            // weight(1f) gives the suggestion list the height left between the search form and the
            // button.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = AppF2GTheme.dimens.size24
                    ),
            ) {
                exactAddressItems(
                    places = places
                )
            }
            ColoredButton(
                modifier = Modifier
                    .padding(
                        vertical = AppF2GTheme.dimens.size24
                    )
                    .fillMaxWidth(),
                text = localized("common.continue"),
                onClick = {
                    saveBranch(isBranchFinish, address)
                }
            )
        }
    }

    /**
     * Rows show the formatted address, then the alias, then empty text. A tap bumps the generation
     * so in-flight fetches are ignored, copies the row's address (empty if it has none) into the
     * field and empties the list.
     */
    private fun LazyListScope.exactAddressItems(places: ArrayList<PlaceSearchListing>) {
        items(places) { place ->
            Text(
                text = place.address ?: place.alias ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        searchGeneration++
                        vm.setAddress(place.address ?: "")
                        vm.setPlaces(arrayListOf())
                    }
                    .padding(vertical = AppF2GTheme.dimens.size16)
            )
        }
    }

    /**
     * isBranchFinish false stores the typed address as the pickup address; true or null stores it
     * as the delivery address. The sheet flag is hidden before the activity returns its result.
     */
    private fun saveBranch(isBranchFinish: Boolean?, address: String) {
        branchOfficesViewModel.setIsVisibleExactAddress(false)
        if(isBranchFinish == false){
            AppPreferenceManager().setPickUpAddress(address)
        } else{
            AppPreferenceManager().setDeliveryAddress(address)
        }
        goToBackWithResults(isBranchFinish)
    }

    /**
     * Uses the same false/else split as saveBranch: false reads branchSelected, otherwise
     * branchFinishSelected. The id, name and branch object go under the keys that
     * Contract.parseResult reads.
     */
    fun goToBackWithResults(isBranchFinish: Boolean?) {
        val intent = Intent()
        intent.putExtra(
            "branchId",
            if (isBranchFinish == false) {
                (branchOfficesViewModel.branchSelected.value)?.id
            } else {
                (branchOfficesViewModel.branchFinishSelected.value)?.id
            }
        )
        intent.putExtra("branchName",
            if (isBranchFinish == false) (branchOfficesViewModel.branchSelected.value)?.name else (branchOfficesViewModel.branchFinishSelected.value)?.name
        )
        intent.putExtra(
            "branch",
            if (isBranchFinish == false) {
                (branchOfficesViewModel.branchSelected.value)
            } else {
                (branchOfficesViewModel.branchFinishSelected.value)
            }
        )
        setResult(Activity.RESULT_OK, intent)
        finish()

    }
    /**
     * Missing extras default to -1, false and -1. In the first setCategoryId callback a non-null
     * "branchStart" extra wins; otherwise the value passed to the callback is selected. The other
     * two callbacks do nothing.
     */
    private fun setInitConfiguration() {
        idOwner = intent.getIntExtra("idOwner", -1)
        isStart = intent.getBooleanExtra("isStart", false)
        idCategory = intent.getLongExtra("idCategory", -1)
        branchOfficesViewModel.setCategoryId( idCategory, {
            if (intent.hasExtra("branchStart") && (intent.getSerializableExtra("branchStart") as BranchOffice?) != null) {
                branchOfficesViewModel.setBranchSelected(intent.getSerializableExtra("branchStart") as BranchOffice?)
            } else {
                branchOfficesViewModel.setBranchSelected(it)
            }
        }, {
        },{
        })
        // For example, a launch with isStart=true sets the flag to false, so Continue takes the
        // pickup branch and branchSelected.
        branchOfficesViewModel.setIsBranchFinish(!isStart)
        getBranches()

        // Places must be initialized with the key from resources before createClient can build a
        // client.
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_directions_geocode_api_key))
        placesClient = Places.createClient(this)
        // Autocomplete is on only when the setting equals 1. A non-zero radius passes true to
        // setIsRadius and starts resolving the default location that centers the search box.
        if (AppBuildConfiguration.SERVICE_ADDRESSES_AUTOCOMPLETE == 1) {
            vm.setIsAutocomplete(true)
            if (AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS != 0) {
                vm.setIsRadius(AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS != 0)
                getLocationFromDefaultPlace()
            }
        }
    }

    /**
     * Looks up the configured default address among Spanish predictions and fetches ID and
     * LOCATION for each prediction. Every reply overwrites the default location, so the last one
     * to arrive is kept.
     */
    private fun getLocationFromDefaultPlace() {
        val placeFields = listOf<Place.Field>(
            Place.Field.ID, Place.Field.LOCATION
        )
        lifecycleScope.launch {
            val token = AutocompleteSessionToken.newInstance()
            val request =
                FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setCountries("ES")
                    .setQuery(AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_ADDRESS)
                    .build()
            placesClient?.findAutocompletePredictions(request)?.addOnSuccessListener { response ->
                for (prediction in response.autocompletePredictions) {

                    var placeId = prediction.placeId
                    var request = FetchPlaceRequest.builder(placeId, placeFields).build()

                    placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
                        val place = response.place
                        val location = Location("")
                        location.latitude = place.location!!.latitude
                        location.longitude = place.location!!.longitude
                        vm.setLocationFromDefaultAddress(location)
                    }
                }
            }
        }
    }

    /**
     * getAutocompleteLocations only registers Task listeners, so this coroutine ends at once and
     * the results arrive later through those callbacks.
     */
    private fun searchPlace(place: String) {
        lifecycleScope.launch {
            getAutocompleteLocations(
                place
            )
        }
    }

    /**
     * Measures the distance from the default location in kilometres, treating a missing default as
     * 0 km. It only ever sets the error to true, when that distance is above the radius.
     */
    fun checkRadiusFromPlaceId(location: Location){
        val location2 = vm.locationAddressDefault.value
        val distance =
            location2?.distanceTo(location)?.div(1000)
        if ((distance
                ?: 0f) > AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS
        ) {
            vm.setErrorByRadius(true)
        }
    }

    /**
     * Returns true only for a blank query, after the generation bump has already invalidated
     * pending fetches. Otherwise it returns false once the request is queued.
     */
    fun getAutocompleteLocations(place: String): Boolean {

        // Degrees spanned by the radius in km (about 111 km per degree of latitude)
        var mMetersPerDegLat =
            AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS.toDouble() / 111.00
        // Longitude degrees shrink with cos(latitude). With radius 10 at latitude 40°, the
        // latitude half-span is 10/111 ≈ 0.090° and the longitude half-span is 10/(111·0.766) ≈
        // 0.118°. Without a default location both coordinates fall back to 0.0, so cos is 1 and
        // the box is centered at 0,0.
        var mMetersPerDegLon =
            AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS.toDouble() / (111.00 * Math.cos(
                (vm.locationAddressDefault.value?.latitude ?: 0.0) * Math.PI / 180
            ))
        // Captured before the blank check so that emptying the field also invalidates fetches
        // still in flight.
        val generation = ++searchGeneration
        if (place.isBlank()) {
            return true
        }
        val token = AutocompleteSessionToken.newInstance()

        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setLocationRestriction(
                RectangularBounds.newInstance(
                    LatLng(
                        (vm.locationAddressDefault.value?.latitude ?: 0.0) - mMetersPerDegLat,
                        (vm.locationAddressDefault.value?.longitude ?: 0.0) - mMetersPerDegLon
                    ),
                    LatLng(
                        (vm.locationAddressDefault.value?.latitude ?: 0.0) + mMetersPerDegLat,
                        (vm.locationAddressDefault.value?.longitude ?: 0.0) + mMetersPerDegLon
                    )
                )
            )
            .setQuery(place)
            .setCountries("ES")
            .build()


        val placeFields = listOf<Place.Field>(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.FORMATTED_ADDRESS
        )

        // One list is shared by all fetch callbacks of this query. It grows as place details
        // arrive, in arrival order rather than prediction order, and the same instance is
        // republished each time.
        val listings: ArrayList<PlaceSearchListing> = arrayListOf<PlaceSearchListing>()
        placesClient?.findAutocompletePredictions(request)?.addOnSuccessListener { response ->
            for (prediction in response.autocompletePredictions) {

                var placeId = prediction.placeId
                // The prediction's primary text becomes the listing alias, which rows show when
                // the place has no formatted address.
                val primaryText = prediction.getPrimaryText(StyleSpan(Typeface.NORMAL)).toString();
                var request = FetchPlaceRequest.builder(placeId, placeFields).build()
                var res: String? = ""
                placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
                    if (generation != searchGeneration) return@addOnSuccessListener

                    val place = response.place
                    // In radius mode each listing keeps its coordinates, and every arriving place
                    // overwrites the radius error with its own distance check, so the last reply
                    // decides. For example, with radius 10 a place 12.5 km away sets the error to
                    // true.
                    if (AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS != 0) {
                        var location = Location("")
                        location.latitude = place.location!!.latitude
                        location.longitude = place.location!!.longitude
                        var listing = PlaceSearchListing(
                            placeId,
                            address = place.formattedAddress ?: res,
                            alias = primaryText,
                            location = location
                        )
                        vm.setErrorByRadius((vm.locationAddressDefault.value?.let {
                            location.distanceTo(
                                it
                            )
                        }?.div(1000) ?: 0f) > AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS)
                        listings.add(listing)
                    } else {
                        listings.add(
                            PlaceSearchListing(
                                placeId,
                                address = place.formattedAddress ?: place.displayName,
                                alias = primaryText
                            )
                        )
                    }
                    // Publishes after each place, so the view model sees the list grow one entry
                    // at a time.
                    vm.setPlaces(listings)

                }
            }


        }
        return false
    }


    /**
     * Keeps a reference to the shared owner-branch list rather than a copy.
     */
    private fun getBranches() {
        branches = AppGeneralInfo.BRANCHES_OWNER
    }


}
