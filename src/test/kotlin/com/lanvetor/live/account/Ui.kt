package com.lanvetor.live.account

import com.lanvetor.live.semanticsNodes
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvetor.live.AppDriver

/** Runs the looper after a tap. */
private fun AppDriver.tapped() = idle()

/** A tap once the last one's debounce is over. */
internal fun AppDriver.tap(v: View) {
    settle()
    v.performClick()
    tapped()
}

/** The view showing [text] under [root], if any. */
internal fun findText(root: View, text: String): View? =
    if (root is TextView && root.isShown && root.text.toString() == text) root
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

internal inline fun <reified T : View> findView(root: View): T? = findViewOf(root, T::class.java)

internal fun <T : View> findViewOf(root: View, cls: Class<T>): T? =
    if (cls.isInstance(root)) cls.cast(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findViewOf(g.getChildAt(it), cls) } }

/** Clicks the Compose node showing [text] (or its nearest clickable ancestor) on [activity] or its dialog. */
internal fun AppDriver.clickText(text: String, activity: Activity = top) {
    settle() // first: the click's lambda is the one of the latest composition
    fun clickable(node: SemanticsNode): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n
    }
    // the first row showing [text] that can be clicked (a label of the same text may stand above it)
    val n = (semanticsNodes(activity.window.decorView) + latestDialog()?.window?.decorView?.let { semanticsNodes(it) }.orEmpty())
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        .firstNotNullOf { clickable(it) }
    n.config[SemanticsActions.OnClick].action!!.invoke()
    tapped()
}

/** Flips the switch in the row that shows [text] (the first toggleable node after it). */
internal fun AppDriver.toggleNear(text: String, activity: Activity = top) =
    clickNear(text, activity) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

/** Clicks the first node after the one showing [text] (in screen order) that [fits], by default any clickable one. */
internal fun AppDriver.clickNear(text: String, activity: Activity = top, fits: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsActions.OnClick) != null }) {
    settle()
    val found = semanticsNodes(activity.window.decorView)
        .dropWhile { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } != true }
        .drop(1).first(fits)
    found.config[SemanticsActions.OnClick].action!!.invoke()
    tapped()
}

/** The view binding of the page a CommonActivity hosts. */
@Suppress("UNCHECKED_CAST")
internal fun <B> Activity.pageBinding(): B =
    ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .first { it is com.lanvetor.live.app.base.fragment.BaseVBFragment<*> } as com.lanvetor.live.app.base.fragment.BaseVBFragment<*>).binding as B

/** Types [value] into the [index]-th Compose text field on [activity]. */
internal fun AppDriver.typeInto(index: Int, value: String, activity: Activity = top) {
    val field = semanticsNodes(activity.window.decorView)
        .filter { it.config.getOrNull(SemanticsActions.SetText) != null }.elementAt(index)
    field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    idle()
}

