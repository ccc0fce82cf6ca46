package com.melledor.core.compose.travel

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.testing.BackendRule
import okhttp3.MediaType.Companion.toMediaType
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/*
 * Session helpers of the travel tests: a user signed in as a previous session of the app leaves it
 * (token, refresh token, name and id in the preferences), location granted, and calls to the backend
 * stand-in made in that user's name for the steps a test takes as given (a trip already started).
 */

const val SHARED_CAR = 63
const val SHARED_CAR_QR = "QR-63"
const val SHARED_CAR_PLATE = "9012-MNP"
const val ANA_ID = 101
const val ANA_PIN = "1234"

class TravelSession(private val backend: BackendRule) {

    private var bearer = ""

    fun signIn(username: String = BackendRule.VALIDATED_USER, password: String = BackendRule.VALIDATED_PASSWORD, userId: Int = ANA_ID): TravelSession {
        val token = backend.login(username, password)
        bearer = "Bearer ${token.accessToken}"
        AppPreferenceManager().setUserName(username)
        AppPreferenceManager().setUserToken(token.accessToken)
        AppPreferenceManager().setUserRefreshToken(token.refreshToken)
        AppPreferenceManager().setUserId(userId)
        AppPreferenceManager().setOwnerId(1)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        deviceLocation = locationAt(40.425, -3.69)
        return this
    }

    /** Calls the stand-in as the signed-in user; returns the status code and the body. */
    fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val requestBody = body?.toRequestBody("application/json".toMediaType())
            ?: if (method == "GET") null else "".toRequestBody(null)
        val request = Request.Builder()
            .url(backend.backend.baseUrl() + "melledor-rest/secured/" + path)
            .header("Authorization", bearer)
            .header("accept-language", "en")
            .header("currency", "EUR")
            .method(method, requestBody)
            .build()
        OkHttpClient().newCall(request).execute().use { return it.code to (it.body?.string() ?: "") }
    }

    /** Starts a trip on the shared car as the app's start step would, with its QR and the PIN. */
    fun startTripOnSharedCar() {
        val (code, body) = call("POST", "v1.2/travel/vehicle/$SHARED_CAR?qr=$SHARED_CAR_QR&point=", "\"$ANA_PIN\"")
        check(code == 200) { "the trip could not start: $code $body" }
    }

    fun vehicleJson(id: Int = SHARED_CAR): String = call("GET", "v1/vehicle/rol/$id").second
}

/** The message of the dialog the screen showed last (the app's dialogs are AppCompat ones). */
fun dialogMessage(): String? =
    latestAlertDialog()
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

/**
 * Lets a screen work: the main looper runs (posted work, coroutine delays) while the backend
 * stand-in answers on its own threads in real time. Stops early once `until` holds.
 */
fun settleScreen(compose: androidx.compose.ui.test.junit4.ComposeTestRule, seconds: Double, until: () -> Boolean = { false }) {
    val end = System.nanoTime() + (seconds * 1e9).toLong()
    do {
        Thread.sleep(40)
        com.melledor.testing.idle(250)
        compose.waitForIdle()
        if (until()) return
    } while (System.nanoTime() < end)
}

/** The AppCompat dialog the screen showed last (the app builds its dialogs with MaterialAlertDialogBuilder). */
fun latestAlertDialog(): androidx.appcompat.app.AlertDialog? =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull()

/** Types [pin] into the PIN dialog the screen showed last and confirms it. */
fun enterPin(pin: String) = latestAlertDialog()!!.run {
    findViewById<android.widget.EditText>(com.melledor.core.R.id.pin_edit_text)!!.setText(pin)
    getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
}

/** What the Compose content of the screen holds, for the message of a failing step. */
fun composeDump(compose: androidx.compose.ui.test.junit4.ComposeTestRule): String =
    runCatching { compose.onAllNodes(androidx.compose.ui.test.isRoot()).printToString(maxDepth = 40) }.getOrElse { it.toString() }

/** Clicks the first clickable node showing the text; a missing node fails with the screen's content. */
fun clickText(compose: androidx.compose.ui.test.junit4.ComposeTestRule, text: String, last: Boolean = false) {
    val nodes = compose.onAllNodes(androidx.compose.ui.test.hasText(text) and androidx.compose.ui.test.hasClickAction())
    val count = nodes.fetchSemanticsNodes().size
    if (count == 0) throw AssertionError("no clickable \"$text\" on the screen:\n" + composeDump(compose))
    (if (last) nodes[count - 1] else nodes[0]).performClick()
}

/** Every activity the given one started, in order (for-result starts included). */
fun startedBy(activity: android.app.Activity): List<String> =
    generateSequence { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
