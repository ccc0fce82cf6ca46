package com.melledor.core.ui.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.idle
import com.melledor.testing.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(AndroidJUnit4::class)
class ScratchMainTest {
    @get:Rule
    val backend = BackendRule()

    fun dump(a: Activity) {
        fun walk(node: SemanticsNode, d: Int) {
            val p = node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)
            val t = node.config.getOrNull(SemanticsProperties.Text)
            val tag = node.config.getOrNull(SemanticsProperties.TestTag)
            if (p != null || t != null || tag != null) println("  ".repeat(d) + "node p=$p t=$t tag=$tag")
            node.children.forEach { walk(it, d + 1) }
        }
        fun walk(v: View, d: Int) {
            println("  ".repeat(d) + v.javaClass.simpleName + " id=" + (if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { v.id.toString() } else "") + " vis=" + v.visibility)
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode, d + 1)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1)
        }
        walk(a.window.decorView, 0)
    }

    @Test
    fun look() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val token = backend.login(VALIDATED_USER, VALIDATED_PASSWORD)
        AppPreferenceManager().setUserName(VALIDATED_USER)
        AppPreferenceManager().setUserToken(token.accessToken)
        AppPreferenceManager().setUserRefreshToken(token.refreshToken)
        val c = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        val a = c.get()
        shadowOf(Looper.getMainLooper()).runPaused {
            a.window.attributes.type = 1
            ReflectionHelpers.setField(a, "mDecor", a.window.decorView)
            ReflectionHelpers.callInstanceMethod<Any>(a, "makeVisible")
        }
        repeat(10) { idle(500); Thread.sleep(300) }
        dump(a)
        println(visibleTexts(a))
    }
}
