/*
 * Lets the user pick a location on a map, turn it into a postal address and save it under a name.
 * A location can come from tapping the map, from a Places autocomplete search, or from the
 * device's position. Each of these paths sends a LatLng through getCurrentPlace, which
 * reverse-geocodes it, fills the address field and returns an Address that is kept in the address
 * property. addPlaceButtonClick requires that stored Address and a name before savePlace sends
 * them to the view model. mMap is set only inside the getMapAsync callback, so the marker and
 * camera helpers need the map to be ready first.
 */
package com.melledor.core.ui.my_places

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.AddPlaceMapActivityBinding
import com.melledor.core.databinding.contentView
import com.melledor.core.extensions.localized
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.viewmodel.place.MyPlacesViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPlaceMapActivity : BaseActivity() {

    private val addPlaceViewModel: MyPlacesViewModel by viewModel()
    private val binding: AddPlaceMapActivityBinding by contentView(R.layout.add_place_map_activity)

    /**
     * The tapped or searched point. It is removed before each replacement, so the map shows at
     * most one at a time.
     */
    private var mapMarker: Marker? = null
    /**
     * The device-position marker, kept separate from mapMarker and likewise replaced rather than
     * added to.
     */
    private var userLocationMarker: Marker? = null

    /**
     * Assigned only in the getMapAsync callback in setMap. centerMapInPosition, setMarker and
     * setLocationMarker all dereference it.
     */
    private lateinit var mMap: GoogleMap
    private var mMapFragment: SupportMapFragment? = null

    private lateinit var nameEditText: TextInputEditText
    private lateinit var addressEditText: AutoCompleteTextView

    /**
     * The last reverse-geocoded result that savePlace reads. A lookup that finds nothing or throws
     * stores null here, which blocks saving until another lookup succeeds.
     */
    private var address: android.location.Address? = null

    /**
     * Latest device position that did not come from a mock provider, written by getCurrentLocation
     * and locationListener. The location button centres on it.
     */
    private var currentLatLng: LatLng? = null

    private var locationManager: LocationManager? = null

    private lateinit var placesClient: PlacesClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnClickListeners()
        setAddressAndNameEditText()
        setToolbar()
        setComposeView()
        setInitPlaces()
        setMap()
        setI18NTranslations()
    }

    private fun setOnClickListeners() {
        binding.locationFabButton.setOnClickListener {
            // With both permissions granted but no position known yet, the click does nothing.
            // Without permissions the answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_LOCATION.
            if (allPermissionsGranted()) {
                currentLatLng?.let {
                    centerMapInPosition(it, true)
                }
            } else {
                this.requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_LOCATION)
            }
        }
        binding.searchButton.setOnClickListener {
            onSearchClick()
        }
    }

    private fun setAddressAndNameEditText() {
        addressEditText = binding.addressEditText
        nameEditText = binding.nameEditText
    }

    private fun setInitPlaces() {
        // Places must be initialised with the key before createClient is called on the next line.
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_maps_key))
        placesClient = Places.createClient(this@AddPlaceMapActivity)
    }

    private fun setI18NTranslations() {
        binding.addressTextInput.hint = "forms.address.street".localized()
        binding.nameTextInput.hint = "mobile.places.namePlace".localized()
    }

    private fun setComposeView() {
        binding.addPlaceButton.setContent {
            ColoredButton(
                text = "mobile.common.saveChanges".localized()
            ) {
                addPlaceButtonClick()
            }
        }
    }

    private fun setToolbar() {
        binding.actionBarTitle.text = "mobile.places.addPlace".localized()
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            // When the primary colour equals the header colour, a primary tint would hide the back
            // chevron against the header, so colorOnHeader is used instead.
            val color = if (ContextCompat.getColor(
                    this@AddPlaceMapActivity,
                    R.color.colorPrimary
                ) == ContextCompat.getColor(
                    this@AddPlaceMapActivity,
                    R.color.colorHeader
                )
            )
                ContextCompat.getColor(this@AddPlaceMapActivity, R.color.colorOnHeader)
            else
                ContextCompat.getColor(this@AddPlaceMapActivity, R.color.colorPrimary)
            navigationIcon?.setTint(color)
            setNavigationOnClickListener {
                this@AddPlaceMapActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun onSearchClick() {
        // These fields decide what the returned Place carries. onActivityResult reads only the
        // location and the display name.
        val fields: List<Place.Field> =
            listOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.LOCATION,
                Place.Field.FORMATTED_ADDRESS
            )
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY, fields
        ).build(this)
        // The chosen place comes back through onActivityResult with REQUEST_PLACE_CODE.
        startActivityForResult(intent, REQUEST_PLACE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed search, or any other request code, leaves the screen unchanged.
        if (requestCode == REQUEST_PLACE_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // A place without a location is ignored completely. The shown address comes from the
            // geocoder, not from the place's formatted address.
            place.location?.let { latLng ->
                if (!place.displayName.isNullOrBlank()) {
                    nameEditText.setText(place.displayName)
                }
                centerMapInPosition(latLng, true)
                setMarker(latLng)
                address = getCurrentPlace(latLng)
            }
        }
    }

    private fun addPlaceButtonClick() {
        // Both a name and a geocoded address are required, but only a missing name gets an error
        // message. With a valid name and no address, the click does nothing visible.
        if (nameEditText.text.isNullOrBlank() || address == null) {
            if (nameEditText.text.isNullOrBlank()) {
                binding.nameTextInput.error = "mobile.auth.youMustEnterValue".localized()
            }
        } else {
            savePlace()
        }
    }

    private fun savePlace() {
        // Maps the Android Address onto the app model: thoroughfare becomes direction and
        // subAdminArea becomes city.
        val address = com.melledor.core.models.Address(
            direction = this.address?.thoroughfare,
            locality = this.address?.locality,
            city = this.address?.subAdminArea,
            country = this.address?.countryName,
            postalCode = this.address?.postalCode
        )
        // The saved coordinates are those of the geocoded Address, not of the exact point that was
        // tapped or searched.
        val place = com.melledor.core.models.Place(
            latitude = this.address?.latitude,
            longitude = this.address?.longitude,
            address = address,
            alias = nameEditText.text.toString()
        )

        val progressDialog = ProgressDialogFragment.newInstance()

        // Loading shows a dialog the user cannot cancel. Success returns RESULT_OK to the caller
        // and closes the screen. Any other result shows a generic snackbar and dismisses the
        // dialog so the user can try again.
        addPlaceViewModel.addPlaceToFavorites(place).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                    progressDialog.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    progressDialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                    Snackbar.make(findViewById(android.R.id.content), "errors.generic".localized(), Snackbar.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            }
        }
    }

    private fun setMap() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mMapFragment?.getMapAsync { googleMap ->
            mMap = googleMap
            mMap.uiSettings.isMyLocationButtonEnabled = false
            mMap.uiSettings.isMapToolbarEnabled = false
            mMap.uiSettings.isZoomControlsEnabled = false
            // The bottom padding equals the sheet's height at the moment the map becomes ready,
            // which keeps the map's centre above the sheet.
            mMap.setPadding(0, 0, 0, binding.bottomSheet.height)
            mMap.setOnMapClickListener { point ->
                setMarker(point)
                // The name is cleared because it may still hold a previous search result's display
                // name.
                nameEditText.setText("")
                address = getCurrentPlace(point)
            }
            // The location flow starts once the map exists, because getCurrentLocation moves the
            // camera and adds a marker.
            if (allPermissionsGranted()) {
                getCurrentLocation()
            } else {
                requestPermissions(
                    REQUIRED_PERMISSIONS,
                    REQUEST_CODE_LOCATION
                )
            }
        }
    }

    private fun setMarker(position: LatLng?) {
        position?.let {
            mapMarker?.remove()
            val icon = BitmapUtil.bitmapDescriptorFromVector(
                this@AddPlaceMapActivity, R.drawable.ic_place_outlined_24dp,
                R.color.amber700
            )
            val markerOptions = MarkerOptions()
                .position(it)
                .icon(icon).anchor(0.5f, 0.5f)
            mapMarker = mMap.addMarker(markerOptions)
        }
    }

    private fun setLocationMarker() {
        userLocationMarker?.remove()
        if (currentLatLng != null) {
            val icon = BitmapUtil.bitmapDescriptorFromVector(
                this@AddPlaceMapActivity, R.drawable.ic_current_location_24dp,
                R.color.colorPrimary
            )
            val markerOptions = MarkerOptions()
                .position(currentLatLng!!)
                .icon(icon).anchor(0.5f, 0.5f)
            userLocationMarker = mMap.addMarker(markerOptions)
        }
    }

    private fun getCurrentLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // The network provider is tried first and GPS is the fallback. Fixes from a mock
            // provider are rejected here and in locationListener.
            var location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location == null) {
                location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }
            // Only this first fix moves the camera, without animation, and fills the address.
            // Later updates move only the user-location marker.
            if (location != null && !location.isFromMockProvider) {
                val currentLocation = LatLng(location.latitude, location.longitude)
                currentLatLng = currentLocation
                centerMapInPosition(currentLocation, false)
                address = getCurrentPlace(currentLocation)
                setLocationMarker()
            }
            // A minimum time of 0 and a minimum distance of 0 deliver every update. Both providers
            // share locationListener, so the single removeUpdates call in onDestroy stops both.
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0f,
                locationListener
            )
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
        } catch (e: SecurityException) {
            // Reached when a location permission is missing at call time.
            Toast.makeText(
                applicationContext,
                "mobile.places.locationError".localized(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getCurrentPlace(latLng: LatLng): android.location.Address? {
        val geocoder = Geocoder(applicationContext, Locale.getDefault())
        try {
            // Asks for at most one result, in the device's default locale.
            val myList = geocoder.getFromLocation(
                latLng.latitude,
                latLng.longitude,
                1
            )
            if (!myList.isNullOrEmpty()) {
                val address = myList[0]
                // Prefers the first full address line. Without one, a thoroughfare "Main St" and a
                // locality "Springfield" give "Main St, Springfield". Otherwise it falls back to
                // sub-admin area and country.
                val addressText: String? = if (address.getAddressLine(0) != null) {
                    address.getAddressLine(0)
                } else if (!address.thoroughfare.isNullOrEmpty() &&
                    !address.locality.isNullOrEmpty()
                ) {
                    "${address.thoroughfare}, ${address.locality}"
                } else {
                    "${address.subAdminArea}, ${address.countryName}"
                }
                addressEditText.setText(addressText)
                return address
            } else {
                // No match clears the field and the method returns null.
                addressEditText.setText("")
            }
        } catch (e: Exception) {
            // On a geocoder exception the field keeps its old text and the method returns null.
            Toast.makeText(this, "errors.generic".localized(), Toast.LENGTH_SHORT).show()
        }
        return null
    }

    private fun centerMapInPosition(latLng: LatLng, animate: Boolean) {
        // Both branches use zoom 16. User actions animate, while the first location fix jumps
        // straight there.
        if (animate) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        } else {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        }
    }

    /**
     * Declared as a property so the same instance is registered for both providers and removed in
     * onDestroy.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (!location.isFromMockProvider) {
                currentLatLng = LatLng(location.latitude, location.longitude)
                setLocationMarker()
            }
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // The permission state is queried again instead of reading grantResults, so both
            // permissions must be granted. A denial leaves the map without a device position.
            if (allPermissionsGranted()) {
                getCurrentLocation()
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Unregisters the listener for both providers before the activity goes away.
        locationManager?.removeUpdates(locationListener)
        super.onDestroy()
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            this, it
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Separate codes keep the permission callback apart from the autocomplete result.
         */
        private const val REQUEST_CODE_LOCATION = 10
        private const val REQUEST_PLACE_CODE = 14
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
