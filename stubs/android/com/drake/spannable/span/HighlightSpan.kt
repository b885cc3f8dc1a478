// Stand-in for drake Spannable (not served on Maven Central): a clickable span drawn in a colour
// without underline; the TextView needs ClickableMovementMethod for taps to reach it.
package com.drake.spannable.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

open class HighlightSpan @JvmOverloads constructor(
    @ColorInt val color: Int? = null,
    val onClick: ((View) -> Unit)? = null,
) : ClickableSpan() {
    constructor(color: String, onClick: ((View) -> Unit)? = null) : this(Color.parseColor(color), onClick)

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
