package com.melledor.core.ui.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import com.melledor.testing.idle
import com.melledor.testing.visibleTexts
import org.robolectric.shadows.ShadowDialog

/*
 * What the auth and main tests do as the user: type into a field, tap a Compose button by its text,
 * and let the app work (the main looper runs while the calls to the backend stand-in finish on their
 * own threads).
 */

/** Runs the main looper until [done] holds or [seconds] pass; true when it held. */
internal fun waitUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        idle(100)
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Types [text] into the field with [id]. */
internal fun type(activity: Activity, id: Int, text: String) {
    activity.findViewById<EditText>(id)!!.setText(text)
}

/** The Compose elements on the activity's screen, in layout order. */
internal fun composeNodes(activity: Activity): List<SemanticsNode> {
    val nodes = ArrayList<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes.add(node)
        node.children.forEach { walk(it) }
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return nodes
}

/** Taps the Compose element that shows [text] (the button around it). */
internal fun tapText(activity: Activity, text: String) {
    val node = composeNodes(activity).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    } ?: error("'$text' is not on screen: ${visibleTexts(activity)}")
    var clickable: SemanticsNode? = node
    while (clickable != null && !clickable.config.contains(SemanticsActions.OnClick)) clickable = clickable.parent
    clickable?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$text' can't be tapped")
    idle(100)
}

/** The alert dialog on screen, if any (progress dialogs are not alerts). */
internal fun shownAlert(): AlertDialog? =
    ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

/** The message of the alert on screen. */
internal fun AlertDialog.messageText(): String? =
    findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
