package com.melledor.core.ui.damage

import com.melledor.core.preference.AppPreferenceManager
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What earlier screens of the app left behind for the damage screens: the validated user's session
 * (as the splash stores it) and, with [startTrip], a trip in progress on a shared vehicle (as the
 * vehicle screen starts it, POST v1.2/travel/vehicle/{id}).
 */
internal class TripSession(private val backend: BackendRule) {

    val token: String = backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken!!

    init {
        AppPreferenceManager().setUserName(VALIDATED_USER)
        AppPreferenceManager().setUserToken(token)
    }

    fun startTrip(vehicleId: Int): String = send("POST", "v1.2/travel/vehicle/$vehicleId?qr=", "\"\"")

    /** A damage reported on the trip's vehicle, as DamageConfirmationActivity posts it. */
    fun reportDamage(side: String, damageTypeId: Int, vehicleId: Int): String =
        send("POST", "v1/damage?ins_ext_damage=$side&cod_damage=$damageTypeId&vehicleId=$vehicleId&startRental=false", "")

    fun send(method: String, path: String, body: String? = null): String {
        val request = Request.Builder()
            .url(backend.backend.baseUrl() + "melledor-rest/secured/" + path)
            .header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path: ${it.code} $text" }
            return text
        }
    }
}
