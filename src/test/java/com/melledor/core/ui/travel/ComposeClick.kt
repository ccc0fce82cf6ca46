package com.melledor.core.ui.travel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melledor.testing.idle

/** The root views of every window on screen (activities, dialogs, bottom sheets), oldest first. */
@Suppress("UNCHECKED_CAST")
internal fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val field = global.getDeclaredField("mViews").apply { isAccessible = true }
    return ArrayList(field.get(instance) as List<View>).filter { it.isShown || it.visibility == View.VISIBLE }
}

private fun composeRoots(v: View): List<ViewRootForTest> =
    (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

/** What every window shows: texts of visible views and of Compose content (merged semantics). */
internal fun shownTexts(): List<String> {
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
    windowRoots().forEach { walk(it) }
    return texts
}

/** Clicks the Compose element that shows [text], in the newest window holding one. */
internal fun clickText(text: String) {
    fun find(node: SemanticsNode): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && texts.contains(text)) return node
        node.children.forEach { child -> find(child)?.let { return it } }
        return null
    }
    val node = windowRoots().reversed().flatMap { composeRoots(it) }
        .firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
        ?: throw AssertionError("Nothing clickable shows \"$text\": ${shownTexts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settleMain()
}

/** Lets posted work, coroutines and background requests finish. */
internal fun settleMain(rounds: Int = 20) = repeat(rounds) { idle(100); Thread.sleep(15) }
