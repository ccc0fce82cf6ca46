package com.melledor

import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.ui.auth.LoadScreenActivity
import com.melledor.testing.BackendRule
import com.melledor.core.ui.auth.waitUntil
import com.melledor.testing.idle
import com.melledor.testing.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.melledor.testing.allowNotifications

/**
 * The start command (README): the host's part. Robolectric creates App, the backend stand-in runs on
 * 127.0.0.1, the launcher LoadScreenActivity starts, and each screen the app moves to is printed with
 * the texts it shows. Not a test: surefire runs it only when asked for by name (-Dtest=Start).
 */
@RunWith(AndroidJUnit4::class)
class Start {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun run() {
        allowNotifications()
        println("backend stand-in: ${backend.backend.baseUrl()}")
        var activity: Activity = Robolectric.buildActivity(LoadScreenActivity::class.java).setup().get()
        for (step in 1..5) {
            idle(500)
            println("== ${activity.javaClass.simpleName}")
            visibleTexts(activity).forEach { println("   $it") }
            // The app's delays and the stand-in's answers run in real time: wait for the next screen.
            waitUntil(10) { shadowOf(activity).peekNextStartedActivity() != null }
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }
}
