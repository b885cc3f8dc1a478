// Stand-in: drake Spannable's coloured click span under the lost names of package `clickspan`.
package clickspan

import android.view.View
import androidx.annotation.ColorInt
import com.drake.spannable.span.HighlightSpan

open class ClickSpan(@ColorInt color: Int, click: (View) -> Unit) : HighlightSpan(color, click)

open class ClickableSpanCompat(@ColorInt color: Int, onClick: (View) -> Unit) : HighlightSpan(color, onClick)

open class ColorClickableSpan(@ColorInt color: Int, onClick: (View) -> Unit) : HighlightSpan(color, onClick)

open class PlaceholderSeats(@ColorInt foregroundColor: Int, onClick: (View) -> Unit) : HighlightSpan(foregroundColor, onClick)
