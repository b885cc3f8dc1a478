/*
 * Row model for a bottom selection list whose background colour depends on the unlock flag.
 */
package com.lanvetor.live.models

import app.util2.AppGlobals
import com.lanvetor.live.R

data class BottomSelectModel(
    var title: String = "",
    var id: String = "",
    var isUnlock: Boolean = false
) {
    /**
     * Recomputed on each read, so changing isUnlock affects the next colour lookup.
     */
    val backColor: Int
        get() = if (isUnlock) AppGlobals.getCurrentColor(R.color.color_CCCCCC) else AppGlobals.getCurrentColor(
            R.color.white
        )
}
