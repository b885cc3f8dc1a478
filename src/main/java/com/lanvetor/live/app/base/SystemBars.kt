package com.lanvetor.live.app.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bar insets (status bar only when [statusOnly]), so content laid out
 * edge to edge stays clear of the bars. The original padding is kept and the insets added to it.
 */
internal fun View.padBySystemBars(statusOnly: Boolean) {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val type = if (statusOnly) WindowInsetsCompat.Type.statusBars() else WindowInsetsCompat.Type.systemBars()
        val bars = insets.getInsets(type)
        if (statusOnly) {
            v.setPadding(left, top + bars.top, right, bottom)
        } else {
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
