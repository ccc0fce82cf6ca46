package com.melledor.core.compose.reservation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import com.melledor.backend.Backend
import com.melledor.core.ui.payment_methods.waitUntil as runUntil
import com.melledor.core.ui.payment_methods.windowRoots
import com.melledor.testing.BackendRule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The operator's zone, and next week's Tuesday there: branch 11 (Madrid Atocha) is open, the days are free. */
val MADRID: ZoneId = ZoneId.of("Europe/Madrid")
val TUESDAY: LocalDate = generateSequence(LocalDate.now(MADRID).plusDays(7)) { it.plusDays(1) }.first { it.dayOfWeek == DayOfWeek.TUESDAY }

/** The given day at 10:00 in Madrid, in epoch millis. */
fun at(day: LocalDate): Long = day.atTime(10, 0).atZone(MADRID).toInstant().toEpochMilli()

/** Calls a secured path of the stand-in as another device of the user would; gives the body. */
fun callServer(backend: BackendRule, token: String, method: String, path: String, body: String? = null): String {
    val request = Request.Builder()
        .url(backend.backend.baseUrl() + "melledor-rest/secured/" + path)
        .header("Authorization", "Bearer $token")
        .method(method, body?.toRequestBody("application/json".toMediaType()))
        .build()
    OkHttpClient().newCall(request).execute().use { return it.body?.string() ?: "" }
}

/** Books category 31 ("Economy") at branch 11 from [start] (Tuesday) to [days] later, with [services], paid; gives the booking's id. */
fun bookOnServer(backend: BackendRule, token: String, days: Long = 2, start: LocalDate = TUESDAY, services: String = "[]"): Int {
    Backend.payments = Backend.Payments.PAID
    val body = """{"pickUpDate":${at(start)},"returnBackDate":${at(start.plusDays(days))},"pickUpBranch":11,"returnBackBranch":11,"franchise":1,"idOwner":1,"additionServices":$services}"""
    return callServer(backend, token, "POST", "v1/booking/category/31", body).trim().toInt()
}

/**
 * Every text shown now, on the screen and in the windows over it (sheets, dialogs). Compose lays
 * its content out while drawing, which Robolectric doesn't do: the roots are laid out here first.
 */
fun shownTexts(): List<String> {
    val texts = ArrayList<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts.add(it.text) }
        node.children.forEach { walk(it) }
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is ViewRootForTest) {
            v.measureAndLayoutForTest()
            walk(v.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windowRoots().forEach { walk(it) }
    return texts
}

/**
 * Runs the screens until [done] holds; on a time-out tells what they showed. Compose's frames come
 * from the test rule's clock (its recomposer stands in for the Choreographer's), moved on here.
 */
fun ComposeTestRule.waitOn(what: String, done: () -> Boolean) {
    try {
        runUntil(what) { mainClock.advanceTimeBy(100); shownTexts(); done() }
    } catch (e: AssertionError) {
        throw AssertionError(e.message + "; the screens show " + shownTexts())
    }
}

/** Waits until one of the screens shows [text] (or a text holding it). */
fun ComposeTestRule.waitForText(text: String) = waitOn("\"$text\"") { shownTexts().any { it.contains(text) } }

/** Waits for the calendar's [month], taps the arrow right of its name and waits for the next month, which it gives. */
fun ComposeTestRule.nextMonth(month: YearMonth): YearMonth {
    val format = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)
    waitForText(month.format(format))
    val name = onNodeWithText(month.format(format)).fetchSemanticsNode().boundsInRoot
    onAllNodes(hasClickAction()).filter(SemanticsMatcher("right of the month") { it.boundsInRoot.left >= name.right && it.boundsInRoot.center.y in name.top..name.bottom })
        .onFirst().performTouchInput { click() }
    return month.plusMonths(1).also { waitForText(it.format(format)) }
}
