/*
 * Finds nearby gas stations through IMapsService, sending the point and an API key from string
 * resources, with safeApiCall on the IO dispatcher.
 */
package com.melledor.core.repository.maps

import android.content.Context
import com.melledor.core.R
import com.melledor.core.webservice.maps.IMapsService
import com.melledor.core.webservice.safeApiCall
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers

class MapsRepository(
    val context: Context,
    private val mapsClient: IMapsService
) {
    private val dispatcher = Dispatchers.IO

    suspend fun getLocalGasStations(latLng: LatLng) = safeApiCall(dispatcher) {
        // LatLng(40.4, -3.7) is sent as "40.4,-3.7".
        mapsClient.getLocalGasStations(
            "${latLng.latitude},${latLng.longitude}",
            context.getString(R.string.google_directions_geocode_api_key)
        )
    }
}
