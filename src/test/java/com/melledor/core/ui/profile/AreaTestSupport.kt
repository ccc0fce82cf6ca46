package com.melledor.core.ui.profile

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Test helpers of the profile area's tests (profile, places, my apps, support, settings, promotions). */

/** A session of the given user as the login leaves it: tokens, username, user id and operator. */
fun BackendRule.signIn(username: String, password: String, userId: Int, ownerId: Int = 1, status: String = "VAL"): String {
    rescheduleComposeDispatcher()
    val token = login(username, password)
    AppPreferenceManager().setUserToken(token.accessToken)
    AppPreferenceManager().setUserRefreshToken(token.refreshToken)
    AppPreferenceManager().setUserName(username)
    AppPreferenceManager().setUserId(userId)
    AppPreferenceManager().setOwnerId(ownerId)
    AppPreferenceManager().setUserStatus(status)
    return token.accessToken!!
}

/** GET on the backend stand-in with the given session, as JSON text (to check what a job left there). */
fun BackendRule.get(accessToken: String, path: String): String {
    val request = Request.Builder().url(backend.baseUrl() + "melledor-rest/" + path)
        .header("Authorization", "Bearer $accessToken").build()
    OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
}

/** Lets the main looper and the network calls run until the condition holds (at most 30 s of real time). */
fun waitFor(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        Thread.sleep(50)
        idle(200)
    }
    return condition()
}

/** Texts of the visible views (and Compose content) under the given view. */
fun textsOf(root: View): List<String> {
    val texts = ArrayList<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts.add(it.text) }
        node.children.forEach { walk(it) }
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        // Compose lays out changed content on the draw pass, which Robolectric doesn't run: lay it out first.
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return texts
}

/** The dialog shown last, if it is still showing. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Texts of the dialog shown last (empty when none shows). */
fun dialogTexts(): List<String> = shownDialog()?.window?.decorView?.let { textsOf(it) } ?: emptyList()

/** Taps the Compose element (button, row) that shows the given text, under the given view. */
fun clickComposeText(root: View, text: String): Boolean {
    fun find(node: SemanticsNode): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        node.children.forEach { child -> find(child)?.let { return it } }
        return null
    }
    fun walk(v: View): Boolean {
        if (v.visibility != View.VISIBLE) return false
        if (v is ViewRootForTest) {
            var node = find(v.semanticsOwner.unmergedRootSemanticsNode)
            while (node != null) {
                val click = node.config.getOrNull(SemanticsActions.OnClick)
                if (click?.action != null) return click.action!!.invoke()
                node = node.parent
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (walk(v.getChildAt(i))) return true
        return false
    }
    return walk(root)
}

fun clickComposeText(activity: Activity, text: String) = clickComposeText(activity.window.decorView, text)

/** Types the given text into the first Compose text field under the given view and sends its keyboard action. */
fun typeComposeText(root: View, text: String): Boolean {
    fun find(node: SemanticsNode): SemanticsNode? {
        if (node.config.getOrNull(SemanticsActions.SetText) != null) return node
        node.children.forEach { child -> find(child)?.let { return it } }
        return null
    }
    fun walk(v: View): SemanticsNode? {
        if (v is ViewRootForTest) find(v.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
        return null
    }
    val field = walk(root) ?: return false
    field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
    idle()
    return field.config[SemanticsActions.OnImeAction].action!!.invoke()
}

/**
 * Compose's UI dispatcher is a static of the sandbox and outlives a test, while Robolectric drops the main looper's
 * messages when a test ends: work it had scheduled then (an earlier test's animation) never runs and it stops
 * dispatching, so Compose no longer recomposes. Clears its two "scheduled" marks and schedules it again.
 */
fun rescheduleComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
        AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}
