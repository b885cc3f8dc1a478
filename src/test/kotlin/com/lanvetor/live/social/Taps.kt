/*
 * Finds shown text and clicks it as a user would, in both views and Compose. tapText walks the
 * view tree depth first, and at any Compose root it hands the search to tapNode, which walks the
 * semantics tree. Both return whether a tap happened, which lets callers retry inside a wait.
 */
package com.lanvetor.live.social

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Taps what shows [text] under [root] as a user would: the clickable compose node or view holding it. */
fun tapText(root: View, text: String): Boolean {
    // A subtree that is not visible is skipped whole, so text inside it is never tapped.
    if (root.visibility != View.VISIBLE) return false
    if (root is RootForTest && tapNode(root.semanticsOwner.unmergedRootSemanticsNode, text)) return true
    if (root is TextView && root.text.toString() == text) {
        var v: View? = root
        // Climbs to the nearest clickable ancestor. If there is none, the TextView itself is
        // clicked.
        while (v != null && !v.isClickable) v = v.parent as? View
        return (v ?: root).performClick()
    }
    if (root is ViewGroup) for (i in 0 until root.childCount) if (tapText(root.getChildAt(i), text)) return true
    return false
}

private fun tapNode(n: SemanticsNode, text: String): Boolean {
    if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
        var c: SemanticsNode? = n
        while (c != null) {
            // Runs the first OnClick found on the node or its ancestors. A matching node with none
            // falls through to searching its children.
            c.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
            c = c.parent
        }
    }
    // Children are tried in order, and the search stops at the first tap.
    return n.children.any { tapNode(it, text) }
}
