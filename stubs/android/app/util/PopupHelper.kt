// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served on Maven Central) under
// the name the app imports it by: a builder over a fragment or a window + root view, panel-state
// listeners, and build(showKeyboard). The helper shows or hides the soft keyboard on the window's
// focused view and tells the listeners; isShowing() hides an open keyboard and answers whether it did.
package app.util

import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import listener.PanelStateListener

class PopupHelper private constructor(
    private val window: () -> Window?,
    private val root: () -> View?,
    private val listeners: List<PanelStateListener>,
) {
    private var keyboardShown = false

    class PopupHelperBuilder(private val window: () -> Window?, private val root: () -> View?) {
        constructor(fragment: Fragment) : this(
            { (fragment as? DialogFragment)?.dialog?.window ?: fragment.activity?.window }, { fragment.view })

        constructor(window: Window?, root: View?) : this({ window }, { root })

        private val listeners = mutableListOf<PanelStateListener>()

        fun addListener(listener: PanelStateListener) = apply { listeners.add(listener) }
        fun setLogEnabled(enabled: Boolean) = this
        fun setContentScrollable(scrollable: Boolean) = this
        fun setEnabled(enabled: Boolean) = this
        fun setViewHeader(header: Boolean) = this

        fun build(showKeyboard: Boolean = false): PopupHelper =
            PopupHelper(window, root, listeners).also { if (showKeyboard) it.showKeyboard() }

        fun show(): PopupHelper = build(true)
    }

    private fun focused(): View? = window()?.currentFocus ?: root()?.findFocus() ?: root()

    fun showKeyboard() {
        val view = focused() ?: return
        view.requestFocus()
        view.context.getSystemService<InputMethodManager>()?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        keyboardShown = true
        listeners.forEach { it.onKeyboardShown() }
    }

    fun hide() {
        val view = focused()
        view?.context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
        keyboardShown = false
        listeners.forEach { it.onHidden() }
    }

    fun isShowing(): Boolean {
        if (!keyboardShown) return false
        hide()
        return true
    }
}
