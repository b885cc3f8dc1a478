// Stand-in for FloatingX (com.petterp.floatingx, not served on Maven Central): the float's
// placement, scope and display options.
package com.petterp.floatingx.assist

import android.view.Gravity

enum class FxGravity(val value: Int) {
    DEFAULT(Gravity.START or Gravity.TOP),
    LEFT_OR_TOP(Gravity.START or Gravity.TOP),
    LEFT_OR_CENTER(Gravity.START or Gravity.CENTER_VERTICAL),
    LEFT_OR_BOTTOM(Gravity.START or Gravity.BOTTOM),
    RIGHT_OR_TOP(Gravity.END or Gravity.TOP),
    RIGHT_OR_CENTER(Gravity.END or Gravity.CENTER_VERTICAL),
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM),
    TOP_OR_CENTER(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
    BOTTOM_OR_CENTER(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL),
    CENTER(Gravity.CENTER),
}

/** APP: on every activity; SYSTEM / SYSTEM_AUTO: over the app (here also on every activity). */
enum class FxScopeType { APP, SYSTEM, SYSTEM_AUTO }

/** Normal: drag and click; ClickOnly: click only; DisplayOnly: neither. */
enum class FxDisplayMode { Normal, ClickOnly, DisplayOnly }
