/*
 * Hides the soft keyboard of the view's window and clears its focus, or does nothing without an
 * input method manager.
 */
package me.ktx.helper.utils.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}
