package com.melledor.core.ui.register

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melledor.core.R
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Robolectric
import java.io.File
import java.io.FileOutputStream

/*
 * Helpers of the registration tests: the user's earlier steps done straight against the backend
 * stand-in (as an earlier session of the app would have left them), the registration host started
 * as login starts it, and taps on Compose buttons.
 */

private val JSON = "application/json; charset=utf-8".toMediaType()

/** Calls the backend stand-in as the app would; returns the body (JSON or plain text). */
fun BackendRule.call(method: String, path: String, body: String? = null, token: String? = null): String {
    val request = Request.Builder()
        .url(backend.baseUrl() + "melledor-rest/" + path)
        .method(method, body?.toRequestBody(JSON) ?: if (method == "GET") null else "".toRequestBody(JSON))
        .apply { if (token != null) header("Authorization", "Bearer $token") }
        .build()
    OkHttpClient().newCall(request).execute().use { response ->
        val text = response.body!!.string()
        if (!response.isSuccessful) fail("$method $path -> ${response.code} $text")
        return text
    }
}

/** PUTs bytes to a presigned upload link of the stand-in. */
fun upload(url: String, bytes: ByteArray) {
    val request = Request.Builder().url(url).put(bytes.toRequestBody("image/jpeg".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { if (!it.isSuccessful) fail("upload -> ${it.code}") }
}

/** The person of the signed-in user, as the backend holds it. */
fun BackendRule.person(token: String): JsonObject = JsonParser.parseString(call("GET", "secured/v1/person", token = token)).asJsonObject

fun JsonObject.statusCode(): String? = getAsJsonObject("status")?.get("code")?.asString

/** Creates an account (step 1 done), so the user is PRT with a code in the mailbox. */
fun BackendRule.createAccount(email: String, password: String) {
    call("POST", "user/v1/firstRegister", """{"username":"$email","password":"$password","name":"Eva","surname":"Sanz"}""")
}

/** Logs in over oauth/token and stores the session as the login screen does; returns the access token. */
fun BackendRule.signIn(email: String, password: String): String {
    val token = login(email, password)
    AppPreferenceManager().setUserName(email)
    AppPreferenceManager().setUserToken(token.accessToken)
    AppPreferenceManager().setUserRefreshToken(token.refreshToken)
    return token.accessToken!!
}

/** Starts the registration host the way login does for a user in the given status. */
fun launchRegister(status: String?, email: String?): RegisterNavigationActivity {
    val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), RegisterNavigationActivity::class.java)
    if (status != null) intent.putExtra("userStatus", status)
    if (email != null) intent.putExtra("email", email)
    val activity = Robolectric.buildActivity(RegisterNavigationActivity::class.java, intent).setup().get()
    settle()
    return activity
}

/** Lets requests to the stand-in answer and the main looper run what they post. */
fun settle(rounds: Int = 8) {
    repeat(rounds) {
        Thread.sleep(150)
        idle(300)
    }
}

/** The registration step on screen. */
fun currentStep(activity: RegisterNavigationActivity): Fragment? {
    val host = activity.supportFragmentManager.findFragmentById(R.id.register_nav_host) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment
}

fun currentDestination(activity: RegisterNavigationActivity): Int? {
    val host = activity.supportFragmentManager.findFragmentById(R.id.register_nav_host) as NavHostFragment
    return host.navController.currentDestination?.id
}

/** Taps the Compose button (or other clickable node) that shows the given text. */
fun clickComposeText(activity: Activity, text: String) {
    var found: SemanticsNode? = null
    fun walk(node: SemanticsNode) {
        if (found != null) return
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
        if (texts.contains(text) && node.config.getOrNull(SemanticsActions.OnClick) != null) {
            found = node
            return
        }
        node.children.forEach { walk(it) }
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is ViewRootForTest) walk(v.semanticsOwner.rootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    val node = found ?: run { fail("no clickable \"$text\" on screen"); return }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** A small JPEG standing for a camera picture. */
fun cameraPicture(dir: File, name: String): File {
    dir.mkdirs()
    val file = File(dir, name)
    val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.rgb(120, 160, 200))
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}

/**
 * The picker the screen just opened for a result (SearchItemActivity) is run: the entry showing
 * [text] (or the first entry when null) is tapped, and its answer goes back to [host].
 */
fun pickInSearch(host: Activity, text: String?): String {
    val request = org.robolectric.Shadows.shadowOf(host).nextStartedActivityForResult
    org.junit.Assert.assertEquals(SearchItemActivity::class.java.name, request.intent.component?.className)
    val search = Robolectric.buildActivity(SearchItemActivity::class.java, request.intent).setup().get()
    settle()
    val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_items)!!
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 1920)
    val rows = (0 until list.childCount).map { list.getChildAt(it) }
    val row = if (text == null) rows.first() else rows.first {
        it.findViewById<android.widget.TextView>(R.id.item_name)!!.text.toString() == text
    }
    val picked = row.findViewById<android.widget.TextView>(R.id.item_name)!!.text.toString()
    row.findViewById<View>(R.id.item_card)!!.performClick()
    val answer = org.robolectric.Shadows.shadowOf(search)
    org.robolectric.Shadows.shadowOf(host).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
    settle(2)
    return picked
}

/** Step 4 done: the selfie uploaded and the life test confirmed (status ULD). */
fun BackendRule.selfieDone(token: String) {
    val links = JsonParser.parseString(call("GET", "secured/v1/user/register/life_test", token = token)).asJsonObject
    upload(links.get("faceSelfie").asString, byteArrayOf(1, 2, 3))
    call("PUT", "secured/v1/user/confirm/life_test", token = token)
}

/** Step 5 done: the residence address saved. */
fun BackendRule.addressDone(token: String) {
    call(
        "POST", "secured/v1/user/address",
        """{"address":{"direction":"Calle Mayor 1","city":"Madrid","locality":"Madrid","country":"España","countryCode":"ES","postalCode":"28013"},"checkBilling":true}""",
        token
    )
}

