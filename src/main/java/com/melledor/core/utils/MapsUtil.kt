/*
 * Opens the Google Maps app on a coordinate through view intents and fetches routes from the
 * Directions API. The intent methods build a maps URI that carries the coordinate as either the
 * route's start (saddr) or its end (daddr), then hand it to the maps app package. The directions
 * method works independently of them and returns null on any failure.
 */
package com.melledor.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melledor.core.R
import com.google.android.gms.maps.model.LatLng
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.model.DirectionsResult
import com.google.maps.model.TravelMode
import timber.log.Timber

object MapsUtil {
    /**
     * Builds the same URI as startMapsActivityToDestination: the position becomes the destination
     * and no start is given.
     */
    fun startMapsActivity(context: Context, position: LatLng) {
        val navigationIntentUri: Uri = Uri
            .parse("http://maps.google.com/maps?daddr=" + position.latitude + "," + position.longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)
            .setPackage("com.google.android.apps.maps")
        context.startActivity(mapIntent)
    }

    /**
     * The position becomes the start of the route and no destination is given.
     */
    fun startMapsActivityFromLocation(context: Context, position: LatLng) {
        val navigationIntentUri: Uri = Uri
            .parse("http://maps.google.com/maps?saddr=" + position.latitude + "," + position.longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)
            .setPackage("com.google.android.apps.maps")
        context.startActivity(mapIntent)
    }

    fun startMapsActivityToDestination(context: Context, destination: LatLng) {
        val navigationIntentUri: Uri = Uri
            .parse("http://maps.google.com/maps?daddr=" + destination.latitude + "," + destination.longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)
            .setPackage("com.google.android.apps.maps")
        context.startActivity(mapIntent)
    }

    /**
     * Blocks the calling thread on await until the response arrives; any exception is logged and
     * the method returns null.
     */
    fun getDirectionsResult(context: Context, origin: LatLng, destination: LatLng, travelMode: TravelMode): DirectionsResult? {
        // Declared outside the try block so that finally can shut it down in every outcome; it
        // stays null if building the context failed.
        var geoApiContext: GeoApiContext? = null
        return try {
            geoApiContext = GeoApiContext.Builder()
                    .apiKey(context.getString(R.string.google_directions_geocode_api_key))
                    .build()
            // Both points are sent as "latitude,longitude" text, for example 40.4,-3.7.
            DirectionsApi.newRequest(geoApiContext)
                .mode(travelMode)
                .origin("${origin.latitude},${origin.longitude}")
                .destination("${destination.latitude},${destination.longitude}")
                .await()
        } catch(e: Exception) { Timber.e(e); null } finally { geoApiContext?.shutdown() }
    }

    val latLngMadrid = LatLng(40.416827, -3.703519)
}
