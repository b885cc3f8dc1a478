@file:JvmName("OooOo_2")

package com.valentinilk.shimmer

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

// Bounds of this layout in window coordinates, or Rect.Zero if the position cannot be read.
internal fun LayoutCoordinates.OooO00o(): Rect {
    // If the position cannot be read, callers get Rect.Zero instead of an exception.
    return try {
        val position = positionInWindow()

        val left = position.x
        val top = position.y

        // E.g. position (10, 20) with size 100×50 gives Rect(10, 20, 110, 70).
        val right = left + size.width
        val bottom = top + size.height

        return Rect(left, top, right, bottom)
    } catch (e: IllegalStateException) {
        Rect.Zero
    }
}
