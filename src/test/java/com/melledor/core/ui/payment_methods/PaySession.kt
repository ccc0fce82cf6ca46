package com.melledor.core.ui.payment_methods

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Seed users of the backend stand-in: Ana (101, two cards of operator 1) and Marta (103, no card). */
const val ANA = "ana.garcia@example.com"
const val ANA_PASSWORD = "Secret123!"
const val MARTA = "marta.ruiz@example.com"
const val MARTA_PASSWORD = "Reset-0001"

/** The session a login leaves behind: token, user, operator; no PIN asked. */
fun signIn(backend: BackendRule, username: String = ANA, password: String = ANA_PASSWORD, userId: Int = 101): String {
    val token = backend.login(username, password)
    AppPreferenceManager().apply {
        setUserName(username)
        setUserToken(token.accessToken)
        setUserRefreshToken(token.refreshToken)
        setUserId(userId)
        setOwnerId(1)
        setOwnerTimeZone("Europe/Madrid")
        setNameUser(username.substringBefore('.'))
        setPinAvailable(false)
    }
    return token.accessToken!!
}

/** Lays a RecyclerView out (Robolectric draws nothing by itself) so its rows exist and can be tapped. */
fun layOut(list: RecyclerView) {
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 4000)
    settle(500)
}

/**
 * Subscribes the user to plan 71 from branch 11 straight on the stand-in (as another device of the
 * user would), leaving the answer's status code; with unpaid billing it stays with an unpaid payment.
 */
fun subscribeOnServer(backend: BackendRule, accessToken: String, start: Long = System.currentTimeMillis() + 2 * 86_400_000L): Int =
    subscribeOnServerAnswer(backend, accessToken, start).first

/** Like [subscribeOnServer], with the answer's body (the subscription's id when it was paid). */
fun subscribeOnServerAnswer(
    backend: BackendRule,
    accessToken: String,
    start: Long = System.currentTimeMillis() + 2 * 86_400_000L
): Pair<Int, String> {
    val body = """{"dateStart":$start,"branchId":11,"idOwner":1}"""
    val request = Request.Builder()
        .url(backend.backend.baseUrl() + "melledor-rest/secured/v1/subscription/71/user")
        .header("Authorization", "Bearer $accessToken")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    OkHttpClient().newCall(request).execute().use { return it.code to it.body!!.string() }
}

/**
 * Taps the Compose element that holds the given text (a button, a row), as a finger would: the
 * innermost node with a click action whose content shows the text.
 */
fun clickOn(root: View, text: String) = clickWhere(listOf(root), "\"$text\"") { node ->
    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
}

/** Ticks the first check box of the screen (and of its sheets). */
fun tickCheckbox(root: View) = clickWhere(listOf(root) + windowRoots(), "a check box") { node ->
    node.config.getOrNull(SemanticsProperties.ToggleableState) != null
}

/** Like [clickOn], also in the windows over the screen (bottom sheets, dialogs). */
fun clickOnAnyWindow(root: View, text: String) = clickWhere(windowRoots() + root, "\"$text\"") { node ->
    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
}

/** The root views of every window open now. */
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
    return names.mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View? }
}

/** Whether the Compose element that holds the given text can be tapped now (not disabled). */
fun canTap(root: View, text: String): Boolean = tappable(listOf(root)) { node ->
    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
}?.config?.getOrNull(SemanticsProperties.Disabled) == null

private fun clickWhere(roots: List<View>, what: String, matches: (SemanticsNode) -> Boolean) {
    val node = tappable(roots, matches) ?: throw AssertionError("Nothing to tap shows $what")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle(300)
}

/** The innermost node with a click action whose content matches. */
private fun tappable(roots: List<View>, matches: (SemanticsNode) -> Boolean): SemanticsNode? {
    var best: SemanticsNode? = null
    var bestSize = Int.MAX_VALUE
    fun contains(node: SemanticsNode): Boolean = matches(node) || node.children.any { contains(it) }
    fun size(node: SemanticsNode): Int = 1 + node.children.sumOf { size(it) }
    fun walk(node: SemanticsNode) {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && contains(node)) {
            val s = size(node)
            if (s < bestSize) { best = node; bestSize = s }
        }
        node.children.forEach { walk(it) }
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    roots.forEach { walk(it) }
    return best
}

/** The message of the dialog shown last (alerts of the screens). */
fun latestDialogText(): String {
    val dialog = ShadowDialog.getLatestDialog() ?: return ""
    val texts = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    dialog.window?.decorView?.let { walk(it) }
    return texts.joinToString("\n")
}

/**
 * Lets the screen work for about [realMillis] of real time: the backend answers on real threads, so
 * the main looper is run in small steps with real pauses between them.
 */
fun settle(realMillis: Long = 1500) {
    val end = System.currentTimeMillis() + realMillis
    while (System.currentTimeMillis() < end) {
        idle(100)
        Thread.sleep(50)
    }
}

/** Runs the screen until [done] holds, or fails after [realMillis] of real time. */
fun waitUntil(what: String, realMillis: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + realMillis
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
        idle(100)
        Thread.sleep(50)
    }
    idle(300)
}
