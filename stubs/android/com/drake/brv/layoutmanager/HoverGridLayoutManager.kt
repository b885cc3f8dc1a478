// Stand-in for drake BRV (not served on Maven Central): its grid layout manager with hovering
// (sticky) headers; here a plain GridLayoutManager (headers scroll with the list).
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context, spanCount: Int, orientation: Int = VERTICAL, reverseLayout: Boolean = false,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    /** Whether hover headers are on (kept; headers are not pinned here). */
    var isHoverEnabled = true

    /** Obfuscated [isHoverEnabled] setter. */
    fun Oooo0OO(enabled: Boolean) {
        isHoverEnabled = enabled
    }
}
