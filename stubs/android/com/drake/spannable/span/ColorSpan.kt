// Stand-in for drake Spannable (not served on Maven Central): a text colour span from a colour
// int, a "#RRGGBB"/"#AARRGGBB" string or a colour resource.
package com.drake.spannable.span

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

open class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
    constructor(context: Context, @ColorRes color: Int) : this(ContextCompat.getColor(context, color))
}
