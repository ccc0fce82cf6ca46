/*
 * Lets the user edit a saved Place on a Google map. The Place comes from the launching intent and
 * is shown with a marker, its alias and a joined address line. Each new spot, picked by tapping
 * the map or from a Places Autocomplete result, is reverse-geocoded. The result fills the address
 * field and overwrites the Place's coordinates and address parts. Saving sends the Place through
 * MyPlacesViewModel.editPlace and finishes with RESULT_OK. Apart from editing, granted location
 * permission feeds a second "current location" marker from the last known fix and live network and
 * GPS updates, which are removed in onDestroy.
 */
package com.melledor.core.ui.my_places

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.AddPlaceMapActivityBinding
import com.melledor.core.databinding.contentView
import com.melledor.core.extensions.localized
import com.melledor.core.models.Place
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.Constants
import com.melledor.core.viewmodel.place.MyPlacesViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPlaceMapActivity : BaseActivity() {
    private var mMapFragment: SupportMapFragment? = null
    private var currentLatLng: LatLng? = null
    private var mapMarker: Marker? = null
    private var userLocationMarker: Marker? = null
    private var placesClient: PlacesClient? = null
    /**
     * Assigned only inside the getMapAsync callback in setMap, so setMarker, setLocationMarker and
     * centerMapInPosition depend on that callback having run first.
     */
    private lateinit var mMap: GoogleMap
    private var locationManager: LocationManager? = null
    private lateinit var nameEditText: TextInputEditText
    private lateinit var addressEditText: AutoCompleteTextView
    /**
     * Only getCurrentPlace sets this, after a successful reverse geocode; the toolbar close button
     * reads it to decide whether to ask before discarding changes.
     */
    private var updated: Boolean = false
    /**
     * The Place being edited, read from the intent; its coordinates and address are changed in
     * place and the same object is sent to the view model on save.
     */
    private var place: Place? = null
    private val editPlaceViewModel: MyPlacesViewModel by viewModel()

    private val binding: AddPlaceMapActivityBinding by contentView(R.layout.add_place_map_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setInitConfiguration()
    }

    /**
     * getIntents must run before setMap, because setPlaceInfo runs from the map-ready callback and
     * reads place to draw the initial marker and fill the fields.
     */
    private fun setInitConfiguration() {
        setOnClickListeners()
        setAddressAndNameEditText()
        setComposeView()
        setToolbar()
        setInitPlaces()
        getIntents()
        setMap()
        setI18NTranslations()
    }

    private fun setInitPlaces() {
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_maps_key))
        placesClient = Places.createClient(this)
    }

    private fun getIntents() {
        if (intent.extras != null && intent.hasExtra("place")) {
            // On API 33 and later the typed overload is used; older versions use the untyped call,
            // where `as?` yields null instead of throwing if the extra is not a Place.
            place = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("place", Place::class.java)
            } else {
                intent.getSerializableExtra("place") as? Place
            }
        }
    }

    private fun setAddressAndNameEditText() {
        addressEditText = binding.addressEditText
        nameEditText = binding.nameEditText
    }


    private fun setComposeView() {
        binding.addPlaceButton.setContent {
            ColoredButton(text = localized("mobile.common.saveChanges")) { addPlaceButtonClick() }
        }
    }

    private fun setOnClickListeners() {
        binding.run {
            locationFabButton.setOnClickListener {
                if (allPermissionsGranted()) {
                    // Without a fix yet, the button does nothing when permissions are already
                    // granted.
                    currentLatLng?.let {
                        centerMapInPosition(it, true)
                    }
                } else {
                    requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_LOCATION)
                }
            }

            searchButton.setOnClickListener {
                onSearchClick()
            }
        }
    }

    private fun setI18NTranslations() {
        binding.run {
            addressTextInput.hint = localized("forms.address.street")
            nameTextInput.hint = localized("mobile.places.namePlace")
        }
    }

    private fun setToolbar() {
        binding.actionBarTitle.text = localized("mobile.places.editPlace")
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear_24dp)
            // If the primary color equals the header color, the icon uses the on-header color
            // instead, so it is not tinted the same as the header behind it.
            val navColor = if (ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                ) == ContextCompat.getColor(context, R.color.colorHeader)
            ) ContextCompat.getColor(context, R.color.colorOnHeader)
            else ContextCompat.getColor(context, R.color.colorPrimary)
            navigationIcon?.setTint(navColor)
            setNavigationOnClickListener {
                // With unsaved location changes, the user must confirm in a dialog before the
                // activity is closed through the back dispatcher.
                if (updated) {
                    val dialogBuilder = MaterialAlertDialogBuilder(
                        this@EditPlaceMapActivity,
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_triangle_fill)
                    with(MaterialDialog) {
                        dialogBuilder.message(localized("common.looseChanges"))
                        dialogBuilder.positiveButton(
                            Constants.Common.ACCEPT
                        ) { onBackPressedDispatcher.onBackPressed() }
                        dialogBuilder.negativeButton(localized("common.cancel"))
                    }
                    val dialog = dialogBuilder.create()
                    dialog.show()
                } else onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun onSearchClick() {
        // LOCATION is required because onActivityResult ignores results without a location, and
        // DISPLAY_NAME is used to prefill the name field.
        val fields = listOf(
            com.google.android.libraries.places.api.model.Place.Field.ID,
            com.google.android.libraries.places.api.model.Place.Field.DISPLAY_NAME,
            com.google.android.libraries.places.api.model.Place.Field.LOCATION,
            com.google.android.libraries.places.api.model.Place.Field.FORMATTED_ADDRESS
        )
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY,
            fields
        ).build(this)
        startActivityForResult(intent, REQUEST_PLACE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled search or one returning no data changes nothing.
            REQUEST_PLACE_CODE -> if (resultCode == RESULT_OK && data != null) {
                val searchPlace = Autocomplete.getPlaceFromIntent(data)
                // Unlike a map tap, a search keeps the current name when the result has no display
                // name, and it also animates the camera to the result.
                searchPlace.location?.let { latLng ->
                    if (!searchPlace.displayName.isNullOrBlank()) nameEditText.setText(searchPlace.displayName)
                    centerMapInPosition(latLng, true)
                    setMarker(latLng)
                    getCurrentPlace(latLng)
                }
            }
        }
    }

    fun addPlaceButtonClick() {
        // Saving needs both a non-blank name and a Place from the intent; with a name but no
        // Place, the click does nothing and shows no error.
        if (!nameEditText.text.isNullOrBlank() && place != null) editPlace()
        else if (nameEditText.text.isNullOrBlank()) binding.nameTextInput.error =
            localized("mobile.auth.youMustEnterValue")
    }

    private fun editPlace() {
        // The alias is copied from the name field only at save time, so typing a name alone does
        // not mark the screen as updated.
        place?.alias = nameEditText.text.toString()
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        val ft = supportFragmentManager
        // The progress dialog is shown before observing, and shown again on Loading, so the user
        // cannot interact while the request runs.
        progressDialogFragment.showNotCancelable(ft, "ProgressDialogFragment")

        // addPlaceButtonClick calls this only after checking that place is non-null.
        editPlaceViewModel.editPlace(place!!).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> progressDialogFragment.showNotCancelable(
                    ft,
                    "ProgressDialogFragment"
                )

                is ResultWrapper.Success -> {
                    progressDialogFragment.dismiss()

                    // The caller gets RESULT_OK only after the server reports success; any other
                    // outcome keeps the activity open.
                    setResult(RESULT_OK)
                    this@EditPlaceMapActivity.finish()
                }

                else -> {
                    // Every result that is neither Loading nor Success lands here, showing a
                    // generic error and dismissing the progress dialog.
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        localized("errors.generic"),
                        Snackbar.LENGTH_SHORT
                    ).show()

                    progressDialogFragment.dismiss()
                }
            }
        }
    }

    private fun setMap() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        mMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mMapFragment?.getMapAsync { googleMap ->
            mMap = googleMap
            mMap.uiSettings.isMyLocationButtonEnabled = false
            mMap.uiSettings.isMapToolbarEnabled = false
            mMap.uiSettings.isZoomControlsEnabled = false
            // Bottom padding equal to the bottom sheet height keeps camera centering and map UI
            // above the sheet; the height is read when the map is ready, and it is 0 if the sheet
            // has not been laid out yet.
            mMap.setPadding(0, 0, 0, binding.bottomSheet.height)
            // A tap moves the place marker, clears the name so the user enters a new one, and then
            // reverse-geocodes the tapped point.
            mMap.setOnMapClickListener { latLng ->
                setMarker(latLng)
                nameEditText.setText("")
                getCurrentPlace(latLng)
            }
            setPlaceInfo()
            // Permission is checked only after the map exists, because the location marker is
            // drawn on mMap.
            if (allPermissionsGranted()) getCurrentLocation()
            else requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_LOCATION)
        }
    }

    private fun setPlaceInfo() {
        val latitude: Double? = place?.latitude
        val longitude: Double? = place?.longitude
        // Non-null address parts are joined with ", ". For example, "Main St 5", "Springfield" and
        // "12345" give "Main St 5, Springfield, 12345", and a missing direction with locality
        // "Springfield" gives just "Springfield".
        if (place != null && latitude != null && longitude != null) {
            val latLng = LatLng(latitude, longitude)
            setMarker(latLng)
            nameEditText.setText(place?.alias)
            var direction: String? = place?.address?.direction
            val locality = place?.address?.locality
            if (locality != null) direction = if (direction == null) locality else "$direction, $locality"
            val postalCode = place?.address?.postalCode
            if (postalCode != null) direction = if (direction == null) postalCode else "$direction, $postalCode"
            addressEditText.setText(direction)
            // The initial position is moved without animation so the screen opens already centered
            // on the saved place.
            centerMapInPosition(latLng, false)
        }
    }

    private fun setMarker(latLng: LatLng?) {
        latLng?.let {
            // Only one place marker is kept; the previous one is removed before the new one is
            // added.
            mapMarker?.remove()

            val placeMarkerIcon = BitmapUtil.bitmapDescriptorFromVector(
                this,
                R.drawable.ic_place_outlined_24dp,
                R.color.amber700
            )
            // Anchoring at (0.5, 0.5) centers the icon on the coordinate instead of placing its
            // bottom edge there.
            val markerOptions = MarkerOptions().position(it).icon(placeMarkerIcon).anchor(0.5f, 0.5f)
            mapMarker = mMap.addMarker(markerOptions)!!
        }
    }

    private fun setLocationMarker() {
        // The old marker is removed even when currentLatLng is null, so no location marker remains
        // in that case.
        userLocationMarker?.remove()

        currentLatLng?.let {
            val placeMarkerIcon = BitmapUtil.bitmapDescriptorFromVector(
                this,
                R.drawable.ic_current_location_24dp,
                R.color.colorPrimary
            )
            val markerOptions = MarkerOptions().position(it).icon(placeMarkerIcon).anchor(0.5f, 0.5f)
            userLocationMarker = mMap.addMarker(markerOptions)!!
        }
    }

    private fun getCurrentLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // The network provider's last fix is preferred, and GPS is used only when the network
            // provider has none.
            var lastKnownLocation =
                locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (lastKnownLocation == null) lastKnownLocation =
                locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            // Mock-provider fixes are ignored here and in locationListener, so a mocked position
            // never moves the user marker.
            if (lastKnownLocation != null && !lastKnownLocation.isFromMockProvider) {
                currentLatLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
                setLocationMarker()
            }
            // A minimum time of 0 and distance of 0 deliver every fix; both providers share
            // locationListener, so the latest fix from either one wins.
            locationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0f,
                locationListener
            )
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
        } catch (securityException: SecurityException) {
            Toast.makeText(
                applicationContext,
                localized("mobile.places.locationError"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getCurrentPlace(latLng: LatLng) {
        // getFromLocation is a blocking call with at most one result, and every caller here runs
        // on the UI thread.
        val gcd = Geocoder(applicationContext, Locale.getDefault())
        var addressStr: String?
        try {
            val addresses: List<Address>? =
                gcd.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                // The full first address line is preferred. Otherwise thoroughfare "Main St" and
                // locality "Springfield" give "Main St, Springfield", and if either is missing the
                // sub-admin area and country name are joined instead.
                addressStr = if (addresses[0].getAddressLine(0) != null) {
                    addresses[0].getAddressLine(0)
                } else {
                    val thoroughfare = addresses[0].thoroughfare
                    val locality = addresses[0].locality
                    if (!thoroughfare.isNullOrEmpty() && !locality.isNullOrEmpty()) {
                        addresses[0].thoroughfare + ", " + addresses[0].locality
                    } else {
                        addresses[0].subAdminArea + ", " + addresses[0].countryName
                    }
                }
                addressEditText.setText(addressStr)
                // The Place takes the geocoded address's coordinates, not the tapped or searched
                // point, and every field is overwritten, including those that come back null.
                place?.latitude = addresses[0].latitude
                place?.longitude = addresses[0].longitude
                place?.address?.direction = addresses[0].thoroughfare
                place?.address?.locality = addresses[0].locality
                place?.address?.postalCode = addresses[0].postalCode
                updated = true
            } else addressEditText.setText("")
        } catch (e: Exception) {
            Toast.makeText(this, localized("errors.generic"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registered for both providers in getCurrentLocation and unregistered in onDestroy.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (!location.isFromMockProvider) {
                currentLatLng = LatLng(location.latitude, location.longitude)
                setLocationMarker()
            }
        }

        // These are empty overrides, so enabling or disabling a provider has no visible effect.
        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Both paths use zoom level 16; animate is true for user actions and false for the initial
     * placement.
     */
    private fun centerMapInPosition(latLng: LatLng, animate: Boolean) {
        if (animate) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        else mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    override fun onDestroy() {
        // Updates are removed before super.onDestroy so the location manager stops calling a
        // listener that touches a destroyed activity's map.
        locationManager?.removeUpdates(locationListener)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Access is re-checked through allPermissionsGranted rather than grantResults, so location
        // starts only if both fine and coarse access are now granted. A denial does nothing.
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (allPermissionsGranted()) getCurrentLocation()
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns false as soon as any permission in REQUIRED_PERMISSIONS is missing, so both fine and
     * coarse location must be granted.
     */
    private fun allPermissionsGranted(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    companion object {
        /**
         * These codes distinguish the permission callback from the autocomplete result in
         * onRequestPermissionsResult and onActivityResult.
         */
        private const val REQUEST_CODE_LOCATION = 10
        private const val REQUEST_PLACE_CODE = 14
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    }
}
