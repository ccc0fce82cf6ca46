package com.melledor.core.ui.travel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melledor.testing.idle
import com.melledor.testing.visibleTexts

/** The Compose roots inside [view], outermost first. */
internal fun composeRoots(view: View): List<ViewRootForTest> =
    (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

/** Clicks the first clickable Compose element in [view] that shows [text] (any, when null), then settles. */
internal fun clickIn(view: View, text: String? = null) {
    fun find(node: SemanticsNode): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && (text == null || texts.contains(text))) return node
        return node.children.firstNotNullOfOrNull { find(it) }
    }
    val node = composeRoots(view).onEach { it.measureAndLayoutForTest() }
        .firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
        ?: throw AssertionError("Nothing clickable shows \"$text\"")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settleMain()
}

/** Clicks the Compose element of the activity's screen that shows [text]. */
internal fun clickText(activity: Activity, text: String) =
    try {
        clickIn(activity.window.decorView, text)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}: ${visibleTexts(activity)}")
    }

/** Lets posted work and coroutines run, and the stand-in backend's answers arrive (real time). */
internal fun settleMain(rounds: Int = 20) = repeat(rounds) { idle(100); Thread.sleep(15) }
