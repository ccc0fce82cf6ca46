package com.melledor.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** What a screen shows: the texts of its visible views and of its Compose content, in layout order. */
fun visibleTexts(activity: Activity): List<String> {
    val texts = ArrayList<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts.add(it.text) }
        node.children.forEach { walk(it) }
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}

/**
 * Lets the main looper run for the given time (coroutine delays, posted work), task by task up to its end:
 * each frame moves the clock on, so idling the whole looper at once never ends on a screen with an endless
 * animation (a loader).
 */
fun idle(millis: Long = 1000) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = SystemClock.uptimeMillis() + millis
    while (SystemClock.uptimeMillis() <= end) {
        if (looper.isIdle) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
        }
        looper.runOneTask()
    }
    val now = SystemClock.uptimeMillis()
    if (now < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - now))
}

/** The class name of the next activity the given one started, or null. */
fun nextStarted(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

/** Lets the app post notifications (and hold the [others] given), as a user who allowed them when asked. */
fun allowNotifications(vararg others: String) =
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *others)
