/*
 * Lets the user enter a delivery or pick-up address and records it as a selected additional
 * service, with optional Places autocomplete limited to a box around a configured default address.
 * onCreate mounts the Compose UI, whose callbacks route into searchPlace, checkRadiusFromPlaceId
 * and checkDeliveryAndPickUp. It then creates the Places client and copies the intent flags into
 * the view model. Places success listeners push search results and the default location into the
 * view model. On confirm, the address goes into AppGeneralInfo's shared CURRENT_DELIVERY or
 * CURRENT_PICKUP and its selected-services list, and the activity finishes.
 */
package com.melledor.core.compose.category

import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.style.StyleSpan
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melledor.core.R
import com.melledor.core.compose.category.ui.AddressDeliveryAndPickUp
import com.melledor.core.compose.category.ui.AddressDeliveryAndPickUpCallbacks
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.models.PlaceSearchListing
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.MapsUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.cos

@AndroidEntryPoint
class AddressDeliveryAndPickUpActivity : Hilt_AddressDeliveryAndPickUpActivity() {
    /**
     * Holds the screen state (address, mode flags, default location, results); this activity
     * writes it and the Compose UI reads it.
     */
    private val vm by viewModels<AddressDeliveryAndPickUpVM>()
    /**
     * Null until setInitConfiguration runs; every Places call goes through ?. and does nothing
     * while this is null.
     */
    internal var placesClient: PlacesClient? = null
    /**
     * Raised on each searchPlace call; async work keeps the value it started with and drops its
     * results once a newer search has raised it.
     */
    private var searchGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            F2GTheme {
                // onBack finishes without touching AppGeneralInfo; onContinue either shows a
                // validation error or saves the address and finishes.
                AddressDeliveryAndPickUp(vm, AddressDeliveryAndPickUpCallbacks(
                    onBack = {
                        finish()
                    },
                    onSearchPlace = { place ->
                        searchPlace(place)
                    },
                    onCheckRadius = { location ->
                        checkRadiusFromPlaceId(location = location)
                    },
                    onContinue = {
                        checkDeliveryAndPickUp()
                    }
                ))
            }
        }
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Initialize the Places SDK
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_directions_geocode_api_key))
        // Create a new PlacesClient instance
        placesClient = Places.createClient(this)
        // The intent is read after the client exists, because checkServiceAddresses can start a
        // Places lookup through placesClient.
        getIntents()
    }

    private fun getIntents() {
        vm.setIsFromReservation(intent.getBooleanExtra("isFromReserve", false))
        vm.setIsDelivery(intent.getBooleanExtra("isDelivery", false))
        vm.setIsMandatory(intent.getBooleanExtra("isObligatory", false))
        // getAdditionalServiceMessage also calls setIsMandatory with the matching service's own
        // flag, so that value replaces the "isObligatory" extra set just above.
        vm.setMessageInfo(getAdditionalServiceMessage())
        checkServiceAddresses()
    }

    private fun checkServiceAddresses() {
        // Autocomplete, the radius limit and prefilled addresses apply only when this config value
        // equals 1; any other value leaves the view model's defaults.
        if (AppBuildConfiguration.SERVICE_ADDRESSES_AUTOCOMPLETE == 1) {
            vm.setIsAutocomplete(true)
            // A non-zero radius, treated as km elsewhere in this class, turns on the radius check
            // and starts resolving the configured default address to coordinates.
            if (AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS != 0) {
                vm.setIsRadius(AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS != 0)
                getLocationFromDefaultPlace()
            }
            // Prefills from the stored address that matches the current mode; the two branches
            // test opposite isDeliveryAddress values, so at most one applies.
            if (AppPreferenceManager().pickUpAddress.isNotBlank()) {
                if (vm.isDeliveryAddress.value == false){
                    vm.setAddress(AppPreferenceManager().pickUpAddress)
                }
            }
            if (AppPreferenceManager().deliveryAddress.isNotBlank()) {
                if (vm.isDeliveryAddress.value == true) {
                    vm.setAddress(AppPreferenceManager().deliveryAddress)
                }
            }
        }
    }

    /**
     * When the service is mandatory and the trimmed address is blank, only an error message is set
     * and the screen stays open. Otherwise the address is saved and the activity finishes. A blank
     * address on a non-mandatory service reaches setDelivery/setPickUp, which drop the existing
     * selected entry.
     */
    fun checkDeliveryAndPickUp(){
        if (vm.isMandatory.value == true){
            if (vm.address.value?.trim()?.isBlank() == true) {
                vm.setMessageErrorAddress(localized("mobile.commonErrors.fieldEmpty"))
            }else{
                setDeliveryOrPickUp()
            }
        }else{
            setDeliveryOrPickUp()
        }
    }

    private fun setDeliveryOrPickUp(){
        if (vm.isDeliveryAddress.value == true){
            setDelivery()
        }else{
            setPickUp()
        }
    }

    private fun setDelivery(){
        // Trimmed; a null address becomes "".
        AppGeneralInfo.CURRENT_DELIVERY = vm.address.value?.trim().orEmpty()
        val delivery = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOD" }
        val selectedWithoutDelivery = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter {
            it.type?.code != "HOD"
        }
        // A "HOD" service exists and the address is blank: only the first selected "HOD" entry is
        // removed. Otherwise the list is rebuilt from its non-"HOD" entries plus one new "HOD"
        // entry. Example: [A, HOD(old)] with "Calle 1" becomes [A, HOD("Calle 1")].
        if (delivery.isNotEmpty() && AppGeneralInfo.CURRENT_DELIVERY.isBlank()) {
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.firstOrNull { it.type?.code == "HOD" }?.let {
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.remove(it)
            }
        } else {
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.addAll(selectedWithoutDelivery)
            // The id comes from the first "HOD" service; the address goes in the position where
            // setPickUp passes "", and the last argument carries the mandatory flag.
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.add(AdditionalService(
                delivery[0].id,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                Code("HOD"),
                null,
                AppGeneralInfo.CURRENT_DELIVERY,
                "",
                vm.isMandatory.value ?: false
            ))
        }
        // Finishes in both branches without an activity result; the outcome is kept only in
        // AppGeneralInfo.
        finish()
    }

    private fun setPickUp(){
        // Same steps as setDelivery for code "HOP", with the address in the next argument position
        // and "" where setDelivery puts the address.
        AppGeneralInfo.CURRENT_PICKUP = vm.address.value?.trim().orEmpty()
        val pickUp = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOP" }
        val selectedWithoutPickUp = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter {
            it.type?.code != "HOP"
        }
        if (pickUp.isNotEmpty() && AppGeneralInfo.CURRENT_PICKUP.isBlank()) {
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.firstOrNull { it.type?.code == "HOP" }?.let {
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.remove(it)
            }
        } else {
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.addAll(selectedWithoutPickUp)
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.add(AdditionalService(
                pickUp[0].id,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                Code("HOP"),
                null,
                "",
                AppGeneralInfo.CURRENT_PICKUP,
                vm.isMandatory.value ?: false
            ))
        }
        finish()
    }

    /**
     * Returns the informative text of the first "HOD" service in delivery mode, or of the first
     * "HOP" service otherwise; returns "" when that text is null. It also copies that service's
     * mandatory flag into the view model.
     */
    private fun getAdditionalServiceMessage(): String {
        var message = ""
        if (vm.isDeliveryAddress.value == true) {
            val delivery = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOD" }
            vm.setIsMandatory(delivery[0].mandatory)
            delivery[0].informativeText?.text?.let {
                message = it
            }
        } else {
            val pickUp = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOP" }
            vm.setIsMandatory(pickUp[0].mandatory)
            pickUp[0].informativeText?.text?.let {
                message = it
            }
        }
        return message
    }

    /**
     * distanceTo gives metres, divided by 1000 for km. Example: 12,500 m becomes 12.5, which
     * exceeds a limit of 10 and sets the error. With no default location the distance is 0 and
     * nothing is flagged. This method only sets the error and never clears it.
     */
    fun checkRadiusFromPlaceId(location: Location){
        val distance = vm.locationAddressDefault.value?.distanceTo(location) ?: 0f
        val distanceInKm = distance / 1000
        if (distanceInKm > AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS) {
            vm.setErrorByRadius(true)
        }
    }

    /**
     * Two steps: an autocomplete query on the configured address text, then an ID and LOCATION
     * fetch for the first prediction only. Missing coordinates become 0.0. The stored location
     * feeds the radius check and the search bounds.
     */
    private fun getLocationFromDefaultPlace() {
        val placesFields: List<Place.Field> = listOf(
            Place.Field.ID,
            Place.Field.LOCATION
        )
        lifecycleScope.launch {
            val token = AutocompleteSessionToken.newInstance()
            val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_ADDRESS)
                .build()

            placesClient
                ?.findAutocompletePredictions(request)
                ?.addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                    for (prediction: AutocompletePrediction in response.autocompletePredictions.take(1)) {
                        val placeId = prediction.placeId
                        val request = FetchPlaceRequest.builder(placeId, placesFields).build()
                        placesClient?.fetchPlace(request)
                            ?.addOnSuccessListener { response: FetchPlaceResponse? ->
                                if (response != null) {
                                    val place = response.place
                                    val location = Location("A")
                                    location.latitude = place.location?.latitude ?: 0.0
                                    location.longitude = place.location?.longitude ?: 0.0
                                    vm.setLocationFromDefaultAddress(location)
                                }
                            }
                    }
                }
        }
    }

    fun searchPlace(place: String) {
        // Pre-increment, so this call owns a new generation before the delay starts.
        val generation = ++searchGeneration
        lifecycleScope.launch {
            // Waits 600 ms before querying. A newer call made meanwhile supersedes this one.
            delay(600)
            // Example: calls at 0 ms and 300 ms get generations 1 and 2; when the first wakes at
            // 600 ms it sees 2 and exits, so only the second queries.
            if (generation != searchGeneration) return@launch
            if (place.isBlank()) {
                vm.setPlaces(arrayListOf())
            } else {
                // The returned Boolean changes nothing here, because the coroutine ends right
                // after in either case.
                if (getAutocompleteLocations(place)) return@launch
            }
        }
    }

    /**
     * Sends one autocomplete request, then a detail fetch per prediction, and republishes the
     * growing list after each fetch. Returns true only for blank input and false once the request
     * is sent; results arrive later through listeners.
     */
    fun getAutocompleteLocations(place: String): Boolean {
        if (place.isBlank()) {
            return true
        }
        val token = AutocompleteSessionToken.newInstance()
        // Captured so that late detail responses from an older search are ignored.
        val generation = searchGeneration
        // Radius in km converted to degrees (about 111 km per degree of latitude)
        val latitudeDelta = AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS / 111.0
        // A degree of longitude shrinks with cos(latitude), so the box is wider in degrees
        // east-west. Example: 10 km at latitude 40 gives about 0.090° of latitude and
        // 10/(111·0.766) ≈ 0.118° of longitude.
        val longitudeDelta = AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS / (111.0 * cos(
                vm.locationAddressDefault.value?.latitude?.times(PI)?.div(180.0) ?: 0.0
            ))

        val request =
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setOrigin(MapsUtil.latLngMadrid)
                .setLocationRestriction(
                    if (AppBuildConfiguration.SERVICE_ADDRESSES_LIMIT_RADIUS == 0) null else RectangularBounds.newInstance(
                        LatLng(
                            (vm.locationAddressDefault.value?.latitude ?: 0.0) - latitudeDelta,
                            (vm.locationAddressDefault.value?.longitude ?: 0.0) - longitudeDelta,
                        ),
                        LatLng(
                            (vm.locationAddressDefault.value?.latitude ?: 0.0) + latitudeDelta,
                            (vm.locationAddressDefault.value?.longitude ?: 0.0) + longitudeDelta,
                        )
                    )
                )
                .setQuery(place)
                .setCountries("ES")
                .build()

        // One list shared by every detail callback of this request. Entries appear in the order
        // the responses arrive rather than in prediction order, and the UI sees partial lists.
        var labels = ArrayList<PlaceSearchListing>()
        placesClient?.findAutocompletePredictions(request)?.addOnSuccessListener { it ->
            for (prediction in it.autocompletePredictions) {
                val placeId = prediction.placeId
                // The prediction's primary text is kept as the alias; the full address comes from
                // the detail fetch.
                val address = prediction.getPrimaryText(StyleSpan(Typeface.NORMAL)).toString()
                val detailsRequest = FetchPlaceRequest.builder(
                    placeId, listOf(
                        Place.Field.ID,
                        Place.Field.DISPLAY_NAME,
                        Place.Field.LOCATION,
                        Place.Field.FORMATTED_ADDRESS
                    )
                ).build()
                var completeAddress = ""
                placesClient?.fetchPlace(detailsRequest)
                    ?.addOnSuccessListener { response: FetchPlaceResponse? ->
                        if (generation != searchGeneration) return@addOnSuccessListener
                        if (response != null) {
                            val place = response.place
                            completeAddress = place.formattedAddress ?: ""

                            val location = Location(place.id)
                            location.latitude = place.location?.latitude ?: 0.0
                            location.longitude = place.location?.longitude ?: 0.0

                            labels.add(
                                PlaceSearchListing(
                                    placeId,
                                    address = completeAddress,
                                    alias = address,
                                    location = location
                                )
                            )
                        }
                        // Also runs when the response is null, republishing the list unchanged.
                        vm.setPlaces(labels)
                    }
            }
        }

        return false
    }
}
