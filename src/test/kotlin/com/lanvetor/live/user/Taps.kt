package com.lanvetor.live.user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** A shown TextView under [root] whose text is [text]. */
fun findTextView(root: View, text: String): TextView? {
    if (!root.isShown) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findTextView(root.getChildAt(i), text)?.let { return it }
    return null
}

/**
 * Taps the enabled Compose node that draws [text] (the node itself or its nearest clickable
 * ancestor), as a finger would; returns false when no such node is on [activity]'s screen.
 */
fun tapText(activity: Activity, text: String): Boolean {
    fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList<RootForTest>()) +
        (if (v is ViewGroup && v.isShown) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
    fun find(n: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
        val c = if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && c != null) return c
        return n.children.firstNotNullOfOrNull { find(it, c) }
    }
    val node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, null) }
        ?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } ?: return false
    node.config[SemanticsActions.OnClick].action?.invoke()
    return true
}

/** Types [text] into the first Compose text field on [activity]'s screen, as the keyboard would. */
fun typeInto(activity: Activity, text: String) {
    fun fields(n: SemanticsNode): List<SemanticsNode> = (if (n.config.getOrNull(SemanticsActions.SetText) != null) listOf(n) else emptyList()) + n.children.flatMap { fields(it) }
    fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList<RootForTest>()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
    roots(activity.window.decorView).flatMap { fields(it.semanticsOwner.unmergedRootSemanticsNode) }.first()
        .config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
}
