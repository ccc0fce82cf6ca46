/*
 * Replaces Play services' LocationServices under Robolectric with JDK dynamic proxies: the
 * shadow's static methods hand out one shared fused client and one shared settings client. The
 * fused client answers last and current location with deviceLocation as it stands at call time. An
 * update request delivers that position once, posted to the main looper, to each callback or
 * listener among its arguments. The settings client reports success. Any other method returns a
 * finished Task of null when it returns a Task, and null otherwise.
 */
package com.melledor.core.compose.travel

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/*
 * Stand-in for the fused location provider of Google Play services, which Robolectric's host lacks:
 * the device reports the position a test puts in `deviceLocation`, location settings are satisfied,
 * and an update request gets that position once, on the main looper. Used by the travel tests
 * through @Config(shadows = ...).
 */

/** Where the device is, as the fused provider reports it; null when it has no fix. */
var deviceLocation: Location? = null

/**
 * Builds a location under the provider name fused with only latitude and longitude set.
 */
fun locationAt(latitude: Double, longitude: Double): Location = Location("fused").apply {
    this.latitude = latitude
    this.longitude = longitude
}

/**
 * Builds a proxy for an interface, as java.lang.reflect.Proxy requires. equals, hashCode and
 * toString go by identity. A method named in answers runs its lambda with the arguments, or with
 * an empty array when there are none. Matching is by name only, so all overloads of a name share
 * one answer, and a null answer falls through to the default.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> standIn(type: Class<T>, answers: Map<String, (Array<Any?>) -> Any?>): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "stand-in ${type.simpleName}"
            else -> answers[method.name]?.invoke(args ?: arrayOf()) ?: if (Task::class.java.isAssignableFrom(method.returnType)) Tasks.forResult(null) else null
        }
    } as T

private val fusedClient: FusedLocationProviderClient = standIn(
    FusedLocationProviderClient::class.java,
    mapOf(
        "getLastLocation" to { _ -> Tasks.forResult(deviceLocation) },
        "getCurrentLocation" to { _ -> Tasks.forResult(deviceLocation) },
        "requestLocationUpdates" to { args ->
            val location = deviceLocation
            // Posting makes delivery asynchronous, after the request call has returned. The
            // position is captured at request time, and with no fix nothing is delivered.
            Handler(Looper.getMainLooper()).post {
                if (location != null) args.forEach {
                    // Both callback styles are served, whichever overload the app calls.
                    if (it is LocationCallback) it.onLocationResult(LocationResult.create(listOf(location)))
                    if (it is LocationListener) it.onLocationChanged(location)
                }
            }
            Tasks.forResult(null)
        }
    )
)

private val settingsClient: SettingsClient = standIn(
    SettingsClient::class.java,
    mapOf("checkLocationSettings" to { _ -> Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null))) })
)

@Implements(LocationServices::class)
class ShadowLocationServices {
    // Both overloads of each method return the same instance, so every caller shares one client
    // and sees the same deviceLocation.
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = fusedClient

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = fusedClient

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = settingsClient

        @JvmStatic
        @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = settingsClient
    }
}
