package com.lanvetor.live.user

import com.lanvetor.live.semanticsNodes
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
    fun clickable(n: SemanticsNode?): SemanticsNode? = if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
    val node = semanticsNodes(activity.window.decorView).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        .firstNotNullOfOrNull { clickable(it) }
        ?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } ?: return false
    node.config[SemanticsActions.OnClick].action?.invoke()
    return true
}

/** Types [text] into the first Compose text field on [activity]'s screen, as the keyboard would. */
fun typeInto(activity: Activity, text: String) {
    semanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
}
